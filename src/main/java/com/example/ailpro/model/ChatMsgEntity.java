/*
 * Holds one chat message as strings. Most fields have both a getter and a setter, but money and
 * auto_type have only getters and from_name has only a setter.
 */
package com.example.ailpro.model;

/**
 * 聊天消息。
 */
public class ChatMsgEntity {

	private String id;
	private String type;
	private String content;
	private String create_time;
	private String from_uid;
	private String from_name;
	private String status;
	/**
	 * There is no setter, so money stays null unless something outside these methods fills it.
	 */
	private String money;
	// messages built on the phone carry none
	private String auto_type = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public String getFrom_uid() {
		return from_uid;
	}

	public void setFrom_uid(String from_uid) {
		this.from_uid = from_uid;
	}

	public void setFrom_name(String from_name) {
		this.from_name = from_name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMoney() {
		return money;
	}

	/**
	 * Returns "" rather than null when nothing has filled the field, because it starts empty.
	 */
	public String getAuto_type() {
		return auto_type;
	}
}
