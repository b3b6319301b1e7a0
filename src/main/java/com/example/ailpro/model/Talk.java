/*
 * Carries one post's text, images, counts and nested comments and likes, all as strings.
 * ResponseParser fills it by reflection, giving each String field the value of the key with the
 * same name, or "" when that key is absent. Fields without setters, such as imgs and have_new, are
 * set only that way. The two lists start empty and are replaced by parsed Comment and Praise lists
 * only when the answer has a commentList or praiseList array.
 */
package com.example.ailpro.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态：内容、图片、评论、赞与心动。
 */
public class Talk implements Serializable {

	/**
	 * Being static, the parser's reflection skips it; it fixes the serialized form of this
	 * Serializable class.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String uid;
	private String nickname;
	private String filename;
	private String title;
	private String content;
	private String imgs;
	private String create_time;
	private String income;
	private String ischeck;
	private String ispraise;
	private String iswhite;
	private String praises;
	private String comments;
	private String whited;
	private String have_new;
	/**
	 * Initialized so callers can iterate without a null check when the answer has no commentList
	 * key. It has no setter, so apart from the parser, only changes made through the list that
	 * getCommentList returns alter it.
	 */
	private List<Comment> commentList = new ArrayList<Comment>();
	private List<Praise> praiseList = new ArrayList<Praise>();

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

	public String getImgs() {
		return imgs;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getIscheck() {
		return ischeck;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}

	public String getIspraise() {
		return ispraise;
	}

	public void setIspraise(String ispraise) {
		this.ispraise = ispraise;
	}

	public String getIswhite() {
		return iswhite;
	}

	public void setIswhite(String iswhite) {
		this.iswhite = iswhite;
	}

	public String getPraises() {
		return praises;
	}

	public void setPraises(String praises) {
		this.praises = praises;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getWhited() {
		return whited;
	}

	public void setWhited(String whited) {
		this.whited = whited;
	}

	public String getHave_new() {
		return have_new;
	}

	public List<Comment> getCommentList() {
		return commentList;
	}

	public List<Praise> getPraiseList() {
		return praiseList;
	}

	public void setPraiseList(List<Praise> praiseList) {
		this.praiseList = praiseList;
	}
}
