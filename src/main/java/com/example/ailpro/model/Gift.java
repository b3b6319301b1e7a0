/*
 * One gift record, kept as strings. uid, nickname, filename, content and create_time have both
 * getters and setters. item_id, idcard, propterty and school_achieve have getters only.
 */
package com.example.ailpro.model;

/**
 * 收到或送出的礼物记录。
 */
public class Gift {

	/**
	 * With no setter, item_id stays null unless something outside these methods fills it.
	 */
	private String item_id;
	private String nickname;
	private String filename;
	private String content;
	private String create_time;
	private String idcard;
	private String propterty;
	private String school_achieve;
	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getItem_id() {
		return item_id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getPropterty() {
		return propterty;
	}

	public String getSchool_achieve() {
		return school_achieve;
	}
}
