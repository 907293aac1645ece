/*
 * Renders a feedback conversation, one comment per row, with the library's load-more support. Each
 * row shows either the support-side layout or the user-side layout, depending on the comment's
 * typ.
 */
package com.eldevik.treadmill.ui.message.feedback;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.message.FeedBackCommentBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class FeedBackCommentListAdapter extends BaseQuickAdapter<FeedBackCommentBean, BaseViewHolder>
        implements LoadMoreModule {

    public FeedBackCommentListAdapter(List<FeedBackCommentBean> data) {
        super(R.layout.item_feed_back_comment, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FeedBackCommentBean commentsBean) {

        ConstraintLayout gfitLayout = (ConstraintLayout) baseViewHolder.getView(R.id.gfit_layout);
        ConstraintLayout userLayout = (ConstraintLayout) baseViewHolder.getView(R.id.user_layout);
        // typ 0 is the support side, and any other value is drawn as the user. Both layouts get
        // their visibility set on each bind because rows are recycled.
        if (commentsBean.typ == 0) {
            gfitLayout.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.GONE);
            baseViewHolder.setText(R.id.gfit_feedBack_text_view, commentsBean.content);
        } else {
            gfitLayout.setVisibility(View.GONE);
            userLayout.setVisibility(View.VISIBLE);
            QMUIRadiusImageView2 userHead = (QMUIRadiusImageView2) baseViewHolder.getView(R.id.user_head);
            // Avatar and nickname come from the signed-in user, not from the comment, so all
            // user-side rows look the same apart from their text.
            ImageUtils.loadUserAvatar(userHead);
            baseViewHolder.setText(R.id.user_feedback_text_view, commentsBean.content);
            baseViewHolder.setText(R.id.nick_name, UserInfoManager.getNickName());
        }
    }

}
