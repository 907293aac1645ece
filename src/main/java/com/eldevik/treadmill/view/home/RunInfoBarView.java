/*
 * Home run-info bar with a title, optional time and distance panels, and a top button whose click
 * handler the host supplies. setData derives everything from a CourseData. An active course
 * (status 2) fills the title, minutes and formatted distance and shows both panels. Any other
 * status shows idle texts and hides both panels. Callers can also use updateTopInfo directly to
 * pick another panel layout, and setTopButtonText to override the label that setData set.
 */
package com.eldevik.treadmill.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.currentCourse.CourseData;
import com.eldevik.treadmill.databinding.LayoutRunInfoBarBinding;
import com.eldevik.treadmill.utils.MileUtils;

import java.util.Locale;

/**
 * 跑步信息展示栏 -- 首页
 */
public class RunInfoBarView extends ConstraintLayout {

    public LayoutRunInfoBarBinding binding;

    /**
     * Chooses which panels updateTopInfo shows. AllDistance differs from Distance only in its
     * description text.
     */
    public enum TopType {
        TimeAndDistance,
        Time,
        Distance,
        AllDistance,
        None
    }

    public RunInfoBarView(Context context) {
        this(context, null);
    }

    public RunInfoBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunInfoBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_run_info_bar, this, true);
    }

    public void setTopButtonClickListener(OnClickListener listener) {
        binding.btRunInfoTop.setOnClickListener(listener);
    }

    public void setData(CourseData courseData) {
        // A null courseData throws here.
        if (courseData.courseStatus == 2) {
            //显示课程名称
            String title = String.format(Locale.CHINA,
                    AppHolder.getContext().getString(2131822027),
                    courseData.courseCurrentDetail.getCourseName(),
                    courseData.courseCurrentDetail.getOrder() + 1);
            binding.tvRunInfoTitle.setText(title);
            binding.tvRunInfoTitle.setVisibility(VISIBLE);
            // The duration is divided by 60 with integer division, so 1830 becomes 30.
            updateTopInfo(TopType.TimeAndDistance,
                    String.valueOf(courseData.courseCurrentDetail.getDuration() / 60),
                    MileUtils.getInstance().formatMeterDistance(
                            courseData.courseCurrentDetail.getDistance(), false));
            binding.btRunInfoTop.setTextColor(getResources().getColor(2131034190));
            binding.btRunInfoTop.setText(2131822031);
        } else {
            binding.tvRunInfoTitle.setVisibility(VISIBLE);
            binding.tvRunInfoTitle.setText(2131822029);
            // The zeros are still written into the text views, even though both panels are hidden.
            updateTopInfo(TopType.None, "0", "0");
            binding.btRunInfoTop.setText(2131822028);
            binding.btRunInfoTop.setTextColor(getResources().getColor(2131034292));
        }
    }

    public void updateTopInfo(TopType topType, String time, String distance) {
        // None leaves the distance description as the previous call set it.
        switch (topType) {
            case Time:
                binding.rlTime.setVisibility(VISIBLE);
                binding.rlDistance.setVisibility(GONE);
                binding.tvDistanceDesc.setText(2131820813);
                break;
            case Distance:
                binding.rlTime.setVisibility(GONE);
                binding.rlDistance.setVisibility(VISIBLE);
                binding.tvDistanceDesc.setText(2131820813);
                break;
            case AllDistance:
                binding.rlTime.setVisibility(GONE);
                binding.rlDistance.setVisibility(VISIBLE);
                binding.tvDistanceDesc.setText(2131820812);
                break;
            case TimeAndDistance:
                binding.rlDistance.setVisibility(VISIBLE);
                binding.rlTime.setVisibility(VISIBLE);
                binding.tvDistanceDesc.setText(2131820813);
                break;
            case None:
                binding.rlDistance.setVisibility(GONE);
                binding.rlTime.setVisibility(GONE);
                break;
        }
        // The texts are written for every type, even when their panels are hidden. String.valueOf
        // turns a null string into the text "null".
        binding.tvTime.setText(String.valueOf(time));
        binding.tvDistance.setText(String.valueOf(distance));
    }

    public void setTopButtonText(String text) {
        binding.btRunInfoTop.setText(text);
    }
}
