/*
 * One comment on a post, kept as plain strings. It is serializable with a fixed version number of
 * 1.
 */
package com.example.ailpro.model;

import java.io.Serializable;

/**
 * 动态的一条评论或回复（comment_id 为 "0" 时不是回复）。
 */
public class Comment implements Serializable {

	/**
	 * The version number is fixed, so a serialized comment reads back after compatible changes to
	 * the fields.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String uid;
	private String talk_id;
	private String comment_id;
	private String nickname;
	private String to_nickname;
	private String content;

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
	 * talk_id has no setter, so it stays null unless something outside these methods fills it.
	 */
	public String getTalk_id() {
		return talk_id;
	}

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTo_nickname() {
		return to_nickname;
	}

	public void setTo_nickname(String to_nickname) {
		this.to_nickname = to_nickname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
