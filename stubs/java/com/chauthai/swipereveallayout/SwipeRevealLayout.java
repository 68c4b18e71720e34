// Stand-in for SwipeRevealLayout: a layout whose main child slides left to reveal a panel behind it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Takes two children: the first is the hidden panel, kept at the right edge behind the second
 * (the main view). Opening slides the main view left by the panel's width. The app locks
 * dragging, so it opens and closes only when asked.
 */
public class SwipeRevealLayout extends ViewGroup {
    private boolean open;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open(boolean animation) {
        open = true;
        slide(animation);
    }

    public void close(boolean animation) {
        open = false;
        slide(animation);
    }

    /**
     * This flips as soon as open or close is called, even while the slide is still running; the
     * library reports closed only once the layout has settled closed.
     */
    public boolean isClosed() {
        return !open;
    }

    /** Every caller locks dragging; this stand-in has none. */
    public void setLockDrag(boolean lock) {
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View main() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private void slide(boolean animation) {
        View main = main();
        if (main == null) {
            return;
        }
        View panel = panel();
        float x = open && panel != null ? -panel.getWidth() : 0;
        main.animate().cancel();
        if (animation) {
            main.animate().translationX(x).setDuration(300).start();
        } else {
            main.setTranslationX(x);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        View panel = panel();
        if (panel != null) {
            panel.layout(right - panel.getMeasuredWidth(), getPaddingTop(), right, getPaddingTop() + panel.getMeasuredHeight());
        }
        View main = main();
        if (main != null) {
            main.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + main.getMeasuredWidth(),
                    getPaddingTop() + main.getMeasuredHeight());
            slide(false);
        }
    }
}
