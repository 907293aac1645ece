/*
 * Turns raw timing intervals from a rowing machine's slide sensor into per-stroke figures and
 * running totals. Each interval arrives through the holder's info callback and goes to
 * rowDataFilter, which drops out-of-range values, repairs likely doubled samples and smooths the
 * rest into mCurrentTimeList. A 10 ms timer counts ticks since the last accepted sample in
 * mTimeCount and decides when the buffer forms one stroke. completeOnceRowing then derives speeds
 * and pulls, updates the base-class totals and the stroke rate, and clears the per-stroke lists.
 * Every stroke appends a line to a test CSV, and debug mode also logs raw intervals and uploads
 * them once.
 */
package com.eldevik.treadmill.data.model.row.model;

import android.util.Log;

import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.ble.rowing.RowingMachineInfoCallBack;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.netRetrofit.TimeTaskDisposableObserver;
import com.eldevik.treadmill.data.oldnet.oss.OssUploadSync;
import com.blankj.utilcode.util.FileIOUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class CTRowingModel extends BaseRowingModel {
    public static final String TAG = CTRowingModel.class.getSimpleName();
    //滑轨传感器一圈长度 cm
    private static final float ROWING_SENSOR_LENGTH = 60f;
    /**
     * Static, so it is shared by every instance. It stays true until the first slowdown of a
     * stroke is found and is set back to true on completion, pause and timeout.
     */
    private static boolean isFirstSlowDown = true;
    public boolean isAccelerationChange = false;
    /**
     * Static tick counter of 10 ms steps. Every sample that passes the two range checks in
     * rowDataFilter resets it to 0, so it measures the time since the last accepted sample.
     */
    public static int mTimeCount = 0;
    /**
     * Smoothed intervals of the stroke now being collected.
     */
    private final List<Float> mCurrentTimeList = new CopyOnWriteArrayList<>();
    private final List<Float> mCurrentPullList = new CopyOnWriteArrayList<>();
    /**
     * Pulls of the last finished stroke, returned by getPullList and replaced as a whole after
     * each stroke.
     */
    private final List<Float> mPullList = new CopyOnWriteArrayList<>();
    private final List<Float> mSpeedList = new CopyOnWriteArrayList<>();
    /**
     * Recent stroke-rate samples. Trimming keeps at most four after each add.
     */
    private final List<Float> mRowRateList = new ArrayList<>();
    /**
     * Strokes counted since the last rate calculation.
     */
    private int mRateNum = 0;
    private File rowDebugfile;
    /**
     * Start time of the current rate window. A value of 0 makes the next rate calculation skip its
     * sample and only restart the window.
     */
    private long mRateDuration;
    /**
     * Buffer size at the first detected slowdown. A stroke ends when the buffer is exactly twice
     * this size.
     */
    private int mHaftTimeSize;
    /**
     * A held interval suspected to be two intervals merged into one; 0 means none is held.
     */
    private float doubleErrorData;
    /**
     * Set after the single debug upload and stops further raw logging.
     */
    private boolean isDataUpload = false;
    private Disposable readRowingDataDisposable;

    /**
     * testTime and testLength are per-stroke values written only to the test CSV.
     */
    private float testTime;
    private float testLength;

    public CTRowingModel(RowPlanModel rowPlanModel) {
        super(rowPlanModel);
        // Header of the test CSV, in the same column order as the line written in
        // completeOnceRowing.
        String testTitle="平均拉力,峰值拉力,每桨做功,划船机里程,桨数,消耗的卡路里数,桨频,运动时间,每桨时间,每桨距离";
        writeTestData(testTitle);
        mRateDuration = System.currentTimeMillis();
        RowingMachineInfoCallBack mRowingMachineInfoCallBack = this::onRowingTimeInterval;
        RowingMachineControlHolder.getInstance()
                .setInfoCallBack(mRowingMachineInfoCallBack);
        RowingMachineControlHolder.getInstance().enableReconnect();

        // In debug mode the old raw log is deleted, so the log that onRowingTimeInterval appends
        // to starts empty for this model.
        if (AppMachinePreference.isRowingDebug()) {
            try {
                String rowingFilePath = FileConstants.PARENT_PATH + "/rowing.csv";
                rowDebugfile = new File(rowingFilePath);
                if (rowDebugfile.exists()) {
                    rowDebugfile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filters first, then in debug mode appends the raw integer and a comma, so the log is one
     * comma-separated line of unfiltered intervals until the upload.
     */
    private void onRowingTimeInterval(int internal) {
        //单副数据处理
        rowDataFilter(internal);
        if (AppMachinePreference.isRowingDebug()&&!isDataUpload) {
            if (rowDebugfile != null) {
                try {
                    FileIOUtils.writeFileFromString(rowDebugfile, internal + ",", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public List<Float> getPullList() {
        return mPullList;
    }

    @Override
    public void onPause() {
        // Clears per-stroke state like the timeout path. It also zeroes mRateDuration, so the
        // first rate calculation after a pause only restarts the window.
        clearAllData();
        isFirstSlowDown = true;
        doubleErrorData = 0;
        mHaftTimeSize = 0;
        mTimeCount = 0;
        mRateDuration=0;
    }

    @Override
    public void onRowTime() {
        // Whenever rowDuration is a multiple of 5, the rate is refreshed if at least three strokes
        // have been counted since the last calculation.
        if (rowDuration % 5 == 0) {
            if (mRateNum > 2) {
                calculationRowingRate();
            }
        }
    }

    public void startTimeTaskReadData() {
        // Ticks every 10 ms on the trampoline scheduler. The disposable is kept so that
        // cancelTimeTask can stop it.
        Observable.interval(10, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.trampoline())
                .subscribe(new TimeTaskDisposableObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        readRowingDataDisposable = d;
                    }

                    @Override
                    public void onResult(Long aLong) {
                        mTimeCount++;//10ms消息累加
                        //桨单副数据长度不小于5
                        //如果连续20次计时都没有收到蓝牙数据,mTimeCount变20，则单副结束
                        if (mCurrentTimeList.size() >= 5 || mTimeCount == 20) {
                            // An empty buffer at tick 20 does nothing. The counter then runs past
                            // 20, so this branch does not fire again until a new sample resets it.
                            if (mCurrentTimeList.size() == 0) {
                                return;
                            }
                            if (mTimeCount == 3) {
                                int timeListSize = mCurrentTimeList.size();
                                // The first two differences show whether the intervals were
                                // shrinking (speeding up) and the last two whether they are
                                // growing (slowing down). For example,
                                // [120,110,100,95,90,88,90,95] gives -10, -10, then +5 and +5, so
                                // mHaftTimeSize becomes 6.
                                float pre2Error = mCurrentTimeList.get(1) - mCurrentTimeList.get(0);
                                float preError = mCurrentTimeList.get(2) - mCurrentTimeList.get(1);
                                int lastError = (int) (mCurrentTimeList.get(timeListSize - 1) - mCurrentTimeList.get(timeListSize - 2));
                                int full = (int) (mCurrentTimeList.get(timeListSize - 2) - mCurrentTimeList.get(timeListSize - 3));
                                //第一次减速 压缩
                                if (((pre2Error < 0 && preError < 0 && lastError > 0 && full > 0 && timeListSize >= 8) ||
                                        timeListSize >= 14) && isFirstSlowDown) {
                                    mHaftTimeSize = timeListSize - 2;
                                    isFirstSlowDown = false;
                                    Log.e(TAG + "==>", "completed Once Rowing: timeListSize =>" + mHaftTimeSize);
                                }
                                else if (!isFirstSlowDown && mCurrentTimeList.size() == mHaftTimeSize * 2) {
                                    completeOnceRowing();
                                    mTimeCount = 0;
                                    Log.e(TAG + "==>", "completed Once Rowing: mHaftTimeSize拦断");
                                } else if (mCurrentTimeList.size() >= 23) {
                                    completeOnceRowing();
                                    mTimeCount = 0;
                                    Log.e(TAG + "==>", "completed Once Rowing: 23数组拦断");
                                }
                            } else if (mTimeCount == 20) {
                                // After 20 ticks without data, a buffer of 8 or more still counts
                                // as a stroke. A shorter one is discarded together with the
                                // slowdown and doubled-sample state, but the rate window is kept.
                                if (mCurrentTimeList.size() >= 8) {
                                    completeOnceRowing();
                                    mTimeCount = 0;
                                    Log.e(TAG + "==>", "completed Once Rowing: 200以上");
                                } else {
                                    clearAllData();
                                    isFirstSlowDown = true;
                                    doubleErrorData = 0;
                                    mHaftTimeSize = 0;
                                    mTimeCount = 0;
                                    Log.e(TAG, "completed Once Rowing: mTimeCount ==20");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 划船机数据过滤后放到数组
     *
     * @param timeInterval 划船机一副动作中的单个时间间隔
     */
    public synchronized void rowDataFilter(float timeInterval) {

        if (timeInterval <= 30) {
            //废数据根据机器实测数据改为30排除
            return;
        }
        if(timeInterval>200 && mCurrentTimeList.size() != 0){
            //数组已有数据时排除大于200的数据
            return;
        }
        // While only one sample is held, a longer or equal one replaces it. For example, [80]
        // followed by 120 gives [120].
        if (mCurrentTimeList.size() == 1 && timeInterval >= mCurrentTimeList.get(0)) {
            mCurrentTimeList.clear();
            mCurrentTimeList.add(timeInterval);
            mTimeCount = 0;
            return;
        }else if (mCurrentTimeList.size() == 2) {
            if (timeInterval >= mCurrentTimeList.get(0)){
                mTimeCount = 0;
                mCurrentTimeList.set(0, timeInterval);
                mCurrentTimeList.remove(1);
        }else if (timeInterval >= mCurrentTimeList.get(1)) {
            mTimeCount = 0;
            mCurrentTimeList.set(1, timeInterval);
            } else {
                mTimeCount = 0;
                addTimeInterval(timeInterval);
            }
            return;
        }

        // Resolves a held value. If the previous sample plus this one is within 10 of it, their
        // average is stored. For example, last 50, held 100 and new 48 store 49. Otherwise the
        // held value itself is stored. Either way the new interval is added raw, without
        // smoothing.
        if (doubleErrorData != 0) {
            mTimeCount = 0;
            if (mCurrentTimeList.size() > 3) {
                //上一个数据与本次数据之和接近标记的错误值时，取其平均值
                float error2sum = mCurrentTimeList.get(mCurrentTimeList.size() - 1) + timeInterval;
                if (Math.abs(error2sum - doubleErrorData) < 10) {
                    mCurrentTimeList.add(error2sum / 2);
                    Log.e(TAG, "rowDataFilter: error2sum--->" + error2sum + "doubleError--->" + doubleErrorData);
                } else {
                    mCurrentTimeList.add(doubleErrorData);
                    Log.e(TAG, "rowDataFilter: error3pre-->" + mCurrentTimeList.get(mCurrentTimeList.size() - 1) + "last---->" + timeInterval + "errordata" + doubleErrorData);
                }
            } else {
                mCurrentTimeList.add(doubleErrorData);
            }
            mCurrentTimeList.add(timeInterval);
            doubleErrorData = 0;
            return;
        }

        //如果新数据约为上一个数据的两倍，认为可能是个错误数据，将其标记doubleErrorData,等待下一个数据进来验证
        if (mCurrentTimeList.size() > 3 &&
                Math.abs(timeInterval - 2 * mCurrentTimeList.get(mCurrentTimeList.size() - 1)) < 10) {
            doubleErrorData = timeInterval;
            mTimeCount = 0;
            Log.e(TAG, "rowDataFilter: error1 pre-->" + mCurrentTimeList.get(mCurrentTimeList.size() - 1) + "error data-->" + timeInterval);
            return;
        }
        mTimeCount = 0;
        if (mCurrentTimeList.size() == 0) {
            float timeInterval2 = timeInterval > 200 ? 150 : timeInterval;
            mCurrentTimeList.add(timeInterval2);
        } else {
            addTimeInterval(timeInterval);
        }

    }

    //新数据与最近两个数据取平均后加入数组
    private void addTimeInterval(float timeInterval) {
        // Just before the fourth value is added, a first value below 100 is raised to 100.
        if ((mCurrentTimeList.size() == 3) && mCurrentTimeList.get(0) <100) {
            //第一个时间值过短时修正为100
            mCurrentTimeList.set(0, 100f);
        }
        if (mCurrentTimeList.size() >= 2) {
            // Three-point moving average of the last two stored values and the new one, rounded.
            // For example, [100,90] followed by 80 adds 90.
            float mTempTime = (mCurrentTimeList.get(mCurrentTimeList.size() - 1) + mCurrentTimeList.get(mCurrentTimeList.size() - 2) + timeInterval) / 3;

            mCurrentTimeList.add((float) Math.round(mTempTime));
            Log.e(TAG, "onRowMachineDataInfo:" + mTempTime);
        } else {
            mCurrentTimeList.add((float) Math.round(timeInterval));
            Log.e(TAG, "onRowMachineDataInfo:" + timeInterval);
        }
    }

    /**
     * 根据速度和时间换算拉力值
     */
    private void calculationRowingSpeedAndPull() {
        float kValue;
        float speedSingle;
        // Every stored interval exceeds 30, so the division never has a zero divisor.
        for (int i = 0; i < mCurrentTimeList.size(); i++) {
            speedSingle = ROWING_SENSOR_LENGTH / mCurrentTimeList.get(i);
            mSpeedList.add(speedSingle);
        }
        // The first two speeds are skipped, so a stroke of n samples gives n-2 pulls.
        for (int i = 2; i < mSpeedList.size(); i++) {
            //准实时拉力值 根据划速算出  80+k*mSpeedInSecond，k按划速分段取值
            float speedInSecond = mSpeedList.get(i);

            if (speedInSecond > 1.5) {
                kValue = 166;
            } else if (speedInSecond <= 1.5 && speedInSecond > 1.2) {
                kValue = 150f + (speedInSecond - 1.2f) * 53f;
            } else if (speedInSecond <= 1.2 && speedInSecond > 1.0) {
                kValue = 135f + (speedInSecond - 1.0f) * 110f;
            } else if (speedInSecond <= 1.0 && speedInSecond > 0.85f) {
                kValue = 90f + (speedInSecond - 0.85f) * 266f;
            } else if (speedInSecond <= 0.85 && speedInSecond > 0.75) {
                kValue = 35f + (speedInSecond - 0.75f) * 550f;
            } else if (speedInSecond <= 0.75 && speedInSecond > 0.6f) {
                kValue = 30f + (speedInSecond - 0.6f) * 33f;
            } else {
                kValue = 30f;
            }

            // For example, a speed of 1.1 gives k = 135 + 0.1*110 = 146, so the pull is 80 +
            // 146*1.1 = 240.6. Speeds at or below 0.6 use k = 30.
            float currentPull = 80 + kValue * speedInSecond;
            mCurrentPullList.add(currentPull);
        }
    }

    @Override
    public synchronized void completeOnceRowing() {
        // Detection state is reset first. Pulls must be computed before calculationRowingData
        // reads them, and the lists are cleared only after the base notification and the mPullList
        // snapshot.
        doubleErrorData = 0;
        //更新动作次数
        rowCount++;
        //每次记录桨频计算
        mRateNum++;

        isFirstSlowDown = true;
        mHaftTimeSize = 0;
        isAccelerationChange = false;
        calculationRowingSpeedAndPull();
        calculationRowingData();
        //桨频计算 每3次
        if (rowCount % 3 == 0 && mRateNum > 2) {
            calculationRowingRate();
        }
        // A single debug upload happens once rowDuration exceeds 300 and rowCount exceeds 100. Its
        // callbacks are empty, so the result is ignored.
        if (AppMachinePreference.isRowingDebug()&&rowDuration>300&&rowCount>100) {
            if(!isDataUpload){
                isDataUpload = true;
                OssUploadSync ossUploadSync = new OssUploadSync(new OssUploadSync.OssUploadInterface() {
                    @Override
                    public void onIconAsyncUploadSuccess() {
                    }

                    @Override
                    public void onIconAsyncUploadFailure() {
                    }
                });
                ossUploadSync.uploadRowingLog(rowDebugfile.getPath(), UserInfoManager.getUserid());
            }
        }
        onCompleteOnceRowing();

        mPullList.clear();
        mPullList.addAll(mCurrentPullList);

        clearAllData();

        // Uses fields set above, so it is still valid after clearAllData.
        String testData=averagePull+ ","+maxPull+ ","+workPerPulp+ ","+rowDistance+ ","+rowCount+ ","+calorie+ ","+rowRate+ ","+rowDuration+ ","+testTime+ ","+testLength;
        writeTestData(testData);
    }



    private void calculationRowingData() {
        float averagePull;
        float maxPull;

        //平均拉力计算 && 最大拉力计算
        float pullSum = 0;
        maxPull = 0;
        for (int i = 0; i < mCurrentPullList.size(); i++) {
            pullSum = pullSum + mCurrentPullList.get(i);
            if (mCurrentPullList.get(i) > maxPull) {
                maxPull = mCurrentPullList.get(i);
            }
        }
        averagePull = pullSum / mCurrentPullList.size();

        this.averagePull = averagePull;
        this.maxPull = maxPull;

        float timeSum=0;//总时间
        for (float i : mCurrentTimeList) {
            timeSum = timeSum + i;
        }
         // Total stroke time in seconds, because the intervals are summed in milliseconds.
         testTime = timeSum / 1000;

        //每桨距离计算
         testLength=Math.min(mCurrentTimeList.size(),21) *60f/ 10;

        //做功更新
        workPerPulp = averagePull * testLength / 100;
        float distanceOfPull = (float) (averagePull * testLength * 0.225 / 1000);
        this.aveSpeed = 750 / (distanceOfPull / testTime);
        this.rowDistance += distanceOfPull;

        float calorieSum = (float) (workPerPulp * 0.0024 * 1000);
        this.calorie += calorieSum;

    }

    private void calculationRowingRate() {
        if (mRateDuration != 0) {
            long mRateTimeInterval = System.currentTimeMillis() - mRateDuration;
            //计算桨次/分钟
            float currentRowRate = mRateNum * 1000 * 60f / mRateTimeInterval;
            mRowRateList.add(currentRowRate);
            if (mRowRateList.size() >= 5) {
                mRowRateList.remove(0);
            }
            float rateSum = 0;
            for (Float rowingRate : mRowRateList) {
                rateSum = rateSum + rowingRate;
            }
            // The average of up to four recent samples, truncated to an int.
            this.rowRate = (int) (rateSum / mRowRateList.size());
        }
        mRateNum = 0;
        mRateDuration = System.currentTimeMillis();
    }

    /**
     * Clears only the per-stroke buffers. mPullList and the held doubled value are left as they
     * are.
     */
    public void clearAllData() {
        mCurrentTimeList.clear();
        mCurrentPullList.clear();
        mSpeedList.clear();
    }

    @Override
    public void cancelTimeTask() {
        super.cancelTimeTask();
        // Stops the 10 ms reader after the base tasks have stopped.
        if (readRowingDataDisposable != null && !readRowingDataDisposable.isDisposed()) {
            readRowingDataDisposable.dispose();
        }
    }

    /**
     * Runs whether or not debug mode is on. It always appends and never deletes rowingTTT.csv, so
     * the file grows across sessions.
     */
    private void writeTestData(String str){
        String rowingLoadFilePath=FileConstants.PARENT_PATH + "/rowingTTT.csv";
        File rowFile=new File(rowingLoadFilePath);
        str=str+"\n";
        FileIOUtils.writeFileFromString(rowFile,str, true);
    }

}
