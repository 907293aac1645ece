/*
 * Plays a rowing lesson video while live data from the rowing machine updates the time, rate,
 * count and calorie labels. onCreate builds the views and the loading dialog first. loadRowPlan
 * then reads the plan from the intent, picks the HW or CT model by protocol, starts the timers and
 * the video, and subscribes to device data events. A runnable that ticks on whole seconds drives
 * the progress bar and advances the plan's actions. The lesson ends on playback completion, on the
 * plan's finish state or through the pause dialog's finish button, and completeRowing saves a
 * result only when distance reaches 50.
 */
package com.eldevik.treadmill.ui.sport.rowing;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.constant.RowDataModelDataEvent;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowActionBean;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.model.row.model.BaseRowingModel;
import com.eldevik.treadmill.data.model.row.model.CTRowingModel;
import com.eldevik.treadmill.data.model.row.model.HWRowingModel;
import com.eldevik.treadmill.data.netRetrofit.ApiDisposableObserver;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.data.repository.rowing.RowingRecordRepository;
import com.eldevik.treadmill.databinding.ActivityVideoRowingBinding;
import com.eldevik.treadmill.exoplayer.listener.OnVideoViewStateChangeListener;
import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.exoplayer.player.ExoMediaPlayer;
import com.eldevik.treadmill.ui.sport.SportPauseDialogFragment;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 视频划船
 */
public class VideoRowingActivity extends AppCompatActivity {

    public ActivityVideoRowingBinding binding;

    /**
     * Stays null when the intent carries no plan; onDestroy, updateProgressUi and completeRowing
     * check for that, while the other methods expect it set.
     */
    public BaseRowingModel rowingModel;

    /**
     * Built in initViews before the player starts, because playStateListener shows and dismisses
     * it without a null check.
     */
    public QMUITipDialog loadingDialog;

    /**
     * Subscription to device data events, disposed in onDestroy so events stop reaching this page.
     */
    private ApiDisposableObserver<RowDataModelDataEvent> dataEventObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_rowing);
        // initViews must run before loadRowPlan, because the player started there reports states
        // that use the loading dialog.
        initViews();
        loadRowPlan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rowingModel != null) {
            // Cancels the time task started in loadRowPlan so it no longer drives showTime.
            rowingModel.cancelTimeTask();
        }
        if (dataEventObserver != null) {
            dataEventObserver.dispose();
        }
        binding.videoView.release();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing also ends the progressUpdater loop, since it reschedules only while playing;
        // STATE_PLAYING posts it again.
        binding.videoView.pause();
    }

    public final void loadRowPlan() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing bundle or plan only shows a toast and leaves the page with no model, no
            // video and no data subscription.
            RowPlanModel rowPlanModel = (RowPlanModel) bundle.getSerializable("jump_constants_row_plan_model");
            if (rowPlanModel != null) {
                // HW protocol uses HWRowingModel; every other protocol uses CTRowingModel, which
                // also needs its data-reading task started here.
                if (RowingMachineControlHolder.getInstance().getProtocolType() ==
                        BleConstants.ROWING_PROTOCOL_TYPE.HW) {
                    rowingModel = new HWRowingModel(rowPlanModel);
                } else {
                    rowingModel = new CTRowingModel(rowPlanModel);
                    ((CTRowingModel) rowingModel).startTimeTaskReadData();
                }
                // The callback receives elapsed seconds and writes them to the time label.
                rowingModel.startRowingTimeTask(time -> showTime(time));
                preparePlayer();
                // 订阅设备数据发送事件
                dataEventObserver = RxBus.getInstance().observeType(RowDataModelDataEvent.class)
                        .compose(RxSchedulerHelper.ioToMainThread())
                        .subscribeWith(new ApiDisposableObserver<RowDataModelDataEvent>() {
                            @Override
                            public void onResult(RowDataModelDataEvent rowDataModelDataEvent) {
                                // Each data event arrives on the main thread and only triggers a
                                // refresh; the event's content is not read, the values come from
                                // rowingModel.
                                refreshStats();
                            }
                        });
            } else {
                ToastUtils.showShort("当前课程不存在");
            }
        } else {
            ToastUtils.showShort("当前课程不存在");
        }
    }

    /**
     * 刷新时间UI
     *
     * @param second 已运动的秒数
     */
    private void showTime(long second) {
        binding.rowTime.setText(CalendarUtils.formatDurationColon((int) second));
    }


    public final void initViews() {
        QMUIStatusBarHelper.translucent(this);
        // Full-screen window plus a translucent status bar so the video fills the display.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initControlGradient();
        binding.progressBar.setBarColor(ContextCompat.getColor(this,
                R.color.colorGrey), ContextCompat.getColor(this, R.color.colorWhite));
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(AppHolder.getContext().getString(R.string.loading_tips));
        loadingDialog = builder.create();
        // The pause button is the way out of the lesson, since onKeyDown bypasses the back key.
        binding.pauseImage.setOnClickListener((v) -> showPauseDialog());
    }

    /**
     * 控件渐变色模块
     */
    public final void initControlGradient() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setDither(true);
        // Runs from transparent at the top to black with alpha 0x99 at the bottom, so the controls
        // stay readable over the video.
        drawable.setColors(new int[]{Color.TRANSPARENT, 0x99000000});
        this.binding.controlLayout.setBackground(drawable);
    }


    /**
     * 初始化视频播放
     */
    public final void preparePlayer() {
        String videoUrl = "https://cdn.rowing.example/resource/video_lesson_rowing/480/"
                + FileConstants.getVideoEndName(rowingModel.rowPlanModel.lessonId);
        binding.videoView.setCustomMediaPlayer(new ExoMediaPlayer(this));
        binding.videoView.setUrl(videoUrl);
        // The listener is added before start so the preparing state already shows the loading
        // dialog.
        binding.videoView.addOnStateChangeListener(playStateListener);
        binding.videoView.setCacheEnabled(false);
        binding.videoView.start();
    }

    /**
     * 视频播放状态改变事件
     */
    public OnVideoViewStateChangeListener playStateListener =
            new OnVideoViewStateChangeListener() {
                @Override
                public void onStateChanged(int playState) {
                    switch (playState) {
                        case CacheExoVideoView.STATE_PREPARING:
                        case CacheExoVideoView.STATE_BUFFERING:
                            // Preparing and buffering share one branch; the isShowing check avoids
                            // showing the dialog again when buffering follows preparing.
                            if (!loadingDialog.isShowing()) loadingDialog.show();
                            break;
                        case CacheExoVideoView.STATE_PLAYING:
                            loadingDialog.dismiss();
                            // On playing, the loading dialog closes and audio is unmuted.
                            binding.videoView.setMute(false);
                            // Removing before posting keeps a single progressUpdater loop when
                            // playing is reported again after a pause or buffer.
                            binding.videoView.removeCallbacks(progressUpdater);
                            binding.videoView.post(progressUpdater);
                            break;
                        case CacheExoVideoView.STATE_PLAYBACK_COMPLETED:
                            // Video end finishes the lesson the same way as the plan's finish
                            // state and the pause dialog's finish button.
                            completeRowing();
                            break;
                        case CacheExoVideoView.STATE_BUFFERED:
                            loadingDialog.dismiss();
                            break;
                    }
                }
            };

    /**
     * 每间隔1000毫秒刷新一次
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int progress = (int) binding.videoView.getCurrentPosition();
            int duration = (int) binding.videoView.getDuration();
            // Positions are in milliseconds; integer division gives whole seconds for the UI and
            // the action timeline.
            updateProgressUi(progress / 1000, duration / 1000);
            if (binding.videoView.isPlaying()) {
                // The delay lands the next tick on the next whole second of playback: position
                // 2300 gives 1000 - 300 = 700 ms, so the next tick comes near 3000.
                binding.videoView.postDelayed(this, 1000 - (progress % 1000));
            }
        }
    };

    /**
     * 进度条UI
     *
     * @param progressSecond 播放的时间
     * @param duration       进度条长度
     */
    public final void updateProgressUi(int progressSecond, int duration) {
        if (duration == 0) {
            // Before the video reports a length, the duration is 0; using 1 keeps the bar's
            // maximum above zero.
            duration = 1;
        }
        binding.progressBar.setMaxValue(duration);
        binding.progressBar.setProgress(progressSecond);
        //视频和课程当前进度同步
        if (rowingModel != null) {
            RowPlanModel rowPlanModel = rowingModel.rowPlanModel;
            if (rowPlanModel != null) {
                // The plan gets the current playback second and calls back with an action and a
                // state, which onActionState turns into UI or the lesson end.
                rowPlanModel.refreshAction(progressSecond, (actionBean, state) -> {
                    onActionState(actionBean, state);
                });
            }
        }
    }

    /**
     * 改变动作状态UI
     *
     * @param actionBean 动作类
     * @param state 当前动作的状态
     */
    private void onActionState(RowActionBean actionBean, RowPlanModel.LessonState state) {
        // ACTION_FINISH shows the action passed in, LESSON_FINISH ends the lesson, and any other
        // state leaves the UI as is.
        if (state == RowPlanModel.LessonState.ACTION_FINISH) {
            showActionInfo(actionBean);
        } else if (state == RowPlanModel.LessonState.LESSON_FINISH) {
            completeRowing();
        }
    }


    /**
     * 展示当前动作顺序的UI
     *
     * @param actionBean 视频动作类
     */
    public final void showActionInfo(RowActionBean actionBean) {
        // A null action leaves the labels unchanged.
        if (null != actionBean) {
            binding.videoActionName.setText(actionBean.name);
            binding.adviceRowRateNum.setText(String.valueOf(actionBean.rhythm));
        }

    }

    /**
     * 按钮点击模块
     */
    public SportPauseDialogFragment pauseDialog;

    public final void showPauseDialog() {
        // Clearing the rowing flag marks the pause, and the next device data event sees it and
        // calls resumeRowing from refreshStats.
        rowingModel.setRowing(false);
        binding.videoView.pause();
        // A new dialog is made each time; pauseDialog keeps the latest so resumeRowing and
        // completeRowing can check it and dismiss it.
        pauseDialog = SportPauseDialogFragment.newInstance();
        pauseDialog.setClickListener(new SportPauseDialogFragment.OnClickListener() {
            @Override
            public void onResumeClick() {
                resumeRowing();
            }

            @Override
            public void onFinishClick() {
                completeRowing();
            }
        });
        DialogUtil.showDialogFragment(pauseDialog, this, pauseDialog.getTag());
    }

    /**
     * 刷新划船对应的数据
     */
    public final void refreshStats() {
        // Any data event while paused calls resumeRowing, which does nothing unless the pause
        // dialog is showing.
        if (!rowingModel.isRowing()) {
            resumeRowing();
        }

        binding.rowRateNum.setText(String.valueOf(rowingModel.rowRate));
        binding.rowNum.setText(String.valueOf(rowingModel.rowCount));
        // The cast applies to calorie before the division, so whole units are divided by 1000 as
        // integers: 12345.6 shows 12.
        binding.rowKcal.setText(String.valueOf((int) rowingModel.calorie / 1000));
    }

    /**
     * 划船完成
     */
    public final void completeRowing() {
        // A rowDistance below 50 skips the upload and the result page.
        if (null != rowingModel && rowingModel.rowDistance >= 50) {
            if (DialogUtil.isFragmentDialogShowing(pauseDialog)) {
                pauseDialog.dismiss();
            }
            // Sends timestamp, duration, rate, average pull and distance, taken from the model and
            // its record bean, before leaving.
            RowingRecordRepository.getInstance()
                    .uploadJournal((int) rowingModel.getRecordBean().timestamp,
                            rowingModel.getRecordBean().duration, rowingModel.rowRate,
                            (int) rowingModel.averagePull, (int) rowingModel.getRecordBean().distance);
            finish();
            // The result page gets the same model and the lesson's id.
            CoreUtils.launchRowFinish(this, rowingModel, -1, rowingModel.getRecordBean().timestamp,
                    false, rowingModel.rowPlanModel.lessonId);
        } else {
            if (DialogUtil.isFragmentDialogShowing(pauseDialog)) {
                pauseDialog.dismiss();
            }
            // 不再重连
            RowingMachineControlHolder.getInstance().disableReconnect();
            ToastUtils.showShort(AppHolder.getContext().getString(R.string.less_than_50));
            finish();
        }

    }

    /**
     * 划船状态恢复
     */
    public final void resumeRowing() {
        // Resumes only from an open pause dialog, so calls made when no pause dialog is showing
        // change nothing.
        if (DialogUtil.isFragmentDialogShowing(pauseDialog)) {
            binding.videoView.resume();
            rowingModel.setRowing(true);
            pauseDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super skips the default back key handling, so
            // leaving goes through the pause dialog instead.
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
