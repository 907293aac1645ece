/*
 * Adds a fixed bottom gap of space pixels under every RecyclerView item.
 */
package com.eldevik.treadmill.adapter.course;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    //为item增加偏移量
    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    /**
     * @param outRect 边界
     * @param view    recyclerView的child view
     * @param state   RecyclerView瞬态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so only the bottom offset is set and this decoration adds
        // no top or side spacing.
        super.getItemOffsets(outRect, view, parent, state);
        /** 设置Recycler内部Item的底部间距 **/
        outRect.bottom = space;
    }
}
