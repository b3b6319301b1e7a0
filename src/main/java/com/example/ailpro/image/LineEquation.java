package com.example.ailpro.image;

/**
 * Straight line through two points, given as their x values and their y values.
 */
final class LineEquation {
	private final double slope;
	private final double intercept;

	LineEquation(float[] x, float[] y) {
		// Points straight above each other give no slope; the line then keeps the last height
		slope = x[1] == x[0] ? 0 : (double) (y[1] - y[0]) / (x[1] - x[0]);
		intercept = x[1] == x[0] ? y[1] : y[0] - slope * x[0];
	}

	double getSlope() {
		return slope;
	}

	double getIntercept() {
		return intercept;
	}
}
