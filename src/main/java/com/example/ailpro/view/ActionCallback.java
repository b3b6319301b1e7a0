/*
 * Callback contract with a single no-argument method, onRefresh2.
 */
package com.example.ailpro.view;

public interface ActionCallback {
	public abstract void onRefresh2();
}
