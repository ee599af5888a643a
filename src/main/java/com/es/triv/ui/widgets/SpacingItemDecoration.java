/*
 * Gives every row the same pixel spacing on its left, right and bottom, and adds top spacing only
 * at adapter position 0, so the gap between two rows is a single spacing, never doubled.
 */
package com.es.triv.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the rows of a list by the given dimension: around each row, and above the first one.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(Context context, @DimenRes int spacingId) {
        // Resolved once to whole pixels, so the spacing stays fixed for the decoration's life.
        spacing = context.getResources().getDimensionPixelSize(spacingId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // During removals getChildAdapterPosition can return NO_POSITION (-1), and such a row gets
        // no top spacing.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}
