/*
 * Start screen for video runs, showing VIP info, hot and newest course lists and recommended
 * albums. initView gets the activity's shared HomeViewModel and a fragment-scoped
 * VideoFilterViewModel, sets the card titles, then observeData subscribes to each LiveData before
 * triggering its load, so results reach the show methods. Each list card is hidden when its data
 * is null or empty and shown otherwise.
 */
package com.eldevik.treadmill.ui.startHome.treadmill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.course.videoCourse.BrowseVideoListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.databinding.FragmentStartVideoRunBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.ui.home.HomepageActivity;
import com.eldevik.treadmill.ui.video.filter.VideoFilterViewModel;
import com.eldevik.treadmill.viewmodels.home.HomeViewModel;
import com.eldevik.treadmill.viewmodels.home.treadmill.StartTreadmillVideoRunViewModel;

import java.util.List;

public class StartTreadmillVideoRunFragment extends BaseMVVMFragment<FragmentStartVideoRunBinding, StartTreadmillVideoRunViewModel> {

    public HomeViewModel homeViewModel;
    public VideoFilterViewModel filterViewModel;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_start_video_run;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the hosting activity is not a HomepageActivity.
        HomepageActivity homepageActivity = (HomepageActivity) activity;
        homeViewModel = homepageActivity.homeViewModel;
        // ViewModelProvider(this) scopes the filter model to this fragment, so its hot and latest
        // lists are not shared with the activity.
        filterViewModel = new ViewModelProvider(this).get(VideoFilterViewModel.class);
        initTitles();
        observeData();
    }

    @Override
    public StartTreadmillVideoRunViewModel createViewModel() {
        return provideViewModel(this, StartTreadmillVideoRunViewModel.class);
    }

    private void showVipInfo(VipUserInfoBean vipUserInfoBean) {
        binding.vipCard.bindVipInfo(vipUserInfoBean);
    }


    public final void observeData() {
        // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
        // added again on the next initView.
        homeViewModel.getVipUserInfo().observe(getViewLifecycleOwner(), bean -> {
            showVipInfo(bean);
        });
        filterViewModel.getHotList().observe(getViewLifecycleOwner(), bean -> showHotCourses(bean));
        filterViewModel.getLatestList().observe(getViewLifecycleOwner(), bean -> showNewCourses(bean));
        viewModel.getAlbumList().observe(getViewLifecycleOwner(), list -> showAlbums(list));
        // The loads start only after every observer is attached, so each result is delivered to
        // its show method.
        filterViewModel.loadLatestVideos();
        filterViewModel.loadHotVideos();
        viewModel.loadData();
    }

    private void showHotCourses(BrowseVideoListBean list) {
        // A null bean, a null lesson list or an empty one all hide the card instead of showing an
        // empty list.
        if (list != null && list.getLessons() != null && list.getLessons().size() > 0) {
            binding.hotCourseListCard.setVisibility(View.VISIBLE);
            binding.hotCourseListCard.setLessons(list.getLessons());
        } else {
            binding.hotCourseListCard.setVisibility(View.GONE);
        }
    }

    private void showNewCourses(BrowseVideoListBean list) {
        if (list != null && list.getLessons() != null && list.getLessons().size() > 0) {
            binding.newCourseListCard.setVisibility(View.VISIBLE);
            binding.newCourseListCard.setLessons(list.getLessons());
        } else {
            binding.newCourseListCard.setVisibility(View.GONE);
        }
    }

    /**
     * The raw list is passed to the album card unchanged, and an empty or null list hides the
     * card.
     */
    private void showAlbums(List albums) {
        if (albums != null && albums.size() > 0) {
            binding.albumRecommendCard.setVisibility(View.VISIBLE);
            binding.albumRecommendCard.setAlbumData(albums);
        } else {
            binding.albumRecommendCard.setVisibility(View.GONE);
        }
    }

    public final void initTitles() {
        binding.hotCourseListCard.setTitleText("最热课程");
        binding.newCourseListCard.setTitleText("最新课程");
        binding.albumRecommendCard.setCardTitle(getString(R.string.video_course_series), 1);
    }
}
