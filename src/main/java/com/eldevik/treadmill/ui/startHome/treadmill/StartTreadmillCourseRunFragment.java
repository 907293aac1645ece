/*
 * Shows the user's current course plan and starts a course run from it. Home data comes from the
 * HomeViewModel shared through HomepageActivity, and each update that contains a course replaces
 * courseData. The start and top-button handlers read courseData later. Before the first update, or
 * with no course, the start button shows a dialog instead of starting. Only courseStatus 2 starts
 * a run. The dialog's confirm button leads to handleCourseConfirm, which chooses between the
 * recommended-plan page and the course page.
 */
package com.eldevik.treadmill.ui.startHome.treadmill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.course.currentCourse.CourseData;
import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.data.process.sport.RecordUtils;
import com.eldevik.treadmill.data.process.start.StartRunDataManager;
import com.eldevik.treadmill.databinding.FragmentStartCourseRunBinding;
import com.eldevik.treadmill.dialog.SingleBottomDialogFragment;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.ui.home.HomepageActivity;
import com.eldevik.treadmill.ui.sport.running.StartRunManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.viewmodels.home.HomeViewModel;
import com.umeng.analytics.MobclickAgent;

/**
 * 跑步机计划
 */
public class StartTreadmillCourseRunFragment extends BaseDataBindingFragment<FragmentStartCourseRunBinding> {
  public HomeViewModel homeViewModel;
  public CourseData courseData;
  @Override
  public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return R.layout.fragment_start_course_run;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    // The cast requires the host to be HomepageActivity, and sharing its view model gives this
    // page the same home data as the other tabs.
    homeViewModel = ((HomepageActivity) activity).homeViewModel;
    initClickListeners();
    observeHomeData();
  }

  public final void observeHomeData(){
    // The observer is bound to the view lifecycle, so it stops when the view is destroyed and is
    // registered again when initView runs for a new view.
    homeViewModel.getHomeData().observe(getViewLifecycleOwner(), this::onHomeDataChanged);
  }

  private void onHomeDataChanged(HomeData data) {
    if (data != null) {
      updateCourseInfo(data);
    }
  }

  public final void updateCourseInfo(HomeData data) {
    // When the update has no course, courseData and both views keep their earlier state.
    CourseData course = data.current_course;
    if (course != null) {
      this.courseData = course;
      // A negative value hides the card and zero or more shows it; for example 0 shows it and -1
      // hides it. The value is passed to the card in both cases.
      if (course.menstrualDays >= 0) {
        binding.menstruationCard.setVisibility(View.VISIBLE);
      } else {
        binding.menstruationCard.setVisibility(View.GONE);
      }
      binding.menstruationCard.setMenstrualDays(data.current_course.menstrualDays);
      binding.runInfoBar.setData(data.current_course);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logs this analytics event every time the page resumes, including when the user returns to
    // it.
    MobclickAgent.onEvent(getContext(), "umeng_1_1_1_1");
  }

  public final void initClickListeners() {
    // Uses the same button style value as the free-run page.
    binding.startButton.setButtonStyle(1);
    binding.runInfoBar.setTopButtonClickListener(this::onTopButtonClick);
    binding.startButton.setOnStartButtonClickListener(this::onStartClick);
  }

  private void onTopButtonClick(View v) {
    openCoursePage();
  }

  private void onStartClick() {
    // A run starts only when a course exists with status 2; a null course or any other status
    // shows the dialog.
    if (courseData != null && courseData.courseStatus == 2) {
      // The event is sent only when RecordUtils supplies a non-empty name.
      if (!CoreUtils.isTextEmpty(RecordUtils.getUmengEventName())) {
        MobclickAgent.onEvent(getContext(), RecordUtils.getUmengEventName());
      }
      // The plan is built from the current course and given to StartRunManager as a Course-type
      // run.
      PlanModel plan = StartRunDataManager.getInstance().buildCoursePlan(courseData,false);
      StartRunManager.getInstance().start(activity, StartRunManager.RunType.Course,plan);
    } else {
      showNoCourseDialog();
    }

  }

  public final void showNoCourseDialog() {
    SingleBottomDialogFragment dialog = SingleBottomDialogFragment.create(getString(R.string.avatar_dialog_title),
            getString(R.string.no_current_course), getString(R.string.go_course), this::onNoCourseDialogConfirm);
      DialogUtil.showDialogFragment(dialog,getActivity(),dialog.getClass().getName());
  }
  private void onNoCourseDialogConfirm(View v) {
    handleCourseConfirm();
  }

  public final void openCoursePage() {
    // With no course or no current-course detail, the user is sent to the recommended plan;
    // otherwise the course page is launched with the course's status.
    if (courseData == null || courseData.courseCurrentDetail == null) {
      openRecommendPlan();
    } else {
      CoreUtils.launchCourse(activity,courseData.courseStatus);
    }
  }

  /**
   * With a null courseData nothing is opened, and the analytics event below is logged in every
   * case.
   */
  public final void handleCourseConfirm(){
      if (courseData != null) {
          if (courseData.courseStatus == 2) {
              openRecommendPlan();
          } else {
              openCoursePage();
          }
      }
      MobclickAgent.onEvent(getContext(), "umeng_1_1_1_62");
  }

  public final void openRecommendPlan(){
      // Skips the launch when CoreUtils reports that the activity cannot be used, for example when
      // the dialog callback arrives after the page has been closed.
      if (!CoreUtils.isActivityUnusable(getActivity())) {
          CoreUtils.launchRecommendPlan(getActivity(), false);
      }
  }
}
