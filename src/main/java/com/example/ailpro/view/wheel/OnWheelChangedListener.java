package com.example.ailpro.view.wheel;

/**
 * Told which wheel has come to rest; the wheel's selected item is the new choice.
 */
public interface OnWheelChangedListener {
	void onSelected(TosGallery wheel);
}
