/*
 * Holds one event's title, time, place, headcounts, sign-up counts, poster and pictures as
 * strings. ResponseParser fills it both for list items and for a detail answer whose fields stand
 * at the top level, and each String field takes the key of the same name, or "" when that key is
 * missing. Only id and title have setters; every other field is set only through that reflection.
 */
package com.example.ailpro.model;

/**
 * 活动：标题、时间、地点、人数与报名人数、海报和图片。
 */
public class Xiang {

	private String id;
	private String title;
	private String banner;
	private String activity_time;
	private String location;
	private String mans;
	private String women;
	private String sign_mans;
	private String sign_women;
	private String remark;
	private String files;
	private String sign_etime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBanner() {
		return banner;
	}

	public String getActivity_time() {
		return activity_time;
	}

	public String getLocation() {
		return location;
	}

	public String getMans() {
		return mans;
	}

	public String getWomen() {
		return women;
	}

	public String getSign_mans() {
		return sign_mans;
	}

	public String getSign_women() {
		return sign_women;
	}

	public String getRemark() {
		return remark;
	}

	public String getFiles() {
		return files;
	}

	public String getSign_etime() {
		return sign_etime;
	}
}
