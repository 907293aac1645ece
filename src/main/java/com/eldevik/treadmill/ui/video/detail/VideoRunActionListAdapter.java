/*
 * Binds each action of a video run to one row, showing its name, its duration in seconds and its
 * speed formatted from tenths.
 */
package com.eldevik.treadmill.ui.video.detail;

import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.course.videoCourse.VideoRunDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoRunActionListAdapter extends BaseQuickAdapter<VideoRunDetailBean.ActionListBean, BaseViewHolder> {
    public VideoRunActionListAdapter(@Nullable List<VideoRunDetailBean.ActionListBean> data) {
        super(R.layout.layout_video_run_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoRunDetailBean.ActionListBean item) {
        helper.setText(R.id.tv_video_run_list_name,item.getName());
        helper.setText(R.id.tv_video_run_list_time,item.getDuration()+"s");
        // speed is stored in tenths; show no decimal when it is a whole number
        int speedTenths = item.getSpeed().getSpeed_female();
        // Whole values drop the decimal, so 60 shows as 6. Other values divide by 10.0f, so 65
        // shows as 6.5.
        if(speedTenths%10==0)
        {
            helper.setText(R.id.tv_video_run_list_speed,String.valueOf(speedTenths/10));
        }
        else{
            helper.setText(R.id.tv_video_run_list_speed,String.valueOf(speedTenths/10.0f));
        }
    }
}
