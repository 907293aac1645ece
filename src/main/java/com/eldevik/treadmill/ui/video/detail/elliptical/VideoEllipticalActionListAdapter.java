/*
 * Binds each elliptical action to one row of item_lesson_action, showing its name, its duration
 * followed by "s", and its resistance value. The adapter displays the list passed in, so code that
 * grows that list must notify the adapter.
 */
package com.eldevik.treadmill.ui.video.detail.elliptical;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalActionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoEllipticalActionListAdapter extends BaseQuickAdapter<EllipticalActionBean, BaseViewHolder> {
    public VideoEllipticalActionListAdapter(List<EllipticalActionBean> data) {
        super(R.layout.item_lesson_action, data);
    }

    @Override
    public void convert(BaseViewHolder helper, EllipticalActionBean item) {
        helper.setText(R.id.name_text, item.name);
        // A duration of 45 shows as "45s".
        helper.setText(R.id.seconds_text, item.duration + "s");
        helper.setText(R.id.resistance_value_text, String.valueOf(item.resis));
    }
}
