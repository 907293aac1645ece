/*
 * Binds each rowing action to one row of the lesson action list, filling in its name, its duration
 * with a seconds suffix and its rhythm as text.
 */
package com.eldevik.treadmill.ui.video.detail.rowing;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowActionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoRowActionListAdapter extends BaseQuickAdapter<RowActionBean, BaseViewHolder> {

    public VideoRowActionListAdapter(List<RowActionBean> data) {
        super(R.layout.item_lesson_row_action_layout, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RowActionBean lessonPlanActionListBean) {
        baseViewHolder.setText(R.id.tv_action_title, lessonPlanActionListBean.name);
        // The duration is shown in seconds: a value of 90 becomes "90s".
        baseViewHolder.setText(R.id.tv_duration, lessonPlanActionListBean.duration + "s");
        // The rhythm is turned into a string, because passing a bare int to setText could be read
        // as a resource id.
        baseViewHolder.setText(R.id.tv_counter, String.valueOf(lessonPlanActionListBean.rhythm));
    }
}
