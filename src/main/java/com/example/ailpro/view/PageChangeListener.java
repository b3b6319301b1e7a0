package com.example.ailpro.view;

/**
 * Told by DropdownListView when it is pulled down at its top for the earlier page.
 */
public interface PageChangeListener {
	void onPageChanged();
}
