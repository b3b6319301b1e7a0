/*
 * One option for a list or wheel picker: its position, id, name and checked flag.
 */
package com.example.ailpro.model;

/**
 * 选项菜单项：滚轮选择器与 MenuOptions 列表的一项。
 */
public class Menu {

	private int index;
	private String id;
	private String name;
	private boolean ischeck;

	/**
	 * Leaves id and name null, index at 0 and ischeck false until they are set.
	 */
	public Menu() {
	}

	/**
	 * Only the index and name are given; id stays null.
	 */
	public Menu(int index, String name) {
		this.index = index;
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isIscheck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}
}
