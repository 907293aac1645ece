/*
 * Draws a row of star icons for a rating, one item per star, filled or empty according to each
 * item's state. The adapter has no layout or data wired in its constructor.
 */
package com.eldevik.treadmill.adapter.finish;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.finish.ItemData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RatingBarItemAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, ItemData item) {
        // Only a state of exactly 1 gives a full star; 0 or any other value falls to the
        // empty-star branch.
        if (item.getItem_state() == 1) {
            // 选中
            helper.setImageDrawable(R.id.item_state_img_view, getContext().getResources().getDrawable(R.drawable.ic_full_star));
        } else {
            // 未选中
            helper.setImageDrawable(R.id.item_state_img_view, getContext().getResources().getDrawable(R.drawable.ic_empty_star));
        }
    }

    protected RatingBarItemAdapter() {
        super(0);
    }
}
