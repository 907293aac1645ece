/*
 * Binds each point entry to one row of the exercise-effect list. The entry's name goes to the
 * title text, its point value is shown as text, and the same value divided by five drives the
 * row's progress bar.
 */
package com.eldevik.treadmill.ui.video;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.course.videoCourse.SpecificPointBean;
import com.eldevik.treadmill.utils.ExerciseProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ExerciseParametersAdapter extends BaseQuickAdapter<SpecificPointBean, BaseViewHolder> {
    public ExerciseParametersAdapter(List<SpecificPointBean> list) {
        super(R.layout.layout_exercise_effect_item, list);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecificPointBean item) {
        helper.setText(R.id.tv_value_item_theme, item.name);
        helper.setText(R.id.tv_value_item, String.valueOf(item.point));
        ExerciseProgressBar exerciseProgressBar = helper.getView(R.id.pb_item);
        // This is float division, so a point of 3 gives 0.6 rather than 0.
        exerciseProgressBar.setData(item.point / 5f);
    }
}
