/*
 * Adds nothing beyond AbsListView's scroll callbacks and acts as a named alias.
 */
package com.example.ailpro.view;

import android.widget.AbsListView;

public interface ScrollListener extends AbsListView.OnScrollListener {
}
