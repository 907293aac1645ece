/*
 * Home card for the current course. bindData shows one of two panels: the plan panel with course
 * name, distance and minutes, or the no-plan panel. It also toggles a menstrual hint. The no-plan
 * button opens the course screen. The quick-start button builds a run plan from the saved
 * courseData and starts it in the saved activity, so bindData must run before that button is
 * tapped.
 */
package com.eldevik.treadmill.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.currentCourse.CourseData;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.data.process.start.StartRunDataManager;
import com.eldevik.treadmill.databinding.LayoutCourePlanCardViewBinding;
import com.eldevik.treadmill.ui.sport.running.StartRunManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.Locale;

/**
 * 课程模块展示卡片视图
 */
public class CoursePlanCardView extends ConstraintLayout {

    public LayoutCourePlanCardViewBinding binding;

    /**
     * Both fields are saved by bindData for the quick-start handler, and both hold null until
     * bindData runs.
     */
    public FragmentActivity activity;

    public CourseData courseData;

    public CoursePlanCardView(Context context) {
        this(context, null);
    }

    public CoursePlanCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePlanCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_coure_plan_card_view, this, true);
        initViews();
    }

    public final void initViews() {
        binding.courePlanParent.setRadius(ScreenUtils.dp2px(getContext(), 6));
        binding.coureNoPlanParent.setRadius(ScreenUtils.dp2px(getContext(), 6));
        binding.btNoPlanStart.setOnClickListener(this::onCourseInfoClick);
        binding.btQuickStart.setOnClickListener(this::onStartCourseClick);
    }

    private void onCourseInfoClick(View view) {
        CoreUtils.launchCourse(getContext(), 0);
    }

    private void onStartCourseClick(View view) {
        // Starts a run of type Course with a plan built from the courseData saved by the last
        // bindData.
        PlanModel planModel = StartRunDataManager.getInstance().buildCoursePlan(courseData, false);
        StartRunManager.getInstance().start(activity, StartRunManager.RunType.Course, planModel);
    }

    public void bindData(CourseData courseData, FragmentActivity activity) {
        this.activity = activity;
        this.courseData = courseData;
        // Only courseStatus 2 shows the plan panel. A null courseData, or any other status, shows
        // the no-plan panel instead.
        if (courseData != null && courseData.courseStatus == 2) {
            binding.courePlanParent.setVisibility(VISIBLE);
            binding.coureNoPlanParent.setVisibility(GONE);
            // The order is stored zero-based and shown one-based, so order 0 appears as 1 in the
            // title.
            String title = String.format(Locale.CHINA,
                    AppHolder.getContext().getString(2131822027),
                    this.courseData.courseCurrentDetail.getCourseName(),
                    this.courseData.courseCurrentDetail.getOrder() + 1);
            binding.tvCourePlanName.setText(title);
            binding.tvCourePlanDistanceNum.setText(MileUtils.getInstance().formatMeterDistance(
                    this.courseData.courseCurrentDetail.getDistance(), false));
            // Integer division drops the remainder, so a duration of 1830 shows as 30.
            binding.tvCourePlanTimeNum.setText(String.valueOf(this.courseData.courseCurrentDetail.getDuration() / 60));
        } else {
            binding.courePlanParent.setVisibility(GONE);
            binding.coureNoPlanParent.setVisibility(VISIBLE);
        }
        // -1 means there is no menstrual data, and a null courseData also hides the hint.
        if (courseData != null && courseData.menstrualDays != -1) {
            binding.layoutMenstrual.setVisibility(VISIBLE);
        } else {
            binding.layoutMenstrual.setVisibility(GONE);
        }
    }
}
