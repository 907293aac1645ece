/*
 * Shows the recommended elliptical video course, a list of other recommendations and a VIP card,
 * and starts the recommended course when its card is tapped. Recommendation and VIP data come from
 * the HomeViewModel owned by HomepageActivity: recommendation data sets courseId and VIP status
 * sets isVip. A tap with a known courseId raises detailRequested and asks
 * EllipticalVideoDetailViewModel for the course detail. The detail observer then starts the
 * workout for a VIP or opens the VIP info page.
 */
package com.eldevik.treadmill.ui.startHome.elliptical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalVideoDetailBean;
import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.data.model.elliptical.EllipticalPlanModel;
import com.eldevik.treadmill.databinding.FragmentStartEllipticalVideoBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.ui.home.HomepageActivity;
import com.eldevik.treadmill.ui.sport.elliptical.StartEllipticalManager;
import com.eldevik.treadmill.ui.video.detail.elliptical.EllipticalVideoDetailViewModel;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.viewmodels.home.HomeViewModel;
import com.blankj.utilcode.util.ToastUtils;

public class StartEllipticalVideoFragment
        extends BaseMVVMFragment<FragmentStartEllipticalVideoBinding, HomeViewModel> {
    /**
     * Scoped to this fragment rather than the activity, so it and its last detail are kept when
     * the view is recreated.
     */
    public EllipticalVideoDetailViewModel detailViewModel;
    public boolean isVip = false;
    /**
     * Zero means no main recommendation has been bound yet; showRecommend sets it, and the card
     * tap refuses to fetch while it is zero.
     */
    public int courseId = 0;
    private boolean detailRequested = false;

    public static StartEllipticalVideoFragment newInstance() {
        return new StartEllipticalVideoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_start_elliptical_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupHeader();
        observeData();
    }

    /**
     * observeData dereferences detailViewModel, so it must be assigned here before initView runs;
     * the cast requires the host activity to be a HomepageActivity.
     */
    @Override
    public HomeViewModel createViewModel() {
        // 初始化视频详情，并监听数据拉取回来后再执行操作
        detailViewModel = new ViewModelProvider(this).get(EllipticalVideoDetailViewModel.class);
        // 初始化视频推荐数据
        return ((HomepageActivity) activity).homeViewModel;
    }

    public final void setupHeader() {
        binding.recommendListCard.setTitleText("其他推荐");
        binding.recommendCard.setQuickClickListener(v -> {
            if (courseId != 0) {
                // Raised before the fetch so that the detail observer accepts the result of this
                // tap.
                detailRequested = true;
                detailViewModel.fetchCourseDetail(courseId);
            } else {
                ToastUtils.showShort(AppHolder.getContext().getText(R.string.no_plan));
            }
        });
    }

    public final void observeData() {
        // 监听视频推荐数据
        viewModel.getHomeData().observe(getViewLifecycleOwner(), this::showRecommend);
        // 监听 VIP 数据
        viewModel.getVipUserInfo().observe(getViewLifecycleOwner(), this::showVipInfo);
        // 监听视频详情数据加载回来的操作
        detailViewModel.courseDetail.observe(getViewLifecycleOwner(), new Observer<EllipticalVideoDetailBean>() {
            @Override
            public void onChanged(EllipticalVideoDetailBean ellipticalVideoDetailBean) {
                // A recreated view gets the last detail again; only a tap's request starts a run.
                if (!detailRequested) {
                    return;
                }
                // Cleared at once so that a later emission without a new tap does not start a
                // second workout.
                detailRequested = false;
                // isVip is read when the detail arrives; if VIP data has not come in yet it is
                // still false, and the user is sent to the VIP page.
                if (isVip) {
                    EllipticalPlanModel plan = new EllipticalPlanModel(
                            52,
                            ellipticalVideoDetailBean.action,
                            courseId,
                            ellipticalVideoDetailBean.plan_name
                    );
                    StartEllipticalManager.getInstance().startElliptical(activity, plan, true);
                } else {
                    CoreUtils.launchVipInfo(activity);
                }
            }
        });
    }

    public final void showVipInfo(VipUserInfoBean vipUserInfoBean) {
        binding.vipCard.bindVipInfo(vipUserInfoBean);
        // Only status 1 changes isVip, and only to true; any other status leaves the earlier value
        // in place.
        if (vipUserInfoBean.status == 1) {
            isVip = true;
        }
    }

    public final void showRecommend(HomeData data) {
        // Needs both a non-empty recommend_other and a non-null recommend_main. For example, an
        // empty other list with a main course present still hides every card, shows emptyLayout
        // and leaves courseId at its previous value.
        if (data.recommend_other.size() > 0 && data.recommend_main != null) {
            binding.recommendListCard.setLessons(data.recommend_other);
            binding.recommendCard.bindLesson(data.recommend_main);
            binding.recommendListCard.setVisibility(View.VISIBLE);
            binding.recommendCard.setVisibility(View.VISIBLE);
            binding.vipCard.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            courseId = data.recommend_main.id;
        } else {
            binding.recommendListCard.setVisibility(View.GONE);
            binding.recommendCard.setVisibility(View.GONE);
            binding.vipCard.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
