/*
 * Pads every RecyclerView item by the same pixel amount on all four sides, so neighbours end up
 * twice that apart: 5 gives 5 px at the outer edges and 10 px between items.
 */
package com.calneto.whatsappmediarestore.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        super();

        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        outRect.top = spacing;
    }
}
