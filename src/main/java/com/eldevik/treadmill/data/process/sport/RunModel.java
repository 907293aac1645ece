/*
 * Runs a treadmill session on top of BaseRunModel. It speaks a voice cue for each plan action,
 * passes speed and slope changes to the UI callback, and hands band heart-rate and connection
 * events to an optional speed adjuster. Treadmill samples come in through mergeData, which saves
 * records and checks kilometre milestones, then updates near-end and lesson state until the lesson
 * is finished. Each announcement carries a SpeakingFinishedEvent with the target speed and slope;
 * when that event arrives on the EventBus with its update flag set, onEvent passes the values to
 * the callback. The constructor registers on the default EventBus, so releaseResources must be
 * called to unregister and to free the speaker, voice controller and adjuster.
 */
package com.eldevik.treadmill.data.process.sport;

import android.graphics.RectF;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppFeatureManager;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.AppStatus;
import com.eldevik.treadmill.ble.extarDevice.HeartDeviceControlHolder;
import com.eldevik.treadmill.ble.statistics.TreadmillBleStatisticsManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.event.BandBleConnectStateEvent;
import com.eldevik.treadmill.data.entity.event.ChituHeartRateBandHeartRateEvent;
import com.eldevik.treadmill.data.entity.event.SpeakingFinishedEvent;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.process.voice.TreadmillVoiceController;
import com.eldevik.treadmill.utils.AudioIdGenerator;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.utils.speakerUtils.SpeakerUtils;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RunModel extends BaseRunModel implements Serializable {

    public final RunModelCallback callback;
    public TreadmillVoiceController voiceController;
    /**
     * Starts at 1. mergeData increments it whenever the session duration passes intervalCount *
     * 180: at 181 it becomes 2, and at 361 it becomes 3. Each sample adds at most one.
     */
    public int intervalCount;
    /**
     * Set by announceHalfway. The single-action distance check and duration check share this flag,
     * so the halfway cue plays once, whichever target is crossed first.
     */
    public boolean halfwayAnnounced;
    /**
     * Set when the near-end cue plays in onDataUpdated. The distance and duration checks share it,
     * so only one near-end cue is spoken.
     */
    public boolean nearEndAnnounced;
    /**
     * Set to true at the end of finishAdditionalAction, after the plan has jumped to cool-down.
     */
    public boolean additionalActionFinished;
    // 心率与速度的对应表，由SpeedAdjustor回调更新
    public Map<Integer, Integer> similarActionSpeeds;
    /**
     * treadmill state
     */
    public TreadmillState treadmillState = new TreadmillState(TreadmillState.UNKNOWN);
    /**
     * Cleared by playStartAnnouncementOnce, so the goal announcement is spoken only once per
     * model.
     */
    public boolean startAnnouncementPending = true;
    /**
     * Set only in applySpeedAdjustorSettings, on the first NORMAL action with order 1. After that
     * the adjuster receives no further setAction or startSpeedCheck calls.
     */
    public boolean speedAdjustmentStarted = false;
    /**
     * Screen bounds of the current action's block, set through setCurrentRect. onScrollChanged
     * does nothing while this is null.
     */
    public RectF currentRect;
    /**
     * Shared speaker instance. releaseResources destroys it.
     */
    public SpeakerUtils speaker = SpeakerUtils.getInstance();
    // 屏幕宽度的一半
    public int centerOffset = ScreenUtils.getScreenWidth(AppHolder.getContext()) / 2;

    /**
     * Order matters here. The voice controller and speak flag are set up first, then the counters
     * and the adjuster. EventBus registration comes before applyActionDelayed.
     */
    public RunModel(PlanModel planModel, RunModelCallback callback, TreadmillVoiceController.TreadmillVoiceCallBack innerCallback) {
        super(planModel);
        this.callback = callback;

        recordSpeedAndSlope();

        // While the voice controller is in use, AppStatus speaking is turned off. Without voice
        // control, speaking is turned on.
        if(isVoiceControlAvailable()) {
            voiceController = new TreadmillVoiceController(AppHolder.getContext(), innerCallback);
            AppStatus.setSpeakEnabled(false);
        } else {
            AppStatus.setSpeakEnabled(true);
        }

        // The kilometre counter, interval counter and saveIndex start at 1. The last kilometre
        // duration starts at 0.
        kilometerCount = 1;
        lastKilometerDuration = 0;
        intervalCount = 1;

        saveIndex = 1;

        // The adjuster is created only for the heart-rate whitelist. Every later adjuster call in
        // this class is therefore guarded by a null check.
        if(AppFeatureManager.isHeartRateWhiteList()) {
            speedAdjustor = new HeartRateSpeedAdjusterImpl(new SpeedAdjusterCallback() {
                @Override
                public void announceSpeed(List<Integer> speedAudioIds, SpeakingFinishedEvent speakingFinishedEvent) {
                    // Speed cues from the adjuster go through the same speaker and completion
                    // event as the action announcements.
                    speaker.speak(speedAudioIds, speakingFinishedEvent);
                }

                @Override
                public ActionModel getCurrentAction() {
                    return RunModel.this.planModel.getCurrentAction();
                }

                @Override
                public void onSimilarSpeedsUpdated(Map<Integer, Integer> similarActionSpeedMap) {
                    // The adjuster publishes its heart-rate-to-speed map here.
                    // announceCurrentAction looks up the current action's heart-rate lower limit
                    // in it.
                    similarActionSpeeds = similarActionSpeedMap;
                }
            });
            // Adjustment is enabled only when the plan is an interval or course plan.
            speedAdjustor.setAdjusting(planModel.isIntervalOrCourse());
        }

        // Registering lets the three onEvent handlers receive speech-finished, band heart-rate and
        // band connection events.
        EventBus.getDefault().register(this);

        applyActionDelayed();
    }

    @Override
    public void saveFinalRecord(int offsetDuration) {
        // The adjuster gets one tick after each final record save.
        super.saveFinalRecord(offsetDuration);
        if(speedAdjustor != null) {
            speedAdjustor.onTrainTick();
        }
    }

    public boolean isHeartDeviceConnected() {
        // True when the heart device holder has a saved device. A live connection is not checked
        // here.
        return HeartDeviceControlHolder.getInstance().hasSavedDevice();
    }

    public void stopSession() {
        // Only the speed adjuster is paused. Speech and event handling keep running.
        pauseSpeedAdjust();
    }

    /**
     * 语音播放完毕事件
     *
     * @param event 语音播放完毕事件
     */
    public void onEvent(SpeakingFinishedEvent event) {
        // Events built with the update flag set apply their speed and slope once speech ends. In
        // the cool-down case of onLessonFinished the flag may be false, and then nothing changes.
        if (event.isUpdateSpeedAndSlopeNeeded) {
            callback.onSpeedChanged(event.speed, event.slope);
        }
    }

    /**
     * 手环心率事件
     *
     * @param event 手环心率事件
     */
    public void onEvent(ChituHeartRateBandHeartRateEvent event) {
        int bandHeartRate = event.getHeartRate();
        if(speedAdjustor != null) {
            // Heart rates are dropped when no adjuster exists.
            speedAdjustor.onHeartRate(bandHeartRate);
        }
    }

    /**
     * handle band ble connection change
     *
     * @param event
     */
    public void onEvent(BandBleConnectStateEvent event) {
        // Both branches update the adjuster, if there is one, before telling the UI.
        if (event.isConnected()) {
            if(speedAdjustor != null) {
                speedAdjustor.setConnected(true);
            }
            callback.onBandConnectionChanged(true);
        } else {
            if(speedAdjustor != null) {
                speedAdjustor.setConnected(false);
            }
            callback.onBandConnectionChanged(false);
        }
    }

    public void releaseResources() {
        // 注销Eventbus
        EventBus.getDefault().unregister(this);

        // 释放语音资源
        if (speaker != null)
            speaker.destroy();
        // Clears the audio playback state kept in AudioIdGenerator.
        AudioIdGenerator.resetPlayState();

        // 释放语音控制
        if (voiceController != null) {
            voiceController.release();
        }

        if(speedAdjustor != null) {
            speedAdjustor.release();
        }
    }

    @Override
    public void onActionFinished() {
        // Base bookkeeping runs first. Then the UI is told the run has started, and then the new
        // action is announced.
        super.onActionFinished();
        callback.onRunStart();
        announceCurrentAction();
    }

    /**
     * Builds a completion event with the action's speed and slope. It may adjust that speed
     * through the heart-rate adjuster, then picks a cue by sport mode, language and mute flag.
     * Every branch ends by speaking with the event or posting it, so the speed and slope update
     * follows the announcement.
     */
    public final void announceCurrentAction() {
        //step1 初始化语音播放事件
        SpeakingFinishedEvent speakingFinishedEvent =
                new SpeakingFinishedEvent(true, planModel.getCurrentAction().getSpeed(),
                        planModel.getCurrentAction().getSlope());

        // 心率设备已连接时调整速度
        if (isHeartDeviceConnected() && speedAdjustor != null) {
            // Runs only after adjustment has started and only for normal actions. Example: the map
            // holds {130: 80} and the action's heart-rate lower limit is 130; the event speed
            // becomes 80 and the adjuster applies 80.
            if(speedAdjustmentStarted && planModel.getActionType() == PlanModel.ActionType.NORMAL) {
                this.speedAdjustor.resetHeartRateCheck();
                if(similarActionSpeeds != null && similarActionSpeeds.size() > 0) {
                    Set<Integer> keys = similarActionSpeeds.keySet();
                    for (Integer key: keys){
                        if (planModel.getCurrentAction().getHeartRateLowerLimit() == key){
                            speakingFinishedEvent.speed = similarActionSpeeds.get(key);
                            this.speedAdjustor.applySpeed(speakingFinishedEvent.speed);
                        }
                    }
                }
            }

            // Does nothing once adjustment has started, so it only feeds actions up to the first
            // normal action with order 1.
            applySpeedAdjustorSettings();
            // 设置Action是否为热身或放松阶段
            speedAdjustor.setWarmUpOrCoolDown(isWarmUpOrCoolDown());
            speedAdjustor.setActionIndex(planModel.getCurrentActionOrder());
        }

        //step2 - 播报动作

        // 针对新人
        if (planModel.getSportMode() == SportMode.BEGINNER_GUIDE) {
            // buildLevelLabels returns five labels, so the beginner action order must be between 0
            // and 4 here.
            callback.showActionTitle(buildLevelLabels().get(getActionIndex()));

            if (LanguageUtils.isChinese()) {
                List<Integer> audioIds = new ArrayList<>();
                // Chinese beginner cues are single countdown clips indexed by the current action
                // order.
                audioIds.add(AudioIdGenerator.countdownIds().get(planModel.getCurrentActionOrder()));
                speaker.speak(audioIds, speakingFinishedEvent);
            } else {
                speaker.speak(buildActionAudioIds(planModel.getActionType(),
                        speakingFinishedEvent.speed), speakingFinishedEvent);
            }
        } else {
            // With the mute flag set, only a rising or falling cue is passed to the speaker,
            // chosen by comparing the treadmill's current speed with the action target. At equal
            // speeds the event is posted directly, so the update still happens without speech.
            if (AudioIdGenerator.muted) {
                //提速以及降速提示音
                int currentSpeed = getRunData().speed;
                int newSpeed = planModel.getCurrentAction().getSpeed();
                if (currentSpeed < newSpeed) {
                    speaker.speak(AudioIdGenerator.bonusIds(), speakingFinishedEvent);
                } else if (currentSpeed > newSpeed) {
                    speaker.speak(AudioIdGenerator.bonusEndIds(), speakingFinishedEvent);
                } else {
                    EventBus.getDefault().post(speakingFinishedEvent);
                }
            } else {
                // Uses the event's speed, which may already have been replaced by the heart-rate
                // map value.
                speaker.speak(buildActionAudioIds(planModel.getActionType(), speakingFinishedEvent.speed),
                        speakingFinishedEvent);
            }
        }
    }

    @Override
    public void onLessonFinished() {
        super.onLessonFinished();
        // Interval and course plans pass a completion event to the speaker. Free runs only play
        // the free-run start cue, with no event.
        if (planModel.isIntervalOrCourse()) {
            SpeakingFinishedEvent sfe = new SpeakingFinishedEvent(true, planModel.getCurrentAction().getSpeed(), planModel.getCurrentAction().getSlope());
            // Example: the treadmill runs at 60 and the cool-down target is 80. The flag becomes
            // false, so finishing does not raise the speed.
            if (planModel.getActionType() == PlanModel.ActionType.COOL_DOWN) {
                // 当前速度低于目标速度时不更新速度和坡度
                sfe.isUpdateSpeedAndSlopeNeeded = currentData.speed >= planModel.getCurrentAction().getSpeed();
            }
            if (planModel.getSportMode() == SportMode.COURSE)
                speaker.speak(AudioIdGenerator.completeIds(), sfe);
            else
                speaker.speak(AudioIdGenerator.stopIds(), sfe);
        } else {
            speaker.speak(AudioIdGenerator.freeRunStartIds(planModel.getSportMode()), null);
        }
    }

    @Override
    public void onActionChanged(int speed, int slope) {
        // Passes the speed and slope straight to the UI with no speech or completion event.
        this.callback.onSpeedChanged(speed, slope);
    }

    /**
     * Reports a scroll offset only when the current action block is off screen centre by more than
     * half its width.
     */
    public void onScrollChanged(int scrollX) {
        RectF currentRect = this.currentRect;
        if (currentRect != null) {
            // Example: left 500 and right 700 give width 200 and half-width 100. With centerOffset
            // 540 and scrollX 200, offset is 500 - 740 = -240. That exceeds 100, so -240 - 300 =
            // -540 is reported. With scrollX 0, the offset is -40 and nothing is sent.
            float rectWidth = Math.abs(currentRect.right - currentRect.left);
            float centerRect = rectWidth / 2.0F;
            // 当前动作矩形相对屏幕中心的偏移
            float offset = this.currentRect.left - (centerOffset + scrollX);
            if (Math.abs(offset) > centerRect) {
                callback.onOffsetChanged(offset - (rectWidth + centerRect));
            }
        }
    }

    public void jumpToNextAction() {
        // Any other action type does nothing.
        switch (planModel.getActionType()) {
            case WARM_UP:
                finishWarmUp();
                break;
            case COOL_DOWN:
                finishCoolDown();
                break;
            case ADDITIONAL:
                finishAdditionalAction();
                break;
            case NORMAL:
                finishNormalAction();
                break;
            default:
                break;
        }
    }

    public final void finishWarmUp() {
        // The plan advances before onActionFinished, so the announcement describes the next
        // action.
        planModel.advanceToNextAction();
        onActionFinished();
    }

    public final void finishAdditionalAction() {
        // The UI is told first. Then the plan jumps straight to cool-down, skipping any actions in
        // between, and that action is announced.
        callback.onAdditionalAction();
        planModel.seekToCoolDownAction();
        onActionFinished();
        additionalActionFinished = true;
    }

    public final void finishNormalAction() {
        // Only notifies the UI. The plan is not advanced here.
        callback.onNormalAction();
    }

    public final void finishCoolDown() {
        // Marks the stop and speaks the end cue, records speed and slope, stops the treadmill and
        // reports the operation step. The lesson-finished handling and UI notification run last.
        setStopRequired(true);
        announceSessionEnd();
        recordSpeedAndSlope();
        TreadmillControlHolder.getInstance().stop();
        TreadmillBleStatisticsManager.getInstance().reportOperationStep("control:5", 0);
        onLessonFinished();
        callback.onFinished();
    }

    /**
     * internal data handler
     */
    @Override
    public void onDataUpdated(TreadmillDataInfo treadmillDataInfo) {
        // The distance cue is checked on every update. Halfway and near-end cues apply only to
        // single-action plans.
        super.onDataUpdated(treadmillDataInfo);

        List<Integer> eventIds = AudioIdGenerator.distanceTriggerIds((int) treadmillDataInfo.distance);
        if (eventIds.size() > 0) {
            speaker.speak(eventIds, null);
        }
        if (planModel.getActions().size() == 1) {
            // Example: a 5000 distance target gives the halfway cue after 2500 and the near-end
            // cue after 4500.
            if (planModel.getCurrentAction().getDistance() > 0) {
                if (currentData.distance > planModel.getCurrentAction().getDistance() / 2
                        && !halfwayAnnounced) {
                    announceHalfway();
                }
                if (currentData.distance > planModel.getCurrentAction().getDistance() - 500
                        && !nearEndAnnounced) {
                    speaker.speak(AudioIdGenerator.startPromptIds(), null);
                    nearEndAnnounced = true;
                }
            }

            // Example: a 1800 duration target gives the halfway cue after 900 and the near-end cue
            // after 1620.
            if (planModel.getCurrentAction().getDuration() > 0) {
                if (currentData.duration > planModel.getCurrentAction().getDuration() / 2
                        && !halfwayAnnounced) {
                    announceHalfway();
                }
                if (currentData.duration > planModel.getCurrentAction().getDuration() - 180
                        && !nearEndAnnounced) {
                    speaker.speak(AudioIdGenerator.pauseIds(), null);
                    nearEndAnnounced = true;
                }
            }
        }
    }

    /**
     * 开始提示
     */
    public void announceGuide() {
        // Any exception while building or speaking the guide is reported through CoreUtils and not
        // rethrown.
        try {
            if (planModel.getSportMode() == SportMode.BEGINNER_GUIDE) {
                List<Integer> ids = AudioIdGenerator.tipIds();
                speaker.speak(ids, null);
            } else {
                List<Integer> audioIds = new ArrayList<>();
                //运动名称
                audioIds.addAll(buildLessonAudioIds());
                //运动类型
                audioIds.addAll(buildActionAudioIds(planModel.getActionType(), 0));

                speaker.speak(audioIds, null);
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
    }

    public void playStartAnnouncementOnce() {
        if (startAnnouncementPending) {
            ArrayList<Integer> goalAudioIds = AudioIdGenerator.goalIds();
            speaker.speak(goalAudioIds, null);
            startAnnouncementPending = false;
        }
    }

    @Override
    public void onKilometerReached(int currentKilometer, int currentKilometerDuration, int totalDuration) {
        // No split is spoken once the lesson has finished.
        if (lessonState != LessonState.LESSON_FINISH) {
            List<Integer> splitAudioIds = AudioIdGenerator.kilometerSplitIds(currentKilometer, totalDuration, currentKilometerDuration);
            speaker.speak(splitAudioIds, null);
        }
    }

    public final void announceHalfway() {
        speaker.speak(AudioIdGenerator.pauseConfirmIds(), null);
        halfwayAnnounced = true;
    }

    public void announceSessionEnd() {
        speaker.speak(AudioIdGenerator.welcomeIds(), null);
    }

    public void announcePause() {
        speaker.speak(AudioIdGenerator.readyIds(), null);
    }

    public int getDurationOffset() {
        // Session duration at which the current action started.
        return currentActionStartTime;
    }

    public int getDistanceOffset() {
        // Treadmill distance at which the current action started.
        return actionStartDistance;
    }

    /**
     * 获取当前动作的索引
     *
     * @return
     */
    public int getActionIndex() {
        return planModel.getCurrentActionOrder();
    }

    public TreadmillState getTreadmillState() {
        return treadmillState;
    }

    public void setTreadmillState(TreadmillState treadmillState) {
        this.treadmillState = treadmillState;
    }

    public LessonState getLessonState() {
        return lessonState;
    }

    /**
     * 获取动作语音ids
     *
     * @param actionType 运动动作类型
     * @return 音频ID列表
     */
    public final List<Integer> buildActionAudioIds(PlanModel.ActionType actionType, int speed) {
        List<Integer> actionAudioIds;

        switch (actionType) {
            default:
                // The slope cue is used when the device supports slope and either the action sets
                // a slope or the treadmill is inclined while the action wants slope 0. Example:
                // device max 15, treadmill at 3, action at 0 gives the slope cue with slope 0.
                // Otherwise control falls through to the speed-only cue.
                if (TreadmillDeviceInfoManager.getInstance().getDeviceInfo().maxSlope > 0) { //has slope
                    if (planModel.getCurrentAction().getSlope() > 0 ||
                            (getRunData().slope > 0 && planModel.getCurrentAction().getSlope() == 0)) {

                        actionAudioIds = AudioIdGenerator.actionCueIds(
                                planModel.getCurrentActionOrder() == 0,
                                planModel.getSportMode(),
                                planModel.getCurrentAction().getSpeedNickname(),
                                planModel.getCurrentAction().getDistance(),
                                planModel.getCurrentAction().getDuration(),
                                speed > 0 ? speed : planModel.getCurrentAction().getSpeed(),
                                planModel.getCurrentAction().getSlope()
                        );
                        break;
                    }
                }
                actionAudioIds = AudioIdGenerator.actionTargetIds(
                        planModel.getCurrentActionOrder() == 0,
                        planModel.getSportMode(),
                        planModel.getCurrentAction().getSpeedNickname(),
                        planModel.getCurrentAction().getDistance(),
                        planModel.getCurrentAction().getDuration(),
                        speed > 0 ? speed : planModel.getCurrentAction().getSpeed()
                );
                break;
            case WARM_UP:
                actionAudioIds = AudioIdGenerator.warmupIds();
                break;
            case COOL_DOWN:
                actionAudioIds = AudioIdGenerator.restIds();
                break;
        }
        return actionAudioIds;
    }

    public int getElapsedTime() {
        // Time from the record manager's record info, not from currentData.
        return recordManager.getRecordInfo().time;
    }

    public final List<Integer> buildLessonAudioIds() {
        List<Integer> audioIds;
        if (planModel.getSportMode() == SportMode.COURSE) {
            // Example: a course order of 0 gives the announcement for day 1.
            audioIds = AudioIdGenerator.dayAnnouncementIds(RecordUtils.getCourseOrder() + 1);
        } else {
            audioIds = AudioIdGenerator.modeNameIds(planModel.getSportMode());
        }
        return audioIds;
    }

    public final List<String> buildLevelLabels() {
        // The order matters: the beginner mode uses the action index to pick from these five
        // labels.
        List<String> levels = new ArrayList<>();
        levels.add(AppHolder.getContext().getString(R.string.beginner_mid));
        levels.add(AppHolder.getContext().getString(R.string.beginner_type_walk));
        levels.add(AppHolder.getContext().getString(R.string.beginner_type_run));
        levels.add(AppHolder.getContext().getString(R.string.beginner_type_sprint));
        levels.add(AppHolder.getContext().getString(R.string.beginner_slow_post));
        return levels;
    }

    public int getSafeMaxSpeed() {
        // Device maximum speeds of 10 or below are replaced by 120. For example, 0 gives 120 and
        // 150 stays 150.
        int speed = TreadmillDeviceInfoManager.getInstance().getDeviceInfo().getMaxSpeed();
        if (speed <= 10) {
            speed = 120;
        }
        return speed;
    }

    public void onManualAccelerate(boolean isManualAccelerate) {
        if(speedAdjustor != null) {
            speedAdjustor.onManualAccelerate(isManualAccelerate);
        }
    }

    public void onManualDecelerate(boolean isManualDecelerate) {
        if(speedAdjustor != null) {
            speedAdjustor.onManualDecelerate(isManualDecelerate);
        }
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    /**
     * Receives UI updates from the run and video-independent run flow.
     */
    public interface RunModelCallback {

        void onCountChanged(int count);

        void onTimeChanged(int time);

        void onSpeedChanged(int speed, int slope);

        void onOffsetChanged(float offset);

        void onNormalAction();

        void onRunStart();

        void showActionTitle(String title);  //只用于（新人引导）

        void onAdditionalAction();

        void onBandConnectionChanged(boolean isConnected);

        void onFinished();

        void onManualAdjustChanged(boolean isAdjusting);
    }

    public final boolean isWarmUpOrCoolDown() {
        PlanModel.ActionType actionType = planModel.getActionType();
        // True for warm-up and cool-down only. The adjuster is told this on every announcement.
        return actionType == PlanModel.ActionType.WARM_UP || actionType == PlanModel.ActionType.COOL_DOWN;
    }

    public boolean isVoiceEnabled() {
        // The mute flag is a static field on AudioIdGenerator, so it is shared by every model.
        return !AudioIdGenerator.muted;
    }

    public void setVoiceEnabled(boolean voiceEnabled) {
        AudioIdGenerator.muted = !voiceEnabled;
    }

    public boolean isGestureControlEnabled() {
        // Reads the gesture preference, which is on when it has never been set.
        return AppPreferences.getBoolean("KEY_IS_GESTURE_CONTROL", true);
    }

    public boolean isVoiceControlAvailable() {
        // Needs both the sport mode's voice-control support and the user's voice-control setting.
        if (planModel.getSportMode().isSupportVoiceControl() && AppPreferenceManager.isVoiceControlOpen()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tells the adjuster whether fewer than 20 duration units remain in the current action.
     * Example: duration 300, action start 600 and current duration 885 give offset 285; 15 remain,
     * so near end is true.
     */
    public final void updateNearEndCheck() {

        // 通知SpeedAdjustor当前动作是否接近结尾（剩余不足20秒）
        if (speedAdjustor != null) {
            int duration = planModel.getCurrentAction().getDuration();
            int offset = currentData.duration - this.currentActionStartTime;
            if (
                    (duration - offset) < 20
            ) {
                speedAdjustor.setNearEnd(true);
            } else {
                speedAdjustor.setNearEnd(false);
            }
        }
    }

    public void pauseSpeedAdjust() {
        if(speedAdjustor != null) {
            // Does nothing without an adjuster. resumeSpeedAdjust undoes this.
            speedAdjustor.pause();
        }
    }

    public void resumeSpeedAdjust() {
        if(speedAdjustor != null) {
            speedAdjustor.resume();
        }
    }

    public void setCurrentRect(RectF currentRect) {
        this.currentRect = currentRect;
    }

    public void finishLesson() {
        // Runs the same lesson-finished speech as a natural finish, without stopping the
        // treadmill.
        onLessonFinished();
    }

    /************************* 心率相关 *************************/

    public final void applySpeedAdjustorSettings() {
        // Until adjustment starts, each announced action is passed to the adjuster. The first
        // normal action with order 1 calls startSpeedCheck(0) and sets the flag, so later actions
        // no longer reach this block.
        if(speedAdjustor != null  && !speedAdjustmentStarted) {
            speedAdjustor.setAction(planModel.getCurrentAction());

            //第一个正常动作的初始速度为0
            if (planModel.getActionType() == PlanModel.ActionType.NORMAL && planModel.getCurrentActionOrder() == 1) {
                speedAdjustor.startSpeedCheck(0);
                speedAdjustmentStarted = true;
            }
        }
    }

    @Override
    public void mergeData(TreadmillDataInfo newTreadmillDataInfo) {
        // Base merging runs before any sampling decision, so currentData is already updated below.
        super.mergeData(newTreadmillDataInfo);

        if (shouldSample()) {
            // The run model saves with a zero offset. VideoRunModel passes a video-based offset
            // instead.
            autoSaveRecord(0);

            saveIfIntervalElapsed();
            checkKilometerMilestone();

            // 每180秒递增一次计数
            if (currentData.duration > intervalCount * 180) {
                intervalCount++;
            }

            // Once the lesson has finished, the near-end and lesson-state updates are skipped, but
            // saving and kilometre checks still run.
            if (isLessonFinished()) {
                return;
            }

            updateNearEndCheck();

            updateLessonState();
        }
    }
}
