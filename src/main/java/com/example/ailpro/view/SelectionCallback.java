/*
 * Callback that receives the selected item's text as a string.
 */
package com.example.ailpro.view;

public interface SelectionCallback {

	void onSelect(String s);
}
