/*
 * One album photo: its id, its file name and the two flags ishead and ischeck.
 */
package com.example.ailpro.model;

/**
 * 用户相册的一张照片。
 */
public class Image {

	private String id;
	private String filename;
	/**
	 * Both flags are strings, not booleans, so callers compare their text; no value is checked
	 * here.
	 */
	private String ishead;
	private String ischeck;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getIshead() {
		return ishead;
	}

	public void setIshead(String ishead) {
		this.ishead = ishead;
	}

	public String getIscheck() {
		return ischeck;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}
}
