/*
 * Uploads treadmill usage and BLE events to the statistics backend as fire-and-forget requests.
 * Each report method takes an observable from TreadmillBleStatisticsRepository and subscribes at
 * once with a callback whose result handler does nothing, so callers get neither a result nor a
 * failure back. reportDataInfo is the one throttled path: it keeps the time of its last upload in
 * lastReportTime and sends run data at most once per minute. getInstance hands every caller the
 * same instance, so that throttle is shared by all of them.
 */
package com.eldevik.treadmill.ble.statistics;

import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillBleStatisticsRepository;

import java.util.List;

public class TreadmillBleStatisticsManager {
    /**
     * Created on the first getInstance call and returned to every later caller.
     */
    public static TreadmillBleStatisticsManager instance;
    /**
     * Wall-clock millis of the last run-data upload; it starts at 0, so the first reportDataInfo
     * call always passes the one-minute check.
     */
    public long lastReportTime;

    public static TreadmillBleStatisticsManager getInstance() {
        if (instance == null) {
            instance = new TreadmillBleStatisticsManager();
        }
        return instance;
    }

    public void uploadSession() {
        // Subscribing starts the request; both handlers are empty, so the response and any error
        // are dropped.
        TreadmillBleStatisticsRepository.getInstance().getDeviceStatistics()
                .subscribe(new BaseResultCallBack<BaseResult<String>>() {
                    @Override
                    public void handleResult(BaseResult<String> stringBaseResult) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void reportControlCommand(int instruction, int speed, int gradient) {
        // Only handleResult is overridden here, so errors go to BaseResultCallBack's own onError.
        // TreadmillControlHolder sends 1 for start and resume, 2 for stop, 5 for pause, 3 with a
        // speed, 4 with a gradient and 34 with both.
        TreadmillBleStatisticsRepository.getInstance().uploadControlCommand(instruction, speed, gradient)
                .subscribe(new BaseResultCallBack<BaseResult<String>>() {
                    @Override
                    public void handleResult(BaseResult<String> stringBaseResult) {
                    }
                });
    }

    public void reportOperationStep(String operation, int step) {
        TreadmillBleStatisticsRepository.getInstance().uploadStepOperation(operation, step)
        .subscribe(new BaseResultCallBack<BaseResult<String>>() {
            @Override
            public void handleResult(BaseResult<String> stringBaseResult) {
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    public void reportOpenStatus(int open) {
        TreadmillBleStatisticsRepository.getInstance().uploadSwitchState(open)
                .subscribe(new BaseResultCallBack<BaseResult<String>>() {
                    @Override
                    public void handleResult(BaseResult<String> stringBaseResult) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void reportOperationNote(String title, String description) {
        TreadmillBleStatisticsRepository.getInstance().uploadOperationLog(title, description)
                .subscribe(new BaseResultCallBack<BaseResult<String>>() {
                    @Override
                    public void handleResult(BaseResult<String> stringBaseResult) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void reportState(int state) {
        TreadmillBleStatisticsRepository.getInstance().uploadState(state)
                .subscribe(new BaseResultCallBack<BaseResult<String>>() {
                    @Override
                    public void handleResult(BaseResult<String> stringBaseResult) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Null data is ignored without touching lastReportTime.
     */
    public void reportDataInfo(TreadmillDataInfo dataInfo) {
        if (dataInfo != null) {
            long currTimestamp = System.currentTimeMillis();
            // More than 60,000 ms must have passed: with a last upload at 100,000 ms, a call at
            // 150,000 gives 50,000 and is skipped, while one at 160,001 gives 60,001 and uploads.
            // Skipped samples are not queued.
            if (currTimestamp - lastReportTime > 60 * 1000) {
                // The timestamp moves before the request is made, so a failed upload still holds
                // off the next one for a minute.
                lastReportTime = currTimestamp;
                // distance is narrowed to int by the cast; the other fields are passed as they
                // are.
                TreadmillBleStatisticsRepository.getInstance().uploadRunData((int)dataInfo.distance,
                                dataInfo.duration, dataInfo.energy, dataInfo.steps,
                                dataInfo.status, dataInfo.speed, dataInfo.targetSpeed,
                                dataInfo.slope, dataInfo.slope, dataInfo.heartRate)
                        .subscribe(new BaseResultCallBack<BaseResult<String>>() {
                            @Override
                            public void handleResult(BaseResult<String> stringBaseResult) {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        });
            }
        }
    }

    /**
     * The whole scan list goes out in one request, handed to the repository as given.
     */
    public void reportBleDevices(List<BleDevice> devices) {
        TreadmillBleStatisticsRepository.getInstance().uploadScanResults(devices)
                .subscribe(new BaseResultCallBack<BaseResult<String>>() {
                    @Override
                    public void handleResult(BaseResult<String> stringBaseResult) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void reportBindState(int bindState) {
        TreadmillBleStatisticsRepository.getInstance().updateBindState(bindState)
                .subscribe(new BaseResultCallBack<BaseResult<String>>() {
                    @Override
                    public void handleResult(BaseResult<String> stringBaseResult) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }
}
