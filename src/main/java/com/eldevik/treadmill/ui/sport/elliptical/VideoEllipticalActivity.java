/*
 * Runs an elliptical-machine video lesson: it reads a plan from the launching intent, wraps it in
 * an EllipticalModel, and plays the lesson video. While the video plays, progressUpdater ticks
 * about once a second and passes the playback second to the plan model. The plan model reports
 * action changes, countdowns and the lesson end back through onLessonUpdate. The model's callback
 * pushes workout records and heart rate to the screen, where cadence is checked against a window
 * of five either side of the current action's target. Pausing goes through showPauseDialog, and
 * ending goes through finishSession, which closes the record and opens either the finish screen or
 * a short-workout toast.
 */
package com.eldevik.treadmill.ui.sport.elliptical;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.ble.elliptical.EllipticalControlHolder;
import com.eldevik.treadmill.ctble.common.callback.BleConnectStateCallBack;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalActionBean;
import com.eldevik.treadmill.data.model.elliptical.EllipticalModel;
import com.eldevik.treadmill.data.model.elliptical.EllipticalPlanModel;
import com.eldevik.treadmill.databinding.ActivityVideoEllipticalBinding;
import com.eldevik.treadmill.exoplayer.listener.OnVideoViewStateChangeListener;
import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.exoplayer.player.ExoMediaPlayer;
import com.eldevik.treadmill.ui.base.BaseDataBindingActivity;
import com.eldevik.treadmill.ui.bind.ConnectDeviceDialog;
import com.eldevik.treadmill.ui.sport.SportPauseDialogFragment;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.DecimalFormat;

/**
 * 网课运动界面
 */
public class VideoEllipticalActivity extends BaseDataBindingActivity<ActivityVideoEllipticalBinding> {

    /**
     * Created in initModel only when the intent carries a plan; otherwise it stays null and
     * initView stops before setting up views and video.
     */
    public EllipticalModel ellipticalModel;
    /**
     * Cadence recommended by the current action; set in applyAction and read by updateRecordUi for
     * the plus-or-minus five window.
     */
    public int targetRhythm;
    /**
     * One decimal digit, e.g. a distance of 1.26 is shown as 1.3.
     */
    public final DecimalFormat distanceFormat = new DecimalFormat("0.0");
    /**
     * Created on the first showPauseDialog call and reused after that.
     */
    public SportPauseDialogFragment pauseDialog;
    /**
     * Replaced by a new dialog each time showConnectDialog runs with Bluetooth on.
     */
    public ConnectDeviceDialog connectDialog;

    /**
     * Self-rescheduling tick, started from handlePlayState on STATE_PLAYING; it stops rescheduling
     * itself once the video is not playing.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int position = (int) binding.viewVideo.getCurrentPosition();
            int duration = (int) binding.viewVideo.getDuration();
            // Milliseconds become whole seconds before updateProgress, e.g. 61500 ms becomes 61.
            updateProgress(position / 1000, duration / 1000);

            if (binding.viewVideo.isPlaying()) {
                // The delay lines the next tick up with the next whole second: at 61500 ms it
                // waits 500 ms, so the next read lands near 62000.
                binding.viewVideo.postDelayed(this, 1000 - position % 1000);
            }
        }
    };

    /**
     * Receives workout data from EllipticalModel; the idle-timeout and stalled-data callbacks do
     * nothing here.
     */
    public final EllipticalModel.EllipticalModelCallBack modelCallBack =
            new EllipticalModel.EllipticalModelCallBack() {
                @Override
                public void onIdleTimeout() {

                }


                @Override
                public void onDataStalled() {

                }

                @Override
                public void onRecordUpdated(EllipticalRecordBean record) {
                    updateRecordUi(record);
                }

                @Override
                public void onHeartRate(int heartRateValue) {
                    // Only readings strictly between 0 and 250 are shown; 0, negatives and 250 or
                    // more display "--".
                    if (heartRateValue > 0 && heartRateValue < 250) {
                        binding.tvHeatNum.setText(String.valueOf(heartRateValue));
                    } else {
                        binding.tvHeatNum.setText("--");
                    }
                }
            };

    public final OnVideoViewStateChangeListener playStateListener =
                    this::handlePlayState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_elliptical;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initModel();
        // finish() does not stop initView from running, so this return keeps setupViews and
        // initVideo from using a null model.
        if (ellipticalModel == null) return;
        setupViews();
        initVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.viewVideo.release();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.viewVideo.pause();
        binding.viewVideo.release();
        ellipticalModel.finishRecord();
    }

    public final void setupViews() {
        binding.ivPause.setOnClickListener(this::onPauseClick);
        binding.layoutBleDisconnect.setRadius(ScreenUtils.dp2px(this, 14.0F));
        binding.layoutBleDisconnect.setOnClickListener(this::onDisconnectClick);
        binding.layoutEllipticalResistanceSetting.setResistanceChangeListener(this::onResistanceChanged);

        // Starting visibility follows the current connection; after that, the callback registered
        // in initModel keeps the two panels in step.
        if (EllipticalControlHolder.getInstance().isConnected()) {
            binding.layoutBleDisconnect.setVisibility(View.GONE);
            binding.layoutEllipticalResistanceSetting.setVisibility(View.VISIBLE);
        } else {
            binding.layoutBleDisconnect.setVisibility(View.VISIBLE);
            binding.layoutEllipticalResistanceSetting.setVisibility(View.GONE);
        }

        // Before the model has started there is no heart-rate reading, so a placeholder is shown.
        if (!ellipticalModel.started) {
            binding.tvHeatNum.setText("--");
        }

        binding.layoutFrequency.setRadius(ScreenUtils.dp2px(this, 54.0F));
        binding.layoutFrequency.setBorderWidth(ScreenUtils.dp2px(this, 2.0F));
        binding.layoutFrequency.setBorderColor(ContextCompat.getColor(this, 2131034552));
    }

    private void onPauseClick(View v) {
        showPauseDialog();
    }

    private void onDisconnectClick(View v) {
        showConnectDialog();
    }

    /**
     * A resistance chosen in the setting widget is passed straight to the model.
     */
    private void onResistanceChanged(int resistance) {
        ellipticalModel.setResistance(resistance);
    }

    public final void initModel() {
        EllipticalPlanModel planModel = (EllipticalPlanModel)
                getIntent().getSerializableExtra("jump_constants_elliptical_plan_model");
        if (planModel != null) {
            ellipticalModel = new EllipticalModel(modelCallBack, planModel);
        }else {
            ToastUtils.showShort("课程初始化失败！");
            finish();
            return;
        }
        // The callback is set on the shared holder instance and only swaps between the reconnect
        // banner and the resistance control.
        EllipticalControlHolder.getInstance().setConnectStateCallBack(
                new BleConnectStateCallBack() {
                    @Override
                    public void onConnected() {
                        binding.layoutBleDisconnect.setVisibility(View.GONE);
                        binding.layoutEllipticalResistanceSetting.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDisconnected() {
                        binding.layoutBleDisconnect.setVisibility(View.VISIBLE);
                        binding.layoutEllipticalResistanceSetting.setVisibility(View.GONE);
                    }
                }
        );
        if (planModel != null && ellipticalModel.planModel != null) {
            binding.progress.setActions(ellipticalModel.planModel.actions);
        }
        // Applies the first action at once, so the target rhythm and resistance are set before the
        // first tick; the action list needs at least one entry for get(0).
        applyAction(ellipticalModel.planModel.actions.get(0));
    }

    public final void initVideo() {
        String videoUrl = "https://cdn.lessons.example/resource/video_lesson_elliptical/480/flv_" + ellipticalModel.planModel.lessonId + ".mp4";
        binding.viewVideo.setCustomMediaPlayer(new ExoMediaPlayer(this));
        binding.viewVideo.setUrl(videoUrl);
        binding.viewVideo.addOnVideoViewStateChangeListener(playStateListener);
        binding.viewVideo.setScreenScale(CacheExoVideoView.SCREEN_SCALE_CENTER_CROP);
        binding.viewVideo.setCacheEnabled(false);
        binding.viewVideo.setScreenScale(CacheExoVideoView.SCREEN_SCALE_16_9);
        // Starting the video fires the state listener, which drives loading, ticking and the pause
        // dialog.
        binding.viewVideo.start();
    }

    public final void finishLesson() {
        finishSession();
    }

    /**
     * Called by the plan model from refreshAction. ACTION_FINISH applies the action it is given,
     * and LESSON_FINISH ends the session. Otherwise the countdown shows only for values 1 to 15,
     * e.g. 8 shows "8S"; at 16 or 0 the banner is left as it was.
     */
    private void onLessonUpdate(EllipticalActionBean action, EllipticalPlanModel.LessonState lessonState, int countDown) {
        if (lessonState == EllipticalPlanModel.LessonState.ACTION_FINISH) {
            binding.layoutCountDown.setVisibility(View.GONE);
            applyAction(action);
        } else if (lessonState == EllipticalPlanModel.LessonState.LESSON_FINISH) {
            binding.layoutCountDown.setVisibility(View.GONE);
            finishLesson();
        } else if (countDown <= 15 && countDown > 0) {
            binding.layoutCountDown.setVisibility(View.VISIBLE);
            binding.tvCountDownNum.setText(countDown + "S");
        }
    }

    public final void updateProgress(int position, int duration) {
        // Keeps the progress maximum from being zero while the duration is still unknown.
        if (duration == 0) duration = 1;
        binding.tvSportDuration.setText(CalendarUtils.formatDurationColon(position));
        binding.progress.setMaxProgress(duration);
        binding.progress.setProgress(position);
        if (ellipticalModel != null && ellipticalModel.planModel != null) {
            // Lesson steps advance from the video position, so action changes follow playback,
            // pauses included, rather than wall-clock time.
            ellipticalModel.planModel.refreshAction(position, this::onLessonUpdate);
        }
    }

    public final void applyAction(EllipticalActionBean action) {
        targetRhythm = action.rhythm;
        if (targetRhythm == 0) {
            binding.tvRecommendSpeed.setText("0");
        } else {
            // Shows a range five either side of the target, e.g. a rhythm of 60 passes 55 and 65
            // into the format string.
            binding.tvRecommendSpeed.setText(String.format(getString(2131822054), String.valueOf(targetRhythm - 5), String.valueOf(targetRhythm + 5)));
        }
        // Each action also sends its resistance to the machine through the model.
        ellipticalModel.setResistance(action.resis);
    }

    public final void updateRecordUi(EllipticalRecordBean record) {
        binding.layoutEllipticalResistanceSetting.setResistance(record.resistanceLevel);
        binding.tvDistance.setText(distanceFormat.format(record.distance));
        // Heat is divided by 1000 and shown with one decimal, e.g. 12300 shows 12.3.
        binding.tvKcal.setText(NumberUtils.format(record.heat / 1000f, 1));
        // The reported frequency is halved both for display and for the window check, e.g. 130
        // shows 65.
        binding.tvFrequencyNum.setText(String.valueOf(record.frequency / 2));
        // The window is inclusive: with a target of 60, a shown cadence of 65 counts as in range
        // and 66 as out.
        if (record.frequency / 2 > targetRhythm + 5 || record.frequency / 2 < targetRhythm - 5) {
            binding.tvFrequencyNum.setTextColor(ContextCompat.getColor(this, 2131034551));
            binding.tvFrequencyIcon.setVisibility(View.GONE);
        } else {
            binding.tvFrequencyNum.setTextColor(ContextCompat.getColor(this, 2131034194));
            binding.tvFrequencyIcon.setVisibility(View.VISIBLE);
        }
    }

    private void handlePlayState(int playState) {
        switch (playState) {
            case CacheExoVideoView.STATE_PREPARING:
                showLoading();
                break;
            case CacheExoVideoView.STATE_PLAYING:
                hideLoading();
                binding.viewVideo.setMute(false);
                // Removing before posting keeps a single tick chain when playback resumes while a
                // tick is still queued.
                binding.viewVideo.removeCallbacks(progressUpdater);
                binding.viewVideo.post(progressUpdater);
                break;
            case CacheExoVideoView.STATE_PAUSED:
                // Any pause opens the dialog; showPauseDialog's showing check stops a second show
                // when the dialog itself paused the video.
                showPauseDialog();
                break;
            case CacheExoVideoView.STATE_PLAYBACK_COMPLETED:
                finishLesson();
                break;
            case CacheExoVideoView.STATE_BUFFERING:
                showLoading();
                break;
            case CacheExoVideoView.STATE_BUFFERED:
                hideLoading();
                break;
        }
    }

    /**
     * The model is paused on every call, but the video is paused and the dialog shown only when
     * the dialog is not already up.
     */
    public final void showPauseDialog() {
        ellipticalModel.pause();
        if (pauseDialog == null) {
            pauseDialog = SportPauseDialogFragment.newInstance();
            pauseDialog.setClickListener(new SportPauseDialogFragment.OnClickListener() {
                @Override
                public void onResumeClick() {
                    ellipticalModel.resume();
                    pauseDialog.dismiss();
                    // Resuming the video leads back to STATE_PLAYING, which restarts the progress
                    // tick.
                    binding.viewVideo.resume();
                }

                @Override
                public void onFinishClick() {
                    pauseDialog.dismiss();
                    finishSession();
                }
            });
        }
        if (!DialogUtil.isFragmentDialogShowing(pauseDialog)) {
            binding.viewVideo.pause();
            DialogUtil.showDialogFragment(pauseDialog, this, pauseDialog.getTag());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Skipping super.onKeyDown for the back key keeps the Activity's default back handling
            // from starting, so the lesson is left only through the pause or finish path.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void finishSession() {
        if (DialogUtil.isFragmentDialogShowing(pauseDialog)) {
            pauseDialog.dismiss();
        }
        // finishRecord reports whether a record was kept: if true, the finish screen opens with
        // the distance nodes and the record's timestamp; if false, only a too-short toast is
        // shown.
        if (ellipticalModel.finishRecord()) {
            finish();
            CoreUtils.launchSportFinishWithDistance(
                    this,
                    ellipticalModel.getDistanceNodes(),
                    -1,
                    ellipticalModel.getRecord().timestamp,
                    false);
        } else {
            finish();
            // The toast says the distance was too short, so no workout record is created.
            ToastUtils.showShort("本次运动距离太短，不会生成运动记录！");
        }
    }

    public final void showConnectDialog() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // The connect dialog opens only when an adapter exists and is enabled; otherwise the user
        // is asked to turn Bluetooth on.
        if (defaultAdapter != null && defaultAdapter.isEnabled()) {
            connectDialog = ConnectDeviceDialog.newSportInstance(BleConstants.DeviceType.ELLIPTICAL_MACHINE, new ConnectDeviceDialog.BindDeviceCallback() {
                @Override
                public void onDevicesFound(Boolean noDeviceFound) {

                }

                @Override
                public void onConnectResult(boolean isConnect, BleDevice bleDevice) {
                    // Runs for any result, whatever isConnect holds, dismissing the dialog and
                    // starting the shared holder.
                    connectDialog.dismiss();
                    EllipticalControlHolder.getInstance().start();
                }
            });
            if (!DialogUtil.isFragmentDialogShowing(connectDialog)) {
                DialogUtil.showDialogFragment(connectDialog, VideoEllipticalActivity.this, connectDialog.getTag());
            }
        } else {
            ToastUtils.showShort("蓝牙未开启，请打开蓝牙！");
        }
    }
}
