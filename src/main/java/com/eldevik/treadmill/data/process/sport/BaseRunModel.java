/*
 * Base class for a treadmill run session: it merges incoming treadmill samples into currentData,
 * tracks progress through the PlanModel's actions, and persists the session through a
 * RecordPersistentManager. Each sample passes through mergeData, which also checks speed
 * stability, and then through updateLessonState. updateLessonState asks the plan whether the
 * current action or the lesson has ended, fires onActionFinished or onLessonFinished, and then
 * hands the data to onDataUpdated. Action progress is measured relative to currentActionStartTime
 * and actionStartDistance; both are reset at each action change and restored from the stored
 * record when a run resumes. Subclasses override the empty hooks onDataUpdated, onActionChanged
 * and onKilometerReached.
 */
package com.eldevik.treadmill.data.process.sport;

import android.os.Handler;

import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.ranking.DistanceNode;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;

public abstract class BaseRunModel {

    public PlanModel planModel;
    public SpeedAdjustor speedAdjustor = null;
    public boolean lessonFinished = false;
    public int steps;
    public RecordPersistentManager recordManager;
    /** 累计跑步公里数 */
    public int kilometerCount;
    /** 上一公里节点时的跑步时间 */
    public int lastKilometerDuration;
    /** 当前动作/课程状态 */
    public LessonState lessonState;
    public boolean stopRequired = false;
    public boolean paused;
    public int lastSpeed = 0;
    public int lastSlope = 0;
    /**
     * Guards the one-time capture of the resume baseline in mergeData.
     */
    public boolean firstRecord = true;
    public TreadmillDataInfo currentData = new TreadmillDataInfo();
    public TreadmillDataInfo previousData = new TreadmillDataInfo();
    public RecordInfo record;
    public int currentActionStartTime;
    /**
     * Multiplier for the 300-second snapshot interval; it starts at 1, so the first snapshot comes
     * after 300 seconds.
     */
    public int saveIndex = 1;
    public int actionStartDistance = 0;
    public int tickCount = 0;

    public int getLastSlope() {
        return lastSlope;
    }

    public int getLastSpeed() {
        return lastSpeed;
    }

    public TreadmillDataInfo getRunData() {
        return currentData;
    }

    public BaseRunModel(PlanModel planModel) {
        this.planModel = planModel;
        // Seconds since the epoch; compared below with the stored start-run time to detect a
        // resumed run.
        int startTime = (int) (System.currentTimeMillis() / 1000);
        recordManager = new RecordPersistentManager(planModel.getSportMode(), startTime);
        record = recordManager.getRecordInfo();
        // A positive stored start time that differs from now means an earlier run is being
        // continued, so the action offsets are restored from its record instead of starting at
        // zero.
        if (AppPreferenceManager.getStartRunTime() > 0 &&
                AppPreferenceManager.getStartRunTime() != startTime) {
            long duration = System.currentTimeMillis() / 1000 - record.endTimestamp;
            // The gap since the record's end is in seconds. Between 5 minutes and 12 hours the
            // continue-run offset is used; otherwise the stored current-action start is used.
            // Video lesson runs ignore both and sum the earlier action durations from the plan.
            if (duration > 300 && duration < 43200) {
                if (planModel.getSportMode().isVideoLessonRun()) {
                    currentActionStartTime = planModel.sumPreviousActionDuration();

                } else {
                    currentActionStartTime = record.continue_run_offset_duration;
                }
            } else {
                if (planModel.getSportMode().isVideoLessonRun()) {
                    currentActionStartTime = planModel.sumPreviousActionDuration();
                } else {
                    currentActionStartTime = record.current_action_start_duration;
                }
            }
            actionStartDistance = record.distance;
        } else {
            currentActionStartTime = 0;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void saveIfIntervalElapsed() {
        // Saves at most one snapshot per call. With saveIndex 1 the save happens once duration
        // passes 300, then 600, and so on; a jump over several intervals is caught up over later
        // calls.
        if (currentData.duration > saveIndex * 300) {
            recordManager.recordSnapshot(currentData);
            saveIndex++;
        }
    }

    public boolean shouldSample() {
        // The post-increment makes the first call return true and then every fourth call after it:
        // ticks 0, 4, 8.
        return tickCount++ % 4 == 0;
    }

    public int observedSpeed = 0;

    public int stableCount = 0;

    /**
     * A speed change resets the counter and returns. Each unchanged sample increments the counter,
     * and exactly the tenth unchanged sample in a row saves a snapshot, once per stable stretch.
     * Every unchanged sample is also passed to the speed adjustor when one is set.
     */
    public final void checkSpeedStability() {
        if (observedSpeed != currentData.speed) {
            observedSpeed = currentData.speed;
            stableCount = 0;
            return;
        }

        stableCount++;
        if (stableCount == 10) {
            recordManager.recordSnapshot(currentData);
        }
        if (speedAdjustor != null) {
            speedAdjustor.onSpeedObserved(observedSpeed);
        }
    }

    public void onDataUpdated(TreadmillDataInfo treadmillDataInfo) {}

    public void onActionChanged(int speed, int slope) {}

    public void onKilometerReached(int kilometerCount, int lastKilometerDuration, int duration) {}

    public void recordSpeedAndSlope() {
        lastSpeed = currentData.speed;
        lastSlope = currentData.slope;
    }

    public boolean isStopRequired() {
        return stopRequired;
    }

    public void setStopRequired(boolean treadmillStopRequired) {
        this.stopRequired = treadmillStopRequired;
    }

    public boolean isStopped() {
        return currentData.speed < 10;
    }

    public boolean isLessonFinished() {
        return lessonFinished;
    }

    public boolean isCourseFinished() {
        return lessonFinished && planModel.getSportMode().isCourseRun();
    }

    public void autoSaveRecord(int duration) {
        // Saves at most once every 10 seconds, and only while the speed is below twice the device
        // maximum and more than 10 distance units have been covered.
        if (System.currentTimeMillis() >= recordManager.getLastUpdateTime() + 10000L &&
                currentData.speed < 2 * TreadmillDeviceInfoManager.getInstance().getDeviceInfo().getMaxSpeed() &&
                currentData.distance > 10) {
            recordManager.updateRecord(currentData, steps, duration);
        }
    }

    public void mergeData(TreadmillDataInfo newTreadmillDataInfo) {
        // When resuming, the first sample sets a baseline from the stored record totals (duration
        // minus train_duration). Every sample, the first included, has that baseline added in
        // place, which modifies the caller's object.
        if (recordManager.isContinueRun) {
            if (firstRecord) {
                firstRecord = false;
                previousData.distance = record.distance;
                previousData.duration = record.duration - record.train_duration;
                previousData.energy = record.heat;
                previousData.steps = record.steps;
            }
            newTreadmillDataInfo.distance += previousData.distance;
            newTreadmillDataInfo.duration += previousData.duration;
            newTreadmillDataInfo.energy += previousData.energy;
            newTreadmillDataInfo.steps += previousData.steps;
            currentData.setTreadmillDataInfo(newTreadmillDataInfo);
        } else {
            currentData.setTreadmillDataInfo(newTreadmillDataInfo);
        }
        // Runs after currentData is updated, so stability is judged on the merged sample.
        checkSpeedStability();
    }

    public void updateLessonState() {
        // Progress passed to the plan is relative to the current action's start; for example
        // distance 2500 with actionStartDistance 2000 gives 500.
        lessonState = planModel.checkActionState(
                (int) currentData.distance - actionStartDistance,
                currentData.duration - currentActionStartTime);
        AppLog.logError("BaseRunModel", "duration = " + currentData.duration + ", mCurrentActionStartTime = " + currentActionStartTime + ", currentActionOrder = " + planModel.getCurrentActionOrder());
        if (lessonState == LessonState.ACTION_FINISH) {
            onActionFinished();
        } else if (lessonState == LessonState.LESSON_FINISH) {
            onLessonFinished();
        }
        // On the sample that finishes the lesson, the data hook is not called.
        if (lessonState != LessonState.LESSON_FINISH) {
            onDataUpdated(currentData);
        }
    }

    public boolean isSpeedIncreasing() {
        ActionModel preModel = planModel.getPreviousAction();
        ActionModel currentModel = planModel.getCurrentAction();
        return preModel.getSpeed() < currentModel.getSpeed();
    }

    /**
     * 延迟1.5秒后按当前动作的速度和坡度回调
     */
    public void applyActionDelayed() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one. The callback reads the current action when it fires, not when it
        // is posted.
        new Handler().postDelayed(() -> {
            applyCurrentAction();
        }, 1500);
    }

    private void applyCurrentAction() {
        onActionChanged(planModel.getCurrentAction().getSpeed(), planModel.getCurrentAction().getSlope());
    }

    public void onActionFinished() {
        //切换到下一个动作， 记录此时所已经跑的时间和距离
        currentActionStartTime = currentData.duration;
        actionStartDistance = (int) currentData.distance;
        record.updateContinueOffsetDuration(currentActionStartTime);
        record.updateCurrentActionStartDuration(currentData.duration);
        record.updateContinueRunData(planModel.getCurrentActionOrder());
        RecordInfoUtils.update(record);
    }

    public void onLessonFinished() {
        lessonFinished = true;
        //跑步课程完成
        record.isCompleted = 1;
        RecordInfoUtils.update(record);
        currentActionStartTime = currentData.duration;
        actionStartDistance = (int) currentData.distance;
        // Clearing the stored start time means the next BaseRunModel does not treat this run as
        // one to continue.
        AppPreferenceManager.setStartRunTime(0);
    }

    public enum LessonState {
        ACTION_NORMAL,
        ACTION_FINISH,
        LESSON_FINISH,
    }

    /**
     * Totals are updated before the record is finished and stopped. The last partial kilometer is
     * then stored with the time since the last kilometer node.
     */
    public void saveFinalRecord(int duration) {
        recordManager.updateRecord(currentData, steps, duration);
        recordManager.finishRecord(isLessonFinished(), duration);
        recordManager.recordStop(currentData);
        recordManager.addDistanceNode(currentData, currentData.duration - lastKilometerDuration);
    }

    public void checkKilometerMilestone() {
        // Handles one node per call. Each time distance passes kilometerCount * 1000, a snapshot
        // and a node are added, the hook receives the split time, and the counter moves on; for
        // example lastKilometerDuration 300 and duration 610 give a split of 310.
        if (currentData.distance > kilometerCount * 1000) {
            recordManager.recordSnapshot(currentData);
            recordManager.distanceNodes.add(new DistanceNode(kilometerCount * 1000, currentData.duration - lastKilometerDuration));
            onKilometerReached(kilometerCount, currentData.duration - lastKilometerDuration, currentData.duration);
            kilometerCount++;
            lastKilometerDuration = currentData.duration;
        }
    }

    public DistanceNodeList getDistanceNodes() {
        return recordManager.distanceNodes;
    }

    public int getRecordTime() {
        return record.time;
    }
}
