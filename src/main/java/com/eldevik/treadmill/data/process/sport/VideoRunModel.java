/*
 * Runs a video lesson on top of BaseRunModel. Progress follows the playback duration passed to
 * onDurationChanged, while treadmill samples still come in through mergeData. Each duration update
 * asks the plan for the state of the current action, based on the time since that action started,
 * and then either moves to the next action or finishes the lesson. If the lesson has not finished,
 * it also refreshes data. Action changes save a resume point in the record, and the final save
 * also starts an upload of pending records.
 */
package com.eldevik.treadmill.data.process.sport;

import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillRecordRepository;

public class VideoRunModel extends BaseRunModel {

    public VideoRunModelCallback callback;
    /**
     * Last playback duration given to onDurationChanged. It is used for the save offset and the
     * resume point.
     */
    public int currentDuration;
    /**
     * Makes sure onLessonEnd reaches the callback only once.
     */
    public boolean lessonFinishNotified = false;

    public VideoRunModel(PlanModel planModel, VideoRunModelCallback callback){
        super(planModel);
        this.callback = callback;
    }

    @Override
    public void mergeData(TreadmillDataInfo newTreadmillDataInfo) {
        super.mergeData(newTreadmillDataInfo);
        if (shouldSample()) {
            // The offset is the video duration minus the treadmill duration. For example, video
            // 620 and treadmill 600 give 20.
            autoSaveRecord(currentDuration - newTreadmillDataInfo.duration);
            saveIfIntervalElapsed();
            checkKilometerMilestone();
        }
    }

    @Override
    public void onActionFinished() {
        // The new action's start time is taken from the plan before the resume point is saved and
        // the UI is told.
        currentActionStartTime = planModel.getCurrentActionStartDuration();
        saveContinueRecord();
        callback.onActionChanged(planModel.getCurrentAction(),isSpeedIncreasing());
    }

    public final void saveContinueRecord() {
        // Saves only when a start run time greater than zero has been stored. The record keeps the
        // current action order and playback duration.
        if (AppPreferenceManager.getStartRunTime() > 0) {

            //存动作计数
            int index = planModel.getCurrentActionOrder();
            record.updateContinueRunData(index);
            record.updateContinueOffsetDuration(currentDuration);

            RecordInfoUtils.update(record);

        }
    }

    public void onDurationChanged(int duration) {
        currentDuration = duration;
        // The duration is measured from the current action's start. For example, playback 650 with
        // an action start of 600 passes 50.
        lessonState = planModel.checkActionState(0, duration - this.currentActionStartTime);

        if (lessonState == LessonState.ACTION_FINISH) {
            onActionFinished();
        } else if (lessonState == LessonState.LESSON_FINISH) {
            onLessonFinished();
        }

        // After the lesson finishes, no further data updates are sent.
        if(lessonState != LessonState.LESSON_FINISH) {

            onDataUpdated(currentData);

        }
    }

    @Override
    public void onLessonFinished(){
        super.onLessonFinished();
        // Skipped when a stop was requested, and after the first notification.
        if(!isStopRequired() && !lessonFinishNotified) {
            callback.onLessonEnd();
            lessonFinishNotified = true;
        }
    }

    @Override
    public void saveFinalRecord(int offsetDuration) {
        super.saveFinalRecord(offsetDuration);
        // Uploads pending records after the final save. The result is ignored.
        TreadmillRecordRepository.getInstance().uploadPendingRecords()
                .subscribe(new BaseResultCallBack<UploadRecordResultBean>() {
                    @Override
                    public void handleResult(UploadRecordResultBean uploadRecordResultBean) {
                    }
                });
    }

    /**
     * Sends the end of the lesson and each action change, with whether the speed rises, to the UI.
     */
    public interface VideoRunModelCallback{
        /**
         * 课程结束后发出的回调事件
         */
        void onLessonEnd();

        /**
         * 进入下一个动作时发出的回调事件
         */
        void onActionChanged(ActionModel currentAction,boolean isSpeedUp);
    }
}
