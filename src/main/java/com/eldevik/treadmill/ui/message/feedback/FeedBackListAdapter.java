/*
 * Binds each feedback ticket (SystemMessageBean) into a list row showing an unread dot, a rounded
 * card whose background depends on status, the title, the time and the content. Implementing
 * LoadMoreModule is what lets FeedBackListFragment use getLoadMoreModule for paging.
 */
package com.eldevik.treadmill.ui.message.feedback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.message.SystemMessageBean;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<SystemMessageBean, BaseViewHolder> implements LoadMoreModule {
    public FeedBackListAdapter(@Nullable List<SystemMessageBean> data) {
        super(2131493199, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SystemMessageBean item) {
        // read 0 shows the dot and any other value hides it. Both branches are set because rows
        // are recycled.
        if (item.read == 0) {
            helper.getView(R.id.iv_msg_reddot).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_msg_reddot).setVisibility(View.GONE);
        }

        final QMUIConstraintLayout parentLayout = helper.findView(R.id.top);
        parentLayout.setRadius(ScreenUtils.dp2px(getContext(), 6.0F));

        // Statuses 10 and 11 get one background and all other statuses another; both are set for
        // the same recycling reason.
        if (item.status == 11 || item.status == 10) {
            parentLayout.setBackgroundColor(ContextCompat.getColor(helper.itemView.getContext(), 2131034557));
        } else {
            parentLayout.setBackgroundColor(ContextCompat.getColor(helper.itemView.getContext(), 2131034551));
        }

        // The 1000L makes the seconds-to-milliseconds product long arithmetic, so second values
        // above about 2.1 million cannot overflow int.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, CalendarUtils.formatMillisMinute(item.timestamp * 1000L))
                .setText(R.id.tv_content, item.content);
    }
}
