/*
 * Computes per-item offsets for a grid RecyclerView so that every column ends up the same width.
 * Each item's column is its adapter position modulo spanCount, and the spacing is split between
 * the item's left and right sides according to that column.
 */
package com.welsarel.zhejiangjiuyu.ui.main.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration (int spanCount, int spacing, boolean includeEdge){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        int position = parent.getChildAdapterPosition(view);
        // The column assumes items fill rows left to right, one cell each; for example, position 4
        // with spanCount 3 is column 1.
        int column = position%spanCount;

        if(includeEdge){
            //按所在列分摊间距，使各列宽度一致，且左右边缘也留出间距
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column+1) * spacing / spanCount;

            if(position < spanCount){
                //添加头部间距
                outRect.top = spacing;
            }
            outRect.bottom = spacing;

        }else{
            // Without edges, spanCount 3 and spacing 30 give 0/20, 10/10 and 20/0. The outer edges
            // stay flush, each item loses 20, and the inner gaps are still 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column+1) * spacing / spanCount;
            // Only rows after the first get top spacing, so the first row sits against the top
            // edge.
            if(position >= spanCount){
                outRect.top = spacing;
            }
        }
    }
}
