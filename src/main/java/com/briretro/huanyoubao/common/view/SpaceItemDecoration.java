/*
 * Gives every item the same inset on all four sides, half the given space.
 */
package com.briretro.huanyoubao.common.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/*
 * RecyclerView item之间的间隔
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 每边留一半，相邻两项之间正好是space
        int half = space / 2;
        // Integer division: a space of 5 gives 2 per side, so neighbours sit 4 apart, and the
        // outer edges get only the half.
        outRect.set(half, half, half, half);
    }
}
