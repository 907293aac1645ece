/*
 * Binds each comment from the video run detail to one row. The user name, comment text and date
 * are shown as given, and the user's portrait is loaded into the head image.
 */
package com.eldevik.treadmill.ui.video.detail;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.videoCourse.VideoRunDetailBean;
import com.eldevik.treadmill.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoRunDetailBean.CommentsBean, BaseViewHolder> {
    public VideoCommentAdapter(@Nullable List<VideoRunDetailBean.CommentsBean> data) {
        super(R.layout.item_layout_comment, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VideoRunDetailBean.CommentsBean commentsBean) {
        baseViewHolder.setText(R.id.tv_name, commentsBean.getUser_name());
        baseViewHolder.setText(R.id.tv_content, commentsBean.getComment_text());
        baseViewHolder.setText(R.id.tv_time, commentsBean.getComment_date());
        ImageView imageView = baseViewHolder.getView(R.id.iv_head);
        // This uses the application-wide context from AppHolder rather than the row view's
        // context. The portrait string is passed to the loader unchanged.
        ImageUtils.loadWithGlide(AppHolder.getContext(), commentsBean.getUser_portrait(), imageView);
    }
}
