/*
 * Flow layout that measures its visible children, then walks them in rows. A child that would pass
 * the line width starts a new row, and horizontalSpacing and verticalSpacing are added between
 * children and between rows. One walk, place, serves both passes: onMeasure uses it for the size
 * and onLayout uses it to position the children.
 */
package com.example.ailpro.xdimg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when one does not fit, with the
 * given spacing between children and between lines (children's margins are kept too).
 */
public class PredicateLayout extends ViewGroup {
	private float horizontalSpacing;
	private float verticalSpacing;

	public PredicateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHorizontalSpacing(float spacing) {
		horizontalSpacing = spacing;
		requestLayout();
	}

	public void setVerticalSpacing(float spacing) {
		verticalSpacing = spacing;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
		// With an unbounded width the line never fills, so all children stay on one row.
		int lineWidth = bounded ? width - getPaddingLeft() - getPaddingRight() : Integer.MAX_VALUE;
		int childWidthSpec = bounded ? MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.AT_MOST)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// Heights are left unspecified so each child takes its own height; the row height is the
		// tallest child's.
		int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE)
				child.measure(getChildMeasureSpec(childWidthSpec, 0, child.getLayoutParams().width),
						getChildMeasureSpec(childHeightSpec, 0, child.getLayoutParams().height));
		}
		// Only the size is wanted here; the children are positioned later, in onLayout.
		int[] size = place(lineWidth, false);
		// When the width is unspecified, the summed row width is used as it is, since resolveSize
		// would bound it by a spec size of 0.
		setMeasuredDimension(bounded ? resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec)
				: size[0] + getPaddingLeft() + getPaddingRight(),
				resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Rewalks the children with the laid-out inner width, which may differ from the measured
		// one.
		place(r - l - getPaddingLeft() - getPaddingRight(), true);
	}

	// Walks the children in lines; returns the width and height used, and lays them out if asked
	private int[] place(int lineWidth, boolean layout) {
		int x = 0;
		int y = 0;
		int lineHeight = 0;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			int[] margins = margins(child);
			int childWidth = child.getMeasuredWidth() + margins[0] + margins[2];
			int childHeight = child.getMeasuredHeight() + margins[1] + margins[3];
			// x > 0 keeps a child wider than the line on a row of its own instead of leaving an
			// empty row first. With a line of 300, spacing 10 and children 120 wide: 0, then 130
			// (250 fits), then 260+120=380 wraps.
			if (x > 0 && x + childWidth > lineWidth) {
				x = 0;
				y += lineHeight + (int) verticalSpacing;
				lineHeight = 0;
			}
			if (layout) {
				int left = getPaddingLeft() + x + margins[0];
				int top = getPaddingTop() + y + margins[1];
				child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			}
			// The trailing horizontalSpacing is not counted, so the width ends at the last child's
			// right margin.
			usedWidth = Math.max(usedWidth, x + childWidth);
			x += childWidth + (int) horizontalSpacing;
			lineHeight = Math.max(lineHeight, childHeight);
		}
		// The height is the top of the last row plus its tallest child, with no spacing after it.
		return new int[] { usedWidth, y + lineHeight };
	}

	private static int[] margins(View child) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp instanceof MarginLayoutParams) {
			MarginLayoutParams m = (MarginLayoutParams) lp;
			return new int[] { m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin };
		}
		// Plain LayoutParams count as zero margins.
		return new int[4];
	}

	/**
	 * These overrides give each child MarginLayoutParams, so margins() can read its margins.
	 */
	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}
}
