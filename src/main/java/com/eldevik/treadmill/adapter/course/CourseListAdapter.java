/*
 * Binds each BigCourseDtoList to an item_course row: the course name, a line formatted with the
 * course count, and a goal image loaded from a local file.
 */
package com.eldevik.treadmill.adapter.course;

import android.widget.ImageView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.course.courseList.BigCourseDtoList;
import com.eldevik.treadmill.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<BigCourseDtoList,BaseViewHolder> {

    public CourseListAdapter(List<BigCourseDtoList> data) {
        super(R.layout.item_course,data);
    }

    @Override
    public void convert(BaseViewHolder helper, BigCourseDtoList item) {
        String stringDomain = String.format(getContext().getString(R.string.course_item_domain), item.getCourseCount());

        helper.setText(R.id.text_course_item_name, item.getCourseName());
        helper.setText(R.id.text_course_logo_domain,stringDomain);

        // The file name is the goal code appended to the COURSE_GOAL_IMAGE prefix, so courses that
        // share a goal code show the same image.
        File file = new File(FileConstants.COURSE_GOAL_IMAGE+item.getGoalCode());
        ImageUtils.loadFileIfExists(file,(ImageView) helper.getView(R.id.img_course_logo));

    }
}
