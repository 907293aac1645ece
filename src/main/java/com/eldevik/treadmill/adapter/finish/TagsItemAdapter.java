/*
 * Shows feedback tags as selectable chips, taking the text and selected flag from each tag bean.
 * Selection is only read here; toggling it and refreshing the row happen outside this adapter.
 */
package com.eldevik.treadmill.adapter.finish;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.finish.FeedbackTagBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TagsItemAdapter extends BaseQuickAdapter<FeedbackTagBean.TagsBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, FeedbackTagBean.TagsBean item) {
        helper.setText(R.id.item_tag_tv, item.getText());
        // Both branches set the background and the text colour, because a recycled holder may last
        // have shown a tag in the other state.
        if (item.isSelect()) {
            // 选中
            helper.findView(R.id.item_tag_tv).
                    setBackgroundResource(R.drawable.shape_tags_item_select_bg);
            // Selected tags get the select background with color_ffffff text.
            helper.setTextColor(R.id.item_tag_tv,
                    getContext().getResources().getColor(R.color.color_ffffff));
        } else {
            // 未选中
            helper.findView(R.id.item_tag_tv).
                    setBackgroundResource(R.drawable.shape_tags_item_unselect_bg);
            // Unselected tags get the unselect background with color_000000_40 text.
            helper.setTextColor(R.id.item_tag_tv,
                    getContext().getResources().getColor(R.color.color_000000_40));
        }
    }

    protected TagsItemAdapter() {
        super(0);
    }
}
