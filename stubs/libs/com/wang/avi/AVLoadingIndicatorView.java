/*
 * Stand-in for com.wang.avi:library's AVLoadingIndicatorView. The library is not served by any
 * registry here.
 * A loading indicator: a ring of dots whose bright dot turns while it shows; show and hide
 * switch it on and off.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 8;
    private static final long STEP_MILLIS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            step = (step + 1) % DOTS;
            invalidate();
            postDelayed(this, STEP_MILLIS);
        }
    };
    private int step;

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    /**
     * This stub passes the attributes only to View, so the library's own attributes such as
     * indicatorName and indicatorColor are ignored and it always draws the same ring of white
     * dots; the library's view takes its indicator type and colour from them.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(turn);
        postDelayed(turn, STEP_MILLIS);
    }

    public void hide() {
        removeCallbacks(turn);
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ring = Math.min(cx, cy) * 0.7f;
        float dot = Math.min(cx, cy) * 0.15f;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            int age = (step - i + DOTS) % DOTS;
            paint.setColor(0xFFFFFFFF);
            paint.setAlpha(255 - age * 200 / DOTS);
            canvas.drawCircle(cx + (float) (ring * Math.cos(angle)), cy + (float) (ring * Math.sin(angle)), dot, paint);
        }
    }
}
