/*
 * Runs a video lesson on a treadmill, keeping the video and the treadmill's speed and slope in
 * step with the plan's actions. Treadmill reports reach treadMillCallBack, which feeds
 * videoRunModel and turns state changes into pause, resume or stop. Player state changes run the
 * first action, seek to a saved position and start progressRunnable, whose calls to updateProgress
 * push elapsed seconds into videoRunModel. The model's callback then changes the action or ends
 * the lesson. controlState holds what this screen last asked for, so the screen does not answer
 * reports caused by its own commands. initView must run first, and onDestroy releases the player
 * and clears the callback.
 */
package com.eldevik.treadmill.ui.sport.running.videoRun;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.ble.treadmill.TreadMillInfoCallBack;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;
import com.eldevik.treadmill.data.process.sport.ActionModel;
import com.eldevik.treadmill.data.process.sport.BaseRunModel;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.data.process.sport.VideoRunDataManager;
import com.eldevik.treadmill.data.process.sport.VideoRunModel;
import com.eldevik.treadmill.dialog.PauseDialogFragment;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.eldevik.treadmill.exoplayer.listener.CachePercentListener;
import com.eldevik.treadmill.exoplayer.listener.OnVideoViewStateChangeListener;
import com.eldevik.treadmill.exoplayer.listener.VideoProgressListener;
import com.eldevik.treadmill.exoplayer.manager.ProgressManager;
import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.exoplayer.player.ExoMediaPlayer;
import com.eldevik.treadmill.ui.sport.running.BaseRunningActivity;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.eldevik.treadmill.view.sport.RunProgressBar;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ExoPlayerVideoRunActivity extends BaseRunningActivity implements PauseDialogFragment.PauseDialogCallback, CachePercentListener, OnVideoViewStateChangeListener, VideoProgressListener {

    /**
     * The lesson plan; its current action supplies the speed, slope and name, and its total
     * duration scales the progress bar.
     */
    public PlanModel plan;

    /**
     * Merges treadmill data and elapsed video seconds; its callback reports action changes and the
     * lesson end. It is created in initData after initPlayer has already called prepare.
     */
    public VideoRunModel videoRunModel;

    @BindView(R.id.exoVideoView)
    public CacheExoVideoView exoVideoView;

    @BindView(R.id.durationTextView2)
    public TextView durationTextView2;

    @BindView(R.id.speedTextView2)
    public TextView speedTextView2;

    @BindView(R.id.speedUnitTextView)
    public TextView speedUnitTextView;

    @BindView(R.id.nameTextView2)
    public TextView nameTextView2;

    @BindView(R.id.runProgressView)
    public RunProgressBar runProgressView;

    @BindView(R.id.pauseImageView)
    public ImageView pauseImageView;

    @BindView(R.id.loading)
    public LinearLayout loading;

    @BindView(R.id.testView)
    public TextView testView;

    /**
     * Last nonzero playback position in whole seconds, set only by updateProgress. While it is 0,
     * PREPARED runs the first action, PLAYING may seek to the record, and onCountDownFinish calls
     * prepare instead of start.
     */
    public int currentDuration;

    /**
     * Cached share of the video, 0 to 100. It is seeded in initPlayer, set by the cache listener
     * and raised by updateProgress, and shown in the pause dialog and the progress bar.
     */
    public int bufferedPercent;

    /**
     * Set by PREPARING and BUFFERING and cleared by the other handled player states; retryPlay
     * does nothing while it is true.
     */
    public boolean isBuffering = false;

    public boolean resumePending = false; // 暂停时是否暂停了跑步机，恢复时需要让跑步机继续

    public RecordInfo recordInfo; // 记录活动

    public boolean hasRecord; // 是否有运行记录保存

    public boolean hasSeekedToRecord = false; // 此次运行是否已跳转到记录的位置

    public int treadmillState = TreadmillState.STOP; // 跑步机上报的当前状态

    public int controlState; // 程序要求跑步机所处的状态

    /**
     * Running sum in seconds of the durations of the actions started so far, shown in testView as
     * minutes and seconds; for example 150 shows 2 and 30.
     */
    public int nextActionTime = 0;

    /**
     * Reset to 0 on each PLAYING state; the third error in a row shows the network dialog without
     * a retry.
     */
    public int errorCount; //预防网络差连接过多.

    /**
     * Registered in initView and cleared in onDestroy; onDataInfo and onStateChanged update views
     * from the treadmill reports.
     */
    public TreadMillInfoCallBack treadMillCallBack = new TreadMillInfoCallBack() {
        @Override
        public void onDataInfo(TreadmillDataInfo treadmillDataInfo) {
            // The data is merged first, so the model gets every report even while the speed label
            // shows 0.0.
            videoRunModel.mergeData(treadmillDataInfo);
            // While the reported status is PAUSE the speed shows 0.0, whatever speed value came with
            // it.
            if (treadmillDataInfo.status != TreadmillState.PAUSE) {
                speedTextView2.setText(String.valueOf(treadmillDataInfo.getSpeedForKilometers()));
            } else {
                speedTextView2.setText("0.0");
            }
        }

        @Override
        public void onStateChanged(TreadmillState state) {
            // Only a change of reported state is handled; a repeated report of the same state does
            // nothing.
            if (treadmillState != state.getState()) {
                treadmillState = state.getState();
                if (treadmillState == TreadmillState.PREPARE_RUNNING) {
                    // Resumes only when this screen did not itself ask for RUNNING, unless a pause
                    // is pending.
                    if (controlState != TreadmillState.RUNNING || pendingPause) {
                        // startCountDown clears pendingPause and holds the video paused. resumeRun
                        // then either resumes the treadmill, which starts another countdown, or
                        // starts the video directly.
                        ExoPlayerVideoRunActivity.this.startCountDown();
                        ExoPlayerVideoRunActivity.this.resumeRun();
                    }
                } else if (treadmillState == TreadmillState.DECELERATION_PAUSE) {
                    // A stop reported while this screen asked for PAUSE, or after it already paused,
                    // is not handled again.
                    if (controlState != TreadmillState.PAUSE && !pendingPause) {
                        stopCountDown();
                        ExoPlayerVideoRunActivity.this.prepareForPause();
                    }
                } else if (treadmillState == TreadmillState.STOP) {
                    // STOP ends the run, unless this screen had asked for RUNNING.
                    if (controlState != TreadmillState.RUNNING) {
                        ExoPlayerVideoRunActivity.this.stopRun();
                    }
                } else if (treadmillState == TreadmillState.PAUSE) {
                    speedTextView2.setText("0.0");
                    if (controlState != TreadmillState.PAUSE && !pendingPause) {
                        stopCountDown();
                        ExoPlayerVideoRunActivity.this.prepareForPause();
                    }
                }
            }
        }

        // Error reports are ignored on this screen.
        @Override
        public void onErrorInfo(TreadmillErrorInfo treadmillErrorInfo) {
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Fullscreen is set before setContentView, so the layout fills the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exo_video_run);
        ButterKnife.bind(this);
        // The callback is registered before initData, so treadmill reports can arrive while the
        // player is still preparing.
        TreadmillControlHolder.getInstance().setInfoCallBack(treadMillCallBack);
        initData();
    }

    /*
     * @功能描述：初始化ExoPlayer数据源
     */
    public final void initPlayer() {
        // The cache file below is keyed by the saved lesson id, so each lesson keeps its own
        // cached video.
        String url = "https://cdn.treadmill-videos.example/resource/video_lesson/720/" + FileConstants.getVideoEndName();
        exoVideoView.setCustomMediaPlayer(new ExoMediaPlayer(this));
        exoVideoView.setUrl(url);
        exoVideoView.setStateChangeListener(this);
        exoVideoView.setCacheFile(new File(FileConstants.IJK_VIDEO_PATH + VideoRunDataManager.getSavedLessonId()));
        exoVideoView.setCachePercentListener(this);
        exoVideoView.setProgressListener(this);
        exoVideoView.setScreenScale(CacheExoVideoView.SCREEN_SCALE_16_9);

        //设定缓存比例
        int videoSize = VideoRunDataManager.getLessonVideoSize();
        // Without a cache server, bufferedPercent keeps its prior value.
        if(exoVideoView.getCacheServer()!=null){
            if(exoVideoView.getCacheServer().isCached(url)){
                bufferedPercent = 100;
            }else {
                File file =exoVideoView.getCacheServer().getCacheFile(url);
                // The cached bytes are turned into megabytes and divided by videoSize, which must
                // be nonzero. For example, 31457280 bytes of a 120 MB video gives
                // 3145728000/1024/1024 = 3000, then 3000/120 = 25.
                bufferedPercent = (int)(file.length()*100/1024/1024/videoSize);
            }
        }
        // From here the player state listener takes over; PREPARED starts the first action.
        exoVideoView.prepare();
    }

    public final void initData() {
        // A stored start time above 0 means an earlier run can be continued. Its RecordInfo
        // supplies the end time and the offset used for the seek on PLAYING.
        hasRecord = AppPreferenceManager.getStartRunTime() > 0;
        if (hasRecord) recordInfo = RecordInfoUtils.selectByTime(AppPreferenceManager.getStartRunTime());

        initPlayer();
        pauseDialog.setCallback(this);
        speedUnitTextView.setText(MileUtils.getInstance().replaceKmUnit(getString(R.string.km_per_hour)));
        plan = getPlanModel();
        // The plan is restored to its continue state before the progress bar and the model receive
        // it.
        plan.restoreContinueState();
        runProgressView.setDataList(plan);
        videoRunModel = new VideoRunModel(plan, new VideoRunModel.VideoRunModelCallback() {

            @Override
            public void onActionChanged(ActionModel actionModel, boolean isSpeedUp) {
                // The new action's speed and slope go to the treadmill. nextActionTime then adds
                // the duration of the plan's current action.
                ExoPlayerVideoRunActivity.this.setSpeedAndSlope(actionModel.getSpeed(),actionModel.getSlope());
                updateActionName(actionModel);
                nextActionTime += plan.getCurrentAction().getDuration();
                testView.setText("下一节开始时间："+nextActionTime/60+"分钟"+nextActionTime%60+"秒,速度："+actionModel.getSpeed());
            }

            @Override
            public void onLessonEnd() {
                // isLessonFinished is checked again before the run ends.
                finishIfLessonEnded();
            }
        });

        //防连击 1秒以内的连续点击无效
        RxView.clicks(pauseImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The countdown is stopped before pausing, so its finish cannot restart the
                    // video after the pause.
                    ExoPlayerVideoRunActivity.this.stopCountDown();
                    ExoPlayerVideoRunActivity.this.prepareForPause();
                });
    }

    /*
     * @功能描述：设置开始速度
     */
    public final void startFirstAction() {
        // Called when the player reaches PREPARED with currentDuration 0; it applies the plan's
        // first action to the treadmill.
        if (plan != null) {
            setSpeedAndSlope(plan.getCurrentAction().getSpeed() , plan.getCurrentAction().getSlope());
            updateActionName(plan.getCurrentAction());
            if (plan.getCurrentAction().getSpeed() <= 0) {
                // For a first action with speed 0, setSpeedAndSlope has already paused the
                // treadmill, and the player is prepared again.
                exoVideoView.prepare();
            }
            nextActionTime += plan.getCurrentAction().getDuration();
            testView.setText("下一节开始时间"+nextActionTime/60+"分钟"+nextActionTime%60+"秒,速度："+plan.getCurrentAction().getSpeed());

        }
    }

    /*
    * @功能:　更新节目时 改变名字
    */
    public final void updateActionName(ActionModel actionModel) {
        nameTextView2.setText(actionModel.getName());
    }

    @Override
    public void setSpeedAndSlope(int speed, final int slope) {
        // Speed 0 pauses the treadmill and the model, and sets controlState to PAUSE, so the PAUSE
        // report this causes is not handled again.
        if (speed == 0) {
            controlState = TreadmillState.PAUSE;
            videoRunModel.setPaused(true); // 手机暂停支持
            TreadmillControlHolder.getInstance().pause();
        } else if (getRunModel().getRunData().speed != 0 && getRunModel().getRunData().status == TreadmillState.RUNNING || speed <= 0 || countDownTimer != null) {
            // 更换速度或者倒计时按钮
            controlState = TreadmillState.RUNNING;
            //速度要小于跑步机的最大值.
            int maxSpeed = TreadmillDeviceInfoManager.getInstance().getDeviceInfo().getMaxSpeed();
            // The clamp applies in this branch only; for example, a maximum of 120 and a request
            // of 150 sends 120.
            if (speed >= maxSpeed) {
                speed = maxSpeed;
            }
            videoRunModel.getRunData().speed = speed;
            videoRunModel.getRunData().slope = slope;
            currentSpeed = speed;

            TreadmillControlHolder.getInstance().setSpeed(speed);
            TreadmillControlHolder.getInstance().setSlope(slope);
        } else {
            // Otherwise the belt is started with a countdown. canShowPause stays false until
            // onCountDownFinish.
            controlState = TreadmillState.RUNNING;
            canShowPause = false;
            startCountDown();
            TreadmillControlHolder.getInstance().startRunning();
            if (TreadmillControlHolder.getInstance().getTreadmillModel() == BleConstants.TREAD_MILL_MODEL.HW) {
                // HW models get the speed only after their countdown plus one second; for example,
                // 3 countdown seconds give a delay of 4000 ms.
                int delayTime = (TreadmillControlHolder.getInstance().getCountDownSeconds() + 1) * 1000;
                int targetSpeed = speed;
                new Handler().postDelayed(() -> applyDelayedSpeed(targetSpeed,slope), delayTime);
            } else {
                currentSpeed = speed;
                TreadmillControlHolder.getInstance().setSpeed(speed);
                TreadmillControlHolder.getInstance().setSlope(slope);
            }
        }
    }

    /**
     * Posted from setSpeedAndSlope. It records currentSpeed, which restoreSpeed re-sends after
     * later countdowns.
     */
    private void applyDelayedSpeed(int targetSpeed ,int slope) {
        currentSpeed = targetSpeed;
        TreadmillControlHolder.getInstance().setSpeed(targetSpeed);
        TreadmillControlHolder.getInstance().setSlope(slope);
    }

    /**
     * Pause
     */
    @Override
    public void prepareForPause() {
        // pendingPause makes the state callback skip the PAUSE or DECELERATION_PAUSE report that
        // this pause causes. startCountDown clears it again.
        pendingPause = true;
        exoVideoView.pause();
        videoRunModel.setPaused(true); // 手机暂停支持
        // The speed and slope are recorded at the moment of the pause.
        videoRunModel.recordSpeedAndSlope();

        canShowPause = false;
        // This reads the holder's current state, which can differ from the field of the same name
        // that the callback last set.
        TreadmillState treadmillState = TreadmillControlHolder.getInstance().getTreadmillState();
        // In states PAUSE, STOP or STANDBY the treadmill is not told to pause. resumePending stays false, so a
        // resume only restarts the video.
        if (treadmillState.getState() == TreadmillState.PAUSE || treadmillState.getState() == TreadmillState.STOP || treadmillState.getState() == TreadmillState.STANDBY) {
            resumePending = false;
        } else {
            // In state ACCELERATION_START the pause is tried again a second later. pauseRun checks the state again,
            // so this repeats every second while the state stays ACCELERATION_START.
            if (treadmillState.getState() == TreadmillState.ACCELERATION_START) {
                new Thread(() -> pauseAfterDelay())
                        .start();
            } else {
                TreadmillControlHolder.getInstance().pause();
            }

            // resumePending makes resumeRun send resumeRunning and a countdown, instead of only
            // restarting the video.
            resumePending = true;
        }
    }

    /**
     * Sleeps on its own thread, so the caller is not blocked for the second, then pauses again on
     * the UI thread, where the player and the pause fields are used.
     */
    private void pauseAfterDelay() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // On the UI thread, prepareForPause reads the state again; a state still in
        // ACCELERATION_START starts another delayed attempt.
        runOnUiThread(this::prepareForPause);
    }

    /**
     * Stop
     */
    @Override
    public void stopRun() {
        // The pause dialog is closed first; onEndRequested then stops the treadmill and either
        // saves and shows the summary or just finishes.
        dismissPauseDialog();
        onEndRequested();
    }

    /**
     * Resume
     */
    @Override
    public void resumeRun() {
        TreadmillState treadmillState = TreadmillControlHolder.getInstance().getTreadmillState();
        // Resuming is refused with a toast while the treadmill reports DECELERATION_STOP or DECELERATION_PAUSE.
        if (treadmillState.getState() != TreadmillState.DECELERATION_STOP && treadmillState.getState() != TreadmillState.DECELERATION_PAUSE) {
            dismissPauseDialog();
            // After a treadmill pause the video is not started here; onCountDownFinish starts it
            // when the countdown ends.
            if (resumePending) {
                TreadmillControlHolder.getInstance().resumeRunning();
                resumePending = false;
                startCountDown();
            } else {
                exoVideoView.start();
                canShowPause = true;
            }
        } else {
            AppToast.showShort(R.string.treadmill_err_stop);
        }
    }

    //结束后进入Summary界面
    public final void showSummary() {
        // Passes the record time, distance nodes and finished flag to the finish screen, then
        // closes this activity.
        CoreUtils.launchTreadmillFinish(ExoPlayerVideoRunActivity.this,  videoRunModel.getRecordTime(), videoRunModel.getDistanceNodes(),videoRunModel.isLessonFinished());
        finish();
    }
    public final void saveContinueOffset() {
        // The saved offset is currentDuration minus the model's run duration; for example, 600 and
        // 420 give 180.
        videoRunModel.saveFinalRecord(currentDuration - videoRunModel.getRunData().duration);
    }

    @Override
    public void onEndRequested() {
        //距离太短则直接结束
        if (videoRunModel.isStopped()) {
            // A model that is already stopped goes straight to the base stop; otherwise the
            // treadmill is paused and this class's stopTreadmill waits for PAUSE or STOP.
            super.stopTreadmill();
        } else {
            TreadmillControlHolder.getInstance().pause();//先暂停，然后停止
            stopTreadmill();
        }
        // Below 10, the stored start time is cleared so no continuation is offered, and the
        // activity closes without saving or a summary.
        if (videoRunModel.getRunData().distance < 10){
            AppPreferenceManager.setStartRunTime(0); //reset current train
            finish();
            return;
        }
        saveContinueOffset();
        showSummary();
    }

    @Override
    public BaseRunModel getRunModel() {
        return videoRunModel;
    }

    @Override
    public void onResumeRequested() {
        resumeRun();
    }


    @Override
    public void onFinishRequested() {
        // Same distance limit as onEndRequested: below 10 the quit is confirmed first.
        if (getRunModel().getRunData().distance < 10) {
            showEndConfirmDialog();
        } else {
            stopRun();
        }
    }

    /**
     * Stop the treadmill.
     */
    public final void stopTreadmill() {
        // Checks every second on a new thread until the state is PAUSE or STOP, then
        // sends the stop command.
        if (TreadmillControlHolder.getInstance().getTreadmillState().getState() == TreadmillState.PAUSE || TreadmillControlHolder.getInstance().getTreadmillState().getState() == TreadmillState.STOP)
            super.stopTreadmill();
        else
            new Thread(() -> stopTreadmillAfterDelay())
                    .start();
    }

    /**
     * Runs on its own thread, and each poll that still finds neither PAUSE nor STOP starts one
     * more thread. When it does find one, the stop is sent from that background thread.
     */
    private void stopTreadmillAfterDelay() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        stopTreadmill();
    }

    /**
     * Called from the model's lesson end callback; it ends the run only when the model reports the
     * lesson finished.
     */
    public final void finishIfLessonEnded() {
        if (videoRunModel.isLessonFinished() ) {
            onEndRequested();
        }
    }

    @Override
    public void startCountDown() {
        super.startCountDown();
        // The video is held paused until the countdown ends, and onCountDownFinish starts it.
        pendingPause = false;
        exoVideoView.pause();
    }

    @Override
    public void onCountDownFinish() {
        super.onCountDownFinish();

        // With no position reached yet the player is prepared from the start; otherwise it plays
        // on from where it paused.
        if ((currentDuration == 0)) {
            exoVideoView.prepare();
        } else {
            exoVideoView.start();
        }
        // The last speed is re-sent 200 ms after the countdown.
        new Handler().postDelayed(() -> restoreSpeed(), 200);
        canShowPause = true;
    }


    private void restoreSpeed() {
        // A zero currentSpeed is never sent, so the treadmill keeps whatever speed it resumed
        // with.
        if (currentSpeed != 0)
            TreadmillControlHolder.getInstance().setSpeed(currentSpeed);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the video, the countdown and the treadmill, just as the pause
        // button does.
        exoVideoView.pause();
        stopCountDown();
        prepareForPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exoVideoView.stopPlayback();
        exoVideoView.release();
        // Clearing the callback stops treadmill reports from reaching the player and views after
        // they are released.
        TreadmillControlHolder.getInstance().setInfoCallBack(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and does nothing; other keys return false without calling
        // super.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onCachePercentChanged(int percentsAvailable) {
        // Called by the cache listener; updateProgress only raises this value afterwards.
        bufferedPercent = percentsAvailable;
    }

    //定时刷新播放进度
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (exoVideoView == null) {
                return;
            }
            int progress = (int)exoVideoView.getCurrentPosition();
            int duration = (int)exoVideoView.getDuration();
            int percent = exoVideoView.getBufferedPercentage();
            ExoPlayerVideoRunActivity.this.updateProgress(progress, duration, percent);

            if (exoVideoView.isPlaying()) {
                // The delay lands on the next whole second; for example, position 2300 ms waits
                // 700 ms.
                exoVideoView.postDelayed(progressRunnable, 1000 - (progress % 1000));
            }
            ProgressManager.getInstance().saveProgress(progress);
        }
    };

    @Override
    public void onStateChanged(int playState) {
        switch (playState) {
            case CacheExoVideoView.STATE_IDLE:
                AppLog.logDebug(TAG, "state_idle");
                runProgressView.setData(0);
                runProgressView.setDownloadPercents(0);
                break;
            case CacheExoVideoView.STATE_PREPARING:
                AppLog.logDebug(TAG, "state_preparing");
                loading.setVisibility(View.VISIBLE);
                isBuffering = true;
                break;
            case CacheExoVideoView.STATE_PREPARED:
                AppLog.logDebug(TAG, "state_prepared");
                loading.setVisibility(View.GONE);
                isBuffering = false;
                // The first action runs only when no position has been reached yet; a later
                // prepare keeps the current action.
                if ((currentDuration == 0)) {
                    startFirstAction();
                }
                break;
            case CacheExoVideoView.STATE_BUFFERING:
                AppLog.logDebug(TAG, "state_buffering");
                loading.setVisibility(View.VISIBLE);
                isBuffering = true;
                break;
            case CacheExoVideoView.STATE_BUFFERED:
                AppLog.logDebug(TAG, "state_buffered");
                loading.setVisibility(View.GONE);
                isBuffering = false;
                break;
            case CacheExoVideoView.STATE_PLAYING:
                AppLog.logDebug(TAG, "state_playing");
                loading.setVisibility(View.GONE);
                isBuffering = false;
                errorCount = 0;
                // The seek to a record happens at most once per activity, and only before any
                // position has been reached.
                if ((currentDuration == 0) && hasRecord) {
                    if (!hasSeekedToRecord) {
                        long currentTimestamp = System.currentTimeMillis() / 1000;
                        long time = currentTimestamp - recordInfo.endTimestamp;
                        // The gap is in seconds since the record ended. A 600 s gap seeks to the
                        // start of the current action, while a 120 s gap seeks to the saved
                        // offset.
                        if (time > 5 * 60 && time < 12 * 60 * 60) //超过5分钟，小于12小时
                            exoVideoView.seekTo(plan.getCurrentActionStartDuration() * 1000L);
                        else
                            exoVideoView.seekTo(recordInfo.continue_run_offset_duration * 1000L);
                        hasSeekedToRecord = true;
                    }
                }
                exoVideoView.post(progressRunnable);
                break;

            case CacheExoVideoView.STATE_PAUSED:
                AppLog.logDebug(TAG, "state_paused");
                loading.setVisibility(View.GONE);
                isBuffering = false;

                // Before any position is reached, the visible pause dialog shows the buffered
                // percent.
                if (currentDuration == 0) {
                    if (pauseDialog.isVisible()) {
                        setPauseContent(String.format(AppHolder.getInstance().getString(R.string.buffer_info), String.valueOf(bufferedPercent)) + "%", true);
                    }
                }
                break;

            case CacheExoVideoView.STATE_PLAYBACK_COMPLETED:
                AppLog.logDebug(TAG, "state_playback_completed");
                loading.setVisibility(View.GONE);
                isBuffering = false;
                stopCountDown();
                // Completion pauses like a manual pause and marks the lesson finished on the
                // model. The progress bar is then reset.
                prepareForPause();
                if (videoRunModel != null)
                    videoRunModel.onLessonFinished();
                exoVideoView.removeCallbacks(progressRunnable);
                runProgressView.setData(0);
                runProgressView.setDownloadPercents(0);
                break;
            case CacheExoVideoView.STATE_ERROR:
                AppLog.logDebug(TAG, "state error" + (exoVideoView.getErrorMessage()));
                loading.setVisibility(View.GONE);
                isBuffering = false;
                errorCount++;
                // The third error in a row shows the dialog and skips the retry and the debug
                // toast.
                if (errorCount > 2) {
                    showNetworkErrorDialog();
                    break;
                }
                if (NetworkUtils.isConnected(AppHolder.getInstance())) {
                    retryPlay();
                } else {
                    showNetworkErrorDialog();
                }
                AppToast.showDebug("STATE_ERROR" + exoVideoView.getErrorMessage());
                break;
            default:
                break;
        }
    }


    /**
     * The stop button ends the run through stopRun, and the try again button calls retryPlay.
     */
    public final void showNetworkErrorDialog() {
        TwoBottomDialogFragment videoNetworkErrorDialog = TwoBottomDialogFragment.createDialog(AppHolder.getInstance().getString(R.string.network_error), AppHolder.getInstance().getString(R.string.network_error_prompt), AppHolder.getInstance().getString(R.string.stop_train), AppHolder.getInstance().getString(R.string.invisible_try_again),
                this::onStopTrainClick,
                this::onRetryClick);
        DialogUtil.showDialogFragment(videoNetworkErrorDialog, this, videoNetworkErrorDialog.getClass().getSimpleName());
    }

    private void onStopTrainClick(View view) {
        stopRun();
    }

    private void onRetryClick(View view) {
        retryPlay();
    }

    public void retryPlay() {
        // While buffering, no restart is sent, so a player still loading is not restarted.
        if (!isBuffering) exoVideoView.restart(false);
    }

    public void updateProgress(int progress, int duration, int percent) {
        durationTextView2.setText(CalendarUtils.formatSecondsClock(progress / 1000));
        if (runProgressView != null) {
            if (duration > 0) {
                runProgressView.setEnabled(true);
                // The bar position is elapsed seconds over the plan's total seconds; for example,
                // 90000 ms of 1800 s gives 0.05.
                float pos = progress / 1000f / plan.getTotalDuration();
                runProgressView.setData(pos);
            } else {
                runProgressView.setEnabled(false);
            }
            // A reported percent is taken only if it is nonzero and not below the stored value, so
            // the bar never shrinks. At 95 or more it shows full.
            if (percent != 0 && percent >= bufferedPercent) {
                bufferedPercent = percent;
                if (percent >= 95) {
                    runProgressView.setDownloadPercents(1f);
                } else {
                    runProgressView.setDownloadPercents(percent / 100f);
                }
            } else {
                runProgressView.setDownloadPercents(bufferedPercent / 100f);
            }
        }
        int curentDuration = (int) (progress / 1000f);
        // Positions under one second, such as 999 ms, are skipped, so currentDuration stays 0
        // until the video has passed its first second.
        if (curentDuration != 0) {
            currentDuration = curentDuration;
            if (videoRunModel != null) videoRunModel.onDurationChanged(curentDuration);
        }
    }

}
