/*
 * Indicator drawn from the ViewFlow it is given: the dot count comes from the flow's adapter, and
 * the filled dot from its selectedPosition. onSwitched redraws and makes the view visible. It then
 * starts a FadeOutTask, or resets the one still running, so the countdown restarts on every
 * switch. When a fade animation ends, onAnimationEnd hides the view.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

/**
 * Row of dots under a ViewFlow, one per page, the current one filled. After each page switch the
 * dots show for fadeOutDelay milliseconds and then fade out.
 */
public class CircleFlowIndicator extends View implements Animation.AnimationListener {
	int fadeOutDelay = 3000;
	Animation fadeAnimation;
	Animation.AnimationListener animationListener = this;
	private ViewFlow viewFlow;
	private FadeOutTask fadeOutTask;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Dot radius is 4dp, converted to pixels by screen density.
		radius = 4 * context.getResources().getDisplayMetrics().density;
	}

	void setViewFlow(ViewFlow flow) {
		viewFlow = flow;
		requestLayout();
		invalidate();
	}

	// The flow shows another page
	void onSwitched() {
		invalidate();
		setVisibility(View.VISIBLE);
		// A running task is reset rather than a second one being started alongside it.
		if (fadeOutTask != null && fadeOutTask.running) {
			fadeOutTask.reset();
		} else {
			fadeOutTask = new FadeOutTask(this, (byte) 0);
			fadeOutTask.execute();
		}
	}

	private int count() {
		// Gives zero dots until both a flow and its adapter are attached.
		return viewFlow == null || viewFlow.adapter == null ? 0 : viewFlow.adapter.getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each dot gets a slot 4 radii wide. At radius 8px and 5 pages that is 160px plus padding;
		// the height fits one dot with 2px spare.
		int width = (int) (count() * radius * 4) + getPaddingLeft() + getPaddingRight();
		int height = (int) (radius * 2 + 2) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = count();
		// Centres the row. Width 200 with 5 dots of radius 8 gives (200 - 160) / 2 + 16 = 36 for
		// the first centre.
		float left = (getWidth() - count * radius * 4) / 2 + radius * 2;
		float cy = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			boolean current = i == viewFlow.selectedPosition;
			paint.setStyle(current ? Paint.Style.FILL : Paint.Style.STROKE);
			paint.setColor(current ? Color.WHITE : Color.LTGRAY);
			canvas.drawCircle(left + i * radius * 4, cy, radius, paint);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE also removes the view from layout until the next onSwitched makes it visible.
		setVisibility(View.GONE);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
