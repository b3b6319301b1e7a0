/*
 * Holds one bubble image value, with no setter or constructor argument.
 */
package com.example.ailpro.model;

/**
 * 聊天气泡样式的一项。
 */
public class MsgBorderList {

	private String list_image;

	public String getList_image() {
		return list_image;
	}
}
