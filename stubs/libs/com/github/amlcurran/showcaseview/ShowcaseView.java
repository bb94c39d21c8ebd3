/*
 * Stand-in for ShowcaseView 5.4.3 (com.github.amlcurran.showcaseview:library): ShowcaseView and
 * its Builder. The library is served, but it needs the old Android support library, whose
 * resources clash with AndroidX's and cannot load beside the AndroidX that the app uses.
 * Only what the app calls: an overlay on the activity's window that dims the screen, marks the
 * target view, shows the title and text beside it and goes away on a touch (or its end button).
 * A single-shot id is remembered in SharedPreferences, so that showcase is shown only once.
 */
package com.github.amlcurran.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class ShowcaseView extends FrameLayout {

    private static final String PREFS = "showcase_internal";

    private final Activity activity;
    private final LinearLayout textBlock;
    private final TextView titleView;
    private final TextView textView;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect targetRect = new Rect();
    private ViewTarget target;
    private boolean materialShape;
    private boolean hideOnTouchOutside;
    private long shotId = -1;

    ShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setClickable(true);
        setBackgroundColor(0xCC000000);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(dp(3));
        markPaint.setColor(Color.WHITE);

        textBlock = new LinearLayout(activity);
        textBlock.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) dp(16);
        textBlock.setPadding(pad, pad, pad, pad);
        titleView = new TextView(activity);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textBlock.addView(titleView);
        textBlock.addView(textView);
        addView(textBlock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setTextColor(Color.WHITE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void setTextColor(int color) {
        titleView.setTextColor(color);
        textView.setTextColor(color);
        markPaint.setColor(color);
    }

    private void hide() {
        setVisibility(GONE);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hideOnTouchOutside && event.getAction() == MotionEvent.ACTION_UP) {
            hide();
        }
        // The overlay takes every touch, so nothing under it is reached while it shows.
        return true;
    }

    /** Places the text below the target when the target is in the upper half, else above it. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!findTarget()) return;
        int y = targetRect.centerY() < getHeight() / 2
                ? targetRect.bottom + (int) dp(16)
                : targetRect.top - (int) dp(16) - textBlock.getHeight();
        textBlock.setY(Math.max(0, y));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!findTarget()) return;
        if (materialShape) {
            float radius = Math.max(targetRect.width(), targetRect.height()) / 2f + dp(8);
            canvas.drawCircle(targetRect.exactCenterX(), targetRect.exactCenterY(), radius, markPaint);
        } else {
            canvas.drawRect(targetRect.left - dp(4), targetRect.top - dp(4),
                    targetRect.right + dp(4), targetRect.bottom + dp(4), markPaint);
        }
    }

    /** The target's bounds in this view's coordinates; false when the target view is absent. */
    private boolean findTarget() {
        View view = target == null ? null : target.getView();
        if (view == null) return false;
        int[] at = new int[2];
        int[] own = new int[2];
        view.getLocationInWindow(at);
        getLocationInWindow(own);
        targetRect.set(at[0] - own[0], at[1] - own[1],
                at[0] - own[0] + view.getWidth(), at[1] - own[1] + view.getHeight());
        return true;
    }

    public static class Builder {

        private final Activity activity;
        private final ShowcaseView showcaseView;

        /** useNewStyle: the round mark instead of the frame, as withMaterialShowcase gives. */
        public Builder(Activity activity, boolean useNewStyle) {
            this.activity = activity;
            this.showcaseView = new ShowcaseView(activity);
            showcaseView.materialShape = useNewStyle;
        }

        public Builder setTarget(ViewTarget target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            showcaseView.titleView.setText(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.textView.setText(text);
            return this;
        }

        public Builder setContentTitlePaint(TextPaint paint) {
            showcaseView.titleView.setTypeface(paint.getTypeface());
            return this;
        }

        public Builder setContentTextPaint(TextPaint paint) {
            showcaseView.textView.setTypeface(paint.getTypeface());
            return this;
        }

        /** Reads android:background (the dim colour) and android:textColor from the style. */
        public Builder setStyle(int theme) {
            TypedArray styled = activity.obtainStyledAttributes(theme,
                    new int[]{android.R.attr.textColor, android.R.attr.background});
            if (styled.hasValue(0)) showcaseView.setTextColor(styled.getColor(0, Color.WHITE));
            if (styled.hasValue(1)) showcaseView.setBackgroundColor(styled.getColor(1, 0xCC000000));
            styled.recycle();
            return this;
        }

        /** The showcase with this id is shown only once; later builds with the id show nothing. */
        public Builder singleShot(long shotId) {
            showcaseView.shotId = shotId;
            return this;
        }

        public Builder withMaterialShowcase() {
            showcaseView.materialShape = true;
            return this;
        }

        public Builder hideOnTouchOutside() {
            showcaseView.hideOnTouchOutside = true;
            return this;
        }

        /** The button is placed under the text and hides the showcase when clicked. */
        public Builder replaceEndButton(Button button) {
            ViewGroup oldParent = (ViewGroup) button.getParent();
            if (oldParent != null) oldParent.removeView(button);
            showcaseView.textBlock.addView(button);
            button.setOnClickListener(v -> showcaseView.hide());
            return this;
        }

        /** Adds the showcase over the activity's window, unless its single shot was used. */
        public ShowcaseView build() {
            if (showcaseView.shotId != -1) {
                SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String key = "hasShot" + showcaseView.shotId;
                if (prefs.getBoolean(key, false)) {
                    showcaseView.setVisibility(GONE);
                    return showcaseView;
                }
                prefs.edit().putBoolean(key, true).apply();
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(showcaseView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return showcaseView;
        }
    }
}
