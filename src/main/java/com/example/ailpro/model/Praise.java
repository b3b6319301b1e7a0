/*
 * Holds only the avatar file name of someone who liked a post; it is serializable with
 * serialVersionUID 1.
 */
package com.example.ailpro.model;

import java.io.Serializable;

/**
 * 点赞的人（头像）。
 */
public class Praise implements Serializable {

	private static final long serialVersionUID = 1L;

	private String filename;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
}
