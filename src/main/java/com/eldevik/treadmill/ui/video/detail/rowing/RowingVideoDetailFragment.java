/*
 * Shows the detail screen of one rowing video lesson: the intro (body parts, comments, training
 * points, coach, stats and a preview video), the plan's action list, and either a start or a
 * purchase button depending on VIP status. initView reads the lesson id, creates both view models
 * and wires clicks. observeData then registers observers before it starts the loads, so each
 * posted result reaches a bind method. bindPlanDetail fills planName and actions, which the start
 * button hands to StartRowingManager; a tap before the detail arrives sends the empty initial list
 * and a null name. The preview player shares the muted flag, the cover URL and a single state
 * listener across restarts.
 */
package com.eldevik.treadmill.ui.video.detail.rowing;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.videoCourse.CoachEntity;
import com.eldevik.treadmill.data.entity.course.videoCourse.SpecificPointBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VideoRunDetailBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowActionBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowVideoCourseIntroBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowVideoDetailBean;
import com.eldevik.treadmill.data.entity.finish.BodyPartsBean;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.model.row.RowSportModel;
import com.eldevik.treadmill.databinding.FragmentRowVideoDetailBinding;
import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.ui.sport.rowing.StartRowingManager;
import com.eldevik.treadmill.ui.video.ExerciseParametersAdapter;
import com.eldevik.treadmill.ui.video.detail.VideoBodyPartAdapter;
import com.eldevik.treadmill.ui.video.detail.VideoCommentAdapter;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.eldevik.treadmill.viewmodels.UserInfoViewModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RowingVideoDetailFragment extends BaseDataBindingFragment<FragmentRowVideoDetailBinding> {

    public RowingVideoDetailViewModel detailViewModel;
    public UserInfoViewModel userInfoViewModel;
    public int lessonId;
    public String planName;
    /**
     * Replaced by bindPlanDetail with the server list. onStartClick and the expand handler both
     * read this reference.
     */
    public List<RowActionBean> actions = new ArrayList<>();
    /**
     * This is the list the action adapter is built on. Expanding changes it in place so the
     * adapter sees the change; each run of setupActionList replaces it with a new list.
     */
    public List<RowActionBean> visibleActions = new ArrayList<>();
    /**
     * Starts false. toggleMute sets it true when it turns sound on and false when it mutes.
     * setupPreviewVideo passes its negation to setMute, so while it is false playback starts
     * silent.
     */
    public boolean muted;
    /**
     * Stops a second state listener being added when the preview restarts. initView resets it, so
     * a newly created view gets its own listener.
     */
    private boolean previewListenerAdded;
    /**
     * Read by the state listener when playback stops, so a restart with a different image changes
     * which cover is loaded.
     */
    private String previewImageUrl;
    public VideoRowActionListAdapter actionListAdapter;
    /**
     * Null until the intro arrives, and until then a tap on the play button does nothing.
     */
    public RowVideoCourseIntroBean courseIntro;

    /**
     * The id is stored on the field and in the arguments. Every load and the preview file name use it.
     */
    public static RowingVideoDetailFragment newInstance(int id) {
        RowingVideoDetailFragment fragment = new RowingVideoDetailFragment();
        fragment.lessonId = id;
        Bundle args = new Bundle();
        args.putInt("lessonId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_row_video_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The argument wins over the field, so the id is kept when the fragment is recreated
            // through its no-arg constructor, where the field would be 0.
            lessonId = getArguments().getInt("lessonId", lessonId);
        }
        previewListenerAdded = false;
        // Both view models are scoped to this fragment, so loaded data lasts as long as the
        // fragment.
        detailViewModel = new ViewModelProvider(this).get(RowingVideoDetailViewModel.class);
        userInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);

        bindClickListeners();
        // Must run after the view models exist, because it observes them and starts the loads.
        observeData();
    }

    public final void bindClickListeners() {
        binding.entryVideoCourseTextView.setOnClickListener(this::onStartClick);
        binding.purchaseTextView.setOnClickListener(this::onPurchaseClick);
        binding.ivVoiceControl.setOnClickListener(this::onVoiceClick);
        binding.ivVideoPlayer.setOnClickListener(this::onPreviewClick);
    }

    private void onStartClick(View view) {
        // Uses whatever actions and planName hold at tap time.
        RowPlanModel model = new RowPlanModel(RowSportModel.VIDEO_COURSE_ROWING, actions, lessonId, planName);
        StartRowingManager.getInstance().startRowing(activity, model);
    }

    private void onPurchaseClick(View view) {
        CoreUtils.launchVipInfo(activity);
    }

    private void onVoiceClick(View view) {
        toggleMute();
    }

    private void onPreviewClick(View view) {
        if (courseIntro != null) {
            // Restarts the same lesson preview; courseIntro only supplies the cover shown when
            // playback stops.
            setupPreviewVideo(courseIntro.image_url);
        }
    }

    public final void observeData() {
        // Observers go on before the loads start, so the posted results are delivered; on a
        // recreated view LiveData hands over the last value again.
        detailViewModel.introLiveData().observe(getViewLifecycleOwner(), this::bindCourseIntro);
        detailViewModel.detailLiveData().observe(getViewLifecycleOwner(), this::bindPlanDetail);
        userInfoViewModel.getVipUserInfo().observe(getViewLifecycleOwner(), this::updateVipState);

        detailViewModel.loadIntro(lessonId);
        detailViewModel.loadDetail(lessonId);
        userInfoViewModel.loadVipUserInfo();
    }

    private void bindCourseIntro(RowVideoCourseIntroBean data) {
        // Each intro delivery rebuilds every intro section and starts the preview again.
        courseIntro = data;
        bindBodyParts(data.body_parts);
        bindComments(data.comments);
        bindSpecificPoints(data.specific_point);
        bindCoach(data.coach);
        bindIntroInfo(data);

        setupPreviewVideo(data.image_url);
    }

    private void bindPlanDetail(RowVideoDetailBean data) {
        planName = data.plan_name;
        setupTopBar(planName);
        actions = data.action;
        setupActionList();
    }

    public final void updateVipState(VipUserInfoBean user) {
        // Only status 1 shows the start button; any other value, 0 included, shows the purchase
        // button instead.
        if (user.status == 1) {
            binding.purchaseTextView.setVisibility(View.GONE);
            binding.entryVideoCourseTextView.setVisibility(View.VISIBLE);
        } else {
            binding.purchaseTextView.setVisibility(View.VISIBLE);
            binding.entryVideoCourseTextView.setVisibility(View.GONE);
        }
    }

    public final void setupTopBar(String planName) {
        QMUIAlphaImageButton mBackImageView = binding.topBar.addLeftImageButton(R.mipmap.ic_back_white, R.id.vs_white_back);
        mBackImageView.setOnClickListener(this::onBackClick);
        // The listener captures this planName and this back button, so the title and the icon
        // follow the scrim animation.
        binding.collapsingTopbarLayout.setScrimUpdateListener(animation -> updateTitleBar(planName, mBackImageView, animation));
    }

    private void onBackClick(View view) {
        activity.finish();
    }

    private void updateTitleBar(String actionName, QMUIAlphaImageButton mBackImageView, ValueAnimator animation) {
        // The animated value is cast to Integer. Above 200 the bar shows the title, a white
        // background and the black back icon; at 200 or below it clears the title and turns
        // transparent with the white icon.
        if ((Integer) animation.getAnimatedValue() > 200) {
            binding.collapsingTopbarLayout.setTitle(actionName);
            binding.collapsingTopbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(AppHolder.getInstance(), R.color.dark));
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
            mBackImageView.setImageResource(R.mipmap.ic_back_black);
            binding.topBar.setBackgroundColor(ContextCompat.getColor(AppHolder.getContext(), R.color.white));

        } else {
            binding.collapsingTopbarLayout.setTitle("");
            binding.collapsingTopbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(AppHolder.getInstance(), R.color.dark));
            binding.topBar.setBackgroundColor(ContextCompat.getColor(AppHolder.getContext(), R.color.transparent));
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
            mBackImageView.setImageResource(R.mipmap.ic_back_white);
        }
    }

    public final void bindBodyParts(List<BodyPartsBean> bodyParts) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvBodyPart.setLayoutManager(layoutManager);
        VideoBodyPartAdapter videoBodyPartAdapter = new VideoBodyPartAdapter(bodyParts);
        binding.rvBodyPart.setAdapter(videoBodyPartAdapter);
    }

    public final void bindSpecificPoints(List<SpecificPointBean> list) {
        binding.courseDecRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ExerciseParametersAdapter exerciseParametersAdapter = new ExerciseParametersAdapter(list);
        binding.courseDecRecycler.setAdapter(exerciseParametersAdapter);
    }

    public final void bindComments(List<VideoRunDetailBean.CommentsBean> comments) {
        binding.rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        VideoCommentAdapter videoCommentAdapter = new VideoCommentAdapter(comments);
        binding.rvComment.setAdapter(videoCommentAdapter);
    }

    public final void bindCoach(CoachEntity coach) {
        // A null coach leaves the coach views exactly as the layout defines them.
        if (coach != null) {
            ImageUtils.loadWithGlide(AppHolder.getContext(), coach.getImage_url(), binding.circleImageView);
            binding.coachName.setText(coach.getName());
            binding.tag1.setText(coach.getPrimary_title());
            binding.tag2.setBackgroundResource(R.drawable.bg_yellow_rect_10dp);
            // A null or empty second title hides the second tag; otherwise the tag is shown with
            // the yellow background.
            if (!TextUtils.isEmpty(coach.getSecond_title())) {
                binding.tag2.setVisibility(View.VISIBLE);
                binding.tag2.setBackgroundResource(R.drawable.bg_yellow_rect_10dp);
                binding.tag2.setText(coach.getSecond_title());
            } else {
                binding.tag2.setVisibility(View.GONE);
            }
        }
    }

    public final void bindIntroInfo(RowVideoCourseIntroBean data) {
        binding.tvTrainingEquipment.setText(data.instrument);
        binding.tvLessonNameLevel.setText(String.format(AppHolder.getContext()
                .getString(com.eldevik.treadmill.R.string.lesson_name_level),
                data.name, data.level_desc));
        // If these fields are integers, the fraction is dropped: a duration of 150 shows 2, and a
        // heat of 2500 shows 2.
        binding.courseTime.setText(String.valueOf(data.duration / 60));
        binding.courseHeat.setText(String.valueOf(data.heat / 1000));
        binding.courseMaxRate.setText(String.valueOf(data.max_rhythm));
        binding.tvLessonContent.setText(data.desc);
    }

    public final void setupActionList() {
        // With vertical scrolling turned off, the list does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        binding.videoLessonRecyclerView.setLayoutManager(layoutManager);

        // Copies keep the plan's own action list untouched when the list is expanded
        if (actions.size() > 3) {
            visibleActions = new ArrayList<>(actions.subList(0, 3));
        } else {
            visibleActions = new ArrayList<>(actions);
        }

        actionListAdapter = new VideoRowActionListAdapter(visibleActions);
        binding.videoLessonRecyclerView.setAdapter(actionListAdapter);
        binding.findMoreLayout.setOnClickListener(this::onExpandActionsClick);
    }

    private void onExpandActionsClick(View view) {
        binding.findMoreLayout.setVisibility(View.GONE);
        // Refills the adapter's own list instead of swapping it, so notifyDataSetChanged redraws
        // the whole plan. The expand row is hidden first because it is used once.
        visibleActions.clear();
        visibleActions.addAll(actions);
        actionListAdapter.notifyDataSetChanged();
    }

    public final void setupPreviewVideo(String imageUrl) {
        // Each call points the player at this lesson's preview file, built from lessonId, and
        // starts it centre-cropped with caching off while the play button is hidden.
        binding.cacheVideoView.setVisibility(View.VISIBLE);
        binding.ivVideoPlayer.setVisibility(View.GONE);
        binding.cacheVideoView.setUrl("https://cdn.fitness-app.example/resource/video_preview_rowing/preview_" + lessonId + ".mp4");
        binding.cacheVideoView.setCacheEnabled(false);
        // With muted at its initial false this starts silent; after toggleMute has turned sound
        // on, it starts with sound.
        binding.cacheVideoView.setMute(!muted);
        binding.cacheVideoView.setScreenScale(CacheExoVideoView.SCREEN_SCALE_CENTER_CROP);
        binding.cacheVideoView.start();

        // Stored before the guard, so a later call also updates the cover that the existing
        // listener loads.
        previewImageUrl = imageUrl;
        // Only the first call registers the listener; later calls rely on it.
        if (previewListenerAdded) {
            return;
        }
        previewListenerAdded = true;
        binding.cacheVideoView.addOnStateChangeListener(playState -> {
            switch (playState) {
                // Playback stopped: show the cover image and the play button again
                case CacheExoVideoView.STATE_ERROR:
                case CacheExoVideoView.STATE_PLAYBACK_COMPLETED:
                    binding.ivVideoLessonBg.setVisibility(View.VISIBLE);
                    // The player is released after an error or completion, so the next play tap
                    // runs setupPreviewVideo to set the URL and start it again.
                    binding.cacheVideoView.release();
                    binding.cacheVideoView.setVisibility(View.GONE);
                    binding.ivVideoPlayer.setVisibility(View.VISIBLE);
                    ImageUtils.loadWithGlide(AppHolder.getContext(), previewImageUrl, binding.ivVideoLessonBg);
                    // The voice button stays hidden until the player next reports PLAYING.
                    binding.ivVoiceControl.setVisibility(View.GONE);
                    break;
                case CacheExoVideoView.STATE_PREPARED:
                    // If muted is false, PREPARED and PLAYING mute the player; the flag is left as it is.
                    if (!this.muted) {
                        binding.cacheVideoView.setMute(true);
                    }

                    binding.ivVideoPlayer.setVisibility(View.GONE);
                    binding.cacheVideoView.setVisibility(View.VISIBLE);
                    binding.ivVideoPlayer.setVisibility(View.GONE);
                    break;
                case CacheExoVideoView.STATE_PLAYING:
                    if (!this.muted) {
                        binding.cacheVideoView.setMute(true);
                    }
                    // The voice button appears only once playback is under way, which is also the
                    // only state in which toggleMute acts.
                    binding.ivVoiceControl.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    public final void toggleMute() {
        // Taps while the video is not playing change neither the flag nor the icon.
        if (binding.cacheVideoView.isPlaying()) {
            // The player's own mute state, not the flag, picks the direction. A muted player is
            // unmuted, the flag is set true and an "open" analytics event is sent; otherwise the
            // reverse happens and "close" is sent.
            if (binding.cacheVideoView.isMuted()) {
                binding.ivVoiceControl.setImageResource(R.mipmap.ic_voice_on);
                muted = true;
                binding.cacheVideoView.setMute(false);
                MobclickAgent.onEvent(getActivity(),
                        "umeng_home_voice_bt_press_count", "open");
            } else {
                MobclickAgent.onEvent(getActivity(),
                        "umeng_home_voice_bt_press_count", "close");
                binding.ivVoiceControl.setImageResource(R.mipmap.ic_voice_off);
                muted = false;
                binding.cacheVideoView.setMute(true);
            }
        }
    }
}
