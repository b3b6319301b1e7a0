/*
 * Holds one topic's title, text, picture file and comment and like counts as strings.
 * ResponseParser builds it from list entries and also from a topic answer whose fields stand at
 * the top level. Each String field takes the key of the same name, or "" when that key is missing.
 */
package com.example.ailpro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题。
 */
public class Topic {

	private String id;
	private String title;
	private String content;
	private String img_file;
	private String comments;
	private String praises;
	private String ispraise;
	/**
	 * Stays an empty list unless the answer carries a praiseList array, which replaces it with
	 * parsed Praise items.
	 */
	private List<Praise> praiseList = new ArrayList<Praise>();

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImg_file() {
		return img_file;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getPraises() {
		return praises;
	}

	public void setPraises(String praises) {
		this.praises = praises;
	}

	public String getIspraise() {
		return ispraise;
	}

	public void setIspraise(String ispraise) {
		this.ispraise = ispraise;
	}

	public List<Praise> getPraiseList() {
		return praiseList;
	}

	public void setPraiseList(List<Praise> praiseList) {
		this.praiseList = praiseList;
	}
}
