/*
 * Load-more footer that returns one and the same view, load_more_empty from its own layout, for
 * the loading, complete, end and fail states alike.
 */
package com.eldevik.treadmill.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevik.treadmill.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LoadMoreEmptyView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // Inflated without attaching; the parent only supplies the context and layout params, and
        // the list adds the view itself.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quick_view_load_more_empty, parent, false);
    }

    @Override
    public View getLoadComplete(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_empty);
    }

    @Override
    public View getLoadEndView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_empty);
    }

    @Override
    public View getLoadFailView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_empty);
    }

    @Override
    public View getLoadingView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_empty);
    }
}
