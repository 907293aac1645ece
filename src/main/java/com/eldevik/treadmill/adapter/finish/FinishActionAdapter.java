/*
 * Lists finished workout actions, one row per bean, showing the action name and its duration. The
 * duration is formatted as minutes and seconds by CoreUtils.
 */
package com.eldevik.treadmill.adapter.finish;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.finish.FinishActionDataBean;
import com.eldevik.treadmill.utils.CoreUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FinishActionAdapter extends BaseQuickAdapter<FinishActionDataBean, BaseViewHolder> {
    public FinishActionAdapter(List<FinishActionDataBean> data) {
        super(R.layout.item_finish_action, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FinishActionDataBean item) {
        helper.setText(R.id.action_name_tv, item.action_name);
        // The raw duration is passed unchanged to CoreUtils.formatMinutesSeconds, which produces
        // the text shown.
        helper.setText(R.id.action_duration_tv, CoreUtils.formatMinutesSeconds(item.duration));
    }
}
