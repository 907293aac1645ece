/*
 * Lays out one child per item of a TagAdapter. changeAdapter removes all children and asks the
 * adapter for a new view per item, marking as selected the views the adapter reports. It sends
 * each tap to the listener together with the item's position. setAdapter registers this layout as
 * the adapter's change listener, so a data change rebuilds every view.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eldevik.treadmill.view.viewpager.FlowLayout;

/**
 * FlowLayout filled from a TagAdapter, one view per item. The views are built again whenever the
 * adapter reports a data change, and a tap on one goes to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagAdapter tagAdapter;
    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter must not be null, since it is used at once.
     */
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    public final void changeAdapter() {
        // Every child is rebuilt on each change, so state held only in old tag views is lost.
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            Object item = tagAdapter.getItem(i);
            final View tagView = tagAdapter.getView(this, i, item);
            final int position = i;
            // The selected state is set on the view first, then the adapter's onSelected hook can
            // style it.
            if (tagAdapter.isSelected(i, item)) {
                tagView.setSelected(true);
                tagAdapter.onSelected(i, tagView);
            }
            // Captures the index at build time, which stays correct because any data change
            // rebuilds all views.
            tagView.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
            addView(tagView);
        }
    }
}
