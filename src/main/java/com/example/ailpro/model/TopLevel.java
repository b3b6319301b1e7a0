/*
 * Plain holder for one ranking row: the user id, nickname, picture file name, gift value and
 * activity value, each a string with its own getter and setter. It is not Serializable and holds
 * no lists.
 */
package com.example.ailpro.model;

/**
 * 排行榜的一项。
 */
public class TopLevel {

	private String uid;
	private String nickname;
	private String filename;
	private String gift;
	private String activity;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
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

	public String getGift() {
		return gift;
	}

	public void setGift(String gift) {
		this.gift = gift;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}
}
