/*
 * A callback that receives a single selected integer index, and it extends ViewListener.
 */
package com.example.ailpro.view;

public interface OnIndexSelectListener extends ViewListener {
	void onIndexSelected(int index);

}
