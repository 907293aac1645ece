/*
 * Shows one album: top bar, coach, description, specific points, lesson list, subscribe buttons,
 * purchase summary and an auto-starting preview video. initView reads albumId from the intent,
 * wires the click handlers, registers the view-model observers and then asks for purchase info.
 * onResume loads the album detail each time the screen returns, and bindAlbumDetail then rebinds
 * all views and reschedules the preview. Tapping a lesson's child view loads a VideoLesson, and
 * its arrival runs playVideo. playVideo checks the network, free space and connection type before
 * startPlayRun starts a video run and records the lesson as recently used.
 */
package com.eldevik.treadmill.ui.album;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppUserPreference;
import com.eldevik.treadmill.data.constant.RefreshHomePageDataEvent;
import com.eldevik.treadmill.data.db.LRUVideoDaoUtils;
import com.eldevik.treadmill.data.entity.album.AlbumDetail;
import com.eldevik.treadmill.data.entity.album.AlbumLesson;
import com.eldevik.treadmill.data.entity.course.videoCourse.CoachEntity;
import com.eldevik.treadmill.data.entity.course.videoCourse.LRUVideoLessonBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.PurchaseListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.SpecificPointBean;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.data.process.sport.VideoRunDataManager;
import com.eldevik.treadmill.databinding.ActivityAlbumDetailBinding;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.ui.album.adapter.AlbumContentVideoAdapter;
import com.eldevik.treadmill.ui.base.BaseMVVMActivity;
import com.eldevik.treadmill.ui.sport.running.StartRunManager;
import com.eldevik.treadmill.ui.video.ExerciseParametersAdapter;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.eldevik.treadmill.utils.VideoCacheMemManager;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.eldevik.treadmill.viewmodels.album.AlbumDetailViewModel;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailActivity extends BaseMVVMActivity<ActivityAlbumDetailBinding, AlbumDetailViewModel> {
    /**
     * Read from the JUMP_CONSTANTS_ALBUM_ID extra. It stays 0 when the intent has no extras, and
     * Bundle.getInt also gives 0 when only that key is missing. Every view-model request and the
     * preview URL use it.
     */
    public int albumId;

    /**
     * Copy of the lessons from the latest bind. The child-click handler maps a tapped position to
     * a lesson id through it, so its order must match the adapter's.
     */
    public List<AlbumLesson> lessons = new ArrayList<>();


    /**
     * Set only from non-null results in onLessonLoaded. playVideo reads its size and startPlayRun
     * reads its action, so neither may run before a lesson has arrived.
     */
    public VideoLesson selectedLesson;
    /**
     * 为true时预览视频有声音
     */
    public boolean muted = false;

    /**
     * 选中的课程的id
     */
    public int selectedLessonId;

    /**
     * 登录对话框
     */
    public TwoBottomDialogFragment loginDialog;

    public TwoBottomDialogFragment unsubscribeDialog;

    public String coverImage;

    /**
     * Guards initTopBar, because bindAlbumDetail runs again after every onResume reload. Without
     * it, each reload would add another back button and scrim listener.
     */
    private boolean topBarInited;

    /**
     * Keeps showPreview from attaching a second state listener when the preview restarts after a
     * tap or a new bind.
     */
    private boolean previewListenerAdded;

    /**
     * Schedules the delayed preview. The pending callback is removed in onPause and before each
     * reschedule, so at most one preview start is queued.
     */
    private final Handler previewHandler = new Handler();

    private final Runnable previewRunnable = this::showPreview;

    @Override
    public AlbumDetailViewModel createViewModel() {
        return provideViewModel(this, AlbumDetailViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return 2131492894;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initIntentAndListeners();
        observeData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a queued preview from starting while the screen is not visible. The player itself
        // is paused as well.
        previewHandler.removeCallbacks(previewRunnable);
        binding.cacheVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player resumes before the reload. The reload then rebinds the views and queues a
        // fresh preview one second later.
        binding.cacheVideoView.resume();
        //加载合辑详情
        viewModel.loadAlbumDetail(albumId);
    }

    public final void observeData() {
        // These observers only react to results. Requests come from onResume, the click handlers
        // and the dialog confirms.
        viewModel.getAlbumDetail().observe(this, this::bindAlbumDetail);

        viewModel.getSubscribeResult().observe(this, this::onSubscribeResult);

        viewModel.getCollectResult().observe(this, this::onUnsubscribeResult);

        viewModel.getVideoLesson().observe(this, this::onLessonLoaded);

        viewModel.getPurchaseInfo().observe(this, this::onPurchaseListLoaded);

        //获取订阅/购买情况的人物数据
        viewModel.loadPurchaseInfo(albumId);
    }

    private void onSubscribeResult(Boolean aBoolean) {
        // The refresh event is posted whether or not subscribing succeeded. On failure only a
        // toast appears, and the buttons keep their state.
        RxBus.getInstance().post(new RefreshHomePageDataEvent());
        if(aBoolean){
            updateSubscribeView(true);
        }else{
            ToastUtils.showShort(getString(2131820656));
        }
    }


    private void onUnsubscribeResult(Boolean aBoolean) {
        // Handles the collectAlbum result the same way onSubscribeResult handles subscribing, but
        // success switches back to the subscribe button.
        RxBus.getInstance().post(new RefreshHomePageDataEvent());
        if(aBoolean){
            updateSubscribeView(false);
        }else{
            ToastUtils.showShort(getString(2131820658));
        }
    }


    private void onLessonLoaded(VideoLesson videoLesson) {
        // A null result is ignored. A failed load therefore keeps the previous selectedLesson and
        // plays nothing.
        if (videoLesson != null) {
            selectedLesson = videoLesson;
            playVideo();
        }
    }

    private void onPurchaseListLoaded(PurchaseListBean purchaseListBean) {
        // The purchase count is formatted into a string resource and shown together with the
        // purchase list.
        binding.layoutUserGroup.setPurchases(String.format(AppHolder.getContext().getString(2131820655),
                purchaseListBean.getCount()), purchaseListBean.getPurchase());
    }

    public final void bindAlbumDetail(AlbumDetail albumDetail) {
        if (!topBarInited) {
            topBarInited = true;
            initTopBar(albumDetail.title);
        }
        //设置订阅/未订阅状态
        if (albumDetail.is_subscribed == 0) {
            //未订阅
            updateSubscribeView(false);
        } else {
            // 已订阅
            updateSubscribeView(true);
        }
        //设置合辑对应的教练的数据
        if (albumDetail.coach != null) {
            // The coach comes from the album, with the first lesson's coach as fallback. If
            // neither exists, the coach views keep what they showed before.
            bindCoach(albumDetail.coach);
        } else if (albumDetail.lessons.size()>0 && albumDetail.lessons.get(0).coach != null) {
            bindCoach(albumDetail.lessons.get(0).coach);
        }

        //设置合辑的介绍文本
        binding.tvLessonContent.setText(albumDetail.desc);

        //设置合辑标题
        binding.tvAlbumTitle.setText(albumDetail.title);

        //设置合辑几节课，适合的等级的文本
        binding.tvAlbumLength.setText(String.format(getResources().getString(2131820646),
                String.valueOf(albumDetail.total_count), String.valueOf(albumDetail.min_level), String.valueOf(albumDetail.max_level)));

        // Specific points and lessons are rebound on every detail load, replacing earlier content.
        bindSpecificPoints(albumDetail.album_specific);

        //绑定课程
        bindLessons(albumDetail.lessons);

        // Kept for onPreviewStateChanged, which reloads this cover when the preview ends or fails.
        coverImage = albumDetail.cover_image;
        //显示预览
        previewHandler.removeCallbacks(previewRunnable);
        // Because the old callback is removed first, repeated binds after several resumes leave
        // only one preview queued. It starts 1000 ms after the latest bind.
        previewHandler.postDelayed(previewRunnable, 1000);
    }

    public final void bindCoach(CoachEntity coach) {
        ImageUtils.loadWithGlide(this, coach.getImage_url(), binding.ivCoachPhoto);
        binding.tvCoachName.setText(coach.getName());
        binding.tag1.setText(coach.getPrimary_title());
        binding.tag1.setText(coach.getSecond_title());
    }

    public final void initIntentAndListeners() {
        if (getIntent().getExtras() != null) {
            albumId = getIntent().getExtras().getInt("JUMP_CONSTANTS_ALBUM_ID");
        }

        binding.btCancelSubscribe.setOnClickListener(this::onCancelSubscribeClick);
        binding.btSubscribe.setOnClickListener(this::onSubscribeClick);
        binding.ivVideoPlayer.setOnClickListener(this::onPreviewClick);
        binding.ivVoiceControl.setOnClickListener(this::onMuteClick);
    }

    private void onCancelSubscribeClick(View view) {
        showUnsubscribeDialog();
    }

    private void onSubscribeClick(View view) {
        if(AppUserPreference.isLogin()){
            viewModel.subscribeAlbum(albumId);
        }else{
            showLoginDialog();
        }
    }

    private void onPreviewClick(View view) {
        showPreview();
    }


    private void onMuteClick(View view) {
        // The voice button acts only while the preview is playing; otherwise it is hidden. If the
        // player is muted, it is unmuted and muted becomes true, following the field's inverted
        // meaning. The other branch does the reverse.
        if (binding.cacheVideoView.isPlaying()) {
            binding.ivVoiceControl.setVisibility(View.VISIBLE);
            if (binding.cacheVideoView.isMuted()) {
                binding.ivVoiceControl.setImageResource(2131166026);
                muted = true;
                binding.cacheVideoView.setMute(false);
            } else {
                binding.ivVoiceControl.setImageResource(2131166025);
                muted = false;
                binding.cacheVideoView.setMute(true);
            }
        } else {
            binding.ivVoiceControl.setVisibility(View.GONE);
        }
    }

    public final void initTopBar(String title) {
        QMUIAlphaImageButton btnBack = binding.topBar.addLeftImageButton(2131165379, 2131297617);
        btnBack.setOnClickListener(this::onBackClick);

        //合辑页面的 topbar和 collapsing layout的揉合 的处理
        binding.collapsingTopbarLayout.setScrimUpdateListener(animation -> {
            // The scrim animation value picks the bar's look. Above 200, for example 255, the bar
            // shows the title, a dark status bar, the other back icon and a solid colour. At 200
            // or below, for example 0, it clears the title and restores the light look.
            int currentHeigth = (int) animation.getAnimatedValue();
            if (currentHeigth > 200) {
                binding.collapsingTopbarLayout.setTitle(title);
                binding.collapsingTopbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(AppHolder.getInstance(), 2131034221));
                QMUIStatusBarHelper.setStatusBarDarkMode(this);
                btnBack.setImageResource(2131165380);
                binding.topBar.setBackgroundColor(ContextCompat.getColor(AppHolder.getContext(), 2131034551));
            } else {
                binding.collapsingTopbarLayout.setTitle("");
                binding.collapsingTopbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(AppHolder.getInstance(), 2131034221));
                binding.topBar.setBackgroundColor(ContextCompat.getColor(AppHolder.getContext(), 2131034280));
                QMUIStatusBarHelper.setStatusBarLightMode(this);
                btnBack.setImageResource(2131165379);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    //更新合辑的订阅状态，合辑是否已经订阅
    public final void updateSubscribeView(boolean isSubscribe) {
        // Exactly one of the two buttons is visible at any time.
        if (isSubscribe) {
            binding.btSubscribe.setVisibility(View.GONE);
            binding.btCancelSubscribe.setVisibility(View.VISIBLE);
        } else {
            binding.btSubscribe.setVisibility(View.VISIBLE);
            binding.btCancelSubscribe.setVisibility(View.GONE);
        }
    }

    //设置当前合辑的课程列表
    public final void bindLessons(List<AlbumLesson> lessons) {
        // The field is refilled in place, while the new adapter receives the passed list. Both
        // hold the same lessons in the same order.
        this.lessons.clear();
        this.lessons.addAll(lessons);
        // A new layout manager and adapter are created on every call, so each reload replaces the
        // previous adapter and its listeners.
        binding.rvAlbumContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        AlbumContentVideoAdapter adapter = new AlbumContentVideoAdapter(lessons);
        // Only this child view id is routed to onLessonChildClick. Taps elsewhere on a row go to
        // onLessonItemClick.
        adapter.addChildClickViewIds(2131297114);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            onLessonChildClick(adapter1, view, position);
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onLessonItemClick(lessons, adapter1, view, position);
        });
        binding.rvAlbumContent.setAdapter(adapter);
    }

    private void onLessonChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // This requires login. The lesson id is saved before loading so that playVideo can store
        // it once onLessonLoaded fires.
        if(view.getId() == 2131297114){
            if(AppUserPreference.isLogin()){
                selectedLessonId=  lessons.get(position).id;
                viewModel.loadVideoLesson(selectedLessonId);
            }else{
                showLoginDialog();
            }
        }
    }

    private void onLessonItemClick(List<AlbumLesson> lessons, BaseQuickAdapter adapter1, View view, int position) {
        // Rows whose status is not 1 do nothing when tapped. For a new lesson, the home-page
        // refresh is posted before the video detail opens with both the lesson id and the album
        // id.
        if(lessons.get(position).status ==1){
            //新课程需刷新首页数据，然后跳转课程界面
            if(lessons.get(position).album_info.is_new == 1){
                RxBus.getInstance().post(new RefreshHomePageDataEvent());
            }
            CoreUtils.launchVideoDetail(this, lessons.get(position).id, albumId);
        }
    }

    //设置合辑的特定要点
    public final void bindSpecificPoints(List<SpecificPointBean> album_specific) {
        // With an empty list, the whole points block is hidden instead of being shown empty.
        if (album_specific.size() > 0) {
            binding.layoutAlbumSpecial.setVisibility(View.VISIBLE);
            binding.rvAlbumSpecial.setLayoutManager(new LinearLayoutManager(this));
            binding.rvAlbumSpecial.setAdapter(new ExerciseParametersAdapter(album_specific));
        } else {
            binding.layoutAlbumSpecial.setVisibility(View.GONE);
        }
    }

    public final void playVideo() {
        // The current lesson and its id are recorded before any check, so they are stored even
        // when playback is refused below.
        VideoRunDataManager.setCurrentLesson(selectedLesson);
        AppPreferenceManager.setVideoRunLessonId(selectedLessonId);
        // When offline with a usable activity, a toast is shown and the method stops. When the
        // activity is unusable, nothing further happens, because the next block is skipped as
        // well.
        if (!NetworkUtils.isConnected(AppHolder.getContext()) && !CoreUtils.isActivityUnusable(this)) {
            ToastUtils.showShort(getString(2131822030));
            return;
        }
        if (!CoreUtils.isActivityUnusable(this)) {
            // There must be room for the lesson's size. On a mobile connection, playback waits for
            // the warning dialog's confirm; any other connection type starts at once.
            if (VideoCacheMemManager.hasEnoughSpace(this, selectedLesson.size)) {
                //网络类型
                if (NetworkUtils.getNetType(AppHolder.getContext()) == NetworkUtils.NetType.Mobile) {
                    if (!CoreUtils.isActivityUnusable(this)) {
                        showNetworkWarningDialog();
                    }
                } else {
                    startPlayRun();
                }
            } else {
                ToastUtils.showShort(AppHolder.getContext().getResources().getString(2131821397));
            }
        }
    }

    public final void showNetworkWarningDialog() {
        // Confirm leads to startPlayRun. The other button has no listener.
        TwoBottomDialogFragment dialogFragment = TwoBottomDialogFragment.createDialog(
                getString(2131820668),getString(2131820974),getString(2131822418),
                getString(2131820809),this::onNetworkConfirm, null
        );
        DialogUtil.showDialogFragment(dialogFragment,this,dialogFragment.getTag());
    }
    private void onNetworkConfirm(View view){
        startPlayRun();
    }

    /*开始运动，运动前，先让视频课程的上次运动记录变成最新的*/
    public final void startPlayRun() {
        // The recent-video record is written on its own thread, in parallel with starting the run,
        // so the start does not wait for the database.
        new Thread(this::saveRecentVideo).start();
        AppPreferenceManager.setStartRunTime(0);
        PlanModel mPlanModel = new PlanModel(SportMode.VIDEO_LESSON_RUN, selectedLesson.action);
        StartRunManager.getInstance().start(this, StartRunManager.RunType.Video, mPlanModel);
    }

    /*保存最近使用过的视频*/
    public final void saveRecentVideo() {
        // Entries are keyed by the stored lesson id as a string file name, and times are whole
        // seconds: 12345678 ms is saved as 12345. An existing entry only gets a new time;
        // otherwise a new entry is inserted.
        LRUVideoLessonBean lruVideoLessonBean = LRUVideoDaoUtils.selectByFileName(String.valueOf(AppPreferenceManager.getVideoRunLessonId()));
        //如果最近使用的课程跑步记录中已经存在，只需要修改时间
        if (lruVideoLessonBean != null) {
            lruVideoLessonBean.setFileName(String.valueOf(AppPreferenceManager.getVideoRunLessonId()));
            lruVideoLessonBean.setTime(System.currentTimeMillis()/1000);
            LRUVideoDaoUtils.update(lruVideoLessonBean);
        } else {
            //如果之前不存在，则需要添加新数据
            LRUVideoLessonBean videoLesson = new LRUVideoLessonBean(String.valueOf(AppPreferenceManager.getVideoRunLessonId()), System.currentTimeMillis()/1000);
            LRUVideoDaoUtils.insert(videoLesson);
        }
    }

    public final void showLoginDialog() {
        // Built once and reused. The isVisible check stops a second tap from showing it again
        // while it is open. Confirm opens the VIP info screen.
        if (loginDialog == null) {
            loginDialog = TwoBottomDialogFragment.createDialog(
                    getString(2131820668), getString(2131820660), getString(2131820798),
                    getString(2131820674),this::onLoginConfirm, null);
        }
        if (loginDialog.isVisible()) return;
        DialogUtil.showDialogFragment(loginDialog,this,loginDialog.getTag());
    }

    private void onLoginConfirm(View view) {
        CoreUtils.launchVipInfo(this);
    }

    public final void showUnsubscribeDialog(){
        // Same reuse rule as the login dialog. Confirming calls collectAlbum, whose result goes to
        // onUnsubscribeResult.
        if(unsubscribeDialog == null){
            unsubscribeDialog = TwoBottomDialogFragment.createDialog(
                    getString(2131820668),getString(2131820659),getString(2131820675),
                    getString(2131820674),this::onUnsubscribeConfirm,null
            );
        }
        if(unsubscribeDialog.isVisible()) return;
        DialogUtil.showDialogFragment(unsubscribeDialog,this,unsubscribeDialog.getTag());
    }

    private void onUnsubscribeConfirm(View view){
        viewModel.collectAlbum(albumId);
    }


    public final void showPreview(){
        // The URL is built from albumId, and caching is off. setMute(!muted) follows the inverted
        // meaning of the field. The state listener is attached only on the first call.
        binding.cacheVideoView.setVisibility(View.VISIBLE);
        binding.ivVideoPlayer.setVisibility(View.GONE);
        binding.cacheVideoView.setUrl("https://cdn.fitness-app.example/resource/video_preview_album/preview_" + albumId + ".mp4");
        binding.cacheVideoView.setCacheEnabled(false);
        binding.cacheVideoView.setMute(!muted);
        binding.cacheVideoView.setScreenScale(CacheExoVideoView.SCREEN_SCALE_CENTER_CROP);
        binding.cacheVideoView.start();
        if (!previewListenerAdded) {
            previewListenerAdded = true;
            binding.cacheVideoView.addOnStateChangeListener((playState)->{onPreviewStateChanged(playState);});
        }
    }

    private void onPreviewStateChanged(int playState){
        // ERROR and PLAYBACK_COMPLETED return the view to the cover image and play button. PREPARED
        // hides the cover. PLAYING shows the voice icon. Any other state changes nothing.
        if (playState != CacheExoVideoView.STATE_ERROR && playState != CacheExoVideoView.STATE_PLAYBACK_COMPLETED) {
            switch (playState) {
                case CacheExoVideoView.STATE_PREPARED:
                    binding.ivCover.setVisibility(View.GONE);
                    // Mute is reapplied from the muted field each time the player prepares or
                    // plays, so a restarted preview keeps the chosen sound setting.
                    binding.cacheVideoView.setMute(!muted);
                    binding.ivVideoPlayer.setVisibility(View.GONE);
                    binding.cacheVideoView.setVisibility(View.VISIBLE);
                    binding.ivVideoPlayer.setVisibility(View.GONE);
                    break;
                case CacheExoVideoView.STATE_PLAYING:
                    binding.cacheVideoView.setMute(!muted);
                    binding.ivVoiceControl.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            binding.ivCover.setVisibility(View.VISIBLE);
            // The player is released before it is hidden, so the next showPreview sets up playback
            // from scratch. The cover comes from coverImage as set by the latest bind, and the
            // voice button is hidden.
            binding.cacheVideoView.release();
            binding.cacheVideoView.setVisibility(View.GONE);
            binding.ivVideoPlayer.setVisibility(View.VISIBLE);
            ImageUtils.loadWithGlide(AppHolder.getContext(),coverImage,binding.ivCover);
            binding.ivVoiceControl.setVisibility(View.GONE);
        }
    }
}
