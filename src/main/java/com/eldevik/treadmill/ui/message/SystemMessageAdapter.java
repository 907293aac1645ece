/*
 * Binds one message group per row: title, brief, an icon, a date and an unread dot.
 */
package com.eldevik.treadmill.ui.message;

import android.widget.ImageView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.message.MessageGroupEntity;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<MessageGroupEntity.MsgGrpsBean, BaseViewHolder> {

    public SystemMessageAdapter(List<MessageGroupEntity.MsgGrpsBean> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageGroupEntity.MsgGrpsBean item) {
        helper.setText(R.id.msg_title_text_view, item.title);
        helper.setText(R.id.msg_content_text_view, item.brief);

        // 100 and 101 are the two fixed entries that MessageListFragment appends, and they use
        // bundled icons. Every other group loads its img URL.
        if (item.grp == 100) {
            ((ImageView) helper.getView(R.id.msg_icon)).setImageResource(R.drawable.message_icon_wechat);
        } else if (item.grp == 101) {
            ((ImageView) helper.getView(R.id.msg_icon)).setImageResource(R.drawable.message_icon_feedback);
        } else {
            ImageUtils.loadUrlInto(item.img, ((ImageView) helper.getView(R.id.msg_icon)));
        }

        //未收到过消息，不显示时间，无未读消息，不显示小红点
        if (item.timestamp <= 0) {
            helper.setVisible(R.id.date, false);
        } else {
            helper.setVisible(R.id.date, true);
            helper.setText(R.id.date, CalendarUtils.formatTimestampDate(item.timestamp));
        }

        // This follows the same reset rule as the date: a recycled row that showed a dot must hide
        // it again when unread_count is zero.
        if (item.unread_count > 0) {
            helper.setVisible(R.id.dot, true);
        } else {
            helper.setVisible(R.id.dot, false);
        }
    }
}
