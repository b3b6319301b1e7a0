package com.example.ailpro.image;

/**
 * Told by FlingTouchListener what happens to the card it watches.
 */
public interface FlingCallback {
	// The card has flown out of the view
	void onFlingFinished();

	void onSwipedLeft();

	void onSwipedRight();

	// The card was tapped without moving
	void onClick();

	// The card moved or was let go
	void onMove();
}
