/*
 * A FrameLayout whose width matches the inner, padding-free width of the owning
 * GridViewWithHeaderAndFooter and whose left edge sits at that grid's left padding. Its content
 * therefore lines up with the grid's columns instead of the grid's outer edge.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.widget.FrameLayout;

final class GridPaddingLayout extends FrameLayout {
    final GridViewWithHeaderAndFooter gridView;

    public GridPaddingLayout(GridViewWithHeaderAndFooter gridViewWithHeaderAndFooter, Context context) {
        super(context);
        gridView=gridViewWithHeaderAndFooter;
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        // The target left is the grid's left padding plus this layout's own; with grid padding 16,
        // own padding 0 and left 0, the view is shifted by 16.
        int i = gridView.getPaddingLeft() + getPaddingLeft();
        if (i != left) {
            offsetLeftAndRight(i - left);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the grid's measured width minus its horizontal padding, for example 720 -
        // 16 - 16 = 688, and the parent's width mode is kept.
        int i = gridView.getMeasuredWidth() - gridView.getPaddingLeft()
                - gridView.getPaddingRight();
        int j = MeasureSpec.getMode(widthMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(i, j), heightMeasureSpec);
    }
}
