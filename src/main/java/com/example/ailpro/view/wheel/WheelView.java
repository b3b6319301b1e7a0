/*
 * A vertical, cycling TosGallery drawn as a picker wheel. After each layout it records a band one
 * item high, centred on the gallery. After the children are drawn it paints a mask over that band
 * and fading shadows at the top and bottom edges. Taps play a click, which is heard only when a
 * caller turns sound effects back on.
 */
package com.example.ailpro.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;

import com.example.ailpro.R;

public class WheelView extends TosGallery {
    
    /**
     * Black fades to transparent; the second transparent stop keeps the far half of each shadow
     * clear.
     */
    private static final int[] shadowColors = { Color.BLACK, Color.TRANSPARENT, Color.TRANSPARENT };
    
    private Drawable selectionDrawable = null;
    private Rect selectionRect = new Rect();
    
    private GradientDrawable topShadow = null;
    private GradientDrawable bottomShadow = null;
    
    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        enableSlotInCenter();
        // setOrientation below throws for 1, so init passes 2.
        setOrientation(2);
        setGravity(Gravity.CENTER_HORIZONTAL);
        enableScrollCycle();
        setWillNotDraw(false);
        selectionDrawable = getContext().getResources().getDrawable(R.drawable.wheel_mask);
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
        setBackgroundResource(R.drawable.wheel_bg);
        // With sound effects off, playSoundEffect in onTap is silent until a caller enables them,
        // as both pickers do.
        setSoundEffectsEnabled(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super so the mask and shadows cover the items; selectionRect is set only in
        // onLayout, so before the first layout it is empty and the shadows have zero height.
        if (selectionDrawable != null) {
            selectionDrawable.setBounds(selectionRect);
            selectionDrawable.draw(canvas);
        }
        // Each shadow is twice the band's height, e.g. a 40 px band gives 80 px shadows at the top
        // and bottom.
        int shadowHeight = (int)(2d * selectionRect.height());
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }
    
    @Override
    public final void setOrientation(int orientation) {
        if (1 == orientation) {
            throw new IllegalArgumentException("The orientation must be VERTICAL");
        }
        super.setOrientation(orientation);
    }

    @Override
    protected final void onTap() {
        super.onTap();
        playSoundEffect(SoundEffectConstants.CLICK);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int center = getCenterOfGallery();
        View v = getChildAt(0);
        // The band uses the first child's measured height, or 50 when there are no children; e.g.
        // centre 200 and height 40 give top 180 and bottom 220, inset by the horizontal padding.
        int size = null != v ? v.getMeasuredHeight() : 50;
        int top = center - size / 2;
        selectionRect.set(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + size);
    }

}
