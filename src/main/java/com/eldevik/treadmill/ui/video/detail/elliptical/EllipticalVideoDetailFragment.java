/*
 * Shows the detail page of one elliptical video lesson, identified by the lessonId set in
 * newInstance. initView registers the click handlers, then observes three LiveData values of the
 * view model and starts their requests. Each result fills its own part of the page, so detail,
 * intro and VIP state can arrive in any order. The intro result also starts a preview video whose
 * state callbacks switch between the player and a cover image. The action list shows at most three
 * actions until it is expanded, and the start button hands the full action list to
 * StartEllipticalManager.
 */
package com.eldevik.treadmill.ui.video.detail.elliptical;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.videoCourse.CoachEntity;
import com.eldevik.treadmill.data.entity.course.videoCourse.SpecificPointBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VideoRunDetailBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalActionBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalVideoCourseIntroBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalVideoDetailBean;
import com.eldevik.treadmill.data.entity.finish.BodyPartsBean;
import com.eldevik.treadmill.data.model.elliptical.EllipticalPlanModel;
import com.eldevik.treadmill.databinding.FragmentEllipticalVideoDetailBinding;
import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.ui.sport.elliptical.StartEllipticalManager;
import com.eldevik.treadmill.ui.video.ExerciseParametersAdapter;
import com.eldevik.treadmill.ui.video.detail.VideoBodyPartAdapter;
import com.eldevik.treadmill.ui.video.detail.VideoCommentAdapter;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class EllipticalVideoDetailFragment extends BaseMVVMFragment<FragmentEllipticalVideoDetailBinding, EllipticalVideoDetailViewModel> {

    /**
     * Set by newInstance; it keys the intro and detail requests and the preview video URL.
     */
    public int lessonId;
    /**
     * Stays null until the intro result arrives; while it is null, a tap on the play button does
     * nothing.
     */
    public EllipticalVideoCourseIntroBean courseIntro;

    public String planName;
    /**
     * bindDetail replaces this list by reference; until then it is the initial empty list, and
     * onStartClick passes whichever list it holds.
     */
    public List<EllipticalActionBean> actions = new ArrayList<>();
    /**
     * Either a three-item copy of actions or the very same list object as actions, depending on
     * the count in setupActionList.
     */
    public List<EllipticalActionBean> visibleActions = new ArrayList<>();
    public VideoEllipticalActionListAdapter actionAdapter;
    /**
     * toggleVoice sets this true when it unmutes a playing preview and false when it mutes one.
     * startPreview passes !muted to setMute, and PREPARED and PLAYING mute the player while it is
     * false.
     */
    public boolean muted;
    /**
     * Records which player instance already carries the state listener, so repeated startPreview
     * calls add at most one listener per instance.
     */
    private Object stateListenerView;
    /**
     * Cover shown when playback ends or fails; every startPreview stores it before the listener
     * can read it.
     */
    private String previewCoverUrl;

    // 构造方法封装
    public static EllipticalVideoDetailFragment newInstance(int lessonId) {
        EllipticalVideoDetailFragment fragment = new EllipticalVideoDetailFragment();
        fragment.lessonId = lessonId;
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_elliptical_video_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindClickListeners();
        observeData();
    }

    @Override
    public EllipticalVideoDetailViewModel createViewModel() {
        return provideViewModel(this, EllipticalVideoDetailViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // The player is released before delegating to the base class, while binding still refers
        // to the view.
        binding.videoView.release();
        super.onDestroyView();
    }

    // region 点击事件绑定

    public final void bindClickListeners() {
        binding.voiceControlImage.setOnClickListener(this::onVoiceClick);
        binding.purchaseTextView.setOnClickListener(this::onPurchaseClick);
        binding.videoPlayerImage.setOnClickListener(this::onPreviewClick);
        binding.entryVideoCourseText.setOnClickListener(this::onStartClick);
    }

    private void onVoiceClick(View v) {
        toggleVoice();
    }

    private void onPurchaseClick(View v) {
        CoreUtils.launchVipInfo(activity);
    }

    private void onPreviewClick(View v) {
        EllipticalVideoCourseIntroBean intro = courseIntro;
        if (intro != null) {
            startPreview(intro.image_url);
        }
    }

    private void onStartClick(View v) {
        // The full actions list is passed, not visibleActions, so actions hidden in the collapsed
        // list still belong to the started plan.
        EllipticalPlanModel model = new EllipticalPlanModel(52,
                actions, lessonId, planName);
        StartEllipticalManager.getInstance().startElliptical(activity, model, true);
    }
    // endregion


    public final void observeData() {
        // Observers are registered before the three requests start, and each response reaches its
        // binder through LiveData on the main thread.
        viewModel.vipInfo.observe(this, this::updateVipState);
        viewModel.courseDetail.observe(this, this::bindDetail);
        viewModel.courseIntro.observe(this, this::bindIntro);
        viewModel.fetchCourseIntro(lessonId);
        viewModel.fetchCourseDetail(lessonId);
        viewModel.fetchVipInfo();
    }


    // ---------- Bind UI ----------
    private void bindDetail(EllipticalVideoDetailBean detail) {
        // planName is kept for onStartClick and also becomes the collapsed title.
        planName = detail.plan_name;
        initTitleBar(planName);
        this.actions = detail.action;
        setupActionList();
    }

    private void bindIntro(EllipticalVideoCourseIntroBean intro) {
        this.courseIntro = intro;
        // courseIntro is stored first so that a later play-button tap can restart the preview with
        // the same cover.
        setupBodyParts(intro.body_parts);
        setupComments(intro.comments);
        setupSpecificPoints(intro.specific_point);
        bindCoach(intro.coach);
        bindCourseInfo(intro);
        startPreview(intro.image_url);
    }

    public final void updateVipState(VipUserInfoBean vipUserInfo) {
        // Only status 1 shows the start button; any other value shows the purchase button instead,
        // and the two are never visible at the same time.
        if (vipUserInfo.status == 1) {
            binding.purchaseTextView.setVisibility(View.GONE);
            binding.entryVideoCourseText.setVisibility(View.VISIBLE);
        } else {
            binding.purchaseTextView.setVisibility(View.VISIBLE);
            binding.entryVideoCourseText.setVisibility(View.GONE);
        }
    }


    public final void initTitleBar(String lessonName) {
        QMUIAlphaImageButton backBtn = binding.topBar.addLeftImageButton(R.drawable.icon_back_white, 2131297617);
        backBtn.setOnClickListener(this::onBackClick);
        // The lambda captures lessonName and the new back button, so every scrim animation update
        // restyles the bar with them.
        binding.collapsingTopBarLayout.setScrimUpdateListener(animation -> updateTitleBarOnScroll(lessonName, backBtn, animation));
    }

    private void onBackClick(View v) {
        activity.finish();
    }

    private void updateTitleBarOnScroll(String lessonName, QMUIAlphaImageButton backBtn, ValueAnimator animation) {
        // Above 200, for example 230, the bar counts as collapsed: the title appears, the bar
        // turns white, and the status bar and back icon switch to dark styling. At 200 or below,
        // for example 120, the title is cleared and the light styling returns.
        int scrollValue = (int) animation.getAnimatedValue();
        if (scrollValue > 200) {
            binding.collapsingTopBarLayout.setTitle(lessonName);
            binding.collapsingTopBarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(AppHolder.getInstance(), com.eldevik.treadmill.R.color.color202124));
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
            backBtn.setImageResource(R.drawable.icon_back_black);
            binding.topBar.setBackgroundColor(ContextCompat.getColor(AppHolder.getContext(), com.eldevik.treadmill.R.color.colorWhite));
        } else {
            binding.collapsingTopBarLayout.setTitle("");
            binding.collapsingTopBarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(AppHolder.getInstance(), com.eldevik.treadmill.R.color.color202124));
            binding.topBar.setBackgroundColor(ContextCompat.getColor(AppHolder.getContext(), com.eldevik.treadmill.R.color.QMUIBackgroundColor));
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
            backBtn.setImageResource(R.drawable.icon_back_white);
        }
    }


    public final void startPreview(String coverImgUrl) {
        // The player is shown and the play button hidden before start, so the cover's play button
        // is not offered while the preview loads.
        binding.videoView.setVisibility(View.VISIBLE);
        binding.videoPlayerImage.setVisibility(View.GONE);
        // The preview video is chosen by lessonId alone; coverImgUrl only supplies the fallback
        // image.
        String url = "https://cdn.preview.example/resource/video_preview_elliptical/preview_" + lessonId + ".mp4";
        binding.videoView.setUrl(url);
        binding.videoView.setCacheEnabled(false);
        // With muted still false, the player starts muted.
        binding.videoView.setMute(!muted);
        binding.videoView.setScreenScale(CacheExoVideoView.SCREEN_SCALE_CENTER_CROP);
        binding.videoView.start();
        // The listener reads the cover stored by the most recent start, so the fallback shows the
        // cover from the most recent start.
        previewCoverUrl = coverImgUrl;
        // binding.videoView stays the same instance for the life of the view, so after the first
        // call later calls only update previewCoverUrl.
        if (stateListenerView != binding.videoView) {
            stateListenerView = binding.videoView;
            binding.videoView.addOnStateChangeListener(playState -> onPlayStateChanged(previewCoverUrl, playState));
        }
    }

    private void onPlayStateChanged(String coverImgUrl, int playState) {
        // Called for every state change of the player; states other than the four listed are
        // ignored.
        switch (playState) {
            // ERROR and PLAYBACK_COMPLETED hide the player and the voice button and show the cover
            // and play button. A tap on the play button restarts the preview through onPreviewClick.
            case CacheExoVideoView.STATE_ERROR:
            case CacheExoVideoView.STATE_PLAYBACK_COMPLETED: {
                binding.videoLessonBackground.setVisibility(View.VISIBLE);
                // After this release, a restart goes through startPreview, which sets the URL
                // again before start.
                binding.videoView.release();
                binding.videoView.setVisibility(View.GONE);
                binding.videoPlayerImage.setVisibility(View.VISIBLE);
                // coverImgUrl is the value previewCoverUrl held when this state arrived.
                ImageUtils.loadWithGlide(AppHolder.getContext(), coverImgUrl, binding.videoLessonBackground);
                binding.voiceControlImage.setVisibility(View.GONE);
                break;
            }
            case CacheExoVideoView.STATE_PREPARED: {
                // While the flag is false, PREPARED and PLAYING mute the player; the flag is left
                // as it is.
                if (!muted) {
                    binding.videoView.setMute(true);
                }
                binding.videoPlayerImage.setVisibility(View.GONE);
                binding.videoView.setVisibility(View.VISIBLE);
                binding.videoPlayerImage.setVisibility(View.GONE);
                break;
            }
            case CacheExoVideoView.STATE_PLAYING: {
                if (!muted) {
                    binding.videoView.setMute(true);
                }
                // The voice button appears only in PLAYING and is hidden again in ERROR or
                // PLAYBACK_COMPLETED.
                binding.voiceControlImage.setVisibility(View.VISIBLE);
                break;
            }
        }
    }


    public final void toggleVoice() {
        // Nothing changes unless videoView.isPlaying() is true. In each branch the icon, the flag and the
        // setMute call change together and must stay consistent.
        if (binding.videoView.isPlaying()) {
            // If the player reports muted, the tap unmutes it, sets the flag and shows icon_muted;
            // otherwise it mutes the player, clears the flag and shows icon_mute. The analytics
            // event records "open" or "close" to match.
            if (binding.videoView.isMuted()) {
                binding.voiceControlImage.setImageResource(R.drawable.icon_muted);
                muted = true;
                binding.videoView.setMute(false);
                MobclickAgent.onEvent(getActivity(), "umeng_home_voice_bt_press_count", "open");
            } else {
                MobclickAgent.onEvent(getActivity(), "umeng_home_voice_bt_press_count", "close");
                binding.voiceControlImage.setImageResource(R.drawable.icon_mute);
                muted = false;
                binding.videoView.setMute(true);
            }
        }
    }

    public final void setupBodyParts(List<BodyPartsBean> bodyParts) {
        // Each setup method builds a new layout manager and adapter on every call, so a later
        // intro result replaces these lists rather than appending to them.
        binding.bodyPartRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        VideoBodyPartAdapter bodyPartAdapter = new VideoBodyPartAdapter(bodyParts);
        binding.bodyPartRecycler.setAdapter(bodyPartAdapter);
    }

    public final void setupSpecificPoints(List<SpecificPointBean> points) {
        binding.courseDecRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ExerciseParametersAdapter paramsAdapter = new ExerciseParametersAdapter(points);
        binding.courseDecRecycler.setAdapter(paramsAdapter);
    }

    public final void setupComments(List<VideoRunDetailBean.CommentsBean> comments) {
        binding.commentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        VideoCommentAdapter commentAdapter = new VideoCommentAdapter(comments);
        binding.commentRecycler.setAdapter(commentAdapter);
    }


    public final void bindCoach(CoachEntity coach) {
        // A null coach leaves the coach views as the layout defines them.
        if (coach != null) {
            ImageUtils.loadWithGlide(AppHolder.getContext(), coach.getImage_url(), binding.coachImage);
            binding.coachName.setText(coach.getName());
            binding.tag1.setText(coach.getPrimary_title());
            binding.tag2.setBackgroundResource(R.drawable.corner_25_blue);
            // The second tag is shown only for a non-empty second title; both null and "" hide it.
            if (!TextUtils.isEmpty(coach.getSecond_title())) {
                binding.tag2.setVisibility(View.VISIBLE);
                binding.tag2.setBackgroundResource(R.drawable.corner_25_blue);
                binding.tag2.setText(coach.getSecond_title());
            } else {
                binding.tag2.setVisibility(View.GONE);
            }
        }
    }

    public final void bindCourseInfo(EllipticalVideoCourseIntroBean intro) {
        binding.trainingEquipmentText.setText(intro.instrument);
        // The format string receives the name and then the level description.
        binding.lessonNameLevelText.setText(String.format(
                AppHolder.getContext().getString(R.string.elliptical_format), intro.name, intro.level_desc));
        // Integer division truncates: a duration of 1830 shows 30, and a heat of 245999 shows 245.
        binding.courseTime.setText(String.valueOf(intro.duration / 60));
        binding.courseHeat.setText(String.valueOf(intro.heat / 1000));
        binding.courseMaxRate.setText(String.valueOf(intro.max_rhythm));
        binding.lessonContentText.setText(intro.desc);
    }

    public final void setupActionList() {
        // Vertical scrolling is switched off for this list, so it never scrolls on its own.
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.videoLessonRecycler.setLayoutManager(llm);
        // With 5 actions, visibleActions holds items 0 to 2; with 3 or fewer it is the same list
        // object as actions.
        if (actions.size() > 3) {
            // copy so that expanding the list does not modify the plan's actions
            visibleActions = new ArrayList<>(actions.subList(0, 3));
        } else {
            visibleActions = actions;
        }
        // The adapter is given visibleActions itself, which onExpandClick grows in place before
        // notifying it.
        actionAdapter = new VideoEllipticalActionListAdapter(visibleActions);
        binding.videoLessonRecycler.setAdapter(actionAdapter);
        binding.findMoreLayout.setOnClickListener(this::onExpandClick);
    }

    private void onExpandClick(View v) {
        // The expand control is hidden first, so it can be used only once.
        binding.findMoreLayout.setVisibility(View.GONE);
        // Appends the actions not yet shown: with 5 actions and 3 visible, subList(3, 5) adds the
        // last two. When visibleActions is actions itself, the sublist is empty and nothing is
        // added.
        visibleActions.addAll(actions.subList(visibleActions.size(), actions.size()));
        actionAdapter.notifyDataSetChanged();
    }


}
