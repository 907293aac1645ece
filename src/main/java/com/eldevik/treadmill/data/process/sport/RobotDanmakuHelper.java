/*
 * Simulates robot users during a run by posting encouragement danmaku and praises at random. The
 * constructor fires three asynchronous requests for probability settings, encouragement texts and
 * a robot roster; only the settings callback starts the timer. Every 4 seconds the timer rolls
 * against percentages chosen by courseType and actionType, and each send both enqueues the event
 * on DanmukuHelper and uploads it. The lists and probability maps are written by network callbacks
 * and read on the timer's io thread. Observable.interval never completes on its own, so ticks
 * continue until cancelTimer disposes the subscription.
 */
package com.eldevik.treadmill.data.process.sport;

import android.util.SparseIntArray;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.event.SendDanmakuEvent;
import com.eldevik.treadmill.data.entity.lab.EncourageListData;
import com.eldevik.treadmill.data.entity.lab.ProbabilityData;
import com.eldevik.treadmill.data.entity.lab.RobotListData;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.data.oldnet.runTogether.EncourageContentNet;
import com.eldevik.treadmill.data.oldnet.runTogether.ProbabilitySettingNet;
import com.eldevik.treadmill.data.oldnet.runTogether.RobotNet;
import com.eldevik.treadmill.data.oldnet.runTogether.UploadEncourageNet;
import com.eldevik.treadmill.data.oldnet.runTogether.UploadPraiseNet;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 按服务端下发的概率，定时发送机器人的鼓励弹幕和点赞
 */
public class RobotDanmakuHelper {

    /**
     * Shared by the timer's two rolls; each send method builds its own Random instead.
     */
    public Random  random = new Random();

    /**
     * Keyed by step, valued in percent; a server probability of 0.5 for step 11 is stored as 50.
     */
    public SparseIntArray danmakuProbabilities = new SparseIntArray();
    public SparseIntArray praiseProbabilities = new SparseIntArray();

    /**
     * Null until the load callbacks succeed; canSendDanmaku checks both lists before any send.
     */
    public List<EncourageListData.EncourageData> encourageList;
    public List<RobotListData.RobotData> robotList;

    /**
     * Passed to every praise and encourage upload request.
     */
    public int runStartTime;
    /**
     * Selects the step group: 0 reads steps 10 to 13, 1 reads steps 20 to 22, and other values
     * leave the probabilities unchanged.
     */
    public int courseType;

    /**
     * Percent thresholds for the current action; 0 turns that kind of message off.
     */
    public int danmakuProbability;
    public int praiseProbability;

    public UploadEncourageNet encourageNet;
    public UploadPraiseNet praiseNet;

    /**
     * Used when the settings callback starts the timer; startDanmakuTimer's parameter does not
     * update it.
     */
    public PlanModel.ActionType actionType;

    /**
     * Handle of the current interval subscription, replaced on each start.
     */
    public Disposable timerDisposable;

    public RobotDanmakuHelper(int runStartTime, int courseType,PlanModel.ActionType actionType) {
        this.actionType = actionType;
        this.runStartTime = runStartTime;
        this.courseType = courseType;
        praiseNet = new UploadPraiseNet();
        encourageNet = new UploadEncourageNet();
        // The timer is not running after construction; it starts only when this settings request
        // succeeds.
        loadProbabilitySettings(courseType);
        loadEncourageList();
        loadRobotList();
    }

    public final void loadEncourageList() {
        EncourageContentNet listNet = new EncourageContentNet();
        AppRequest.addRequest(listNet.createEncourageRequest());
        listNet.setCallback(new IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    EncourageListData encourageListData = gson.fromJson(response, EncourageListData.class);
                    encourageList = encourageListData.data;
                } catch (Exception e) {
                    CoreUtils.reportException(e);
                }
            }

            @Override
            public void onFailure() {
                AppToast.showToastById(2131821524);
            }
        });

    }

    public final void loadRobotList() {
        RobotNet listNet = new RobotNet();
        AppRequest.addRequest(listNet.createRobotRequest(100));
        listNet.setCallback(new IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    RobotListData robotListData = gson.fromJson(response, RobotListData.class);
                    robotList = robotListData.data;
                } catch (Exception e) {
                    CoreUtils.reportException(e);
                }
            }

            @Override
            public void onFailure() {
                AppToast.showToastById(2131821524);
            }
        });
    }

    public final void loadProbabilitySettings(int courseType) {
        ProbabilitySettingNet probabilitySettingNet = new ProbabilitySettingNet();
        // The request is queued before its callback is attached.
        AppRequest.addRequest(probabilitySettingNet.createRobotSettingRequest(courseType));
        probabilitySettingNet.setCallback(new IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    ProbabilityData probabilityData = gson.fromJson(response, ProbabilityData.class);
                    // A null or empty response returns without starting the timer, so no robot
                    // messages appear until canSendDanmaku reloads the settings.
                    if (probabilityData == null) {
                        return;
                    } else {
                        if (CoreUtils.isListEmpty(probabilityData.data)) {
                            return;
                        } else {
                            List<ProbabilityData.DataBean> list = probabilityData.data;
                            for (ProbabilityData.DataBean bean : list) {
                                // Only action_type 0 counts as danmaku; any other value goes to
                                // the praise map, and a repeated step overwrites the earlier
                                // entry.
                                if (bean.action_type == 0) {
                                    danmakuProbabilities.put(bean.step, (int) (bean.probability * 100.0F));
                                } else {
                                    praiseProbabilities.put(bean.step, (int) (bean.probability * 100.0F));
                                }
                            }
                            // Uses the field actionType from the constructor, so every settings
                            // reload restarts with that action.
                            startDanmakuTimer(actionType);
                        }
                    }
                } catch (Exception e) {
                    CoreUtils.reportException(e);
                }
            }

            @Override
            public void onFailure() {
                AppToast.showToastById(2131821524);
            }
        });
    }

    public void startDanmakuTimer(PlanModel.ActionType actionType) {

        // SparseIntArray.get returns 0 for a missing key, so an absent step turns that message
        // kind off.
        if (courseType == 0) {
            switch (actionType) {
                case WARM_UP:
                   danmakuProbability = danmakuProbabilities.get(10);
                   praiseProbability = praiseProbabilities.get(10);
                    break;
                case NORMAL:
                    danmakuProbability = danmakuProbabilities.get(11);
                    praiseProbability = praiseProbabilities.get(11);
                    break;
                case ADDITIONAL:
                    danmakuProbability = danmakuProbabilities.get(12);
                    praiseProbability = praiseProbabilities.get(12);
                    break;
                case COOL_DOWN:
                    danmakuProbability = danmakuProbabilities.get(13);
                    praiseProbability = praiseProbabilities.get(13);
                    break;
            }
        } else if (courseType == 1) {
            // With courseType 1 and ADDITIONAL there is no case, so the previous thresholds
            // (initially 0) remain.
            switch (actionType) {
                case WARM_UP:
                    danmakuProbability = danmakuProbabilities.get(20);
                    praiseProbability = praiseProbabilities.get(20);
                    break;
                case NORMAL:
                    danmakuProbability = danmakuProbabilities.get(21);
                    praiseProbability = praiseProbabilities.get(21);
                    break;
                case COOL_DOWN:
                    danmakuProbability = danmakuProbabilities.get(22);
                    praiseProbability = praiseProbabilities.get(22);
                    break;
            }
        }
        // Disposing first keeps a restart from leaving two tick streams running.
        cancelTimer();
        // The first tick fires 4 seconds after subscribing; observeOn moves onNext onto an io
        // thread.
        Observable.interval(4L, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The first draw gates the encourage danmaku with <, so probability 30
                        // passes for 30 of 100 values. The robot index is drawn separately.
                        // The second draw gates the praise with <, so
                        // probability 30 passes for 30 of 100 values.
                        int danmakuRoll = random.nextInt(100);
                        int praiseRoll = random.nextInt(100);
                        if (danmakuRoll < danmakuProbability && danmakuProbability != 0) {
                            sendEncourageDanmaku();
                        }
                        if (praiseRoll < praiseProbability && praiseProbability != 0) {
                            sendRobotPraise();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Disposing here lets a later startDanmakuTimer subscribe cleanly.
                        cancelTimer();
                    }

                    @Override
                    public void onComplete() {
                        cancelTimer();
                    }
                });
    }

    public final void sendRobotPraise() {
        if(canSendDanmaku()){
            SendDanmakuEvent danmakuEvent = new SendDanmakuEvent();
            Random random = new Random();
            // Draws an index from 0 to 99, matching the 100 robots requested in loadRobotList.
            int humanRobotPosition = random.nextInt(100);
            danmakuEvent.user_id = robotList.get(humanRobotPosition).id;
            // The robot's name is formatted into a localized template to build the praise text.
            danmakuEvent.content = String.format(AppHolder.getContext().getString(2131821780),
                    robotList.get(humanRobotPosition).name);
            DanmukuHelper.getInstance().enqueuePraise(danmakuEvent);
            // The upload carries the same robot id that was shown locally.
            AppRequest.addRequest(praiseNet.createRobotPraiseRequest(runStartTime, danmakuEvent.user_id));
        }
    }

    public final void sendEncourageDanmaku() {
        if(canSendDanmaku()){
            SendDanmakuEvent danmakuEvent = new SendDanmakuEvent();
            // The robot index is drawn from 0 to 99. The content is chosen
            // uniformly from the whole encourage list.
            Random random = new Random();
            danmakuEvent.user_id = robotList.get(random.nextInt(100)).id;
            // canSendDanmaku has confirmed the list is non-empty, so the nextInt bound is
            // positive; nextInt(0) would throw.
            int encourageIndex = random.nextInt(encourageList.size());
            danmakuEvent.content = encourageList.get(encourageIndex).content;
            // Marks the event as robot-sourced; praise events do not set this field.
            danmakuEvent.come_from = SendDanmakuEvent.COME_FROM_ROBOT;
            DanmukuHelper.getInstance().enqueueDanmaku(danmakuEvent);
            AppRequest.addRequest(encourageNet.createRobotEncourageRequest(danmakuEvent.content, danmakuEvent.user_id,runStartTime));
        }
    }

    public void cancelTimer(){
        // The isDisposed check means repeated calls after disposal do nothing.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * 请求数据没有回来前，允许开始跑步的情况下，继续请求，如果请求失败则不能发送机器人弹幕和点赞
     **/
    public final boolean canSendDanmaku() {
        // Checks run in order and reload only the first missing piece, returning false for that
        // tick so a later tick can retry. With danmaku turned off, nothing is reloaded. At least
        // one probability map must be non-empty. A successful
        // settings reload calls startDanmakuTimer again, which restarts the timer.
        if (!AppPreferenceManager.isDanmakuOn()) {
            return false;
        }  else if(CoreUtils.isListEmpty(robotList)){
            loadRobotList();
            return false;
        } else if(CoreUtils.isListEmpty(encourageList)){
            loadEncourageList();
            return false;
        } else if (danmakuProbabilities.size() == 0 && praiseProbabilities.size() == 0) {
            loadProbabilitySettings(courseType);
            return false;
        }
        return true;
    }
}
