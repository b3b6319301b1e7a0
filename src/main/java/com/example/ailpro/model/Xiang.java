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

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getActivity_time() {
		return activity_time;
	}

	public void setActivity_time(String activity_time) {
		this.activity_time = activity_time;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getMans() {
		return mans;
	}

	public void setMans(String mans) {
		this.mans = mans;
	}

	public String getWomen() {
		return women;
	}

	public void setWomen(String women) {
		this.women = women;
	}

	public String getSign_mans() {
		return sign_mans;
	}

	public void setSign_mans(String sign_mans) {
		this.sign_mans = sign_mans;
	}

	public String getSign_women() {
		return sign_women;
	}

	public void setSign_women(String sign_women) {
		this.sign_women = sign_women;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getFiles() {
		return files;
	}

	public void setFiles(String files) {
		this.files = files;
	}

	public String getSign_etime() {
		return sign_etime;
	}

	public void setSign_etime(String sign_etime) {
		this.sign_etime = sign_etime;
	}
}
