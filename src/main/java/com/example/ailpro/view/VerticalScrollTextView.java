/*
 * A TextView that draws a list of Sentence rows, each a coloured name followed by its content,
 * with the row at currentIndex on startY, earlier rows stacked upward and later rows downward one
 * lineSpacing apart, stopping at the top and bottom edges. A single empty placeholder sentence is
 * created at construction so onDraw has a row before setSentences is called. selectIndex moves the
 * current row, startScroll runs a ScrollRunnable on a new thread, and scrollRunnable with the
 * handler is the redraw hook. running is volatile so a write on one thread is seen by the other.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Sentence;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollTextView extends TextView {

    /**
     * Static, so every instance shares one value, and each construction overwrites it with the 20
     * dp value from initPaints.
     */
    private static int lineSpacing = 12;
    private static int defaultSpacing = 12;
    int textSize;
    private float startY;
    private float nameX;
    private Paint namePaint;
    private Paint contentPaint;
    private int viewHeight;
    private List sentences;
    /**
     * -1 makes onDraw draw only the background colour.
     */
    public int currentIndex = 0;
    volatile boolean running = false;
    Handler handler = new Handler();
    Runnable scrollRunnable = new InvalidateRunnable(this);

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public VerticalScrollTextView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Adds a 2 dp gap after the name so the content text starts just past it.
     */
    private float measureNameWidth(String name) {
        return namePaint.measureText(name) + BaseActivity.dip2px(getContext(), 2f);
    }

    private void initPaints() {
        setFocusable(true);
        if (sentences == null) {
            sentences = new ArrayList();
            Sentence temSentence = new Sentence(0, "", "");
            sentences.add(0, temSentence);
        }

        textSize = BaseActivity.dip2px(getContext(), 14f);
        lineSpacing = BaseActivity.dip2px(getContext(), 20f);
        contentPaint = new Paint();
        contentPaint.setAntiAlias(true);
        contentPaint.setTextSize(textSize);
        contentPaint.setColor(Color.parseColor("#666666"));
        contentPaint.setTypeface(Typeface.SERIF);

        namePaint = new Paint();
        namePaint.setAntiAlias(true);
        namePaint.setColor(Color.parseColor("#ff7a7a"));
        namePaint.setTextSize(textSize);
        namePaint.setTypeface(Typeface.SANS_SERIF);

    }


    /**
     * -1 is returned without touching currentIndex; any other value, including one past the list,
     * is stored and returned, e.g. 3 returns 3.
     */
    public final long selectIndex(int newIndex) {
        if (newIndex == -1) {
            return -1;// -1 means no index
        } else {
            currentIndex = newIndex;
        }
        return currentIndex;
    }

    public final List getSentences() {
        return sentences;
    }

    /**
     * Kept by reference and not checked, so an empty list leaves nothing at currentIndex to draw.
     */
    public final void setSentences(List oList) {
        sentences = oList;
    }

    public final void startScroll() {
        ScrollRunnable object = new ScrollRunnable(this);
        new Thread(object).start();
    }

    public final void stopScroll() {
        running = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0x0EFEFFFF);
        Paint textPaint = contentPaint;
        Paint nameTextPaint = namePaint;
        // selectIndex never stores -1, so this case arises only from writing currentIndex
        // directly.
        if (currentIndex == -1)
            return;
        canvas.drawText(((Sentence) sentences.get(currentIndex)).getName(), nameX, startY, nameTextPaint);
        canvas.drawText(((Sentence) sentences.get(currentIndex)).getContent(),
                nameX + measureNameWidth(((Sentence) sentences.get(currentIndex)).getName()), startY, textPaint);
        float currentY = startY;
        // Earlier rows go upward and stop at the first y below zero: with startY 40 and
        // lineSpacing 60 the first earlier row would be at -20, so none show.
        for (int i = currentIndex - 1; i >= 0; i--) {
            currentY = currentY - lineSpacing;
            if (currentY < 0) {
                break;
            } else {
                canvas.drawText(((Sentence) sentences.get(i)).getName(), nameX, currentY, nameTextPaint);
                canvas.drawText(((Sentence) sentences.get(i)).getContent(),
                        nameX + measureNameWidth(((Sentence) sentences.get(i)).getName()), currentY, textPaint);
            }
        }
        currentY = startY;
        // Later rows go downward until y passes viewHeight: with height 400, startY 40 and spacing
        // 60, rows at 100 to 400 give six lines.
        for (int j = currentIndex + 1; j < sentences.size(); j++) {
            currentY = currentY + lineSpacing;
            if (currentY > viewHeight) {
                break;
            } else {
                canvas.drawText(((Sentence) sentences.get(j)).getName(), nameX, currentY, nameTextPaint);
                canvas.drawText(((Sentence) sentences.get(j)).getContent(),
                        nameX + measureNameWidth(((Sentence) sentences.get(j)).getName()), currentY, textPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Text starts at the left edge, since both paints keep the default left alignment.
        nameX = 0;
        viewHeight = h;
        // The baseline of the current row; h / 2 is integer division, so h = 401 gives 200 × 0.2 =
        // 40.
        startY = (h / 2) * 0.2f;
    }

}
