/*
 * Reads the theme's divider drawable once in the constructor; RecyclerView then calls
 * getItemOffsets to reserve the drawable's intrinsic height under each row and onDraw to paint it
 * into that gap, spanning the width inside the list's left and right padding.
 */
package com.dravano.tourismapp.Activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider (android.R.attr.listDivider) below every row of a vertical list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecoration(Context context) {
        // The attribute array has one entry, so index 0 in getDrawable is listDivider; recycle
        // hands the TypedArray back, which is why it comes only after the drawable has been read.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attributes.getDrawable(0);
        attributes.recycle();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation makes the divider follow a row while it animates; e.g. bottom
            // 200, margin 8 and translation 0 put the divider from 208 to 208 plus its height.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom gets an offset, and it equals the drawn height, so the divider never
        // overlaps the next row.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
