/*
 * A vertical wheel picker that draws the item at selectedIndex in the centre and every other item
 * above or below it, each scaled and faded by its distance from the centre. Dragging adds to
 * scrollOffset, and once the offset passes half a row the list itself is rotated one step and the
 * offset moved back by a row, so selectedIndex stays put while the contents shift. On release a
 * ScrollTickTask is run on the Timer every 10 ms with the view's handler, and the static helpers
 * and onSelected/initData are the hooks called when it settles. Nothing is drawn until onMeasure
 * has sized the text from the view height.
 */
package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.txplay.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PickerView extends View {
    // text start
    private static final float TEXT_SIZE_RATIO = (float) 2.8;
    List items; // 文本列表
    SelectionCallback listener;
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private Paint paint;
    /**
     * Index of the item drawn in the centre; drags rotate the list instead of changing it, and
     * setSelectedItem rotates until it sits at size/2 again.
     */
    public int selectedIndex;
    /**
     * Its alpha byte is zero, but onDraw and drawItem set the alpha before every drawText.
     */
    private int normalColor = 0x333333;
    // text end

    // auto scroll
    float scrollOffset = 0;
    private float lastTouchY;
    private Timer timer;
    ScrollTickTask scrollTask;
    /**
     * Set by the first onMeasure; until then onDraw returns early, since viewHeight and the text
     * sizes are not yet known.
     */
    private boolean measured = false;
    private int viewWidth;
    private int viewHeight;

    @SuppressLint("HandlerLeak")
    Handler handler = new ScrollHandler(this);

    public PickerView(Context context) {
        super(context);
        initView();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        timer = new Timer();
        items = new ArrayList();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(normalColor);
    }

    // 供ScrollHandler调用：滚动结束后清除任务
    static void clearScrollTask(PickerView view) {
        view.scrollTask = null;
    }

    // 供ScrollHandler调用：通知当前选中项
    static void notifyItemSelected(PickerView view) {
        if (view.listener != null) {
            view.listener.onSelect((String) view.items.get(view.selectedIndex));
        }
    }

    // The scroll has settled (the handlers of the subclasses): report the item in the centre
    final void onSelected() {
        notifyItemSelected(this);
    }

    // ... and drop the finished scroll task
    final void initData() {
        clearScrollTask(this);
    }

    public final void setOnItemSelectedListener(SelectionCallback listener) {
        this.listener = listener;
    }

    /**
     * Uses the first item equal to the argument; with no match nothing changes. Each rotation
     * moves the chosen item one place, e.g. 5 items with the match at 4 give delta -2, two
     * rotateForward calls, and an index of 2.
     */
    public final void setSelectedItem(String selected) {
        for (int i = 0; i < items.size(); i++) {
            if (((String) items.get(i)).equals(selected)) {
                selectedIndex = i;
                int delta = items.size() / 2 - selectedIndex;
                if (delta < 0)
                    for (int j = 0; j < -delta; j++) {
                        rotateForward();
                        selectedIndex--;
                    }
                else if (delta > 0)
                    for (int j = 0; j < delta; j++) {
                        rotateBackward();
                        selectedIndex++;
                    }
                invalidate();
                break;
            }
        }
    }

    public final void setItems(List list) {
        this.items = list;
        // The centre starts at index 6, or at the last index for shorter lists: 4 items give 3, 20
        // give 6. The list is kept by reference, so later rotations reorder the caller's list.
        selectedIndex = Math.min(6, list.size() - 1);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measured) {
            return;
        }
        ///////////layout///////////////
        float percent = curveScale(viewHeight / 4.0f, scrollOffset);
        float textSize = minTextSize + (maxTextSize - minTextSize) * percent;
        // 设置文字尺寸
        paint.setTextSize(textSize);
        Logger.log("drawData", "------drawData----" + textSize);
        // 设置alpha==============逐渐变淡模式
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * percent));
        // 偏移y
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // FontMetrics top is negative, so subtracting the mean of top and bottom centres the
        // glyphs vertically on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText((String) items.get(selectedIndex), x, baseline, paint);
        ////////////arrange////////////////////
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * Parabolic falloff: 1 at x = 0, 0 at x = ±radius and beyond, e.g. x = radius/2 gives 0.75.
     */
    private static float curveScale(float radius, float x) {
        // 抛物线衰减，超出半径时为0
        float yy = (float) (1.0 - Math.pow(x / radius, 2));
        yy = yy < 0 ? 0 : yy;
        return yy;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Text sizes follow the height: 400 px gives 100 at the centre and 50 at the edges, and a
        // row spacing of 2.8 × 50 = 140.
        maxTextSize = viewHeight / 4.0f;
        minTextSize = maxTextSize / 2f;

        measured = true;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach cancels and nulls the Timer, and a cancelled java.util.Timer cannot schedule
        // again, so a fresh one is made on reattach.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        scrollTask = null;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops the settling animation so the finger takes over from the
                // current offset.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Releasing without any offset needs no settle task.
                if (Math.abs(scrollOffset) < 0.0001) {
                    scrollOffset = 0;
                    break;
                }
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                scrollTask = new ScrollTickTask(this, handler);
                // Runs immediately and then every 10 ms on the Timer's background thread, which is
                // why the task is given the handler.
                timer.schedule(scrollTask, 0, 10);
                break;
            case MotionEvent.ACTION_MOVE:
                float newY = event.getY();
                float deltaY = newY - lastTouchY;
                scrollOffset += deltaY;

                // 偏移超过半个行距时循环移动列表
                if (scrollOffset > TEXT_SIZE_RATIO * minTextSize / 2) {
                    rotateBackward();
                    scrollOffset -= TEXT_SIZE_RATIO * minTextSize;
                } else if (scrollOffset < -TEXT_SIZE_RATIO * minTextSize / 2) {
                    rotateForward();
                    scrollOffset += TEXT_SIZE_RATIO * minTextSize;
                }
                lastTouchY = event.getY();
                invalidate();
                break;

            default:
                break;
        }
        // 返回true表示消费该事件
        return true;
    }


    private void drawItem(Canvas canvas, int offset, int direction) {
        // list文字显示逻辑
        float delta = TEXT_SIZE_RATIO * minTextSize * offset + direction * scrollOffset;
        float percent = curveScale(viewHeight / 4.0f, delta);
        float textSize = minTextSize + (maxTextSize - minTextSize) * percent;
        // 设置文字尺寸
        Logger.log("drawData", "------drawData123----" + textSize);
        paint.setTextSize(textSize);
        // 设置alpha==============逐渐变淡模式================
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * percent));
        // 偏移y
        float y = (float) (viewHeight / 2.0 + direction * delta);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText((String) items.get(selectedIndex + direction * offset),
                (float) (viewWidth / 2.0), baseline, paint); // view width
    }


    /**
     * Moves the first item to the end, shifting every other item up one index.
     */
    private void rotateForward() {
        String sel = (String) items.get(0);
        items.remove(0);
        items.add(sel);
    }

    /**
     * Moves the last item to the front, shifting every other item down one index.
     */
    private void rotateBackward() {
        String sel = (String) items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, sel);
    }

}
