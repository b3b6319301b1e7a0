/*
 * One push message: sender, receiver, title, content, image, time and status, all kept as strings.
 */
package com.example.ailpro.model;

/**
 * 推送消息。
 */
public class PushModel {

	private String id;
	private String uid;
	private String receive_uid;
	private String title;
	private String content;
	private String img;
	private String create_time;
	/**
	 * Status is free text; no values are checked or limited here.
	 */
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * receive_uid has a setter but no getter, so nothing here reads it back.
	 */
	public void setReceive_uid(String receive_uid) {
		this.receive_uid = receive_uid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
