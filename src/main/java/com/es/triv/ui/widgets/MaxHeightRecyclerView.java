/*
 * Caps the measured height of a list. The constructor reads the cap once, and onMeasure rewrites
 * the height spec before the normal RecyclerView measuring runs. The list is therefore sized by
 * its rows but never grows past the cap.
 */
package com.es.triv.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that grows with its rows up to a maximum height and scrolls beyond it. The
 * maximum is android:maxHeight from the layout, or 200dp when the layout sets none.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 200dp converted to pixels; at a density of 2.0 this is 400 px.
        int fallback = Math.round(200 * context.getResources().getDisplayMetrics().density);
        // An array holding a single attribute makes index 0 on the next line refer to
        // android:maxHeight.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0, fallback);
        // A TypedArray must be recycled once it has been read.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(heightSpec);
        // An unspecified height, as inside a ScrollView, or a parent limit above the cap becomes
        // AT_MOST the cap. For example, EXACTLY 1000 px with a 400 px cap becomes AT_MOST 400. A
        // limit at or below the cap keeps its size and mode.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
