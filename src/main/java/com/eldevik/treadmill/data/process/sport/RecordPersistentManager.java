/*
 * Keeps the database record and the journal of one treadmill run. The constructor uses the stored
 * start time to choose between reloading the RecordInfo of a resumed run and creating a new one.
 * For basic plan types it also stores the start time so a later launch can resume. updateRecord
 * refreshes and saves the record from live treadmill data. The recordStart, recordStop and
 * recordSnapshot methods add journal entries and upload the full journal each time, and
 * finishRecord stamps the end time and completion flags.
 */
package com.eldevik.treadmill.data.process.sport;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.constant.ContinueStateDataEvent;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.ranking.DistanceNode;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.data.entity.record.RunJournal;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillRecordRepository;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.bus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class RecordPersistentManager {
    public final List<RunJournal> journals;
    public DistanceNodeList distanceNodes;
    public boolean isContinueRun = false;
    public long lastUpdateTime;
    public RecordInfo recordInfo;

    public RecordPersistentManager(SportMode sportMode,
                                   int continueTimestamp) {
        int startRunTime = AppPreferenceManager.getStartRunTime();
        // A positive stored start time means this run continues an earlier record.
        isContinueRun = startRunTime > 0;
        if (isContinueRun) {
            // Reloads the record saved under that start time and marks it as continued at the new
            // timestamp.
            recordInfo = RecordInfoUtils.selectByTime(startRunTime);
            recordInfo.continue_run_timestamp = continueTimestamp;
            recordInfo.is_continue_run = 1;
        } else {
            // Only basic plan types keep a start time for later resuming. Every other type resets
            // it to 0, so the next run is not treated as a continuation.
            if (RecordUtils.isBasicPlanType(sportMode.getPlanId())) {
                RxBus.getInstance().post(new ContinueStateDataEvent());

                // 存储开始点
                AppPreferenceManager.setStartRunTime(continueTimestamp);
            } else {
                AppPreferenceManager.setStartRunTime(0);
            }

            recordInfo = new RecordInfo(
                    continueTimestamp, sportMode.getPlanId(), sportMode.getPlanName(),
                    RecordUtils.getSportType(sportMode),
                    sportMode.getPlanOrder(), sportMode.getCourseLevelName(),
                    RecordUtils.getAdditionalDuration(), RecordUtils.getAdditionalDistance());
            // A new record starts with no continuation data.
            recordInfo.continue_run_timestamp = 0;
            recordInfo.continue_run_offset_duration = 0;
            recordInfo.is_continue_run = 0;
        }
        journals = new ArrayList<>();
        distanceNodes = new DistanceNodeList();
    }

    public void updateRecord(TreadmillDataInfo treadmillDataInfo, int
            steps, int trainDuration) {
        // Converts the readings through MileUtils. The distance is truncated to int and the speed
        // is stored times 100, so 8.5 becomes 850.
        float distanceInKM = MileUtils.getInstance().toKilometer(treadmillDataInfo.distance);
        float speedInKKH = MileUtils.getInstance().toKilometer(treadmillDataInfo.speed);

        recordInfo.updateData(treadmillDataInfo.duration, (int) distanceInKM,
                treadmillDataInfo.energy, (int) (speedInKKH * 100), steps,
                trainDuration);
        // Treadmill duration plus training duration; this is the offset restoreContinueState uses
        // when a run is resumed between 300 s and 12 h after its end.
        recordInfo.continue_run_offset_duration = treadmillDataInfo.duration + trainDuration;

        // Resumed runs update the existing row, and new runs go through insert.
        if (isContinueRun) {
            RecordInfoUtils.update(recordInfo);
        } else {
            RecordInfoUtils.insert(recordInfo);
        }

        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * The start entry uses the record's start time with zero duration, distance and speed.
     */
    public void recordStart() {
        // 添加开始
        addJournal(recordInfo.time, 0, 0, 0f);
        uploadJournals();
    }

    /**
     * The stop entry uses the current time in seconds with a speed of 0 and the distance truncated
     * to whole kilometres.
     */
    public void recordStop(TreadmillDataInfo dataInfo) {
        float distance = MileUtils.getInstance().toKilometer(dataInfo.distance);
        // 添加结束状态
        addJournal((int) (System.currentTimeMillis() / 1000), dataInfo.duration, (int) distance, 0f);
        uploadJournals();
    }
    public void recordSnapshot(TreadmillDataInfo dataInfo) {
        float distance = MileUtils.getInstance().toKilometer(dataInfo.distance);
        float speed = MileUtils.getInstance().toKilometer(dataInfo.speed);
        addJournal((int) (System.currentTimeMillis() / 1000), dataInfo.duration, (int) distance, speed);
        uploadJournals();
    }

    /**
     * Sends the whole journal list each time, keyed by the record's start time. The result handler
     * does nothing with the response.
     */
    public final void uploadJournals() {
        TreadmillRecordRepository.getInstance()
                .uploadJournals(recordInfo.time, journals)
                .subscribe(new BaseResultCallBack<String>() {
                    @Override
                    public void handleResult(String baseResult) {
                    }
                });
    }

    public void addDistanceNode(TreadmillDataInfo treadmillDataInfo, int duration) {
        float distanceInKM = MileUtils.getInstance().toKilometer(treadmillDataInfo.distance);
        // The distance is truncated to whole kilometres and stored with the given duration.
        distanceNodes.add(new DistanceNode((int) distanceInKM, duration));
    }

    public final void addJournal(int timeStamp, int duration, int distanceInKM, float speedInKKH) {
        // Speed is stored times 100 and truncated, so 8.57 becomes 857.
        journals.add(new RunJournal(timeStamp, duration, (int) (speedInKKH * 100), distanceInKM));
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Always updates, never inserts, so the record must already have been saved. Completion flags
     * are only ever set here, never cleared.
     */
    public void finishRecord(boolean isPlanFinished, int trainDuration) {
        recordInfo.isUpload = 0;
        recordInfo.endTimestamp = (int) (System.currentTimeMillis() / 1000);
        recordInfo.train_duration = trainDuration;

        if (isPlanFinished) {
            recordInfo.isCompleted = 1;
            recordInfo.additionalIsCompleted = 1;
        }

        RecordInfoUtils.update(recordInfo);
        lastUpdateTime = System.currentTimeMillis();
    }
}
