/*
 * Main treadmill tab. Home data from the HomeViewModel shared by HomepageActivity fills the
 * activity, user, course-plan, video-recommendation and album cards. A continue card for an
 * unfinished run is checked at init, on every resume and on every CurrentCourseDataEvent from
 * RxBus. The record it finds is kept for the continue button. recommendLesson comes from home data
 * and drives quick start: a VIP tap loads lesson details, and when the lesson arrives through the
 * fragment's view model a video run starts. The bus subscription is made in initView and disposed
 * in onDestroyView.
 */
package com.eldevik.treadmill.ui.startHome.treadmill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppUserPreference;
import com.eldevik.treadmill.data.constant.CurrentCourseDataEvent;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.entity.album.Album;
import com.eldevik.treadmill.data.entity.course.currentCourse.CourseData;
import com.eldevik.treadmill.data.entity.course.videoCourse.LessonsBean;
import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.netRetrofit.ApiDisposableObserver;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.databinding.FragmentStartHomeBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.ui.home.HomepageActivity;
import com.eldevik.treadmill.ui.sport.running.ContinueRunManager;
import com.eldevik.treadmill.ui.sport.running.videoRun.StartVideoRunManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.eldevik.treadmill.viewmodels.home.HomeViewModel;
import com.eldevik.treadmill.viewmodels.home.treadmill.StartTreadmillHomeViewModel;

import java.util.List;

/**
 * 首页
 */
public class StartTreadmillHomeFragment extends BaseMVVMFragment<FragmentStartHomeBinding, StartTreadmillHomeViewModel> {
  public HomeViewModel homeViewModel;
  /**
   * Record found at the last continue-card check, or null when there is nothing to continue; the
   * continue button passes it to continueRun.
   */
  public RecordInfo noEnergyRecord;
  /**
   * Set only by updateHomeUi, even when it is null. Quick start and the lesson callback read its
   * id when they run, so a home refresh in between changes the id they use.
   */
  public LessonsBean recommendLesson;
  /**
   * Held so the bus subscription can be disposed together with the view.
   */
  private ApiDisposableObserver<CurrentCourseDataEvent> courseEventObserver;

  @Override
  public void onResume() {
    // The preview is resumed here and paused in onPause. The continue card is checked again
    // because the unfinished record may have changed while the page was hidden.
    super.onResume();
    binding.videoRecommendCard.resumePreview();
    showContinueCard();
  }

  @Override
  public void onPause() {
    super.onPause();
    binding.videoRecommendCard.pausePreview();
  }

  @Override
  public void onDestroyView() {
    // Disposed before the view goes away, because the callback calls showContinueCard, which
    // updates views through the binding.
    if (courseEventObserver != null) {
      courseEventObserver.dispose();
      courseEventObserver = null;
    }
    super.onDestroyView();
  }

  @Override
  public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return R.layout.fragment_start_home;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    homeViewModel = ((HomepageActivity) activity).homeViewModel;
    initViews();
    initObservers();
    observeCurrentCourseEvent();
  }

  public final void observeCurrentCourseEvent() {
    // Events are delivered on the main thread because the handler changes views; the event's
    // content is ignored, and any event only triggers a new check.
    courseEventObserver = RxBus.getInstance().observeType(CurrentCourseDataEvent.class)
        .compose(RxSchedulerHelper.ioToMainThread())
        .subscribeWith(new ApiDisposableObserver<CurrentCourseDataEvent>() {
          @Override
          public void onResult(CurrentCourseDataEvent CurrentCourseDataEvent) {
            showContinueCard();
          }
        });
  }

  @Override
  public StartTreadmillHomeViewModel createViewModel() {
    // The view model is scoped to this fragment, unlike homeViewModel, which belongs to the
    // activity.
    return provideViewModel(this, StartTreadmillHomeViewModel.class);
  }

  public final void initObservers() {
    // Both observers use the view lifecycle, so a rebuilt view registers them again in initView.
    homeViewModel.getHomeData().observe(getViewLifecycleOwner(), this::onHomeData);
    viewModel.getLessonLiveData().observe(getViewLifecycleOwner(), this::onVideoLessonSelected);
  }

  private void onHomeData(HomeData data) {
    if (data != null) {
      updateHomeUi(data);
    }
  }

  private void onVideoLessonSelected(VideoLesson lesson) {
    // Pairs the loaded lesson with the id of the current main recommendation to start the video
    // run.
    StartVideoRunManager.getInstance().startVideoRun(activity, recommendLesson.id, lesson);
  }

  public final void updateHomeUi(HomeData data){
    List<HomeData.ActivityBean> activities = data.activity;
    // The activity view is shown only when home data has at least one activity.
    if (activities == null || activities.size() == 0) {
      binding.activityView.setVisibility(View.GONE);
    } else {
      binding.activityView.setVisibility(View.VISIBLE);
    }
    binding.userInfoCard.setPersonData(data.person);
    CourseData course = data.current_course;
    // Only a course with status 2 shows the plan card and binds the main recommendation to the
    // video card; otherwise the plan card is hidden and the video card is bound to null.
    if (course != null && course.courseStatus == 2) {
      binding.coursePlanCard.setVisibility(View.VISIBLE);
      binding.videoRecommendCard.bindLesson(data.recommend_main);
      binding.coursePlanCard.bindData(data.current_course,getActivity());
    } else {
      binding.videoRecommendCard.bindLesson(null);
      binding.coursePlanCard.setVisibility(View.GONE);
    }
    binding.videoRecommendListCard.setLessons(data.recommend_other);
    recommendLesson = data.recommend_main;
    // Stops the pull-to-refresh spinner whenever home data arrives, whether or not a pull started
    // the load.
    binding.swipeRefresh.setRefreshing(false);
    List<Album> albumData = null;
    boolean showAlbums = false;
    // Subscribed albums take precedence; for example, with no subscribed albums and three
    // recommended ones, the list shows the recommended title and those three albums. With neither
    // list, the card is hidden.
    if (data.subscribed_albums != null && data.subscribed_albums.size() > 0) {
      albumData = data.subscribed_albums;
      binding.albumList.setCardTitle(AppHolder.getContext().getString(R.string.album_subscribed_new),2);
      showAlbums = true;
    } else if (data.recommand_albums != null && data.recommand_albums.size() > 0) {
      albumData = data.recommand_albums;
      binding.albumList.setCardTitle(AppHolder.getContext().getString(R.string.album_recommend),1);
      showAlbums = true;
    }
    if (showAlbums) {
      binding.albumList.setVisibility(View.VISIBLE);
      binding.albumList.setAlbumData(albumData);
    } else {
      binding.albumList.setVisibility(View.GONE);
    }
  }
  public final void initViews() {
    binding.videoRecommendListCard.setTitleText(activity.getString(R.string.home_video_recommend));
    // The card is checked here as well, so it is correct on the first draw before any resume or
    // bus event.
    showContinueCard();
    binding.videoRecommendCard.setQuickClickListener(this::onQuickClick);
    binding.unfinishSportCard.setActionClickListener(this::onContinueClick);
    binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.refresh_color));
    binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
    // Dismissing only hides the card; the record stays, so the next resume or course event shows
    // the card again if the record still exists.
    binding.unfinishSportCard.setOnDissmissClick(this::hideContinueCard);
  }

  private void onQuickClick(View v) {
    // A non-VIP user is sent to the VIP info page; for a VIP user the lesson detail arrives later
    // through getLessonLiveData.
    boolean vip = AppUserPreference.isVip();
    if (vip) {
      viewModel.loadLessonDetail(recommendLesson.id);
    } else {
      CoreUtils.launchVipInfo(v.getContext());
    }
  }

  private void onContinueClick(View v) {
    ContinueRunManager.getInstance().continueRun(activity, noEnergyRecord);
  }

  private void onRefresh() {
    // The spinner is cleared in updateHomeUi when the new home data arrives.
    homeViewModel.refreshHomeData();
  }
  private void hideContinueCard() {
    binding.unfinishSportCard.setVisibility(View.GONE);
  }

  public final void showContinueCard() {
    // Asks ContinueRunManager for the record to resume each time; a null result hides the card.
    noEnergyRecord = ContinueRunManager.getInstance().getRecordToContinue();
    if (noEnergyRecord != null) {
      binding.unfinishSportCard.setVisibility(View.VISIBLE);
      binding.unfinishSportCard.bindRecordInfo(noEnergyRecord);
    } else {
      binding.unfinishSportCard.setVisibility(View.GONE);
    }
  }
}
