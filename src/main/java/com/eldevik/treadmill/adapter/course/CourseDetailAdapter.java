/*
 * Binds each CourseContent to an item_course_detail row through BaseQuickAdapter: a star view
 * driven by the course index, two formatted text lines, and a thumbnail read from a local file.
 */
package com.eldevik.treadmill.adapter.course;

import android.widget.ImageView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.view.StarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.List;

public class CourseDetailAdapter extends BaseQuickAdapter<CourseContent,BaseViewHolder> {
    public CourseDetailAdapter(List<CourseContent> data) {
        super(R.layout.item_course_detail,data);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseContent item) {
        StarView starView=helper.getView(R.id.view_item);
        starView.setStarNumber(item.getCourseIndex());
        // The format string receives the course count and then the course days, so its
        // placeholders must follow that order and those types.
        helper.setText(R.id.text1_course_detail_item_msg,
                String.format(getContext().getString(R.string.course_detail_itemView)
                        ,item.getCourseCount(),item.getCourseDays()));
        helper.setText(R.id.text_course_item_name,
                String.format(getContext().getString(R.string.course_detail_itemName),
                        item.getCourseName(),item.getCourseLevelName()));
        // The path is the small-image directory constant followed directly by the course code,
        // with no separator added here, and is handed to ImageUtils.loadFileIfExists.
        File file = new File(FileConstants.COURSE_COURSE_SMALL_IMAGE + item.getCourseCode());
        ImageUtils.loadFileIfExists(file,(ImageView) helper.getView(R.id.img_item));
    }
}
