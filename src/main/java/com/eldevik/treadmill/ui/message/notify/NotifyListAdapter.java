/*
 * Binds each SystemMessageBean to an item_system_message row showing its time, title and content,
 * in a list that supports load-more paging through LoadMoreModule.
 */
package com.eldevik.treadmill.ui.message.notify;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.message.SystemMessageBean;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import java.util.List;

public class NotifyListAdapter extends BaseQuickAdapter<SystemMessageBean, BaseViewHolder> implements LoadMoreModule {

    public NotifyListAdapter(@Nullable List<SystemMessageBean> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SystemMessageBean systemMessageBean) {
        QMUIConstraintLayout parentLayout = baseViewHolder.findView(R.id.all_message);
        // Rounds the row's corners to 6 dp, converted to pixels for the screen density on every
        // bind.
        parentLayout.setRadius(ScreenUtils.dp2px(getContext(), 6.0F));

        // timestamp is in seconds, so it is multiplied by 1000 to get milliseconds; for example,
        // 1600000000 becomes 1600000000000. The long literal keeps the product from overflowing
        // int.
        baseViewHolder.setText(R.id.tv_message_time,
                CalendarUtils.formatMillisMinute(systemMessageBean.timestamp * 1000L))
                .setText(R.id.tv_message_title, systemMessageBean.title)
                .setText(R.id.tv_message_content, systemMessageBean.content);
    }
}
