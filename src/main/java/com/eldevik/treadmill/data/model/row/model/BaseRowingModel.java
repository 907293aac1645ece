/*
 * Base for rowing session models: it keeps public running totals, counts active seconds with a
 * one-second timer, and auto-pauses free rowing after ten ticks without a stroke. Each
 * onCompleteOnceRowing call resets that countdown, may save a journal point and posts a data event
 * on RxBus. A journal point appends a distance node, uploads the totals and writes the record to
 * the local database. Subclasses supply onRowTime, onPause and completeOnceRowing.
 */
package com.eldevik.treadmill.data.model.row.model;

import android.util.Log;

import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.data.constant.RowDataModelDataEvent;
import com.eldevik.treadmill.data.constant.RowPauseModelDataEvent;
import com.eldevik.treadmill.data.db.row.RowRecordBean;
import com.eldevik.treadmill.data.db.row.RowRecordDBUtils;
import com.eldevik.treadmill.data.entity.ranking.DistanceNode;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.data.netRetrofit.TimeTaskDisposableObserver;
import com.eldevik.treadmill.data.repository.rowing.RowingRecordRepository;
import com.eldevik.treadmill.utils.bus.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public abstract class BaseRowingModel implements Serializable {
    private static final String TAG = "BaseRowModel";
    private boolean isRowing;
    /**
     * Set once from the plan type; video sessions count time without isRowing and never
     * auto-pause.
     */
    private boolean isVideoRowing;

    public float averagePull = 0.0F;//平均拉力
    public float maxPull;//最大拉力
    public float workPerPulp = 0.0F;//划桨功
    public float rowDistance = 0.0F;
    public float aveSpeed;
    public int rowCount = 0;
    public float calorie = 0.0F;
    public int rowRate = 0;//瞬时划频

    public int rowDuration = 0;
    private Disposable rowingTimeDisposable;
    /**
     * Timer ticks since the last stroke or resume; onCompleteOnceRowing and setRowing(true) reset
     * it.
     */
    private int autoPauseCount = 0;
    public RowPlanModel rowPlanModel;

    /**
     * Step count for distance journals: a point is saved once distance passes 50 times this value.
     */
    private double journalCount = 1;//数据记录时间计数
    /**
     * Session start in epoch seconds, also sent, cast to int, as the record key with each journal
     * upload.
     */
    public long timestamp = System.currentTimeMillis() / 1000;//记录保存时的时间戳
    private RowRecordBean recordBean;
    private DistanceNodeList distanceNodeList = new DistanceNodeList();//记录每段距离获取时所用的时间

    public BaseRowingModel(RowPlanModel rowPlanModel) {
        this.rowPlanModel = rowPlanModel;
        isVideoRowing = this.rowPlanModel.getPlanType() == RowPlanModel.VIDEO_COURSE_ROWING_PLAN_TYPE;
        RowingMachineControlHolder.getInstance().stop();
        initRecordBean(rowPlanModel);
        cancelTimeTask();
    }


    /**
     * Call cancelTimeTask before starting again, because only the latest subscription is kept. The
     * callback gets the duration on every tick, and while paused that is the same value as before.
     */
    public void startRowingTimeTask(final TimeCallBack timeCallBack) {
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new TimeTaskDisposableObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so cancelTimeTask can stop the ticks.
                        rowingTimeDisposable = d;
                    }

                    @Override
                    public void onResult(Long aLong) {
                        if (isRowing || isVideoRowing) {
                            rowDuration++;
                            onRowTime();
                            checkIsAutoPause();
                        }
                        if (timeCallBack != null) {
                            timeCallBack.currentTime(rowDuration);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void checkIsAutoPause() {
        autoPauseCount++;
        // Example: the last stroke comes at second 100 while free rowing, the count reaches 10 at
        // second 110 and the session pauses. Clearing isRowing stops counting until
        // setRowing(true).
        if (autoPauseCount >= 10 && isRowing && !isVideoRowing) {
            onPause();
            isRowing = false;
            RxBus.getInstance().post(new RowPauseModelDataEvent());
            Log.e(TAG, "10s以自动暂停");
        }

    }

    private void initRecordBean(RowPlanModel rowPlanModel) {
        recordBean = new RowRecordBean();
        // Throws NumberFormatException if the stored user id is not an integer.
        recordBean.user_id = Integer.parseInt(UserInfoManager.getUserid());
        recordBean.timestamp = timestamp;
        recordBean.plan_name = rowPlanModel.getPlanName();
        recordBean.plan_type = rowPlanModel.getPlanType();
    }


    public abstract void onRowTime();

    public abstract void onPause();

    /**
     * 完成一次划桨
     */
    public abstract void completeOnceRowing();


    public void onCompleteOnceRowing() {
        autoPauseCount = 0;
        uploadRowJournal();
        RxBus.getInstance().post(new RowDataModelDataEvent());
    }

    public void uploadRowJournal() {
        // Saves on every 180th second, second 0 included. The distance check is separate, so one
        // call can save twice.
        if (this.rowDuration % 180 == 0) {
            saveRowJournal();
        }
        // The step rises by one per call, so a large jump catches up over later strokes. At step
        // 1, distance 160 saves and moves the threshold to 100, then 150, then 200.
        if (this.rowDistance > 50 * journalCount) {
            journalCount++;
            saveRowJournal();
        }
    }

    private void saveRowJournal() {
        DistanceNode node = new DistanceNode((int) rowDistance, rowDuration);
        distanceNodeList.add(node);
        RowingRecordRepository.getInstance().uploadJournal((int) recordBean.timestamp, rowDuration, rowRate, (int) maxPull, (int) rowDistance);
        // Also refreshes the record totals and inserts the record into the database.
        getRecordBean();
    }

    public void cancelTimeTask() {
        if (rowingTimeDisposable != null && !rowingTimeDisposable.isDisposed()) {
            rowingTimeDisposable.dispose();
        }
    }

    public boolean stopRowing() {
        // Sessions under 50 units are dropped: reconnect is disabled, the record is deleted and
        // the method returns false.
        if (rowDistance >= 50) {
            saveRowJournal();
            return true;
        } else {
            RowingMachineControlHolder.getInstance().disableReconnect();
            RowRecordDBUtils.deleteData(recordBean);
            return false;
        }
    }

    /**
     * Stamps the current totals and the end time in epoch seconds, then inserts the record on
     * every call.
     */
    public RowRecordBean getRecordBean() {
        recordBean.duration = rowDuration;
        recordBean.distance = rowDistance;
        recordBean.heat = (int) calorie;
        recordBean.strokes = rowCount;
        recordBean.end_timestamp = (int) (System.currentTimeMillis() / 1000);

        RowRecordDBUtils.insertData(recordBean);
        return recordBean;
    }

    public DistanceNodeList getDistanceNodeList() {
        return distanceNodeList;
    }

    public boolean isRowing() {
        return isRowing;
    }

    public void setRowing(boolean rowing) {
        isRowing = rowing;
        // Resuming restarts the ten-tick auto-pause countdown.
        if (isRowing) {
            autoPauseCount = 0;
        }
    }

    public interface TimeCallBack {
        void currentTime(long rowDuration);
    }

}
