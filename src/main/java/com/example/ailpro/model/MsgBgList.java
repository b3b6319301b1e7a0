/*
 * Holds one background image value, with no setter or constructor argument.
 */
package com.example.ailpro.model;

/**
 * 聊天背景的一项。
 */
public class MsgBgList {

	private String image;

	public String getImage() {
		return image;
	}
}
