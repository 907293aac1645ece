/*
 * Tracks one elliptical workout. The constructor creates the record, starts a one-second timer,
 * starts the device and routes its frames to onOriginalInfo, and forwards heart values when a
 * heart device is saved. Device frames turn loop counts into distance, speed, power and work. Each
 * timer tick advances elapsed time, publishes the record, saves at time or distance milestones,
 * and auto-pauses after a run of idle ticks. The shared running flag gates both paths.
 * finishRecord shuts everything down, then keeps or deletes the record by distance.
 */
package com.eldevik.treadmill.data.model.elliptical;

import android.util.Log;

import com.eldevik.treadmill.ble.elliptical.EllipticalControlHolder;
import com.eldevik.treadmill.ble.elliptical.callback.EllipticalInfoCallBack;
import com.eldevik.treadmill.ble.extarDevice.HeartDeviceControlHolder;
import com.eldevik.treadmill.ble.extarDevice.HeartDeviceInfoCallBack;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordDBUtils;
import com.eldevik.treadmill.data.entity.elliptical.EllipticalOriginalInfo;
import com.eldevik.treadmill.data.entity.ranking.DistanceNode;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.data.netRetrofit.TimeTaskDisposableObserver;
import com.eldevik.treadmill.data.repository.elliptical.EllipticalRecordRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class EllipticalModel {

    /**
     * Set when startTimer subscribes, so finishRecord can stop the ticks.
     */
    public Disposable disposable;
    public boolean started = false;

    //距离阶段，每50个距离一个阶段
    public int distanceStep = 1;

    //静止计数
    public int idleCount = 0;

    //暂停计时
    public int idleTicks = 0;

    public EllipticalPlanModel planModel;

    public final EllipticalModelCallBack callBack;

    public final EllipticalRecordBean record;

    public boolean running;

    //功率系数
    public float powerFactor;

    //上一个5秒节点时的距离
    public int distanceMark = 0;

    //记时
    public int elapsed;

    /**
     * loopOffset counts loops made while running, and loopBase absorbs loops made while paused.
     * Example: running with loopBase 0 at loopNum 100 gives offset 100. While paused at loopNum
     * 120, loopBase becomes 20. After resuming at loopNum 121, the offset is 101.
     */
    public int loopOffset = 0;
    public int loopBase = 0;

    // 路程节点
    public DistanceNodeList distanceNodes;


    public interface EllipticalModelCallBack {
        void onRecordUpdated(EllipticalRecordBean record);
        void onDataStalled();
        void onHeartRate(int heart);
        void onIdleTimeout();
    }

    public EllipticalModel(final EllipticalModelCallBack callBack, EllipticalPlanModel planModel) {
        this.callBack = callBack;
        this.planModel = planModel;
        // Start time is stored in epoch seconds, truncated to int.
        record = new EllipticalRecordBean(
                (int) (System.currentTimeMillis()/1000),
                planModel.getModeName(),
                planModel.sportModel,
                planModel.lessonId);
        startTimer();
        running = true;
        distanceMark = 0;
        powerFactor = 0;

        // 创建新的路程节点
        distanceNodes = new DistanceNodeList();

        // Frames from this point update the same record object that the timer publishes each
        // second.
        EllipticalControlHolder.getInstance().start();
        EllipticalInfoCallBack ellipticalInfoCallBack = this::onOriginalInfo;
        EllipticalControlHolder.getInstance().setInfoCallBack(ellipticalInfoCallBack);
        // The heart callback is only attached when a device is saved. finishRecord detaches it.
        if(HeartDeviceControlHolder.getInstance().hasSavedDevice()) {
            com.eldevik.treadmill.ble.extarDevice.HeartDeviceInfoCallBack callBack1 = new com.eldevik.treadmill.ble.extarDevice.HeartDeviceInfoCallBack() {
                @Override
                public void onValueChanged(int value) {
                    Log.d("EllipticalModel", "heartRateInfo: "+value);
                    callBack.onHeartRate(value);
                }

                @Override
                public void onDataArrived(int[] datas) {
                }
            };
            HeartDeviceControlHolder.getInstance().attachInfoCallback(callBack1);
        }
    }

    public void startTimer() {
        Observable.interval(1L, TimeUnit.SECONDS)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new TimeTaskDisposableObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onResult(Long aLong) {
                        if (running) {
                            elapsed++;
                            // First fires at 10 s, then every 5 s, setting the distance gained per
                            // second. Example: distance 200 against a mark of 180 gives 4.
                            if(elapsed > 5 && (elapsed % 5) == 0){
                                powerFactor = (record.distance - distanceMark) / 5f;
                                distanceMark = (int) record.distance;
                            }

                            record.duration = elapsed;
                            callBack.onRecordUpdated(record);
                            checkMilestones();
                            // 视频骑行模式不检测静止
                            if(planModel.sportModel != 52) {
                                checkIdle();
                            }
                        } else {
                            // Counts paused seconds. onOriginalInfo uses this count for stall
                            // detection, and pause and resume reset it.
                            idleTicks++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public final void checkIdle() {
        // A tick with zero speed or zero frequency counts as idle. Counts 0 to 7 rise to 8 over
        // eight ticks, so the ninth consecutive idle tick pauses and reports a timeout. Any active
        // tick resets the count.
        if(running && (record.speed == 0 || record.frequency == 0)) {
            if(idleCount >= 8) {
                idleCount = 0;
                pause();
                callBack.onIdleTimeout();
            } else {
                idleCount++;
            }
        } else {
            idleCount = 0;
        }
    }

    /**
     * 检测阶段事件
     */
    public final void checkMilestones() {
        // Nothing is saved before any distance exists.
        if(elapsed > 0 && record.distance > 0) {

            //定时保存
            if(elapsed >= 180 && (elapsed % 180 == 0)) {
                saveRecord();
            }

            //每50个距离保存一次
            if(record.distance > (distanceStep * 50)) {
                distanceStep++;
                saveRecord();
            }
        }
    }

    public void setResistance(int level) {
        EllipticalControlHolder.getInstance().setResistance(level);
    }

    public boolean finishRecord() {

        record.end_timestamp = (int) (System.currentTimeMillis() / 1000);
        EllipticalControlHolder.getInstance().stop();
        HeartDeviceControlHolder.getInstance().detachInfoCallback();
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Sessions shorter than 100 distance units are removed from the local store, including
        // rows already inserted at milestones, and the method returns false.
        if(record.distance < 100) {
            EllipticalRecordDBUtils.delete(record);
            return false;
        } else {
            saveRecord();
        }

        return true;
    }

    public void pause() {
        idleTicks = 0;
        running = false;
    }

    public void resume() {
        idleTicks = 0;
        running = true;
    }

    public final void onOriginalInfo(EllipticalOriginalInfo info) {
        // Frames are ignored until at least two timer ticks have passed. This also keeps the later
        // elapsed division away from zero.
        if(elapsed > 1) {
            if(!running) {
                // While paused, the base moves so that loopNum minus loopBase keeps equalling the
                // last offset.
                this.loopBase = info.loopNum - this.loopOffset;
            } else {
                // Integer division, so a raw level of 57 becomes 5.
                int resistance = info.resistanceLevel / 10;
                record.resistanceLevel = resistance;

                record.frequency = info.frequency;
                loopOffset = info.loopNum - loopBase;

                // Each loop counts as 3.14 × 0.5 = 1.57 distance. Example: 100 loops give 157.
                float mDistance = (float) (loopOffset * 3.14 * 0.5);
                float step = mDistance - record.distance;
                record.distance = mDistance;


                // Example: a frequency of 60 gives 60 × 1.57 / 60 × 3.6 ≈ 5.65.
                record.speed = (float) (info.frequency * 1.57 / 60 * 3.6);
                record.power = resistance * powerFactor;
                // Work and heat only grow when distance moved forward in this frame.
                if(step > 0) {
                    float p = (float) (record.power * step * 0.2389 * 19f);
                    record.work += p;

                    record.heat = (int)record.work;
                }
                // Before the timer's first 5-second sample, the average distance per second seeds
                // the factor.
                if(powerFactor == 0) {
                    powerFactor = mDistance / elapsed;
                }
                callBack.onRecordUpdated(record);
            }

            // While paused, movement reported for more than 5 paused seconds signals stalled data.
            if(!running && (info.averageSpeed > 0 || info.frequency > 0)){
                if(idleTicks > 5)
                    callBack.onDataStalled();
            }
        }
    }

    public EllipticalRecordBean getRecord() {
        return record;
    }

    public int getIdleTicks() {
        return idleTicks;
    }

    public final void saveRecord() {

        // 添加新的路程节点
        distanceNodes.add(new DistanceNode((int) record.distance, elapsed));

        // 本地缓存
        EllipticalRecordDBUtils.insert(record);

        // Speed and distance are truncated to int, and the fourth argument is always 0.
        EllipticalRecordRepository.getInstance().uploadJournal(record.timestamp, record.duration, (int) record.speed, 0,
                record.resistanceLevel, (int) record.distance);
    }

    public DistanceNodeList getDistanceNodes() {
        return distanceNodes;
    }
}
