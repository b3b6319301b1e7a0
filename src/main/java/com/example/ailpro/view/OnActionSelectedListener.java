/*
 * Receives the position of the action row the user tapped.
 */
package com.example.ailpro.view;

//监听点击了哪一个项目
public interface OnActionSelectedListener {
	public abstract void onItemSelected(int position);
}
