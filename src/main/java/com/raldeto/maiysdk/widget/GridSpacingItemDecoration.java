/*
 * Adds spacing around RecyclerView grid items based on their adapter position. Each column gap is
 * split between neighbouring items so that all columns stay equally wide.
 */
package com.raldeto.maiysdk.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;
    public boolean includeEdge;
    public int topOffset;

    public GridSpacingItemDecoration(int spanCount, int spacing, int topOffset, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topOffset = topOffset;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        if(this.includeEdge) {
            // Example with 3 columns and spacing 30: left/right come out as 30/10, 20/20 and
            // 10/30, so both outer edges get 30 and every inner gap totals 30. topOffset goes
            // above the first row and below every item.
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;
            if(position < this.spanCount) {
                outRect.top = this.topOffset;
            }

            outRect.bottom = this.topOffset;
        } else {
            // With the same 3 columns and spacing 30, left/right are 0/20, 10/10 and 20/0, leaving
            // the outer edges flush; topOffset goes above every row but the first.
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            if(position >= this.spanCount) {
                outRect.top = this.topOffset;
            }
        }

    }
}
