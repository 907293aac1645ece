/*
 * Base screen for a treadmill run in progress; it turns treadmill state, error and incoming-call
 * events into countdown, pause-dialog and stop handling. Subclasses supply the run model and the
 * stop, pause-preparation, resume and end actions. handleStateChange branches on whether the model
 * is paused: when paused, PREPARE_RUNNING starts a countdown and RUNNING re-enables the pause
 * button; otherwise PAUSE opens the pause dialog and deceleration sets a stop request. handleBack
 * ends the run once the model is both stop-required and stopped. setSpeedAndSlope caps speed at
 * the device maximum before writing it to the run data and the treadmill.
 */
package com.eldevik.treadmill.ui.sport.running;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppStatus;
import com.eldevik.treadmill.ble.statistics.TreadmillBleStatisticsManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.event.IncomingCallEvent;
import com.eldevik.treadmill.data.entity.event.TreadmillErrorEvent;
import com.eldevik.treadmill.data.entity.event.TreadmillStateEvent;
import com.eldevik.treadmill.data.process.sport.BaseRunModel;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.data.process.sport.RunModel;
import com.eldevik.treadmill.dialog.PauseDialogFragment;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.TreadmillCountDownTimer;

/**
 * 跑步实际过程中的界面
 */

public abstract class BaseRunningActivity extends BaseActivity implements TreadmillCountDownTimer.ICountDownTimer {

    @BindView(R.id.count_down_tv)
    public TextView countDownTextView;
    @BindView(R.id.count_down_layout)
    public RelativeLayout countdownLayout;
    @BindView(R.id.pause_button)
    public ImageView pauseImageView;

    public TreadmillCountDownTimer countDownTimer;

    /**
     * One dialog instance is created with the activity and reused for every pause; onDestroy sets
     * it to null.
     */
    public PauseDialogFragment pauseDialog = new PauseDialogFragment();
    //当前速度
    public int currentSpeed = 0;

    public boolean canShowPause = true;  //是否允许弹出暂停对话框

    // 收到暂停请求时置为true
    public boolean pendingPause = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Marks the app as sporting for the activity's lifetime; onDestroy clears the flag.
        AppStatus.setSporting(true);
        setSwipeBackEnable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setKeepScreenOn(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setKeepScreenOn(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppStatus.setSporting(false);
        pauseDialog = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, so the press is consumed and the screen stays open; for
        // every other key it returns false without calling super.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    // 已请求停止且已停止时结束跑步
    public boolean handleBack() {
        // Both conditions must hold: the treadmill must have reported a stop state and the model
        // must already count as stopped.
        if (getRunModel().isStopRequired() && getRunModel().isStopped()) {
            stopRun();
            return true;
        }
        return false;
    }

    // 停止跑步机
    public void stopTreadmill() {
        TreadmillControlHolder.getInstance().stop();
    }

    public void onEvent(IncomingCallEvent event) {
        showPauseDialog();
    }

    /**
     * 监听蓝牙跑步机状态改变事件
     */
    public void onEvent(TreadmillStateEvent event) {
        handleStateChange(event);
    }

    /**
     * 监听蓝牙跑步机错误事件，结束跑步并停止跑步机
     */
    public void onEvent(TreadmillErrorEvent event) {
        // An error ends the run in the subclass and then sends a stop command to the treadmill.
        stopRun();
        TreadmillControlHolder.getInstance().stop();
    }

    public void handleStateChange(TreadmillStateEvent event) {
        final TreadmillState state = event.getTreadmillState();
        final TreadmillState previousState = event.getPreviousTreadmillState();
        // Events that arrive before the subclass has a run model are ignored.
        if (null != getRunModel()) {
            if (getRunModel().isPaused()) {
                // While paused, PREPARE_RUNNING disables the pause button and starts the countdown.
                // RUNNING clears the paused flag and re-enables the button. For protocol type 0 it
                // first resends the last speed and slope.
                if (state.getState() == TreadmillState.PREPARE_RUNNING) {
                    // The pause button stays unclickable until RUNNING arrives below or the
                    // countdown finishes.
                    pauseImageView.setClickable(false);
                    startCountDown();
                    // The pause announcement is made only when moving from PAUSE into
                    // PREPARE_RUNNING, and only for a RunModel.
                    if (previousState.getState() == TreadmillState.PAUSE && getRunModel() instanceof RunModel) {
                        ((RunModel) getRunModel()).announcePause();
                    }
                } else if (state.getState() == TreadmillState.RUNNING) {
                    // Protocol type 0 gets the last speed and slope resent before the paused flag
                    // is cleared; other protocol types only get the flag and button changes.
                    if (TreadmillDeviceInfoManager.getInstance().getDeviceInfo().getProtocolType() == 0) {
                        TreadmillControlHolder.getInstance().setSpeedAndSlope(getRunModel().getLastSpeed(), getRunModel().getLastSlope());
                    }
                    getRunModel().setPaused(false);
                    pauseImageView.setClickable(true);
                } else if (state.getState() == TreadmillState.PAUSE) {
                    // While already paused, a further PAUSE only reports an operation step to the
                    // statistics manager and changes nothing on screen.
                    TreadmillBleStatisticsManager.getInstance().reportOperationStep("control:5", 10);
                }
            } else {
                // HW型号跑步机开始运行时先倒计时，之后延时恢复上次的速度和坡度
                if (TreadmillControlHolder.getInstance().getTreadmillModel() == BleConstants.TREAD_MILL_MODEL.HW && state.getState() == TreadmillState.PREPARE_RUNNING) {
                    startCountDown();
                    if (getRunModel().getLastSpeed() != 0) {
                        // The last speed and slope are resent 3100 ms after PREPARE_RUNNING, and
                        // only when a nonzero last speed is stored.
                        new Handler().postDelayed(() -> applyPlanSpeed(), 3100);
                    }
                } else if (state.getState() == TreadmillState.DECELERATION_STOP) {
                    getRunModel().setStopRequired(true);
                } else if (state.getState() == TreadmillState.PAUSE) {
                    showPauseDialog();
                }
            }
            // STOP or STANDBY marks a stop request whether or not the run is paused.
            if (state.getState() == TreadmillState.STOP || state.getState() == TreadmillState.STANDBY) {
                getRunModel().setStopRequired(true);
            }

            // Runs for every event after the branches above, so a RunModel always holds the latest
            // reported state.
            if (getRunModel() instanceof RunModel) {
                // 给RunModel设置跑步机实际状态
                ((RunModel) getRunModel()).setTreadmillState(state);
            }
        }
    }

    private void applyPlanSpeed() {
        TreadmillControlHolder.getInstance().setSpeedAndSlope(getRunModel().getLastSpeed(), getRunModel().getLastSlope());
    }

    // 设置速度和坡度
    public void setSpeedAndSlope(int speed, int slope) {
        //读取跑步机属性，判断跑步机最大速度，如果大于跑步机最大速度，设置为跑步机的最大速度
        int deviceMaxSpeed = TreadmillDeviceInfoManager.getInstance().getDeviceInfo().getMaxSpeed();
        // Example: with a device maximum of 120, a request of 150 is stored and sent as 120, while
        // 80 passes unchanged; slope is not capped.
        if (speed >= deviceMaxSpeed) speed = deviceMaxSpeed;
        getRunModel().getRunData().speed = speed;
        getRunModel().getRunData().slope = slope;
        // The capped value is written to the run data, to currentSpeed and to the treadmill in
        // that order.
        currentSpeed = speed;
        TreadmillControlHolder.getInstance().setSpeedAndSlope(speed, slope);
    }

    //弹出暂停的Diaolog
    public void showPauseDialog() {
        pendingPause = true;

        if (!isFinishing() && canShowPause) {
            // The visibility check stops the same dialog from being shown twice; prepareForPause
            // runs only when the dialog is about to be shown.
            if (pauseDialog != null && !pauseDialog.isVisible()) {
                prepareForPause();
                pauseDialog.setCallback(new PauseDialogFragment.PauseDialogCallback() {
                    @Override
                    public void onResumeRequested() {
                        BaseRunningActivity.this.resumeRun();
                    }
                    @Override
                    public void onFinishRequested() {
                        // Runs shorter than 10 distance units ask for confirmation first (9 asks,
                        // 10 ends at once); both paths end in onEndRequested.
                        if (getRunModel().getRunData().distance < 10) {
                            showEndConfirmDialog();
                        } else {
                            onEndRequested();
                        }
                    }
                });
                DialogUtil.showDialogFragment(pauseDialog, this, PauseDialogFragment.class.getName());
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * 弹出"是否结束跑步"的确认对话框
     */
    public void showEndConfirmDialog() {
        AlertDialog dialog = DialogUtil.createDefaultWarnDialog(this,
                getString(R.string.is_end), this::onEndConfirmed, null);
        if (dialog != null) {
            dialog.show();
        }
    }

    private void onEndConfirmed(View view) {
        onEndRequested();
    }

    //去除暂停的Dialog
    public void dismissPauseDialog() {
        if (DialogUtil.isFragmentDialogShowing(pauseDialog)) {
            pauseDialog.dismiss();
        }
    }

    public void setPauseContent(String content, boolean showLoading) {
        pauseDialog.showHint(content, showLoading);
    }

    public PlanModel getPlanModel() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            PlanModel planModel = bundle.getParcelable("KEY_START_PLAN_MODEL");
            if (planModel != null) {
                return planModel;
            }
        }
        // Used when the intent has no extras or no plan under KEY_START_PLAN_MODEL.
        return new PlanModel(30, 0);
    }

    @Override
    public void onCountDownFinish() {
        countdownLayout.setVisibility(View.GONE);
        // Restores the click that PREPARE_RUNNING disabled while paused.
        pauseImageView.setClickable(true);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void startCountDown() {
        dismissPauseDialog();
        countdownLayout.setVisibility(View.VISIBLE);
        // The treadmill controller gives the length in seconds, converted to milliseconds for the
        // timer: 3 seconds becomes 3000.
        int time = TreadmillControlHolder.getInstance().getCountDownSeconds();
        // The previous timer is cancelled first so two countdowns never write to the same text
        // view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new TreadmillCountDownTimer(countDownTextView, this, time * 1000);
        countDownTimer.start();
    }

    public void stopCountDown() {
        countdownLayout.setVisibility(View.GONE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public abstract void stopRun();

    public abstract BaseRunModel getRunModel();

    public abstract void prepareForPause();

    public abstract void resumeRun();

    public abstract void onEndRequested();
}
