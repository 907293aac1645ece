/*
 * Sets item offsets in pixels. super first zeroes the whole rect, then only the left edge gets
 * space, so the top, right and bottom stay at zero.
 */
package com.eldevik.treadmill.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a fixed left offset to every item.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration{
    public int space = 0;
    public SpaceDecoration(int space){
        this.space=space;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = space;
    }
}
