/*
 * Shows the detail page for one treadmill video lesson and starts that lesson as a video run.
 * initView restores the lesson and album ids, registers observers on the view model and only then
 * asks it to load the run detail, purchase list, lesson and, when there is an album, the album
 * detail; each observer fills part of the page. Once the run detail is bound, a muted preview clip
 * starts after a one-second delay in the cached video view, and its state callbacks swap between
 * the video and the cover image. The start button checks the local video cache, free space and
 * network type before starting the run. The canPlay and downloading fields carry state between the
 * start path, the partial download and the exit dialog.
 */
package com.eldevik.treadmill.ui.video.detail.treadmill;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.app.AppUserPreference;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.db.LRUVideoDaoUtils;
import com.eldevik.treadmill.data.entity.album.AlbumDetail;
import com.eldevik.treadmill.data.entity.course.videoCourse.CoachEntity;
import com.eldevik.treadmill.data.entity.course.videoCourse.LRUVideoLessonBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.PurchaseListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.SpecificPointBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VideoRunDetailBean;
import com.eldevik.treadmill.data.entity.finish.BodyPartsBean;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.data.process.sport.VideoRunDataManager;
import com.eldevik.treadmill.databinding.FragmentTreadmillVideoDetailBinding;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.eldevik.treadmill.exoplayer.cache.OnDownloadListener;
import com.eldevik.treadmill.exoplayer.cache.PreloadManager;
import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.ui.sport.running.StartRunManager;
import com.eldevik.treadmill.ui.video.ExerciseParametersAdapter;
import com.eldevik.treadmill.ui.video.detail.VideoBodyPartAdapter;
import com.eldevik.treadmill.ui.video.detail.VideoRunActionListAdapter;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.DownloadUtil;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.eldevik.treadmill.utils.VideoCacheMemManager;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TreadmillVideoDetailFragment extends BaseMVVMFragment<FragmentTreadmillVideoDetailBinding,
        TreadmillVideoDetailViewModel> {

    /**
     * Drives the player's mute state inversely: the preview starts with setMute(!muted), and
     * toggleVoice sets it true when sound is turned on.
     */
    public boolean muted;
    /**
     * Holds the video view that already has the state listener attached, so repeated previews on
     * the same view add the listener only once.
     */
    private Object stateListenerView;
    /**
     * Cover image URL read by the state listener when playback ends or fails; it is refreshed on
     * every preview start, so the listener always uses the latest value.
     */
    private String previewImageUrl;
    public int lessonId;
    /**
     * Null until the view model delivers the lesson; checkCacheAndPlay and startRun do nothing
     * useful before then.
     */
    public VideoLesson lesson;
    /**
     * Gates startLesson so that one start request launches the run only once; checkCacheAndPlay
     * sets it back to true before each new attempt.
     */
    public boolean canPlay = true;
    /**
     * Size figure taken from the lesson, used both for the cache threshold in checkCacheAndPlay
     * and for the free-space check.
     */
    public int lessonSize;
    /**
     * True while the partial download is below its stop point; confirmExit uses it to decide
     * whether to ask before leaving.
     */
    public boolean downloading;
    public int albumId;
    /**
     * One entry per action in the run detail, refilled on every bind so the shown maximum always
     * matches the latest data.
     */
    public List<Integer> speeds = new ArrayList<>();

    /**
     * Sets the ids directly on the instance rather than in arguments, so they survive recreation
     * only through onSaveInstanceState and initView.
     */
    public static TreadmillVideoDetailFragment newInstance(int lessonId, int album_id) {
        TreadmillVideoDetailFragment fragment = new TreadmillVideoDetailFragment();
        fragment.lessonId = lessonId;
        fragment.downloading = false;
        fragment.albumId = album_id;

        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_treadmill_video_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Restores the ids before observeViewModel runs, because every load request there uses
        // lessonId and albumId.
        if (savedInstanceState != null) {
            lessonId = savedInstanceState.getInt("lesson_id");
            albumId = savedInstanceState.getInt("album_id");
        }
        observeViewModel();
        setupViews();
    }

    public final void setupViews() {

        // VIP users see the start button and others see the membership entry; the download row
        // stays hidden until a download reports progress.
        if (AppUserPreference.isVip()) {
            binding.purchaseTextView.setVisibility(View.GONE);
            binding.entryVideoCourseTextView.setVisibility(View.VISIBLE);
        } else {
            binding.purchaseTextView.setVisibility(View.VISIBLE);
            binding.entryVideoCourseTextView.setVisibility(View.GONE);
        }
        binding.videoDownloadLayout.setVisibility(View.GONE);
        binding.purchaseTextView.setOnClickListener(this::onMemberEnterClick);
        binding.entryVideoCourseTextView.setOnClickListener(this::onPlayButtonClick);
        binding.downloadTextView.setOnClickListener(this::onDownloadButtonClick);
        binding.btAlbumDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreUtils.launchAlbumDetail(activity, albumId);
            }
        });
        // throttleFirst keeps only the first tap in each one-second window, so rapid taps cannot
        // flip the sound several times.
        RxView.clicks(binding.voiceControlImage)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::toggleVoice);
    }

    private void onMemberEnterClick(View v) {
        CoreUtils.launchVipInfo(activity);
        MobclickAgent.onEvent(getContext(),
                "umeng_member_enter_by_video_detail", String.valueOf(lessonId));
    }

    private void onPlayButtonClick(View v) {
        checkCacheAndPlay();
    }

    private void onDownloadButtonClick(View v) {
        startDownload();
    }

    private void toggleVoice(Void aVoid) {
        // The voice button only acts while the preview is playing; otherwise it simply hides
        // itself.
        if (binding.cacheVideoView.isPlaying()) {
            binding.voiceControlImage.setVisibility(View.VISIBLE);

            // A muted player is unmuted and the icon switches to the sound-on image; an unmuted
            // one is muted, with the flag kept in step for the next preview.
            if (binding.cacheVideoView.isMuted()) {
                binding.voiceControlImage.setImageResource(R.drawable.home_volume_turned_on);
                muted = true;
                binding.cacheVideoView.setMute(false);
                MobclickAgent.onEvent(getActivity(),
                        "umeng_home_voice_bt_press_count", "open");
            } else {
                MobclickAgent.onEvent(getActivity(),
                        "umeng_home_voice_bt_press_count", "close");
                binding.voiceControlImage.setImageResource(R.drawable.home_volume_turned_off);
                muted = false;
                binding.cacheVideoView.setMute(true);
            }

        } else {
            binding.voiceControlImage.setVisibility(View.GONE);
        }
    }

    public final void observeViewModel() {
        // The lesson id is handed to the run data manager before any load, so later run code can
        // read it even if the loads have not returned yet.
        VideoRunDataManager.setSavedLessonId(lessonId);
        // Observers are bound to the view lifecycle, so results arriving after the view is
        // destroyed are not delivered to a released binding.
        viewModel.getVideoRunDetail().observe(getViewLifecycleOwner(), this::bindRunDetail);
        viewModel.getPurchaseList().observe(getViewLifecycleOwner(), this::showPurchaseInfo);
        viewModel.getVideoLesson().observe(getViewLifecycleOwner(), this::onLessonLoaded);

        viewModel.getAlbumDetail().observe(getViewLifecycleOwner(), new Observer<AlbumDetail>() {
            @Override
            public void onChanged(AlbumDetail albumDetail) {
                binding.layoutAlbum.setVisibility(View.VISIBLE);

                // Finds the 1-based position of this lesson in the album; if the id sits at index
                // 2 the title reads as lesson 3, and if no id matches, the number stays 0 and only
                // the album title is shown.
                int currentLessNum = 0;
                for (int i = 0; i < albumDetail.lessons.size(); i++) {

                    if (albumDetail.lessons.get(i).id == lessonId) {
                        currentLessNum = i + 1;
                    }
                }
                if (currentLessNum == 0) {
                    binding.albumTitle.setText(albumDetail.title);
                } else {
                    binding.albumTitle.setText(String.format(getString(R.string.txt_album_format),
                            albumDetail.title, String.valueOf(currentLessNum)));
                }

            }
        });
        // Loads are issued after all observers are registered, so no result is missed.
        viewModel.loadVideoRunDetail(lessonId);
        viewModel.loadPurchaseList(lessonId);
        viewModel.loadVideoLesson(lessonId);
        // An album id of 0 means no album, and the album block is hidden instead of loaded.
        if (albumId != 0) {
            viewModel.loadAlbumDetail(albumId);
        } else {
            binding.layoutAlbum.setVisibility(View.GONE);
        }

    }

    private void showPurchaseInfo(PurchaseListBean purchaseListBean) {
        // Formats the join count into the string resource and passes it with the purchaser list to
        // the user group view.
        binding.layoutUserGroup.setPurchases(String.format(AppHolder.getContext()
                        .getString(R.string.txt_finish_join_number), purchaseListBean.getCount()),
                purchaseListBean.getPurchase());
    }

    /**
     * Stores the lesson and its size here and in the run data manager, which startRun and
     * checkCacheAndPlay depend on later.
     */
    private void onLessonLoaded(VideoLesson videoLesson) {
        lesson = videoLesson;
        lessonSize = videoLesson.size;
        setStartButtonText();
        VideoRunDataManager.setCurrentLesson(lesson);
        VideoRunDataManager.setLessonVideoSize(lessonSize);
        setStartButtonText();
    }

    @Override
    public TreadmillVideoDetailViewModel createViewModel() {
        return provideViewModel(this, TreadmillVideoDetailViewModel.class);
    }

    /**
     * 保存当前的 fragment 状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two ids are saved; everything else on the page is rebuilt from the view model
        // loads.
        outState.putInt("lesson_id", lessonId);
        outState.putInt("album_id", albumId);
    }

    /**
     * 恢复之前保存的状态
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Only lessonId is read back here; albumId is restored in initView.
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            lessonId = savedInstanceState.getInt("lesson_id");
        }
    }

    /**
     * Builds the top bar once per run detail bind: a back button and a hidden right button that
     * preloads the lesson video.
     */
    @SuppressLint("RestrictedApi")
    public final void setupToolbar(final String name) {
        final QMUIAlphaImageButton navButtonImage =
                binding.topBar.addLeftImageButton(R.drawable.course_download_back, R.id.top_bar_left_nav_button_id);

        final QMUIAlphaImageButton rightNavButton =
                binding.topBar.addRightImageButton(R.drawable.baseline_play_circle_filled_black_24dp, R.id.top_bar_right_nav_button_id);
        rightNavButton.setVisibility(View.GONE);
        navButtonImage.setOnClickListener(this::onBackClick);
        rightNavButton.setOnClickListener(this::onPreloadClick);

        // The scrim listener switches the bar style as the header collapses: above a value of 200
        // it shows the lesson name, a primary-colour bar, dark status bar icons and white back
        // icon; at 200 or below it clears the title and uses the translucent style.
        binding.collapsingTopbar.setScrimUpdateListener(animation -> {

            int value = (Integer) animation.getAnimatedValue();
            if (value > 200) {
                binding.collapsingTopbar.setTitle(name);
                binding.collapsingTopbar.setCollapsedTitleTextColor(ContextCompat.getColor(AppHolder.getInstance(),
                        R.color.white_100));
                QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
                navButtonImage.setImageResource(R.drawable.course_download_back_white);
                binding.topBar.setBackgroundColor(ContextCompat.getColor(AppHolder.getContext(), R.color.colorPrimary));
                rightNavButton.setImageResource(R.drawable.download_course_video);
            } else {
                binding.collapsingTopbar.setTitle("");

                binding.collapsingTopbar.setCollapsedTitleTextColor(ContextCompat.getColor(AppHolder.getInstance(),
                        R.color.white_100));
                binding.topBar.setBackgroundColor(ContextCompat.getColor(AppHolder.getContext(), R.color.black_20));
                QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
                navButtonImage.setImageResource(R.drawable.course_download_back);
                rightNavButton.setImageResource(R.drawable.baseline_play_circle_filled_black_24dp);
            }

        });
    }

    private void onBackClick(View v) {
        // Guards against a finishing or destroyed activity before showing a dialog or finishing
        // it.
        if (!CoreUtils.isActivityUnusable(getActivity())) {
            confirmExit(getActivity());
        }
    }

    /**
     * 预加载课程视频
     *
     * @param v view
     */
    private void onPreloadClick(View v) {
        if (!CoreUtils.isActivityUnusable(getActivity())) {
            preloadVideo();
        }
    }

    /**
     * Pausing and resuming the player follow the fragment lifecycle so the preview does not keep
     * playing in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.cacheVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.cacheVideoView.resume();
    }

    @SuppressLint({"StringFormatMatches", "StringFormatInvalid"})
    public final void bindRunDetail(VideoRunDetailBean videoRunDetailBean) {
        VideoRunDataManager.setSportLevel(String.valueOf(videoRunDetailBean.getLevel()));
        if (videoRunDetailBean.getCoach() != null) {
            VideoRunDataManager.setCoachId(videoRunDetailBean.getCoach().getCoach_id());
        }
        setupToolbar(videoRunDetailBean.getName());

        binding.lessonNameLevel.setText(String.format(AppHolder.getContext().getString(R.string.video_run_detail_name_level),
                videoRunDetailBean.getName(), videoRunDetailBean.getLevel_desc()));
        // Shown values are integer divisions of the raw fields: a duration of 1800 becomes 30 and
        // a heat of 250000 becomes 250, with remainders dropped.
        binding.courseTime.setText(String.valueOf(videoRunDetailBean.getDuration() / 60));
        binding.courseHeat.setText(String.valueOf(videoRunDetailBean.getHeat() / 1000));

        // Collects the male speed of each action and shows the largest divided by 10; speeds 65,
        // 80 and 120 give a maximum of 120 and show 12.
        speeds.clear();
        for (int i = 0; i < videoRunDetailBean.getAction_list().size(); i++) {
            speeds.add(videoRunDetailBean.getAction_list().get(i).getSpeed().getSpeed_male());
        }
        int max = Collections.max(speeds);
        binding.courseMaxSpeed.setText(String.valueOf(max / 10));
        binding.trainingEquipment.setText(videoRunDetailBean.getInstrument());

        binding.lessonContent.setText(videoRunDetailBean.getDesc());
        String imageUrl = videoRunDetailBean.getImage_url();
        CoachEntity coachEntity = videoRunDetailBean.getCoach();
        // Coach fields are only bound when a coach is present; the second tag is shown only when
        // its text is non-empty.
        if (coachEntity != null) {
            ImageUtils.loadWithGlide(AppHolder.getContext(), coachEntity.getImage_url(), binding.circleImage);
            binding.coachName.setText(coachEntity.getName());
            binding.tag1.setText(coachEntity.getPrimary_title());
            binding.tag2.setBackgroundResource(R.drawable.ic_item_sport);
            if (!TextUtils.isEmpty(coachEntity.getSecond_title())) {
                binding.tag2.setVisibility(View.VISIBLE);
                binding.tag2.setBackgroundResource(R.drawable.ic_item_sport);
                binding.tag2.setText(coachEntity.getSecond_title());
            } else {
                binding.tag2.setVisibility(View.GONE);
            }
        }

        ImageUtils.loadWithGlide(AppHolder.getContext(), imageUrl, binding.lessonBgImage);
        bindComments(videoRunDetailBean.getComments());
        bindBodyParts(videoRunDetailBean.getBody_parts());
        bindSpecificPoints(videoRunDetailBean.getSpecific_point());
        bindActionList(videoRunDetailBean);
        // The preview is scheduled after binding, and tapping the cover image starts it again at
        // once.
        schedulePreview(videoRunDetailBean.getImage_url());
        binding.videoPlayerImage.setOnClickListener(view -> onPreviewClick(videoRunDetailBean, view));
    }

    private void onPreviewClick(VideoRunDetailBean videoRunDetailBean, View v) {
        startPreviewVideo(videoRunDetailBean.getImage_url());
    }

    /**
     * isAdded is checked when scheduling; the posted task later relies on the isVisible check
     * inside startPreviewVideo, since the fragment may have gone by then.
     */
    public final void schedulePreview(String imageUrl) {
        if (isAdded()) {
            // The no-argument Handler posts to the looper of the calling thread, here the main
            // thread that delivered the LiveData update.
            new Handler().postDelayed(() -> playPreviewDelayed(imageUrl), 1000L);
        }
    }

    private void playPreviewDelayed(String imageUrl) {
        startPreviewVideo(imageUrl);
    }

    /**
     * Does nothing when the fragment is not visible, so a delayed call after leaving the page does
     * not start playback.
     */
    public final void startPreviewVideo(String imageUrl) {
        if (isVisible()) {
            binding.cacheVideoView.setVisibility(View.VISIBLE);
            binding.videoPlayerImage.setVisibility(View.GONE);
            // The preview URL is built from lessonId alone, not from the image URL passed in.
            String url = "https://cdn.fitness-app.example/resource/video_preview/preview_" + lessonId + ".mp4";
            binding.cacheVideoView.setUrl(url);
            // Caching is turned off for the preview, so it does not go into the lesson video cache
            // folder.
            binding.cacheVideoView.setCacheEnabled(false);
            binding.cacheVideoView.setMute(!muted);
            binding.cacheVideoView.setScreenScale(CacheExoVideoView.SCREEN_SCALE_CENTER_CROP);
            binding.cacheVideoView.start();
            previewImageUrl = imageUrl;
            // Compares by reference: a new binding after view recreation gets a fresh listener,
            // the same view never gets a second one.
            if (stateListenerView != binding.cacheVideoView) {
                stateListenerView = binding.cacheVideoView;
                binding.cacheVideoView.addOnStateChangeListener(playState -> onPlayStateChanged(previewImageUrl, playState));
            }
        }
    }

    /**
     * Only PREPARED, PLAYING, ERROR and PLAYBACK_COMPLETED are handled; any other state leaves the
     * UI as it is. ERROR and PLAYBACK_COMPLETED both release the player back to the static cover
     * image and hide the voice button, and PLAYING is where the voice button appears.
     */
    private void onPlayStateChanged(String imageUrl, int playState) {
        switch (playState) {
            case CacheExoVideoView.STATE_PREPARED:
                // On prepare the cover image and play icon are hidden and the video shown; the
                // player is muted again unless the user turned sound on.
                binding.lessonBgImage.setVisibility(View.GONE);
                if (!muted) {
                    binding.cacheVideoView.setMute(true);
                }
                binding.videoPlayerImage.setVisibility(View.GONE);
                binding.cacheVideoView.setVisibility(View.VISIBLE);
                binding.videoPlayerImage.setVisibility(View.GONE);
                break;
            case CacheExoVideoView.STATE_ERROR:
            case CacheExoVideoView.STATE_PLAYBACK_COMPLETED:
                binding.lessonBgImage.setVisibility(View.VISIBLE);
                // Releasing the player returns it to the cover image; a new preview needs
                // startPreviewVideo to set the URL and start again.
                binding.cacheVideoView.release();
                binding.cacheVideoView.setVisibility(View.GONE);
                binding.videoPlayerImage.setVisibility(View.VISIBLE);
                ImageUtils.loadWithGlide(AppHolder.getContext(), imageUrl, binding.lessonBgImage);
                binding.voiceControlImage.setVisibility(View.GONE);

                break;
            case CacheExoVideoView.STATE_PLAYING:
                // Re-applies the mute on PLAYING as well, so the preview stays silent unless the
                // user turned sound on, and reveals the voice button only once playback is
                // running.
                if (!muted) {
                    binding.cacheVideoView.setMute(true);
                }
                binding.voiceControlImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows at most the first two comments; with exactly one, the second row is hidden, and with
     * none, nothing is changed.
     */
    public final void bindComments(List<VideoRunDetailBean.CommentsBean> commentsBeans) {
        if (commentsBeans.size() == 1) {
            binding.userName1.setText(commentsBeans.get(0).getUser_name());
            binding.userTime1.setText(commentsBeans.get(0).getComment_date());
            binding.comment1.setText(commentsBeans.get(0).getComment_text());
            ImageUtils.loadWithGlide(AppHolder.getContext(),
                    commentsBeans.get(0).getUser_portrait(), binding.headerImage1);
            binding.comment2Layout.setVisibility(View.GONE);
        } else if (commentsBeans.size() >= 2) {
            //第一条评论
            binding.userName1.setText(commentsBeans.get(0).getUser_name());
            binding.userTime1.setText(commentsBeans.get(0).getComment_date());
            binding.comment1.setText(commentsBeans.get(0).getComment_text());
            ImageUtils.loadWithGlide(AppHolder.getContext(),
                    commentsBeans.get(0).getUser_portrait(), binding.headerImage1);
            //第二条评论
            binding.userName2.setText(commentsBeans.get(1).getUser_name());
            binding.userTime2.setText(commentsBeans.get(1).getComment_date());
            binding.comment2.setText(commentsBeans.get(1).getComment_text());
            ImageUtils.loadWithGlide(AppHolder.getContext(),
                    commentsBeans.get(1).getUser_portrait(), binding.headerImage2);
        }

    }

    public final void bindBodyParts(List<BodyPartsBean> body_parts) {
        //给RecyclerView设置布局方式，此处为横向滑动
        binding.bodyPartRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        VideoBodyPartAdapter videoBodyPartAdapter = new VideoBodyPartAdapter(body_parts);
        binding.bodyPartRecycler.setAdapter(videoBodyPartAdapter);
    }

    public final void bindSpecificPoints(List<SpecificPointBean> specific_point) {
        //给RecyclerView设置布局方式，此处为竖向滑动
        binding.courseDecRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ExerciseParametersAdapter exerciseParametersAdapter = new ExerciseParametersAdapter(specific_point);
        binding.courseDecRecycler.setAdapter(exerciseParametersAdapter);
    }

    public final void bindActionList(VideoRunDetailBean videoRunDetailBean) {
        //给RecyclerView设置布局方式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.videoLessonRecycler.setLayoutManager(linearLayoutManager);
        List<VideoRunDetailBean.ActionListBean> actionListBeans;
        List<VideoRunDetailBean.ActionListBean> list = videoRunDetailBean.getAction_list();
        // Starts with at most three actions; with five actions only the first three show until the
        // find-more row is tapped. subList returns a view backed by the full list.
        if (list.size() > 3) {
            actionListBeans = list.subList(0, 3);
        } else {
            actionListBeans = list;
        }
        VideoRunActionListAdapter videoRunActionListAdapter = new VideoRunActionListAdapter(actionListBeans);
        binding.videoLessonRecycler.setAdapter(videoRunActionListAdapter);
        // The full list is captured here so the more-actions click can swap it in without
        // reloading.
        binding.findMoreLayout.setOnClickListener(view -> onShowMoreActions(videoRunActionListAdapter, list, view));
    }

    private void onShowMoreActions(VideoRunActionListAdapter videoRunActionListAdapter,
                                   List<VideoRunDetailBean.ActionListBean> list, View v) {
        // The find-more row hides after one use, because the adapter then holds every action.
        binding.findMoreLayout.setVisibility(View.GONE);
        videoRunActionListAdapter.setNewData(list);
    }

    /**
     * Decides how to start: with enough cached video it starts at once; otherwise it needs a
     * network, enough free space, and a confirmation dialog on mobile data.
     */
    public final void checkCacheAndPlay() {

        if (lesson == null) {
            AppToast.showLongToast("课程初始化失败！请尝试退出后重新开始！");
            return;
        }
        canPlay = true;
        // Folder size in bytes is turned into megabytes and compared with lessonSize times 0.045;
        // 52428800 bytes is 50, and a lessonSize of 1000 needs 45, so the lesson starts from
        // cache.
        long cacheSize = FileUtils.getFolderSize(FileConstants.getVideoLessonFile());
        float cachedMegabytes = (cacheSize / (float) 1024) / (float) 1024;
        float needSize = lessonSize * 0.045F;
        // 已缓存的视频足够时直接开始
        if (cachedMegabytes > needSize) {
            startLesson();
        } else {
            // Without a connection, an uncached lesson cannot start and only a toast is shown.
            if (!NetworkUtils.isConnected(AppHolder.getContext())) {
                AppToast.showLongToast(getString(R.string.Internet_access_failed));
                return;
            }
            if (!CoreUtils.isActivityUnusable(getActivity())) {
                // Free space is checked against the lesson size before any download can begin.
                boolean enough = VideoCacheMemManager.hasEnoughSpace(getActivity(), lessonSize);

                if (enough) {
                    // On mobile data the user must confirm in a dialog; on any other network the
                    // lesson starts directly.
                    if (NetworkUtils.getNetType(AppHolder.getContext()) == NetworkUtils.NetType.Mobile) {
                        if (!CoreUtils.isActivityUnusable(getActivity())) {
                            showMobileDataDialog(getActivity());
                        }
                    } else {
                        startLesson();
                    }
                }else {
                    ToastUtils.showShort("内存不够 无法下载");
                }
            }

        }
    }

    public final void startDownload() {
        // Only one download runs at a time through the shared download utility; a second request
        // just shows a toast.
        if (DownloadUtil.getInstance().isDownloading) {
            AppToast.showShortToast(AppHolder.getContext().getString(R.string.txt_video_download_cacheing));
            return;
        }
        // The lesson folder is emptied before downloading, so the cache holds only this lesson's
        // file.
        FileUtils.clearFolder(FileConstants.getVideoLessonFile());
        String url = "https://cdn.fitness-app.example/resource/video_lesson/720/" + FileConstants.getVideoEndName();
        DownloadUtil.getInstance().download(url, String.valueOf(AppPreferenceManager.getVideoRunLessonId()),
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onProgress(final int progress) {
                        if (!CoreUtils.isActivityUnusable(TreadmillVideoDetailFragment.this.getActivity())) {
                            // Progress arrives off the main thread, so views are updated through
                            // runOnUiThread, and only while the activity is still usable.
                            getActivity().runOnUiThread(() -> updateProgress(progress));

                        }
                    }

                    /**
                     * 更新下载状态，进度达到5后停止下载并开始锻炼
                     * @param progress 下载进度
                     */
                    private void updateProgress(int progress) {
                        // The download is cut off once progress reaches 5 and the run starts from
                        // that partial file; values below 5 keep the download row and button
                        // showing the downloading state.
                        if (progress >= 5) {
                            DownloadUtil.getInstance().cancel();
                            downloading = false;
                            startLesson();
                            resetDownloadButton();
                        } else {
                            binding.entryVideoCourseTextView.setText(AppHolder.getContext().getString(R.string.txt_video_runing_downloaded));
                            showDownloadStatus(AppHolder.getContext().getString(R.string.txt_video_runing_downloaded));
                            downloading = true;
                        }
                    }

                    @Override
                    public void onFailure() {
                        // A failed download clears the folder so a partial file is not left
                        // behind.
                        FileUtils.clearFolder(FileConstants.getVideoLessonFile());
                    }
                });
    }

    /**
     * Runs the recent-video bookkeeping on a new background thread and starts the run on the
     * caller's thread, then closes the canPlay gate.
     */
    public final void startLesson() {
        if (canPlay) {
            new Thread(this::recordLruVideo).start();
            startRun();
            canPlay = false;
        }
    }

    /**
     * Records when the current lesson's video was last used, keyed by the lesson id from
     * preferences as the file name; time is in whole seconds since the epoch.
     */
    public final void recordLruVideo() {
        LRUVideoLessonBean localLruVideo = LRUVideoDaoUtils.selectByFileName(String.valueOf(AppPreferenceManager.getVideoRunLessonId()));
        // An existing record gets a new timestamp; otherwise a new record is inserted, so each
        // lesson has one entry.
        if (localLruVideo != null) {
            localLruVideo.setFileName(String.valueOf(AppPreferenceManager.getVideoRunLessonId()));
            localLruVideo.setTime(System.currentTimeMillis() / 1000);
            LRUVideoDaoUtils.update(localLruVideo);
        } else {
            LRUVideoDaoUtils.insert(new LRUVideoLessonBean(String.valueOf(AppPreferenceManager.getVideoRunLessonId()), System.currentTimeMillis() / 1000));
        }
    }

    public final void setStartButtonText() {
        binding.entryVideoCourseTextView.setText(R.string.txt_static_start_run);
    }

    /**
     * The confirm button starts the lesson and the cancel button has no action, so cancelling just
     * dismisses the dialog.
     */
    public final void showMobileDataDialog(FragmentActivity activity) {
        TwoBottomDialogFragment twoBottomDialogFragment = TwoBottomDialogFragment.createDialog(getString(R.string.dialog_hint),
                getString(R.string.dialog_data_network_hint),
                getString(R.string.start_run),
                getString(R.string.action_cancel), this::onMobileDataConfirm, null
        );

        DialogUtil.showDialogFragment(twoBottomDialogFragment, activity, "VideoRunDetailFragment");
    }

    private void onMobileDataConfirm(View v) {
        startLesson();
    }

    /**
     * Resets the stored run start time to 0 and launches a video run with the lesson's actions;
     * with no lesson loaded nothing starts.
     */
    public final void startRun() {
        if (lesson != null) {
            AppPreferenceManager.setStartRunTime(0);
            StartRunManager.getInstance().start(getActivity(), StartRunManager.RunType.Video, new PlanModel(SportMode.VIDEO_LESSON_RUN, lesson.action));
        }
    }

    /**
     * While a download is in progress the user must confirm leaving, which cancels the download;
     * otherwise the activity finishes at once.
     */
    public final void confirmExit(FragmentActivity activity) {
        if (downloading) {
            TwoBottomDialogFragment twoBottomDialogFragment = TwoBottomDialogFragment.createDialog(getString(R.string.dialog_hint),
                    getString(R.string.this_action_will_stop_downloading),
                    getString(R.string.confirm_exit),
                    getString(R.string.action_cancel), this::onExitConfirm, null
            );

            DialogUtil.showDialogFragment(twoBottomDialogFragment, activity, "VideoRunDetailFragment");
        } else {
            finishActivity();
        }
    }

    private void onExitConfirm(View v) {
        DownloadUtil.getInstance().cancel();
        finishActivity();
    }

    public final void finishActivity() {
        if (!CoreUtils.isActivityUnusable(getActivity())) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any download and releases the player when the view goes away, so neither
        // outlives the page.
        DownloadUtil.getInstance().cancel();
        binding.cacheVideoView.release();
    }

    /**
     * Replaces both purchase and start buttons with the download row showing the given text.
     */
    public final void showDownloadStatus(String statusText) {
        binding.purchaseTextView.setVisibility(View.GONE);
        binding.entryVideoCourseTextView.setVisibility(View.GONE);
        binding.videoDownloadLayout.setVisibility(View.VISIBLE);
        binding.downloadTextView.setText(statusText);
    }

    /**
     * Returns to the normal start state after a download stops: membership entry hidden, start
     * button shown with its start text.
     */
    public final void resetDownloadButton() {
        binding.purchaseTextView.setVisibility(View.GONE);
        binding.entryVideoCourseTextView.setText(R.string.txt_static_start_run);
        binding.entryVideoCourseTextView.setVisibility(View.VISIBLE);
        binding.videoDownloadLayout.setVisibility(View.GONE);
    }

    /**
     * Prepares the preload cache in the lesson folder and preloads the same lesson URL as
     * startDownload; progress, completion and errors are ignored.
     */
    public final void preloadVideo() {
        String url = "https://cdn.fitness-app.example/resource/video_lesson/720/" + FileConstants.getVideoEndName();
        PreloadManager.getInstance().initCache(FileConstants.getVideoLessonFile());
        PreloadManager.getInstance().preload(url, new OnDownloadListener() {
            @Override
            public void onDownloadProgress(int progress) {

            }

            @Override
            public void onDownloadComplete() {

            }

            @Override
            public void onDownloadError(Exception error) {

            }
        });
    }

}
