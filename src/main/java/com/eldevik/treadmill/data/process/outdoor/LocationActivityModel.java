/*
 * Runs an outdoor run session. GPS fixes arrive through onLocationChanged, are rated for accuracy
 * and screened by LocationModel, then build up distance, speed, kilometer splits, route segments
 * and a RecordInfo that is saved locally. SpeakerModel voices progress, and a TimeModel drives
 * per-tick UI and record updates through the TimeModelInterface methods. Heart-rate events reach
 * it through EventBus from construction until finish or release, both of which unregister it. The
 * expected order is construct, start, any mix of pause and resume, then finish, or release to
 * abandon; fixes before start only move the current-location marker.
 */
package com.eldevik.treadmill.data.process.outdoor;

import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.event.XiaoheiHeartRateEvent;
import com.eldevik.treadmill.data.entity.outdoorrun.RouteFile;
import com.eldevik.treadmill.data.entity.outdoorrun.RouteInfo;
import com.eldevik.treadmill.data.entity.ranking.DistanceNode;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.data.entity.record.RunJournal;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.oss.OssUploadSync;
import com.eldevik.treadmill.data.process.sport.RecordUtils;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillRecordRepository;
import com.eldevik.treadmill.utils.AudioIdGenerator;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LocationActivityModel implements TimeModel.TimeModelInterface {

    /**
     * Alternating route segments. The first is a running segment (type 0); pause appends a type 1
     * segment and resume appends a type 0 one. The last entry is the open segment, whose end stamp
     * is set on pause, resume, finish and route build.
     */
    public List<RouteInfo> routes = new ArrayList<>();

    /**
     * Seconds taken for each completed kilometer, in order; its size is the number of kilometers
     * announced so far.
     */
    public ArrayList<Integer> kilometerSplitSeconds = new ArrayList<>();
    public List<RunJournal> journals = new ArrayList<>();

    public LocationModel locationModel = new LocationModel();
    public SpeakerModel speakerModel = new SpeakerModel();
    public TargetModel targetModel;
    public HeartRateModel heartRateModel;
    /**
     * Metres summed from straight-line distances between consecutive fixes while not paused.
     */
    public float totalDistance = 0;
    /**
     * Wall-clock millis of the previous accepted fix, used by updateSpeed as the start of the
     * interval.
     */
    public long lastUpdateTime = 0;
    public float currentSpeed;
    /**
     * Elapsed session second at which the last kilometer split was taken.
     */
    public int lastSplitSecond = 0;

    public SportMode sportMode;

    public RecordInfo recordInfo;

    public DistanceNodeList distanceNodes = new DistanceNodeList();

    public boolean paused;

    /**
     * 1 weak, 2 fair, 3 strong; set on every fix, including rejected ones.
     */
    public int accuracyLevel;

    public boolean started;

    public TimeModel timeModel;
    public LocationActivityInterface callback;

    public LocationActivityModel(LocationActivityInterface callback,
                                 SportMode sportMode,
                                 int targetDistance,
                                 int targetDuration) {
        this.callback = callback;
        this.sportMode = sportMode;
        this.targetModel = new TargetModel(targetDistance, targetDuration);
        this.heartRateModel = new HeartRateModel(speakerModel);
        this.timeModel = new TimeModel(this);
        this.routes.add(new RouteInfo(0));
        // recordInfo.time here is the construction time; start() overwrites it with the real start
        // second.
        this.recordInfo = new RecordInfo((int) (System.currentTimeMillis() / 1000),
                sportMode.getPlanId(),
                sportMode.getPlanName(),
                RecordUtils.getSportType(sportMode),
                0,
                "",
                0,
                0);

        // Registration lets onEvent receive heart-rate events; finish and release undo it, so one
        // of them must be called to stop delivery.
        EventBus.getDefault().register(this);
    }

    public DistanceNodeList getDistanceNodes() {
        return distanceNodes;
    }

    public float getTotalDistance() {
        return totalDistance;
    }


    public interface LocationActivityInterface {

        void onDistanceUpdated(float distance);

        void onFirstLocation(LatLng startPoint);

        void onPathUpdated(LatLng from, LatLng to, boolean paused);

        void onDurationUpdated(String time);

        void onSpeedUpdated(float speed);

        void onStopped(LatLng currentLocation);

        void onLocationUpdating();

        void onSegmentAdded(LatLng latLng);

        void onAccuracyLevelChanged(int level);

        void onCurrentLocationChanged(LatLng latLng);
    }

    public void onEvent(XiaoheiHeartRateEvent heartRateEvent) {
        heartRateModel.onHeartRateChanged(heartRateEvent.heartRate);
    }

    public void start() {
        // Until started is true, addLocationPoint only moves the current-location marker and adds
        // no distance.
        started = true;
        recordInfo.time = (int) (System.currentTimeMillis() / 1000);
        timeModel.start();
        // Writes the first journal entry right after the timer starts.
        onIntervalTick();
        speakerModel.playStartByMode(targetModel.hasDistanceTarget(),targetModel.hasDurationTarget());
    }

    public void onLocationChanged(AMapLocation aMapLocation) {
        updateAccuracyLevel(aMapLocation);
        // Accuracy is reported before this filter, so the UI level also reflects fixes that are
        // then discarded.
        if (locationModel.isInvalidFix(aMapLocation)) {
            return;
        }
        addLocationPoint(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
    }

    // 定位精度等级：1 弱，2 一般，3 强
    public final void updateAccuracyLevel(AMapLocation aMapLocation) {
        accuracyLevel = 1;
        // Example: accuracy 15 m fails the first test and passes the second, giving level 2; 0 m
        // or 25 m both stay at 1.
        if (aMapLocation.getAccuracy() > 0.01 && aMapLocation.getAccuracy() < 10) {
            accuracyLevel = 3;
        } else if (aMapLocation.getAccuracy() > 0.01 && aMapLocation.getAccuracy() < 20) {
            accuracyLevel = 2;
        }
        callback.onLocationUpdating();
        callback.onAccuracyLevelChanged(accuracyLevel);
        if (accuracyLevel == 1) {
            // 信号弱时，10秒后若仍然弱则播报一次弱信号提示
            new Handler().postDelayed(() -> speakWeakSignal(), 10 * 1000);
        }
    }

    private void speakWeakSignal() {
        if (accuracyLevel == 1) {
            speakerModel.playWeakSignalOnce();
        }
    }

    public void addLocationPoint(LatLng currentLatLng) {

        if (!started) {
            // 未开始时只更新当前位置
            callback.onCurrentLocationChanged(currentLatLng);
            return;
        }

        // Every fix after start goes into the track and the current segment, paused or not, so
        // paused stretches still appear in the route.
        locationModel.addPoint(currentLatLng);
        routes.get(routes.size() - 1).addLocation(currentLatLng);
        // Read before setLastLocation below, so lastLatLng is the previous fix, or null on the
        // first one.
        LatLng lastLatLng = locationModel.getLastLocation();
        int currentSecondCount = timeModel.getElapsedSeconds();
        // The first fix after start has no predecessor, so it only triggers onFirstLocation;
        // distance and speed need two fixes.
        if (locationModel.getLastLocation() != null) {
            if (!paused) {
                addDistance(currentLatLng);
                updateSpeed(currentLatLng);
                updateRecord();
            }
        } else {
            callback.onFirstLocation(currentLatLng);
        }
        // Updated after addDistance and updateSpeed because both measure from the previous fix and
        // the previous time.
        locationModel.setLastLocation(currentLatLng);
        lastUpdateTime = System.currentTimeMillis();
        dispatchLocationUpdate(lastLatLng, currentLatLng);
        // Split and target checks run on every fix, paused ones included, using the latest totals.
        checkKilometerSplit(currentSecondCount);
        checkTargetProgress();
    }

    public final void updateRecord() {
        float weight = UserInfoManager.getWeight();
        // The third value is distance × weight × 1.036; for example, 2000 m with weight 60 gives
        // 124320. Speed is truncated to a whole number.
        recordInfo.updateData(timeModel.getElapsedSeconds(), (int)totalDistance, (int)(totalDistance*weight*1.036), (int) currentSpeed, 0, 0);
        recordInfo.isCompleted = targetModel.isTargetReached((int) totalDistance, timeModel.getElapsedSeconds()) ?  1 : 0;

        // Records of 10 m or less are not saved from here; finish() saves regardless of distance.
        if (getTotalDistance() > 10f) {
            RecordInfoUtils.insert(recordInfo);
        }
    }

    public final void addDistance(LatLng currentLatLng) {
        float distance = AMapUtils.calculateLineDistance(locationModel.getLastLocation(), currentLatLng);
        totalDistance += distance;
        callback.onDistanceUpdated(totalDistance);
    }

    public final void updateSpeed(LatLng currentLatLng) {
        long now = System.currentTimeMillis();
        long timeInterval = now - lastUpdateTime;
        if (timeInterval > 0) {
            // Metres per millisecond times 3600 gives km/h: 5 m over 2000 ms is 5 / 2000 × 3600 =
            // 9 km/h. A zero interval is skipped to avoid dividing by zero.
            float speed = AMapUtils.calculateLineDistance(locationModel.getLastLocation(), currentLatLng) / timeInterval * 3600;
            callback.onSpeedUpdated(speed);
            currentSpeed =  speed;
        }
    }

    public final void dispatchLocationUpdate(LatLng lastLatLng, LatLng currentLatLng) {
        callback.onPathUpdated(lastLatLng, currentLatLng, paused);
        // No segment is added on the first fix (null predecessor) or when the same object is
        // passed twice; the reference check does not treat equal coordinates as the same point.
        if (lastLatLng != null && currentLatLng != null && lastLatLng != currentLatLng) {
            callback.onSegmentAdded(currentLatLng);
        }
        callback.onCurrentLocationChanged(currentLatLng);
    }

    public final void checkKilometerSplit(int currentSecondCount) {
        // Fires once the distance passes the next whole kilometer: with no splits yet, 1001 m
        // gives (0+1)×1000 < 1001. Only one split is taken per fix, so a fix that crosses two
        // kilometers adds the second split on a later fix.
        if ((this.kilometerSplitSeconds.size() + 1) * 1000 < this.totalDistance) {
            // Split duration is measured from the previous split second; for example, splits at
            // 300 s and then 610 s record 310.
            this.kilometerSplitSeconds.add(currentSecondCount - this.lastSplitSecond);
            this.distanceNodes.add(new DistanceNode(
                    this.kilometerSplitSeconds.size() * 1000,
                    currentSecondCount - this.lastSplitSecond));
            this.speakerModel.playKilometerSplit(kilometerSplitSeconds.size(),
                    currentSecondCount - this.lastSplitSecond,
                    currentSecondCount);
            // A journal entry is written at every kilometer before lastSplitSecond moves on.
            onIntervalTick();
            this.lastSplitSecond = currentSecondCount;
        }
    }

    public final void checkTargetProgress() {
        int currentSecondCount = timeModel.getElapsedSeconds();

        // Called for every fix; AudioIdGenerator.pickDistanceTriggerIds decides which clips, if
        // any, fit this distance.
        speakerModel.playDistance(totalDistance);
        // Halfway and target prompts are also checked from showTime; the Once methods in
        // SpeakerModel keep each from repeating.
        if (targetModel.isHalfTargetReached((int) totalDistance, currentSecondCount)) {
            speakerModel.playHalfwayOnce();
        }

        if (targetModel.isTargetReached((int) totalDistance, currentSecondCount)) {
            speakerModel.playModeOnce(sportMode);
        }
    }

    /**
     * Speed reads zero while paused, and distance stops growing because addLocationPoint skips
     * addDistance while paused.
     */
    public void pause() {
        paused = true;
        currentSpeed = 0;
        speakerModel.playPause();
        routes.get(routes.size() - 1).setEnd_stamp((int) (System.currentTimeMillis() / 1000));
        // 1 表示暂停段
        routes.add(new RouteInfo(1));
    }

    public void resume() {
        // The guard keeps a resume without a pause from closing the running segment and opening
        // another.
        if (paused) {
            paused = false;
            speakerModel.playResume();
            routes.get(routes.size() - 1).setEnd_stamp((int) (System.currentTimeMillis() / 1000));
            // 0 表示运动段
            routes.add(new RouteInfo(0));
        }
    }

    public void finish() {
        // Reports the last accepted fix, which may be null if none arrived after start.
        callback.onStopped(getCurrentLocation());
        timeModel.stop();
        // Saved without the 10 m condition used by updateRecord, before the pending-record upload
        // starts.
        RecordInfoUtils.insert(recordInfo);

        TreadmillRecordRepository.getInstance().uploadPendingRecords()
                .subscribe(new BaseResultCallBack<UploadRecordResultBean>() {
                    @Override
                    public void handleResult(UploadRecordResultBean uploadRecordResultBean) {
                    }
                });
        // Closes the final segment; buildRouteJson sets the same stamp again just before
        // serializing.
        routes.get(routes.size() - 1).setEnd_stamp((int) (System.currentTimeMillis() / 1000));

        // Adds a final journal entry before the route upload.
        onIntervalTick();

        uploadRoute();

        speakerModel.stopSpeech();
        AudioIdGenerator.resetPlayState();
        EventBus.getDefault().unregister(this);
    }

    public final void uploadRoute() {
        OssUploadSync ossUploadSync = new OssUploadSync(new OssUploadSync.OssUploadInterface() {
            @Override
            public void onIconAsyncUploadSuccess() {
                AppLog.logInfo(LocationActivityModel.class.getSimpleName(), "onIconAsyncUploadSuccess");
            }

            @Override
            public void onIconAsyncUploadFailure() {
                AppLog.logInfo(LocationActivityModel.class.getSimpleName(), "onIconAsyncUploadFailure");
            }
        });
        // The route JSON is keyed by user id and recordInfo.time, which start() set to the session
        // start second.
        ossUploadSync.uploadRouteInfo(buildRouteJson(), UserInfoManager.getUserid(), recordInfo.time);
    }

    /**
     * Abandons the session without saving or uploading: stops the timer and speech and detaches
     * from EventBus.
     */
    public void release() {
        timeModel.stop();
        speakerModel.stopSpeech();
        AudioIdGenerator.resetPlayState();
        EventBus.getDefault().unregister(this);
    }

    public final String buildRouteJson() {
        routes.get(routes.size() - 1).setEnd_stamp((int) (System.currentTimeMillis() / 1000));
        RouteFile routeFile = new RouteFile();
        routeFile.setRouteInfo(this.routes);
        return new Gson().toJson(routeFile);
    }

    public void showRouteOnMap(AMap aMap) {
        locationModel.fitCamera(aMap);
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    /**
     * Called on start, at each kilometer split, on finish and by TimeModel. The whole journals
     * list, not just the new entry, is passed to uploadJournals on each call, so the upload grows
     * over the session.
     */
    @Override
    public void onIntervalTick() {
        int recordTime = (int) (System.currentTimeMillis() / 1000);
        RunJournal runJournal = new RunJournal(recordTime, timeModel.getElapsedSeconds(),
                (int) currentSpeed, (int)totalDistance);
        journals.add(runJournal);
        TreadmillRecordRepository.getInstance().uploadJournals(getStartTimeSeconds(), journals);
    }

    public int getStartTimeSeconds() {
        return timeModel.getStartTimeSeconds();
    }

    public final LatLng getCurrentLocation() {
        return locationModel.getLastLocation();
    }

    public boolean isAudioEnabled() {
        return !AudioIdGenerator.muted;
    }

    public void setAudioEnabled(boolean enabled) {
        AudioIdGenerator.muted = !enabled;
    }

    public ArrayList<Integer> getInstructionIds() {
        List<Integer> ids;
        // When muted, returns an empty list. Otherwise, a target run whose target is reached, or a
        // run with no target, gets the summary clips, and an unfinished target run gets the mode
        // introduction.
        if (AudioIdGenerator.muted) {
           ids = new ArrayList<>();
        } else {
            // 已达成目标或自由跑时播报总结，否则播报模式介绍
            if (targetModel.hasAnyTarget()
                    && targetModel.isTargetReached((int) totalDistance, timeModel.getElapsedSeconds())) {
                ids = AudioIdGenerator.summaryIds(sportMode, (int) totalDistance, timeModel.getElapsedSeconds());
            } else if (!targetModel.hasAnyTarget()){
                ids = AudioIdGenerator.summaryIds(sportMode, (int) totalDistance, timeModel.getElapsedSeconds());
            }
            else {
                ids = AudioIdGenerator.modeIntroIds(sportMode);
            }
        }
        return (ArrayList<Integer>) ids;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    /**
     * Called by TimeModel with the formatted duration. Each call also rechecks the halfway and
     * target prompts and refreshes the stored record, so the record keeps updating even when no
     * fixes arrive.
     */
    @Override
    public void showTime(String timeString) {
        callback.onDurationUpdated(timeString);
        int currentSecondCount = timeModel.getElapsedSeconds();
        if (targetModel.isHalfTargetReached((int) totalDistance, currentSecondCount)) {
            speakerModel.playHalfwayOnce();
        }
        if (targetModel.isTargetReached((int) totalDistance, currentSecondCount)) {
            speakerModel.playModeOnce(sportMode);
        }
        updateRecord();
    }
}
