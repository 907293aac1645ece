/*
 * Shows the recommended rowing video course, a list of other recommendations and a VIP card, and
 * starts the recommended course when its card is tapped. initView takes the HomeViewModel from
 * HomepageActivity and a fragment-scoped RowingVideoDetailViewModel before wiring the click
 * listener and observers, which rely on both. Home data sets courseId and VIP data sets isVip. A
 * tap raises detailRequested and loads the detail; when it arrives, a VIP starts a workout and
 * anyone else gets the VIP info page. The card's preview is paused and resumed with the fragment.
 */
package com.eldevik.treadmill.ui.startHome.rowing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowVideoDetailBean;
import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.model.row.RowSportModel;
import com.eldevik.treadmill.databinding.FragmentStartRowingVideoBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.ui.home.HomepageActivity;
import com.eldevik.treadmill.ui.sport.rowing.StartRowingManager;
import com.eldevik.treadmill.ui.video.detail.rowing.RowingVideoDetailViewModel;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.viewmodels.home.HomeViewModel;
import com.blankj.utilcode.util.ToastUtils;

public class StartRowingVideoRowingFragment extends BaseDataBindingFragment<FragmentStartRowingVideoBinding> {

    public HomeViewModel homeViewModel;
    public RowingVideoDetailViewModel detailViewModel;

    public int courseId = 0;
    public boolean isVip = false;
    private boolean detailRequested = false;

    public static StartRowingVideoRowingFragment newInstance() {
        return new StartRowingVideoRowingFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_start_rowing_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast requires the host to be a HomepageActivity; sharing its HomeViewModel lets this
        // page observe the activity's home and VIP data.
        homeViewModel = ((HomepageActivity)activity).homeViewModel;
        // 初始化视频详情，并监听数据拉取回来后再执行操作
        detailViewModel = new ViewModelProvider(this).get(RowingVideoDetailViewModel.class);
        setupHeader();
        observeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so that the preview plays only while the fragment is resumed.
        binding.recommendCard.resumePreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.recommendCard.pausePreview();
    }

    public final void setupHeader() {
        binding.recommendListCard.setTitleText("其他推荐");
        binding.recommendCard.setQuickClickListener(v -> {
            if (courseId != 0) {
                // Set before loading so that onVideoDetail accepts the result; a detail delivered
                // again to a recreated view without a tap is ignored.
                detailRequested = true;
                detailViewModel.loadDetail(courseId);
            } else {
                ToastUtils.showShort(AppHolder.getContext().getText(R.string.no_plan));
            }
        });
    }

    public final void observeData() {
        // 监听 VIP 数据
        homeViewModel.getVipUserInfo().observe(getViewLifecycleOwner(), this::showVipInfo);
        // 监听视频推荐数据
        homeViewModel.getHomeData().observe(getViewLifecycleOwner(), this::onHomeData);
        // 监听视频详情数据
        detailViewModel.detailLiveData().observe(getViewLifecycleOwner(), this::onVideoDetail);
    }

    private void showVipInfo(VipUserInfoBean vipUserInfoBean) {
        binding.vipCard.bindVipInfo(vipUserInfoBean);
        if (vipUserInfoBean.status == 1) {
            isVip = true;
        }
    }

    /**
     * A null value is ignored, so the cards and courseId keep what the last non-null data set.
     */
    private void onHomeData(HomeData data) {
        if (data != null) {
            showRecommend(data);
        }
    }

    private void onVideoDetail(RowVideoDetailBean bean) {
        if (!detailRequested) {
            return;
        }
        // Cleared so that one tap starts at most one workout.
        detailRequested = false;
        if (isVip) {
            // courseId is checked again when the detail arrives; zero shows the no-plan toast
            // instead of starting.
            if (courseId != 0) {
                // 如果内置获取到了视频详情，直接跳转
                RowPlanModel plan = new RowPlanModel(
                        RowSportModel.VIDEO_COURSE_ROWING,
                        bean.action,
                        courseId,
                        bean.plan_name
                );
                StartRowingManager.getInstance().startRowing(activity, plan);
            } else {
                ToastUtils.showShort(AppHolder.getContext().getText(R.string.no_plan));
            }
        } else {
            CoreUtils.launchVipInfo(activity);
        }
    }

    public final void showRecommend(HomeData homeData) {
        // The list and the main card are updated separately, and nothing is hidden. For example,
        // an empty recommend_other with a main course present leaves the list as it was but still
        // binds the main card and sets courseId.
        if (homeData.recommend_other.size() > 0) {
            binding.recommendListCard.setLessons(homeData.recommend_other);
        }
        if (homeData.recommend_main != null) {
            binding.recommendCard.bindLesson(homeData.recommend_main);
            courseId = homeData.recommend_main.id;
        }
    }
}
