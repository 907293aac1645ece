/*
 * Runs the screen for a treadmill workout. It builds a RunModel from the plan, receives treadmill
 * packets and state changes over BLE through treadmillInfoCallback, and turns each packet into the
 * shown speed, distance, time, cadence and plan progress. Band gestures, voice commands and
 * run-model speed requests go through applySpeed, which caps the target at the device maximum and
 * sends it to the treadmill. A pause goes prepareForPause, then resumeRun, a countdown,
 * onCountDownFinish and finally restoreAfterResume; restartPending and pendingPause keep that path
 * in step with the treadmill's own state reports. A run ends through stopRun, which either drops a
 * short run or saves it and opens the finish screen.
 */
package com.eldevik.treadmill.ui.sport.running;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.algorithm.Algorithm;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.AppStatus;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.ble.extarDevice.HeartDeviceControlHolder;
import com.eldevik.treadmill.ble.extarDevice.HeartDeviceInfoCallBack;
import com.eldevik.treadmill.ble.statistics.TreadmillBleStatisticsManager;
import com.eldevik.treadmill.ble.treadmill.TreadMillInfoCallBack;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.event.BandDataChangeEvent;
import com.eldevik.treadmill.data.entity.event.ChituHeartRateBandGestureEvent;
import com.eldevik.treadmill.data.entity.event.SendDanmakuEvent;
import com.eldevik.treadmill.data.entity.event.TreadmillStepEvent;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;
import com.eldevik.treadmill.data.process.sport.BaseRunModel;
import com.eldevik.treadmill.data.process.sport.CadenceHelper;
import com.eldevik.treadmill.data.process.sport.DanmukuHelper;
import com.eldevik.treadmill.data.process.sport.HistogramViewData;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.data.process.sport.ProgressModel;
import com.eldevik.treadmill.data.process.sport.RecordUtils;
import com.eldevik.treadmill.data.process.sport.RobotDanmakuHelper;
import com.eldevik.treadmill.data.process.sport.RunModel;
import com.eldevik.treadmill.data.process.voice.TreadmillVoiceController;
import com.eldevik.treadmill.dialog.BeginnerGuideDialog;
import com.eldevik.treadmill.dialog.PressureDemoDialogFragment;
import com.eldevik.treadmill.utils.ActivityBackgroundTimeUtils;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.NumberUtils;
import com.eldevik.treadmill.utils.PopupWindowUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.view.AutoScrollView;
import com.eldevik.treadmill.view.danmaku.PeriscopeLayout;
import com.eldevik.treadmill.view.histogram.HistogramView;
import com.eldevik.treadmill.view.sport.ParameterWindow;
import com.eldevik.treadmill.view.sport.RunProgressBar;
import com.eldevik.treadmill.view.sport.VoiceWindow;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Screen for a treadmill session with a plan. It reacts to BLE data, band and heart-device
 * gestures, voice commands and danmaku events, and it keeps several one-shot flags so that
 * finishing, saving and restarting each happen once.
 */
public class TreadmillRunningActivity extends BaseRunningActivity {

    // ================= 常量 =================
    public static final String TAG = TreadmillRunningActivity.class.getSimpleName();

    // ================= UI =================
    @BindView(R.id.history_view) public HistogramView histogramView;
    /**
     * Horizontal scroll of the plan track; its scroll X is handed to the run model two seconds
     * after each touch-up through scheduleScrollSave.
     */
    @BindView(R.id.scroll_layout) public AutoScrollView scrollView;
    @BindView(R.id.sport_layout) public RelativeLayout sportLayout;
    @BindView(R.id.distance_tv) public TextView distanceTextView;
    @BindView(R.id.speed_tv) public TextView speedTextView;
    @BindView(R.id.distance_unit_tv) public TextView distanceUnitTextView;
    @BindView(R.id.speed_unit_tv) public TextView speedUnitTextView;
    @BindView(R.id.duration_tv) public TextView durationTextView;
    @BindView(R.id.next_tv) public TextView nextTextView;
    @BindView(R.id.additional_exercise_tv) public TextView additionalTextView;
    @BindView(R.id.planName_tv) public TextView planNameTextView;
    @BindView(R.id.adjustment) public ImageView adjustmentImageView;
    @BindView(R.id.voice) public ImageView voiceImageView;
    @BindView(R.id.danmusicontrol) public ImageView danmakuControlImageView;
    @BindView(R.id.background) public ImageView sportBackgroundImageView;
    @BindView(R.id.order_tv) public TextView planOrderTextView;
    @BindView(R.id.tv_praise_content) public TextView praiseContentTextView;
    @BindView(R.id.periscope) public PeriscopeLayout periscopeLayout;
    @BindView(R.id.sv_danmaku) public DanmakuView mDanmakuView;
    /**
     * Overall plan progress; updateProgressBar sets it as a ratio from 0 to 1 that comes from the
     * histogram values.
     */
    @BindView(R.id.progressbar_tv) public RunProgressBar runProgressBar;
    @BindView(R.id.pressure_demo_iv) public ImageView pressureImageView;
    @BindView(R.id.band_iv) public ImageView bandImageView;
    @BindView(R.id.running_do_jump_action_layout) public RelativeLayout jumpActionLayout;
    @BindView(R.id.heart_layout) public RelativeLayout heartRateLayout;
    @BindView(R.id.heart_tv) public TextView heartRateTextView;
    @BindView(R.id.cadence_layout) public RelativeLayout cadenceLayout;
    @BindView(R.id.cadence_tv) public TextView cadenceTextView;
    @BindView(R.id.step_tv) public TextView stepTextView;
    @BindView(R.id.distance_free_unit_tv) public TextView distanceFreeUnitTextView;
    @BindView(R.id.speed_free_unit_tv) public TextView speedFreeUnitTextView;
    /**
     * These three views are bound here and bound again in setupViews when the mode is
     * FREE_RUN_FREE, where they make up the only stats panel that is shown.
     */
    @BindView(R.id.distance_free_tv) public TextView distanceTextViewFreeRun;
    @BindView(R.id.time_free_tv) public TextView durationTextViewFreeRun;
    @BindView(R.id.speed_free_tv) public TextView speedTextViewFreeRun;

    // ================= 核心模型 =================
    public RunModel runModel;
    public PlanModel planModel;
    /**
     * Held so that onDataInfo can refresh the open popup with live speed and slope; it is null
     * until the popup is first shown.
     */
    public ParameterWindow parameterWindow;
    public RobotDanmakuHelper robotDanmakuHelper;
    public BeginnerGuideDialog beginnerGuideDialog;
    /**
     * Subscription of the 500 ms danmaku poll; startDanmakuTimer stores it and disposeSubscription
     * ends it in onDestroy.
     */
    public Disposable disposable;

    // ================= 状态标记 =================
    public boolean coolDownFinished = false;
    public boolean bandGestureActive;
    /**
     * Set when PREPARE_RUNNING starts a countdown and cleared in restoreAfterResume, so repeated
     * PREPARE_RUNNING reports don't start a second countdown.
     */
    public boolean restartPending = false;

    /**
     * Guard flags for finishWithoutSaving and finishAndSaveRecord; each method runs its body at
     * most once.
     */
    public boolean finishWarned;
    public boolean finishSaved;

    // ================= 数据 =================
    public ProgressModel progressModel = new ProgressModel();
    public HistogramViewData histogramData = new HistogramViewData();
    /**
     * Time of the last accepted stopRun call, used to ignore repeats within 1000 ms.
     */
    public long lastFinishClickTime = 0L;
    /**
     * Shared by all three gesture paths, so a change from any source blocks the others for one
     * second.
     */
    public long lastGestureTime = 0L;


    public CadenceHelper cadenceHelper = new CadenceHelper();
    /**
     * The action type last seen by updateActionType; null until the first packet, which forces the
     * first layout and robot-danmaku update.
     */
    public PlanModel.ActionType currentActionType = null;

    @Override
    public void onResume() {
        super.onResume();
        // The speed-adjust resume is posted only while the base class's resumeCount is at most 1,
        // one second after the screen resumes.
        if (resumeCount <= 1) {
            new Handler().postDelayed(this::resumeRunModel, 1000);
        }
        // Pairs with markBackgroundStart in onPause, so time spent in the background is added up
        // across pauses.
        ActivityBackgroundTimeUtils.getInstance().accumulateBackgroundTime();
        // The danmaku view can be null after onDestroy or not yet prepared; both cases skip it.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.resume();
        }
    }

    /**
     * Posted from onResume; it checks runModel again because the activity may have been torn down
     * before the delay ran.
     */
    private void resumeRunModel() {
        if (runModel != null) {
            runModel.resumeSpeedAdjust();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Starts the background timer that onResume, resumeRun or onEndRequested later adds up.
        ActivityBackgroundTimeUtils.getInstance().markBackgroundStart();
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The guide dialog is dismissed here so it doesn't outlive the activity window.
        if (DialogUtil.isDialogActive(beginnerGuideDialog)) {
            beginnerGuideDialog.dismiss();
        }
        if (mDanmakuView != null) {
            mDanmakuView.release();
            // Nulling the field makes the isPrepared checks in onResume and onPause skip a
            // released view.
            mDanmakuView = null;
        }
        if (robotDanmakuHelper != null) {
            robotDanmakuHelper.cancelTimer();
        }

        DanmukuHelper.getInstance().releaseInstance();
        disposeSubscription();
        // Clears the treadmill callback so BLE packets and state reports stop reaching this
        // destroyed screen; the heart device is detached the same way.
        TreadmillControlHolder.getInstance().setInfoCallBack(null);
        HeartDeviceControlHolder.getInstance().detachInfoCallback();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Views must be bound before the run model and setupViews touch any of the @BindView
        // fields.
        setContentView(R.layout.activity_running_treadmill);
        ButterKnife.bind(this);

        planModel = getPlanModel();
        beginnerGuideDialog = new BeginnerGuideDialog(this);

        runModel = new RunModel(
                planModel,
                runModelCallback,
                voiceCallback
        );
        // Called right after construction, before any views are set up or callbacks are
        // registered.
        runModel.stopSession();

        // A start time above 0 is taken as a run already in progress, so the scroll position is
        // recorded two seconds later without waiting for a touch.
        if (AppPreferenceManager.getStartRunTime() > 0) {
            scheduleScrollSave();
        }

        setupViews();

        // Marks that the lock warning is needed while this run is on screen; finishWithoutSaving
        // turns it off again.
        AppPreferences.putBoolean2("is_lock_warning_needed", true);

        // Robot danmaku exists only for modes that support danmaku control and only in Chinese;
        // otherwise robotDanmakuHelper stays null and notifyRobotDanmakuAction does nothing.
        if (planModel.getSportMode().isSupportDanmakuControl() && LanguageUtils.isChinese()) {
            DanmukuHelper.getInstance().bindView(mDanmakuView, danmakuControlImageView);
            robotDanmakuHelper = new RobotDanmakuHelper(
                    runModel.getElapsedTime(),
                    planModel.getSportMode().isCourseRun() ? 0 : 1,
                    planModel.getActionType()
            );
        }

        if (LanguageUtils.isChinese()) {
            startDanmakuTimer();
        }

        // From here on, treadmill packets and state changes drive the screen through
        // treadmillInfoCallback.
        TreadmillControlHolder.getInstance().setInfoCallBack(treadmillInfoCallback);

        // The heart callback is attached only when a heart device was saved earlier.
        if (HeartDeviceControlHolder.getInstance().hasSavedDevice()) {
            HeartDeviceControlHolder.getInstance()
                    .attachInfoCallback(heartDeviceCallback);
        }
    }

    /**
     * Stores the step count in the run model and shows the same number.
     */
    public void onEvent(TreadmillStepEvent event) {
        runModel.setSteps(event.getStep());
        stepTextView.setText(String.valueOf(event.getStep()));
    }

    /**
     * Shared end point for gesture, voice and run-model speed requests. The target is capped at
     * the device maximum, stored in the run data and in currentSpeed, which restoreAfterResume
     * re-sends, and then sent to the treadmill. For example, with a device maximum of 160 a target
     * of 170 is sent as 160. There is no lower bound here; callers apply their own floor of 10.
     */
    public final void applySpeed(int target) {

        int maxSpeed =
                TreadmillDeviceInfoManager
                        .getInstance()
                        .getDeviceInfo()
                        .getMaxSpeed();

        if (target >= maxSpeed) {
            target = maxSpeed;
        }


        if (runModel != null) {
            runModel.getRunData().speed = target;
        }

        currentSpeed = target;

        TreadmillControlHolder.getInstance().setSpeed(target);

    }

    /**
     * Band gesture data while running: ignored while paused or when gesture control is off.
     */
    public void onEvent(BandDataChangeEvent event) {

        if (runModel.isPaused()) return;
        if (!runModel.isGestureControlEnabled()) return;

        if (!bandGestureActive) {
            bandGestureActive = true;
        }

        // Every sample reaches the gesture algorithm, even inside the one-second throttle window,
        // and only the speed change is throttled. Mode 0 is used here and mode 1 in the two
        // heart-band paths.
        Algorithm.processGesture(event.getData(), 0);
        int gesture = Algorithm.gestureGetCommandOut();

        if (System.currentTimeMillis() - lastGestureTime < 1000) return;

        int currentSpeed = runModel.getRunData().speed;

        // -1 slows down by 5 with a floor of 10, and 1 speeds up by 5 with no cap apart from the
        // device maximum in applySpeed. For example, speed 12 with gesture -1 gives max(7, 10) =
        // 10. Other outputs change nothing and don't restart the throttle.
        if (gesture == -1) {
            currentSpeed = Math.max(currentSpeed - 5, 10);
            applySpeed(currentSpeed);
            lastGestureTime = System.currentTimeMillis();
        } else if (gesture == 1) {
            currentSpeed += 5;
            applySpeed(currentSpeed);
            lastGestureTime = System.currentTimeMillis();

        }
    }

    /**
     * Heart-band gesture path. It works like onDataArrived in heartDeviceCallback and, unlike the
     * band path above, also tells the run model that the change was manual.
     */
    public void onEvent(ChituHeartRateBandGestureEvent event) {

        if (runModel.isPaused()) return;
        if (!runModel.isGestureControlEnabled()) return;

        Algorithm.processGesture(event.getData(), 1);


        if (System.currentTimeMillis() - lastGestureTime < 1000) return;

        int maxSpeed = runModel.getSafeMaxSpeed();

        int gesture = Algorithm.gestureGetCommandOut();
        int currentSpeed = runModel.getRunData().speed;

        // Speed 13 with gesture -1 gives 8, which is below 10, so 10 is applied.
        if (gesture == -1) {
            runModel.onManualDecelerate(true);
            currentSpeed -= 5;

            if (currentSpeed < 10) {
                applySpeed(10);
                lastGestureTime = System.currentTimeMillis();

            } else {
                applySpeed(currentSpeed);
                lastGestureTime = System.currentTimeMillis();

            }

        } else if (gesture == 1) {
            runModel.onManualAccelerate(true);
            currentSpeed += 5;

            // The ceiling here is runModel.getSafeMaxSpeed(); applySpeed still clamps to the device
            // maximum afterwards.
            if (currentSpeed > maxSpeed) {
                applySpeed(maxSpeed);
                lastGestureTime = System.currentTimeMillis();
            } else {
                applySpeed(currentSpeed);
                lastGestureTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Nothing is queued while danmaku is off. A praise is queued as it is, and a danmaku is tagged
     * as coming from the user; other types are dropped.
     */
    public void onEventMainThread(SendDanmakuEvent event) {
        if(!AppPreferenceManager.isDanmakuOn()){
            return;
        }

        switch (event.action_type) {
            case SendDanmakuEvent.ACTION_TYPE_PRIASE:
                DanmukuHelper.getInstance().enqueuePraise(event);
                break;
            case SendDanmakuEvent.ACTION_TYPE_DANMAKU:
                event.come_from = SendDanmakuEvent.COME_FROM_USER;
                DanmukuHelper.getInstance().enqueueDanmaku(event);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the histogram label, current order, remaining value and the value list from the plan,
     * then hands them all to the histogram view. Warm-up and cool-down put their label in front of
     * the progress text; other action types show the progress text alone.
     */
    public final void updateProgressInfo() {
        switch (planModel.getActionType()) {
            case WARM_UP:
                histogramData.setText(AppHolder.getInstance().getString(R.string.running_warming_up)
                        + " " + progressModel.buildProgressText(planModel.getActions(), planModel.getSportMode()));
                break;
            case COOL_DOWN:
                histogramData.setText(AppHolder.getInstance().getString(R.string.running_cooling_down)
                        + " " + progressModel.buildProgressText(planModel.getActions(), planModel.getSportMode()));
                break;
            default:
                histogramData.setText(progressModel.buildProgressText(planModel.getActions(), planModel.getSportMode()));
        }
        histogramData.setOrder(runModel.getActionIndex());
        histogramData.setRemainingValue(progressModel.calculateRemainingValue(runModel, planModel.getActions()));
        histogramData.setValues(ProgressModel.buildSelectValues(planModel.getActions()));
        histogramView.setData(histogramData);

    }



    /**
     * Progress ratio = (sum of values up to and including the current order minus what remains in
     * the current action) / sum of all values. For example, values 300, 600, 300 with order 1 and
     * 200 remaining give (900 - 200) / 1200 ≈ 0.58. An empty or all-zero list leaves the bar as it
     * was.
     */
    public final void updateProgressBar() {
        int target = 0;
        int total = 0;
        for (int i = 0; i < histogramData.getValues().size(); i++) {
            if (i <= histogramData.getOrder()) {
                target = target + histogramData.getValues().get(i);
            }
            total = total + histogramData.getValues().get(i);
        }
        if (total > 0) {
            float ratio = ((float) target - histogramData.getRemainingValue()) / ((float) total);
            runProgressBar.setData(ratio);
        }
    }

    /**
     * The layout is applied again on each packet while in COOL_DOWN so the end-of-cool-down check
     * in applyActionLayout runs on every update; the robot danmaku timer is restarted only when
     * the type really changes.
     */
    public final void updateActionType() {
        PlanModel.ActionType curType = planModel.getActionType();
        if (currentActionType == null || currentActionType != curType || currentActionType == PlanModel.ActionType.COOL_DOWN) {
            applyActionLayout(curType);
        }
        if (currentActionType == null || currentActionType != curType) {
            notifyRobotDanmakuAction(curType);
            currentActionType = curType;
        }
    }

    public final void notifyRobotDanmakuAction(PlanModel.ActionType actionType) {
        if (robotDanmakuHelper != null) {
            robotDanmakuHelper.startDanmakuTimer(actionType);
        }
    }

    public final void applyActionLayout(PlanModel.ActionType actionType) {
        switch (actionType) {
            case WARM_UP:
                jumpActionLayout.setVisibility(View.VISIBLE);
                break;
            case COOL_DOWN:
                // Cool-down counts as done once the histogram is on its last entry and nothing
                // remains. finishCoolDown runs on each such update, but finishLesson and the pause
                // dialog run only once, guarded by coolDownFinished.
                if (histogramData.getOrder() == histogramData.getValues().size() - 1 && histogramData.getRemainingValue() <= 0) {
                    jumpActionLayout.setVisibility(View.GONE);
                    runModel.finishCoolDown();
                    if (!coolDownFinished) {
                        runModel.finishLesson();
                        showPauseDialog();
                        coolDownFinished = true;
                    }
                } else {
                    jumpActionLayout.setVisibility(View.VISIBLE);
                    // Before the end of cool-down, the jump control stays visible and its text is
                    // set to the finished label.
                    nextTextView.setText(AppHolder.getInstance().getString(R.string.running_finished));
                }
                additionalTextView.setText("");
                break;
            case ADDITIONAL:
                additionalTextView.setText(getString(R.string.running_start_exercise));
                jumpActionLayout.setVisibility(View.VISIBLE);
                nextTextView.setText(getString(R.string.running_jump_action));
                break;
            case NORMAL:
                jumpActionLayout.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public BaseRunModel getRunModel() {
        return runModel;
    }

    /**
     * 每 500ms 在主线程轮询弹幕与点赞
     */
    public final void startDanmakuTimer() {
        // The interval ticks on an io scheduler and is observed on the main thread, so the polls
        // touch views safely. Each tick does nothing unless danmaku is on, the run isn't paused
        // and no countdown is running.
        Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can stop the timer; a second call to startDanmakuTimer
                        // would overwrite it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (AppPreferenceManager.isDanmakuOn()) {
                            if (!runModel.isPaused()) {
                                if (countDownTimer == null) {
                                    DanmukuHelper.getInstance().pollDanmaku();
                                    DanmukuHelper.getInstance().pollPraise(periscopeLayout, praiseContentTextView);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Does nothing when no timer was started, for example outside Chinese, or when it is already
     * disposed.
     */
    public void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void setupViews() {

        // Unit labels go through MileUtils, so each label follows the unit setting.
        distanceUnitTextView.setText(MileUtils.getInstance().replaceKmUnit(getString(R.string.treadmill_distance_unit)));
        distanceFreeUnitTextView.setText(MileUtils.getInstance().replaceKmUnit(getString(R.string.treadmill_distance_unit)));
        speedFreeUnitTextView.setText(MileUtils.getInstance().replaceKmUnit(getString(R.string.running_speed_unit)));
        speedUnitTextView.setText(MileUtils.getInstance().replaceKmUnit(getString(R.string.running_speed_unit)));

        // Clicks are throttled to the first one per window: one second for most buttons and two
        // seconds for pause, so a double tap doesn't open the pause dialog twice.
        RxView.clicks(nextTextView).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onNextClick);
        RxView.clicks(pauseImageView).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onPauseClick);
        RxView.clicks(adjustmentImageView).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onAdjustmentClick);
        RxView.clicks(voiceImageView).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onVoiceClick);
        RxView.clicks(danmakuControlImageView).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onDanmakuControlClick);

        // The listener returns false, so the scroll view still handles the touch; it only
        // schedules a save on each finger lift.
        scrollView.setOnTouchListener(this::onScrollTouch);

        if (!LanguageUtils.isChinese() || !planModel.getSportMode().isSupportDanmakuControl()) {
            danmakuControlImageView.setVisibility(View.GONE);
        }

        // The course order is shown only for course, recovery and menstruation modes, as the
        // stored order plus 1, so a stored 0 shows as 1.
        if (planModel.getSportMode() == SportMode.COURSE || planModel.getSportMode() == SportMode.RECOVERY || planModel.getSportMode() == SportMode.MENSTRUATION) {
            planOrderTextView.setText(String.format(Locale.CHINA, AppHolder.getContext().getString(R.string.treadmill_order_number), RecordUtils.getCourseOrder() + 1));
            planOrderTextView.setVisibility(View.VISIBLE);
        }

        if (runModel.isVoiceControlAvailable()) {
            voiceImageView.setVisibility(View.INVISIBLE);
        }

        if (CoreUtils.isDebugMode() || CoreUtils.isDemoMode()) {
            pressureImageView.setVisibility(View.VISIBLE);
            pressureImageView.setOnClickListener(this::onPressureClick);
        }
        planNameTextView.setText(planModel.getSportMode().getPlanName());

        // Free-free mode hides the three separate stat blocks and the histogram and uses the
        // combined free-run panel instead.
        if (planModel.getSportMode() == SportMode.FREE_RUN_FREE) {
            distanceTextViewFreeRun = findViewById(R.id.distance_free_tv);
            durationTextViewFreeRun = findViewById(R.id.time_free_tv);
            speedTextViewFreeRun = findViewById(R.id.speed_free_tv);
            findViewById(R.id.free_distance_rl).setVisibility(View.GONE);
            findViewById(R.id.free_duration_rl).setVisibility(View.GONE);
            findViewById(R.id.free_speed_rl).setVisibility(View.GONE);
            findViewById(R.id.free_run_free_rl).setVisibility(View.VISIBLE);
            histogramView.setVisibility(View.GONE);
        }

        // The voice setting is read with a default of true and applied to the run model before the
        // icon is chosen, so the model and the icon agree from the start.
        boolean isVoiceAllowed = AppPreferences.getBoolean("VOICE_ISALLOWED", true);
        runModel.setVoiceEnabled(isVoiceAllowed);
        if (isVoiceAllowed) {
            voiceImageView.setImageResource(R.mipmap.voice_on);
        } else {
            voiceImageView.setImageResource(R.mipmap.voice_off);
        }

        // The band icon appears only when a heart device is connected and no heart value is shown
        // yet; heartDeviceCallback swaps the two later.
        if (runModel.isHeartDeviceConnected() && heartRateLayout.getVisibility() == View.GONE) {
            bandImageView.setVisibility(View.VISIBLE);
        } else {
            bandImageView.setVisibility(View.INVISIBLE);
        }

        if (TreadmillDeviceInfoManager.getInstance().getDeviceInfo().isEnableCadence()) {
            cadenceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Skips to the next plan action; the click is throttled to once per second in setupViews.
     */
    private void onNextClick(Void aVoid) {
        runModel.jumpToNextAction();
    }

    private void onPauseClick(Void aVoid) {
        showPauseDialog();
    }

    private void onAdjustmentClick(Void aVoid) {
        showParameterWindow();
    }

    private void onVoiceClick(Void aVoid) {
        showVoiceWindow();
    }

    private void onDanmakuControlClick(Void aVoid) {
        DanmukuHelper.getInstance().toggleDanmakuEnabled(danmakuControlImageView);
    }

    /**
     * Schedules a scroll save on finger lift and always returns false, so the scroll view still
     * handles the touch.
     */
    private boolean onScrollTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            scheduleScrollSave();
        }
        return false;
    }

    /**
     * Only set as a listener in debug or demo mode; showPressureDemo checks the mode again anyway.
     */
    private void onPressureClick(View v) {
        showPressureDemo();
    }




    // ================= 暂停逻辑 =================
    @Override
    public void prepareForPause() {
        // Steps run in this order: mark background time, save speed and slope while the model
        // isn't yet paused, mark it paused, record the stop with the current run data, halt
        // automatic speed changes, and only then send the pause command to the treadmill.
        Log.d(TAG, "pauseRunning:-----> ");

        ActivityBackgroundTimeUtils.getInstance().markBackgroundStart();

        runModel.recordSpeedAndSlope();
        runModel.setPaused(true);
        runModel.recordManager.recordStop(runModel.getRunData());
        runModel.pauseSpeedAdjust();

        TreadmillControlHolder.getInstance().pause();

        TreadmillBleStatisticsManager.getInstance().reportOperationStep("control:5", 0);

    }

    // ================= 恢复逻辑 =================
    @Override
    public void resumeRun() {
        // Background time is added up first, so even a refused resume ends the background period.
        ActivityBackgroundTimeUtils.getInstance().accumulateBackgroundTime();
        // Resume is refused in DECELERATION_PAUSE and DECELERATION_STOP; the pause dialog stays open
        // and no resume command is sent.
        if (runModel.getTreadmillState().getState() == TreadmillState.DECELERATION_STOP || runModel.getTreadmillState().getState() == TreadmillState.DECELERATION_PAUSE) {
            AppToast.showToastById(R.string.treadmill_not_supported_operation);
            return;
        }
        // The dialog is closed and the treadmill told to resume before the countdown starts;
        // onCountDownFinish then continues the resume.
        dismissPauseDialog();
        TreadmillControlHolder.getInstance().resumeRunning();
        startCountDown();

    }




    @Override
    public void onEndRequested() {
        // Adds up background time and then goes through stopRun, so the same debounce and
        // save-or-discard rule apply.
        ActivityBackgroundTimeUtils.getInstance().accumulateBackgroundTime();
        stopRun();
    }

    @Override
    public void onCountDownFinish() {
        super.onCountDownFinish();
        // Automatic speed changes restart once the countdown ends, not when the resume command is
        // sent.
        runModel.resumeSpeedAdjust();
        TreadmillBleStatisticsManager.getInstance().reportOperationStep("control:10", 0);

        MobclickAgent.onEvent(this, "umeng_1_1_3_22");
        // -------- 延迟恢复后续逻辑 --------
        new Handler().postDelayed(this::restoreAfterResume, 500);

    }



    /**
     * Runs 500 ms after the countdown. It clears both pause flags so new PAUSE and PREPARE_RUNNING
     * reports are handled again, and re-sends the last speed that applySpeed set; a speed of 0 is
     * not sent.
     */
    private void restoreAfterResume() {
        pendingPause = false;
        restartPending = false;
        if (currentSpeed != 0) {
            TreadmillControlHolder.getInstance().setSpeed(currentSpeed);
        }
    }



    /**
     * Popup of 520 x 280 dp, centred on screen and filled with the current speed and slope and the
     * device's speed and slope limits. It is stored in parameterWindow so onDataInfo can refresh
     * it. Nothing is shown once the activity is finishing.
     */
    public final void showParameterWindow() {
        if (isFinishing()) return;
        int width = ScreenUtils.dp2px(this, 520f);
        int height = ScreenUtils.dp2px(this, 280f);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);

        View popupView = getLayoutInflater().inflate(R.layout.dialog_paramter, null, false);
        parameterWindow = new ParameterWindow(
                runModelCallback,
                popupView,
                width,
                height,
                runModel.getRunData().speed,
                runModel.getRunData().slope,
                TreadmillDeviceInfoManager.getInstance().getDeviceInfo().getMaxSpeed(),
                TreadmillDeviceInfoManager.getInstance().getDeviceInfo().getMaxSlope(),
                TreadmillDeviceInfoManager.getInstance().getDeviceInfo().getMinSpeed(),
                TreadmillDeviceInfoManager.getInstance().getDeviceInfo().getMinSlope()



        );
        PopupWindow parameterPopupWindow = PopupWindowUtils.createPopupWindow(parameterWindow);

        runOnUiThread(() ->
                showParameterPopupAtCenter(
                        parameterPopupWindow, popupView,
                        screenWidth,
                        width,
                        screenHeight,
                        height)
        );

    }

    private void showParameterPopupAtCenter(
            PopupWindow parameterPopupWindow,
            View popupView,
            int screenWidth,
            int width,
            int screenHeight,
            int height) {
        parameterPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.mipmap.popupwindow));
        // Centring uses half the free space on each axis; for example, a 1920 px wide screen and a
        // 1040 px popup give x = (1920 - 1040) / 2 = 440.
        parameterPopupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, (screenWidth - width)
                                                                             / 2, (screenHeight - height) / 2);

    }

    /**
     * Popup of 370 x 193 dp, centred the same way as the parameter window. Choices made in it
     * update the run model, the stored VOICE_ISALLOWED setting and the voice icon.
     */
    public final void showVoiceWindow() {
        int width = ScreenUtils.dp2px(this, 370);
        int height = ScreenUtils.dp2px(this, 193);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);

        View popupView = getLayoutInflater().inflate(R.layout.dialog_voice, null, false);
        VoiceWindow voiceWindow = new VoiceWindow(new VoiceWindow.VoiceWindowInterface() {
            @Override
            public boolean isCompleteVoice() {
                return runModel.isVoiceEnabled();
            }

            @Override
            public void setVoiceMode(boolean isAllowed) {
                runModel.setVoiceEnabled(isAllowed);
                AppPreferences.putBoolean2("VOICE_ISALLOWED",
                        isAllowed);
            }

            @Override
            public void selectSimpleVoice() {
                voiceImageView.setImageResource(R.mipmap.voice_off);
            }

            @Override
            public void selectCompleteVoice() {
                voiceImageView.setImageResource(R.mipmap.voice_on);
            }
        }, popupView, width, height);

        PopupWindow voicePopupWindow = PopupWindowUtils.createPopupWindow(voiceWindow);

        runOnUiThread(() ->
                showVoicePopupAtCenter(
                        voicePopupWindow, popupView, screenWidth, width, screenHeight, height)
        );

    }

    private void showVoicePopupAtCenter(
            PopupWindow voicePopupWindow, View popupView, int screenWidth, int width,
            int screenHeight, int height) {
        voicePopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.mipmap.bg_voice_popup));
        voicePopupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, (screenWidth - width)
                                                                       / 2, (screenHeight - height) / 2);
    }

    /**
     * Shows the pressure demo only in debug or demo mode; otherwise the call does nothing.
     */
    public final void showPressureDemo() {
        if (CoreUtils.isDebugMode() || CoreUtils.isDemoMode()) {
            PressureDemoDialogFragment pressureDemoDialogFragment =
                    new PressureDemoDialogFragment();
            pressureDemoDialogFragment.show(getSupportFragmentManager(),
                    "PressureDemoDialogFragment");
        }
    }



    @Override
    public void stopRun() {
        // Calls within 1000 ms of the last accepted one are ignored, so several STANDBY or STOP
        // reports, or a quick double tap, end the run once.
        if (System.currentTimeMillis() - lastFinishClickTime < 1000) {
            return;
        }
        lastFinishClickTime = System.currentTimeMillis();

        dismissPauseDialog();
        stopTreadmill();

        // A run with a distance below 10 is dropped: the stored start time is reset to 0 and no
        // record is saved. At 10 or more the record is saved and the finish screen opens.
        if (getRunModel().getRunData().distance < 10) {
            AppPreferenceManager.setStartRunTime(0);
            finishWithoutSaving();
        } else {
            finishAndSaveRecord();
        }
    }

    /**
     * Hands the current horizontal scroll offset to the run model.
     */
    private void saveScrollPosition() {
        runModel.onScrollChanged(scrollView.getScrollX());
    }

    /**
     * The position is read two seconds after the call, once any fling has had time to settle.
     */
    public final void scheduleScrollSave() {
        new Handler().postDelayed(this::saveScrollPosition, 2000);
    }

    /**
     * Synchronized together with the flag, so a second call, even from another thread, returns at
     * once. The beginner guide also relaunches the main screen clearing the stack above it; every
     * mode then finishes this activity.
     */
    public final synchronized void finishWithoutSaving() {
        if (finishWarned) return;
        finishWarned = true;

        runModel.releaseResources();
        AppPreferences.putBoolean2("is_lock_warning_needed", false);

        if (planModel.getSportMode() == SportMode.BEGINNER_GUIDE) {
            CoreUtils.launchMainClearTop(this);
        }
        finish();
    }

    /**
     * Saves the record with 0 before the run model's resources are released, turns speech back on,
     * and passes record time, distance nodes and the course-finished flag to the finish screen.
     * The flag makes this run at most once.
     */
    public final synchronized void finishAndSaveRecord() {
        if (finishSaved) return;
        finishSaved = true;

        runModel.saveFinalRecord(0);
        AppStatus.setSpeakEnabled(true);
        runModel.releaseResources();

        CoreUtils.launchTreadmillFinish(
                this,
                runModel.getRecordTime(),
                runModel.getDistanceNodes(),
                runModel.isCourseFinished()
        );
        finish();
    }




    public TreadmillVoiceController.TreadmillVoiceCallBack voiceCallback =
            new TreadmillVoiceController.TreadmillVoiceCallBack() {
                @Override
                public void onSpeedUp() {
                    // Voice changes are 10 at a time, twice the gesture step. Speed-up is capped
                    // only by the device maximum in applySpeed; slow-down has a floor of 10.
                    applySpeed(runModel.getRunData().speed + 10);
                }

                @Override
                public void onSlowDown() {
                    applySpeed(Math.max(runModel.getRunData().speed - 10, 10));
                }

                @Override
                public void onPause() {
                    if (runModel == null) return;
                    TreadmillState treadmillState = runModel.getTreadmillState();
                    // Pause and stop commands both only open the pause dialog, and are ignored in
                    // PREPARE_RUNNING; the run is not ended here.
                    if (treadmillState.getState() != TreadmillState.PREPARE_RUNNING)
                        showPauseDialog();
                }

                @Override
                public void onStop() {
                    if (runModel == null) return;
                    TreadmillState treadmillState = runModel.getTreadmillState();
                    if (treadmillState.getState() != TreadmillState.PREPARE_RUNNING)
                        showPauseDialog();
                }

                @Override
                public void onResume() {
                    // The model can be null if a voice callback arrives before initView or after
                    // teardown.
                    if (runModel == null) return;
                    TreadmillState treadmillState = runModel.getTreadmillState();
                    // Resume is ignored in PREPARE_RUNNING, where the treadmill callback starts the
                    // countdown itself.
                    if (treadmillState.getState() != TreadmillState.PREPARE_RUNNING)
                        resumeRun();
                }
            };

    /**
     * Bridges run-model events to the screen. onCountChanged applies a speed and onTimeChanged
     * applies a slope, whatever their names suggest.
     */
    public RunModel.RunModelCallback runModelCallback = new RunModel.RunModelCallback() {
        @Override
        public void onCountChanged(int speed) {
            applySpeed(speed);
        }

        @Override
        public void onTimeChanged(int slope) {
            // The slope is stored in the run data before it is sent, so the parameter window opens
            // with the latest value.
            runModel.getRunData().slope = slope;
            TreadmillControlHolder.getInstance().setSlope(slope);
        }

        @Override
        public void onSpeedChanged(int speed, int slope) {
            // Speed and slope together go through setSpeedAndSlope, not through applySpeed.
            setSpeedAndSlope(speed, slope);
        }

        @Override
        public void onBandConnectionChanged(boolean isShow) {
            // A band disconnection also hides the heart-rate layout.
            if (isShow && heartRateLayout.getVisibility() == View.GONE) {
                bandImageView.setVisibility(View.VISIBLE);
            } else {
                bandImageView.setVisibility(View.GONE);
                if (!isShow) {
                    heartRateLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onManualAdjustChanged(boolean isSpeedUp) {
            // Marks a manual speed-up or slow-down in the run model; no speed is sent from here.
            if (isSpeedUp) {
                runModel.onManualAccelerate(true);
            } else {
                runModel.onManualDecelerate(true);
            }
        }

        @Override
        public void showActionTitle(String title) {
            // The guide text is shown only when the pause dialog is not on screen, so it doesn't
            // cover the dialog.
            if (!DialogUtil.isFragmentDialogShowing(pauseDialog)) {
                beginnerGuideDialog.show();
                beginnerGuideDialog.setContent(title);
            }
        }

        @Override
        public void onNormalAction() {
            jumpActionLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAdditionalAction() {
            // Width is 0 before layout; the jump to the end, the width of the first child, is
            // skipped until the view has been measured.
            if (scrollView.getWidth() > 0) {
                scrollView.scrollToX(scrollView.getChildAt(0).getWidth());
            }
        }

        @Override
        public void onOffsetChanged(float offset) {
            // The float offset is cut down to whole pixels and added to the current scroll.
            scrollView.scrollToX(scrollView.getScrollX() + (int) offset);
        }

        @Override
        public void onRunStart() {
            scheduleScrollSave();
        }

        @Override
        public void onFinished() {
            // Plan completion goes through stopRun, with the same debounce and distance rule as a
            // manual end.
            stopRun();
        }
    };

    public HeartDeviceInfoCallBack heartDeviceCallback = new HeartDeviceInfoCallBack() {
        @Override
        public void onValueChanged(int heart) {
            // Heart values that arrive while paused are dropped, so the shown value stays as it
            // was.
            if (runModel.isPaused()) {
                return;
            }
            // A positive value shows the heart panel and hides the band icon. A value of 0 or less
            // hides the panel and brings the icon back, but only if a heart device is connected.
            if (heart > 0) {
                heartRateLayout.setVisibility(View.VISIBLE);
                heartRateTextView.setText(String.valueOf(heart));
                bandImageView.setVisibility(View.GONE);
            } else {
                heartRateLayout.setVisibility(View.GONE);
                if (runModel.isHeartDeviceConnected()) {
                    bandImageView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onDataArrived(int[] data) {

            if (runModel.isPaused()) {
                return;
            }
            if (!runModel.isGestureControlEnabled()) {
                return;
            }

            Algorithm.processGesture(data, 1);

            // 防重复节流（防止手势抖动）
            if (System.currentTimeMillis() - lastGestureTime < 1000) {
                return;
            }

            // The ceiling for speed-up gestures.
            int maxSpeed = runModel.getSafeMaxSpeed(); // 速度上限

            int gesture = Algorithm.gestureGetCommandOut();
            int currentSpeed = runModel.getRunData().speed;

            if (gesture == -1) {
                // ---------- 减速 ----------
                runModel.onManualDecelerate(true);

                // Speed 14 with gesture -1 gives 9, which is below 10, so 10 is applied.
                currentSpeed -= 5;

                if (currentSpeed < 10) {
                    // 低于最小值 → 强制为 10
                    applySpeed(10);
                    lastGestureTime = System.currentTimeMillis();

                } else {
                    applySpeed(currentSpeed);
                    lastGestureTime = System.currentTimeMillis();

                }

            } else if (gesture == 1) {
                // ---------- 加速 ----------
                runModel.onManualAccelerate(true);

                currentSpeed += 5;

                // With a safe maximum of 120, speed 118 with gesture 1 gives 123, so 120 is
                // applied; applySpeed then caps again at the device maximum.
                if (currentSpeed > maxSpeed) {
                    // 超过上限 → 强制上限
                    applySpeed(maxSpeed);
                    lastGestureTime = System.currentTimeMillis();
                } else {
                    applySpeed(currentSpeed);
                    lastGestureTime = System.currentTimeMillis();
                }
            }


        }
    };
    public TreadMillInfoCallBack treadmillInfoCallback = new TreadMillInfoCallBack() {
        @Override
        public void onDataInfo(TreadmillDataInfo info) {
            // While a pause is pending, only packets with a non-zero duration are merged, so
            // zeroed packets don't overwrite the run data.
            if (!pendingPause || info.duration != 0) {
                runModel.mergeData(info);
            }

            // When the base class's handleBack() returns true, nothing else in this packet is
            // processed, not even the displays or statistics.
            if (handleBack()) return;

            // Free modes update progress until the plan reports finished. Other modes update it
            // until the lesson is finished; after that, distance, time and beginner-guide runs
            // open the pause dialog once.
            if (planModel.getSportMode().isFreeMode()) {
                if (!planModel.isFinished()) {
                    progressModel.setCurrentIndex(runModel.getActionIndex());
                    updateProgressInfo();
                    updateProgressBar();
                }
            } else {
                if (runModel.getLessonState() == BaseRunModel.LessonState.LESSON_FINISH) {
                    if ((planModel.getSportMode() == SportMode.FREE_RUN_DISTANCE || planModel.getSportMode() == SportMode.FREE_RUN_TIME || planModel.getSportMode() == SportMode.BEGINNER_GUIDE) && !coolDownFinished) {
                        showPauseDialog();
                        coolDownFinished = true;
                    }
                } else {
                    progressModel.setCurrentIndex(runModel.getActionIndex());
                    updateProgressInfo();
                    updateProgressBar();
                }
            }

            // Runs on every packet, after progress is updated, so the cool-down check in
            // applyActionLayout sees the current order and remaining value.
            updateActionType();

            runModel.setCurrentRect(histogramView.getCurrentRect());
            speedTextView.setText(String.valueOf(runModel.getRunData().getSpeedForKilometers()));
            // Distance is divided by 1000 and rounded half up for display; the same formatting is
            // used for the free-run panel.
            distanceTextView.setText(NumberUtils.halfUpFormat.format(runModel.getRunData().distance / 1000f));
            durationTextView.setText(CalendarUtils.formatDurationColon(runModel.getRunData().duration));
            // Each packet's step count is added as a sample, and the cadence shown is whatever the
            // helper works out from its samples so far.
            cadenceHelper.addStepSample(info.steps);
            cadenceTextView.setText(String.valueOf(cadenceHelper.getCadence()));
            //这里需要细分自由跑
            if (planModel.getSportMode() == SportMode.FREE_RUN_FREE) {
                distanceTextViewFreeRun.setText(NumberUtils.halfUpFormat.format(runModel.getRunData().distance / 1000f));
                durationTextViewFreeRun.setText(CalendarUtils.formatDurationColon(runModel.getRunData().duration));
                speedTextViewFreeRun.setText(String.valueOf(runModel.getRunData().getSpeedForKilometers()));
                // In free-free mode the progress bar is squeezed to a height of 1 px.
                runProgressBar.getLayoutParams().height = 1;
            }
            // The popup follows the device only while the user isn't dragging it. The HW model
            // refreshes only speed, from info.speed; other models refresh slope from info.slope
            // and speed from info.targetSpeed.
            if (parameterWindow != null && parameterWindow.isShowing() && !parameterWindow.isAdjusting()) {
                if ((TreadmillControlHolder.getInstance().getTreadmillModel() == BleConstants.TREAD_MILL_MODEL.HW)) {
                    parameterWindow.setSpeed(info.speed);
                } else {
                    parameterWindow.setAngle(info.slope);
                    parameterWindow.setSpeed(info.targetSpeed);
                }
            }

            // Every packet is reported to BLE statistics, even those that were not merged into the
            // run data.
            TreadmillBleStatisticsManager.getInstance().reportDataInfo(info);
        }

        @Override
        public void onStateChanged(TreadmillState treadmillState) {
            // The state is stored before the switch, so resumeRun and the voice callbacks check
            // the newest state.
            runModel.setTreadmillState(treadmillState);
            // PREPARE_RUNNING starts the resume countdown only once; restartPending blocks repeated
            // PREPARE_RUNNING reports until restoreAfterResume clears it 500 ms after the countdown
            // finishes.
            switch (treadmillState.getState()) {
                case TreadmillState.PREPARE_RUNNING:
                    if (restartPending) {
                        break;
                    }
                    restartPending = true;
                    startCountDown();
                    break;

                case TreadmillState.PAUSE:
                    // PAUSE opens the pause dialog unless a pause is already pending or the
                    // plan is in cool-down.
                    if (!pendingPause && planModel.getActionType() != PlanModel.ActionType.COOL_DOWN) {
                        showPauseDialog();
                    }
                    break;

                // STANDBY and STOP end the run; stopRun ignores repeats within 1000 ms, so several
                // such reports close the screen once.
                case TreadmillState.STANDBY:
                case TreadmillState.STOP:
                    stopRun();
                    break;
            }
        }

        @Override
        public void onErrorInfo(TreadmillErrorInfo errorInfo) {
        }
    };

}
