/*
 * All fields are set only in the constructor. index is stored but has no getter.
 */
package com.example.ailpro.model;

/**
 * 滚动公告的一行：名字和内容。
 */
public class Sentence {

	private int index;
	private String name;
	private String content;

	public Sentence(int index, String name, String content) {
		this.index = index;
		this.name = name;
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}
}
