/*
 * Keeps treadmill speed inside the current action's heart-rate zone by adjusting it from
 * heart-rate readings. The constructor starts a one-second sampling task that keeps the last five
 * readings, flags a sharp rise or fall as a swing and marks the rate stable again once the swing
 * settles; each stable reading is stored with the observed speed. A second one-second check task,
 * restarted by startSpeedCheck and resetHeartRateCheck, averages the recent readings and raises,
 * lowers or decays an accumulated score. When that score crosses a threshold, the task hands a new
 * speed to callback.announceSpeed. When an action ends, resetHeartRateCheck stores the most
 * frequent stable speed under the action's lower limit and starts checking the next action after a
 * delay. Most fields are read and written by several timer threads as well as by the interface
 * methods.
 */
package com.eldevik.treadmill.data.process.sport;

import android.os.CountDownTimer;

import com.eldevik.treadmill.app.AppEnum.HeartRateState;
import com.eldevik.treadmill.app.AppEnum.TreadmillStateForHeartRate;
import com.eldevik.treadmill.data.entity.event.AdjustNumberEvent;
import com.eldevik.treadmill.data.entity.event.CNumberEvent;
import com.eldevik.treadmill.data.entity.event.CountDownEvent;
import com.eldevik.treadmill.data.entity.event.DelaySpeedEvent;
import com.eldevik.treadmill.data.entity.event.HeartRateAndSpeedEvent;
import com.eldevik.treadmill.data.entity.event.HeartRateInformationEvent;
import com.eldevik.treadmill.data.entity.event.SpeakingFinishedEvent;
import com.eldevik.treadmill.data.entity.event.SpeedCountEvent;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.utils.AudioIdGenerator;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.FileUtils;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Drives treadmill speed from heart rate: a one-second sampling timer sets stableFlag and
 * heartRateState, and a one-second check timer started by startSpeedCheck nudges speed toward the
 * current action's heart rate zone.
 */
public class HeartRateSpeedAdjusterImpl implements SpeedAdjustor {
    private static final String TAG = HeartRateSpeedAdjusterImpl.class.getSimpleName();
    private Timer sampleTimer;
    private Timer checkTimer;
    /**
     * Created when the instance is built; startLogging schedules on it only once, and release
     * cancels it.
     */
    private Timer logTimer = new Timer();

    /**
     * Receives one row every ten seconds from startLogging; onTrainTick saves and uploads it.
     */
    private HeartRateFileUtils fileUtils;
    private SpeedAdjusterCallback callback;
    /**
     * Holds the action that ran before the last resetHeartRateCheck, used there only to compute
     * the delay before checking resumes.
     */
    private ActionModel lastAction;
    /**
     * Set by setAction and resetHeartRateCheck; the check task and computeTargetSpeed read its
     * speed and duration, while the per-tick limits come from callback.getCurrentAction() instead.
     */
    private ActionModel currentAction;
    // 记录心率队列
    private LinkedBlockingDeque<Integer> recentHeartRates = new LinkedBlockingDeque<>();
    // 记录稳定阶段的心率数值
    private CopyOnWriteArrayList<Integer> heartRateSamples = new CopyOnWriteArrayList<>();
    // 记录稳定阶段的跑步机速度（和心率值对应）
    private CopyOnWriteArrayList<Integer> speedSamples = new CopyOnWriteArrayList<>();
    // 记录各心率下限对应的速度
    private Map<Integer, Integer> actionSpeeds = new HashMap<>();
    // 跑步机目标速度
    private int targetSpeed = -1;
    // 跑步机当前速度
    private int currentSpeed = 0;
    // 当前心率
    private int currentHeartRate = 0;
    // 静息心率
    private int restingHeartRate = FileUtils.getRestingHeartRate();
    // 最大心率
    private int maxHeartRate = calcMaxHeartRate();
    // 心率储备
    private int heartRateReserve = maxHeartRate - restingHeartRate;
    // 基础调整步长
    private int baseAdjustStep = 2;
    // c_number 0:表示心率变化中，不稳定 1表示心率变化稳定阶段
    private int stableFlag = 0;
    // 为了每分钟添加点记录日志
    private int logCounter = 0;
    // 心率变化中的计数
    private int sampleCount = 0;
    // 动作计数
    private int actionOrder = 0;
    // 保存等待速度
    private int savedSpeed = 0;
    // 保存起始心率
    private int savedHeartRate = 0;
    // 等待心率稳定计数
    private int stableCounter = 0;
    // 倒计时时长
    private int countDownSeconds = 0;
    // 调速幅度
    private float adjustValue = 0.0f;
    // 累计调整幅度
    private float accumulatedAdjust = 0;
    /**
     * Created in resume; its onFinish ends the pause hold on automatic adjustment.
     */
    private CountDownTimer countDownTimer;
    /**
     * Counts paused seconds into countDownSeconds, up to 60; resume and release cancel it.
     */
    private Timer pauseTimer;
    /**
     * Lets startLogging schedule the log task only on the first heart-rate reading.
     */
    private boolean logScheduled = false;
    // 手动加减速
    private boolean manualAccelerate = false;
    /**
     * Each manual flag blocks the check task on one side: manualAccelerate while the average is
     * above the upper limit, manualDecelerate while it is below the lower limit.
     */
    private boolean manualDecelerate = false;
    // 是否暖身或整理状态
    private boolean warmOrCoolDown = true;
    // 是否计算过当前组的速度
    private boolean speedComputed = false;
    // 心率是否处于变化中
    private boolean heartRateAdjusting = false;
    // 是否连接传感器
    private boolean connected = false;
    // 当前为跑步项目/间歇项目
    private boolean planOrIntervalRun = true;
    // 临近当前组末尾，用于防止速度突增突降
    private boolean comingEnd = false;
    // 心率变化状态
    private HeartRateState heartRateState = HeartRateState.NORMAL;
    // 跑步机心率调速状态，默认为运行中
    private TreadmillStateForHeartRate treadmillState = TreadmillStateForHeartRate.RUNNING;

    /**
     * Sampling starts here, but speed adjustment waits for startSpeedCheck; currentAction stays
     * null until setAction or resetHeartRateCheck sets it.
     */
    public HeartRateSpeedAdjusterImpl(SpeedAdjusterCallback callback) {
        this.callback = callback;
        fileUtils = new HeartRateFileUtils();
        startSampling();
    }

    @Override
    public void setAction(ActionModel currentActionModel) {
        currentAction = currentActionModel;
        // Resetting targetSpeed to the planned speed gives onSpeedObserved its reference for
        // spotting manual changes.
        targetSpeed = currentActionModel.getSpeed();
    }

    @Override
    public void onSpeedObserved(int currentSpeed) {
        this.currentSpeed = currentSpeed;
        // A targetSpeed of 0 or the initial -1 turns the comparison off. Neither mismatch branch
        // clears the other flag, so both can stay set until a reading matches the target or
        // resetHeartRateCheck clears them; e.g. target 60 and observed 65 sets manualAccelerate.
        if (targetSpeed > 0) {
            if (currentSpeed > targetSpeed) {
                manualAccelerate = true;
            } else if (currentSpeed < targetSpeed) {
                manualDecelerate = true;
            } else if (currentSpeed == targetSpeed) {
                manualAccelerate = false;
                manualDecelerate = false;
            }
        }
    }

    @Override
    public void startSpeedCheck(int delayMs) {
        // Cancelling first keeps a single check task running; a cancelled Timer can't take new
        // tasks, so a fresh one is built.
        if(checkTimer != null){
            checkTimer.cancel();
        }

        checkTimer = new Timer();
        // Timer.schedule with a period repeats with fixed delay, so a slow run pushes later runs
        // back instead of bunching them up.
        checkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                adjustByHeartRate();
            }
        }, delayMs, 1000);       // 延时启动，之后每秒调速一次
    }

    @Override
    public void onHeartRate(int heartRate) {
        // Only the latest reading is kept; the sampling task reads it on its next tick, so several
        // readings within one second collapse into one sample.
        currentHeartRate = heartRate;
        // The first call starts the ten-second log task; later calls change nothing there.
        startLogging();
    }

    // 每秒采样一次心率，并判断心率变化状态
    private void startSampling() {
        sampleTimer = new Timer();
        sampleTimer.schedule(new TimerTask() {
            // These counters live in the task, so they persist across ticks and no reset method
            // clears them.
            private int previousHeartRate = 0; // 上一次心率
            private int tickCount = 0; // 时间刻度

            @Override
            public void run() {
                // Reset to 0 on every tick and filled only once the deque holds five readings, so
                // until then the five-tick comparison is treated as absent.
                int previousHeartRate5 = 0;
                // A reading of 0 or less clears stableFlag and skips swing detection, but the
                // value is still appended to the deque below.
                if (currentHeartRate > 0) {
                    // 60秒之后才判断心率状态
                    if (++tickCount > 60) {
                        // After 60 ticks with a positive reading, the rate is declared stable on
                        // each tick outside warm-up or cool-down, unless a swing is in progress.
                        if (!warmOrCoolDown && !heartRateAdjusting) {
                            // 两个条件满足的时候，并且不处于心率变化中
                            stableFlag = 1;
                        }

                        // After each append the deque is trimmed to five, so getFirst here is the
                        // reading from five ticks ago.
                        if (recentHeartRates.size() == 5) {
                            previousHeartRate5 = recentHeartRates.getFirst();
                        }

                        // previousHeartRate is the previous tick's value. REDUCED is entered when
                        // the rate fell by more than 10 in one tick, or is more than 30 below the
                        // five-tick-old value. INCREASE is entered when it rose by more than 10 in
                        // one tick, or is more than 30 above the five-tick-old value. For example,
                        // 120 then 132 gives INCREASE.
                        if (currentHeartRate - previousHeartRate >= -10
                                && (currentHeartRate - previousHeartRate5 >= -30
                                || previousHeartRate5 == 0)) {
                            if ((currentHeartRate - previousHeartRate > 10
                                    || (currentHeartRate - previousHeartRate5 > 30
                                    && previousHeartRate5 != 0))
                                    && !heartRateAdjusting) {
                                // Only the tick that starts a swing sets the state; while
                                // heartRateAdjusting is true, the handlers below decide when it
                                // ends.
                                stableFlag = 0;
                                heartRateAdjusting = true;
                                heartRateState = HeartRateState.INCREASE;
                            }
                        } else if (!heartRateAdjusting) {
                            // Same rule for a drop: a swing already in progress keeps its state.
                            stableFlag = 0;
                            heartRateAdjusting = true;
                            heartRateState = HeartRateState.REDUCED;
                        }
                    }
                } else {
                    stableFlag = 0;
                }
                // 心率状态变化中，进行跑步机调速操作，以修正上一个点的心率变化状态
                if (heartRateState == HeartRateState.REDUCED) {
                    //心率降低状态
                    handleReducedHeartRate(previousHeartRate);
                } else if (heartRateState == HeartRateState.INCREASE) {
                    // 心率增加状态
                    handleIncreasedHeartRate(previousHeartRate);
                }
                // Updated after the handlers, so on a swing's first tick they receive the previous
                // tick's reading as the starting value.
                previousHeartRate = currentHeartRate;
                // Posted on every tick, including during the first 60.
                EventBus.getDefault().post(new CNumberEvent(stableFlag));
                // 添加当前点
                recentHeartRates.addLast(currentHeartRate);
                // Runs after detection, so a tick that has just started a swing, with stableFlag
                // cleared, is not recorded.
                recordSample();
                // 最多记录5个
                while (recentHeartRates.size() > 5) {
                    // Keeping five readings gives averageHeartRate and heartRateChangeRate a
                    // five-second window.
                    recentHeartRates.removeFirst();
                }
            }
        }, 1000, 1000);
    }

    /**
     * Runs on every tick in REDUCED. The first call stores the pre-drop reading and the current
     * speed as a baseline; while either of them is 0, it is stored again on each tick. A reading
     * of 135 against a baseline of 140 at speed 100 ends the swing at once. A reading of 127 at
     * speed 80 ends it only on the 31st such tick.
     */
    private void handleReducedHeartRate(int previousHeartRate) {
        // computeTargetSpeed rejects the action when these swing ticks exceed 30% of its duration.
        sampleCount += 1;

        if (savedSpeed != 0 && savedHeartRate != 0) {
            if (currentHeartRate - savedHeartRate > -10) {
                // 心率到达最低开始从最低开始到达次低值，说明此时心率已经稳定
                stableFlag = 1;
                heartRateAdjusting = false;
                savedHeartRate = 0;
                savedSpeed = 0;
                stableCounter = 0;
                heartRateState = HeartRateState.NORMAL;
            } else if (currentSpeed <= savedSpeed * 0.8 && currentHeartRate - savedHeartRate > -15) {
                // 心率30秒内无下降，跑步机减速到80%，说明心率暂时稳定
                stableCounter += 1;
                // stableCounter isn't reset on ticks that miss the condition, so the 30 ticks need
                // not be consecutive.
                if (stableCounter > 30) {
                    stableFlag = 1;
                    heartRateAdjusting = false;
                    savedHeartRate = 0;
                    savedSpeed = 0;
                    stableCounter = 0;
                    heartRateState = HeartRateState.NORMAL;
                }

            }
        } else {
            savedHeartRate = previousHeartRate;
            savedSpeed = currentSpeed;
        }
    }

    /**
     * Rising counterpart of handleReducedHeartRate: the swing ends once the rate is less than 10
     * above the baseline, or after more than 30 ticks at 120% of the saved speed or more with the
     * rate less than 15 above it. Example: with a baseline of 120 at speed 50, a reading of 128
     * ends it, and 132 at speed 60 counts toward the 30 ticks.
     */
    private void handleIncreasedHeartRate(int previousHeartRate) {
        sampleCount += 1;

        if (savedSpeed != 0 && savedHeartRate != 0) {
            if (currentHeartRate - savedHeartRate < 10) {
                // 心率到达双峰后开始有下降趋势从双峰到达次高值，说明此时心率已经稳定
                stableFlag = 1;
                heartRateAdjusting = false;
                savedHeartRate = 0;
                savedSpeed = 0;
                stableCounter = 0;
                heartRateState = HeartRateState.NORMAL;
            } else if (currentSpeed >= savedSpeed * 1.2 && currentHeartRate - savedHeartRate < 15) {
                // 心率30秒内无上升，跑步机加速到120%，说明心率暂时稳定
                stableCounter += 1;
                if (stableCounter > 30) {
                    stableFlag = 1;
                    heartRateAdjusting = false;
                    savedHeartRate = 0;
                    savedSpeed = 0;
                    stableCounter = 0;
                    heartRateState = HeartRateState.NORMAL;
                }
            }
        } else {
            savedSpeed = currentSpeed;
            savedHeartRate = previousHeartRate;
        }
    }

    @Override
    public void resetHeartRateCheck() {
        try {
            // Must run while currentAction is still the finished action, because
            // computeTargetSpeed reads its duration, speed and limits.
            int newTargetSpeed = computeTargetSpeed();

            if (newTargetSpeed > 0) {
                // Keyed by lower limit, so a later action with the same lower limit overwrites the
                // entry; a result of 0 leaves any earlier entry as it was.
                actionSpeeds.put(currentAction.getHeartRateLowerLimit(), newTargetSpeed);
            }

            callback.onSimilarSpeedsUpdated(actionSpeeds);
            EventBus.getDefault().post(new HeartRateAndSpeedEvent(actionSpeeds));
            // Clearing the flag and both lists lets recordSample gather stable data for the next
            // action.
            speedComputed = false;

            heartRateSamples.clear();
            speedSamples.clear();
            manualDecelerate = false;
            manualAccelerate = false;
            comingEnd = false;
            accumulatedAdjust = 0;
            adjustValue = 0;
            sampleCount = 0;

            // The finished action moves to lastAction before currentAction is replaced from the
            // callback.
            lastAction = currentAction;
            currentAction = callback.getCurrentAction();
            // With no next action, targetSpeed becomes 0, which turns off the comparison in
            // onSpeedObserved.
            if (currentAction != null) {
                targetSpeed = currentAction.getSpeed();
            } else {
                targetSpeed = 0;
            }
            // The delay in seconds is the difference between the zone midpoints, each found by
            // integer division. Example: an old zone of 120–140 (midpoint 130) and a new one of
            // 140–160 (150) give -20. The signed value is posted, and checking resumes after 20
            // seconds.
            int delay = ((lastAction.getHeartRateUpperLimit() + lastAction.getHeartRateLowerLimit()) / 2)
                    - ((currentAction.getHeartRateLowerLimit() + currentAction.getHeartRateUpperLimit()) / 2);
            EventBus.getDefault().post(new DelaySpeedEvent(delay));
            // Equal midpoints give 0, which restarts checking at once.
            startSpeedCheck(Math.abs(delay * 1000));
        } catch (Exception e) {
            CoreUtils.reportException(e);
            CoreUtils.reportException(e);
        }
    }

    @Override
    public void release() {
        // Cancels all four java.util.Timer fields, sampling included; only the constructor starts
        // sampling, so state detection doesn't resume on this instance.
        if (sampleTimer != null) {
            sampleTimer.cancel();
        }
        if (checkTimer != null) {
            checkTimer.cancel();
        }

        if (logTimer != null) {
            logTimer.cancel();
        }

        if (pauseTimer != null) {
            pauseTimer.cancel();
        }

        // Clearing actionSpeeds drops every stored zone speed along with the current and previous
        // actions.
        lastAction = null;
        currentAction = null;
        actionSpeeds.clear();
        heartRateSamples.clear();
        speedSamples.clear();

        stableFlag = 0;
        adjustValue = 0;
        accumulatedAdjust = 0;
    }

    @Override
    public void pause() {
        // Zeroing the score makes adjustment restart from neutral after the pause.
        adjustValue = 0;
        accumulatedAdjust = 0;

        // PAUSE makes the check task return early until the resume countdown finishes.
        treadmillState = TreadmillStateForHeartRate.PAUSE;
        // 停止更新心率调速状态
        if (pauseTimer != null) {
            pauseTimer.cancel();
        }
        // Starts at 0 and adds one each second up to 60; the count is not reset here, so it adds
        // to any count left from an earlier pause without a resume.
        pauseTimer = new Timer();
        pauseTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 暂停计时，最多60秒
                if (countDownSeconds < 60) {
                    countDownSeconds += 1;
                }
            }
        }, 0, 1000);

        // A cancelled countdown never reaches onFinish, so treadmillState stays PAUSE.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void resume() {
        //倒计时结束执行逻辑方法
        countDownTimer = new CountDownTimer(countDownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                EventBus.getDefault().post(new CountDownEvent(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // treadmillState returns to RUNNING only here.
                treadmillState = TreadmillStateForHeartRate.RUNNING;
            }
        };

        // Automatic adjustment stays off for as many seconds as the pause lasted, up to 60. After
        // a 20-second pause it stays off for 20 seconds, while CountDownEvent reports the
        // milliseconds left.
        countDownTimer.start();
        // Reset only after the countdown was built, since its duration is fixed in its
        // constructor.
        countDownSeconds = 0;

        if (pauseTimer != null) {
            pauseTimer.cancel();
        }
    }

    @Override
    public void setWarmUpOrCoolDown(boolean isWarmOrCoolDown) {
        // True keeps the 60-tick rule from marking the rate stable and makes recordSample skip.
        warmOrCoolDown = isWarmOrCoolDown;
    }

    @Override
    public void onManualAccelerate(boolean isManualAccelerate) {
        manualAccelerate = isManualAccelerate;
    }

    @Override
    public void onManualDecelerate(boolean isManualDecelerate) {
        manualDecelerate = isManualDecelerate;
    }

    @Override
    public void setActionIndex(int currentActionOrder) {
        // An index of 1 blocks only the speed-up branch in applySpeedAdjust.
        actionOrder = currentActionOrder; // 设置动作顺序
    }

    @Override
    public void applySpeed(int expectedSpeed) {
        if (expectedSpeed > 0) {
            // Zero or negative values are ignored, so the previous target stays.
            targetSpeed = expectedSpeed;
        }
    }

    @Override
    public void setConnected(boolean isConnect) {
        // When false, the check task returns before adjusting, and onTrainTick skips saving.
        connected = isConnect;
    }

    @Override
    public void setAdjusting(boolean isPlanOrIntervalRun) {
        // When false, the check task returns right after posting its information event.
        planOrIntervalRun = isPlanOrIntervalRun;
    }

    @Override
    public void setNearEnd(boolean isComingEnd) {
        // 临近末尾不做调速
        comingEnd = isComingEnd;
    }

    // 基于心率开启调速
    private void adjustByHeartRate() {
        // Limits come from callback.getCurrentAction(), while speed and duration come from
        // currentAction; the two can differ between an action change and resetHeartRateCheck.
        int averageHeartRate = averageHeartRate();
        int heartRateLowerLimit = getLowerLimit();
        int heartRateUpperLimit = getUpperLimit();
        float changeRate = heartRateChangeRate();
        // Posted on every tick, before any of the early returns.
        EventBus.getDefault().post(new HeartRateInformationEvent(averageHeartRate, heartRateLowerLimit, heartRateUpperLimit));

        if (!planOrIntervalRun) {
            // 不是跑步或者间歇项目，直接返回
            return;
        }

        if (averageHeartRate <= 0) {
            // 获取不到当前心率，直接返回
            return;
        }

        if (heartRateLowerLimit == -1 || heartRateUpperLimit == -1) {
            // 当前动作没有心率区间
            release();
            return;
        }

        // stableFlag is 1 only after the first 60 sampled ticks or the end of a swing; actions of
        // 120 seconds or less are never adjusted.
        if (stableFlag == 0 || currentAction.getDuration() <= 120) {
            // 调速条件不满足
            return;
        }

        // 操作权回归跑步机：暂停时不作调速
        if (treadmillState == TreadmillStateForHeartRate.PAUSE) {
            return;
        }

        // 临近结束不做调速
        if (comingEnd) {
            return;
        }
        // 没有连接不进行后续操作
        if (!connected) {
            return;
        }

        // Above the upper limit the score rises, below the lower limit it falls, and inside the
        // zone it decays; applySpeedAdjust acts only above 90 or below -180.
        if (averageHeartRate > heartRateUpperLimit) {
            // 权限给用户：手动加减速期间不做调速
            if (manualAccelerate) {
                // Only the current step is dropped; accumulatedAdjust is kept, so a manual change
                // holds the score without resetting it.
                adjustValue = 0;
                return;
            }
            // 如果越界了，往回慢慢调整
            increaseAdjust(averageHeartRate, changeRate, heartRateLowerLimit, heartRateUpperLimit); //增加调整幅度
            EventBus.getDefault().post(new AdjustNumberEvent(adjustValue));
        } else if (averageHeartRate < heartRateLowerLimit) {
            // 如果没达到，慢慢增加
            if (manualDecelerate) {
                adjustValue = 0;
                return;
            }

            decreaseAdjust(averageHeartRate, changeRate, heartRateLowerLimit, heartRateUpperLimit);
            // log给系统
            EventBus.getDefault().post(new AdjustNumberEvent(adjustValue));
        } else {
            // 正常区间调速
            adjustWithinRange(averageHeartRate, heartRateLowerLimit, heartRateUpperLimit);
            // log给系统
            EventBus.getDefault().post(new AdjustNumberEvent(adjustValue));
        }
    }

    // 区间内调速
    private void adjustWithinRange(int averageHeart, int lowerLimit, int upperLimit) {
        // Divides the zone into fifths with integer division; a 120–145 zone gives marks 125, 130,
        // 135 and 140. Readings of 120–125 or 140–145 keep the whole score, those strictly between
        // 125 and 130 or between 135 and 140 keep 95%, and 130–135 keeps 90%.
        int fifth1 = lowerLimit + (upperLimit - lowerLimit) / 5;
        int fifth2 = lowerLimit + (upperLimit - lowerLimit) / 5 * 2;
        int fifth3 = lowerLimit + (upperLimit - lowerLimit) / 5 * 3;
        int fifth4 = lowerLimit + (upperLimit - lowerLimit) / 5 * 4;
        float ratio = 0;

        // 越靠近区间边缘，保留的调整幅度越大
        if ((averageHeart >= lowerLimit && averageHeart <= fifth1) || (averageHeart >= fifth4 &&
                averageHeart <= upperLimit)) {
            ratio = 1;
        } else if ((averageHeart > fifth1 && averageHeart < fifth2) || (averageHeart > fifth3 &&
                averageHeart < fifth4)) {
            ratio = 0.95f;
        } else if (averageHeart >= fifth2 && averageHeart <= fifth3) {
            ratio = 0.9f;
        }

        // Example of decay: a score of 100 in the middle fifth becomes 90, no longer above the 90
        // threshold, then 81.
        adjustValue = accumulatedAdjust * ratio;
        applySpeedAdjust(adjustValue, averageHeart);
        // The delta helpers zero adjustValue too, so after a speed change this stores 0 and the
        // score starts again.
        accumulatedAdjust = adjustValue;
    }

    // 减少调整幅度
    private void decreaseAdjust(int averageHeart, float changeRate, int lowerLimit, int upperLimit) {
        int heartDelta = averageHeart - lowerLimit;  // 需要追回的心率
        int totalDelta = upperLimit - lowerLimit;
        // The step is (2 - changeRate) times the square of one minus the zone fraction; below the
        // zone heartDelta is negative, so the fraction goes past 1. With a 120–140 zone, an
        // average of 110 and changeRate 0, the step is 2 × 2.25 = 4.5, so the score drops below
        // -180 on the 41st tick.
        adjustValue = accumulatedAdjust - (float) ((baseAdjustStep - changeRate) * Math.pow(1 - (float) heartDelta / totalDelta, 2));
        applySpeedAdjust(adjustValue, averageHeart);
        accumulatedAdjust = adjustValue;
    }

    // 增加调整幅度
    private void increaseAdjust(int heart, float changeRate, int lowerLimit,
                                int upperLimit) {
        int heartDelta = heart - lowerLimit;
        int totalDelta = upperLimit - lowerLimit;
        // The step is (2 + changeRate) times the square of the position measured in zone widths.
        // With a 120–140 zone, an average of 150 and changeRate 1, the step is 3 × 2.25 = 6.75 per
        // tick, so the score passes 90 on the 14th tick.
        adjustValue = accumulatedAdjust + (float) ((baseAdjustStep + changeRate) * Math.pow((float) heartDelta / totalDelta, 2));
        applySpeedAdjust(adjustValue, heart);
        accumulatedAdjust = adjustValue;
    }

    // 直接修改速度
    private void applySpeedAdjust(float adjustNumber, int heart) {
        // A positive score means the rate is too high and a negative one too low; slowing down
        // needs 90, while speeding up needs -180.
        int expectSpeed = currentAction.getSpeed();
        int resultSpeed;
        if (adjustNumber > 90) {
            // 心率过高，减速
            int delta = overUpperSpeedDelta(heart);
            // Never slows below planned speed minus 15: planned 80, current 70 and delta -10 give
            // 60, which is raised to 65. overUpperSpeedDelta has already reset the score, so a
            // speed at or below the floor restarts the score with no change.
            int boundary = expectSpeed - 15;

            if (currentSpeed > boundary) {
                resultSpeed = currentSpeed + delta;

                if (resultSpeed < boundary) { //  超过限制
                    resultSpeed = boundary;
                }
                // The new speed and the action's slope go to callback.announceSpeed inside a
                // SpeakingFinishedEvent rather than being set directly.
                callback.announceSpeed(AudioIdGenerator.introIds(),
                        new SpeakingFinishedEvent(true, resultSpeed, currentAction.getSlope()));
                // Keeps onSpeedObserved from treating this change as a manual one.
                targetSpeed = resultSpeed; // 目标速度等于当前成功设置的速度
            }
        } else if (adjustNumber < -180) {
            // 心率过低，加速；第一个动作不加速
            if (actionOrder == 1) {
                // Returning before underLowerSpeedDelta leaves the score untouched, so it keeps
                // falling through the whole action.
                return;
            }
            int delta = underLowerSpeedDelta(heart);
            // Speeding up is capped at planned speed plus 10.
            int boundary = expectSpeed + 10;

            if (currentSpeed < boundary) {
                resultSpeed = currentSpeed + delta;

                if (resultSpeed > boundary) { //  超过限制
                    resultSpeed = boundary;
                }
                callback.announceSpeed(AudioIdGenerator.warmupIds(),
                        new SpeakingFinishedEvent(true, resultSpeed, currentAction.getSlope()));
                targetSpeed = resultSpeed; // 目标速度等于当前成功设置的速度
            }
        }
    }

    // 心率超过上限时的减速值
    private int overUpperSpeedDelta(int heart) {
        // 重置因子
        adjustValue = 0;
        accumulatedAdjust = 0;
        // Reads the limit again from callback.getCurrentAction().
        int upperLimit = getUpperLimit();
        // 超过上限多少个点自动减速
        if (heart > upperLimit) {
            // The step is 10 when the rate is past the limit by at least a tenth of the heart-rate
            // reserve, otherwise 5. Age 30 gives a maximum of 190, and a resting rate of 60 gives
            // a reserve of 130 and a threshold of 13. Over a 140 limit, 155 gives -10 and 150
            // gives -5.
            if (heart - upperLimit >= heartRateReserve / 10) {
                return -10;
            } else {
                return -5;
            }
        }
        return 0;
    }

    // 心率低于下限时的加速值
    private int underLowerSpeedDelta(int heart) {
        adjustValue = 0;
        accumulatedAdjust = 0;
        int lowerLimit = getLowerLimit();
        // 低于下限自动加速
        if (heart < lowerLimit) {
            // Same threshold as the upper case: with a threshold of 13, an average of 105 under a
            // 120 limit gives +10.
            if (lowerLimit - heart >= heartRateReserve / 10) {
                return 10;
            } else {
                return 5;
            }
        }
        return 0;
    }

    // 获取5s内的平均心率
    private int averageHeartRate() {
        // Truncated integer mean of the readings held; zero readings from the no-sensor branch
        // count and pull it down, and an empty deque gives 0.
        if (recentHeartRates.size() == 0) {
            return 0;
        }

        int totalHeart = 0;
        for (int heart : recentHeartRates) {
            totalHeart += heart;
        }
        return totalHeart / recentHeartRates.size();
    }

    // 获取心率的变化率
    private float heartRateChangeRate() {
        if (CoreUtils.isQueueEmpty(recentHeartRates)) {
            return 0;
        }
        // Always divides by 5, whatever the number of readings held; readings from 110 to 130 give
        // 4.
        float newest = recentHeartRates.getLast();
        float oldest = recentHeartRates.getFirst();
        return (newest - oldest) / 5;
    }

    /**
     * -1 means no current action or a negative limit, which adjustByHeartRate treats as no zone.
     */
    private int getLowerLimit() {
        ActionModel model = callback.getCurrentAction();
        int lowerLimit = -1; // 默认都按-1处理
        if (model != null && model.getHeartRateLowerLimit() >= 0) {
            lowerLimit = model.getHeartRateLowerLimit();
        }
        return lowerLimit;
    }

    private int getUpperLimit() {
        ActionModel model = callback.getCurrentAction();
        int upperLimit = -1; // 默认都按-1处理

        if (model != null && model.getHeartRateUpperLimit() >= 0) {
            upperLimit = model.getHeartRateUpperLimit();
        }
        return upperLimit;
    }

    /**
     * Sorts the frequency counts and returns the largest as an Object; a null or empty map gives
     * 0.
     */
    private Object maxValueOf(Map<Integer, Integer> speedMap) {
        // 数组中最大的元素为最大值
        if (speedMap == null || speedMap.size() <= 0) {
            return 0;
        } else {
            Collection value = speedMap.values();
            Object[] arr = value.toArray();
            Arrays.sort(arr);
            return arr[arr.length - 1];
        }
    }

    /**
     * Returns the first key in HashMap iteration order whose count matches, so the order decides
     * between two speeds tied for most frequent; an empty map or no match gives 0.
     */
    private Object keyForValue(Map<Integer, Integer> speedMap, Integer value) {
        // 查找值对应的键
        if (speedMap == null || speedMap.size() <= 0) {
            return 0;
        } else {
            for (Object o : speedMap.keySet()) {
                if (speedMap.get(o).intValue() == value.intValue()) {
                    return o;
                }
            }
            return 0;
        }
    }


    // 根据用户信息计算最大心率
    private int calcMaxHeartRate() {
        // Read once when the instance is built; age 40 gives 180.
        int age = UserInfoManager.getAge();
        return 220 - age;
    }

    /**
     * Returns 0 for no update. At least 60% of stable samples must share one speed, and swing
     * ticks must be at most 30% of the action's duration; that speed is then checked against the
     * planned speed using the heart rates paired with it.
     */
    private int computeTargetSpeed() {

        if (speedSamples != null && speedSamples.size() > 0) {

            // Set as soon as any samples exist, even if the result is 0, so recordSample adds
            // nothing more until resetHeartRateCheck clears it.
            speedComputed = true;
            // 计算最佳速度（本次控制过程中）
            Map<Integer, Integer> frequency = new HashMap<>();
            for (Integer speed : speedSamples) {
                if (frequency.containsKey(speed)) {
                    frequency.put(speed, frequency.get(speed) + 1);
                } else {
                    frequency.put(speed, 1);
                }
            }
            // 日志给系统：速度列表
            EventBus.getDefault().post(new SpeedCountEvent(frequency));
            // 计算速度占比
            int maxSpeedSamples = (int) maxValueOf(frequency);
            // Example: 100 samples with speed 60 seen 65 times give 0.65 and pass; 55 times would
            // fail.
            float proportion = (float) maxSpeedSamples / speedSamples.size();
            if (proportion < 0.6f) {
                // 最大比例的速度占比不小于0.6为合法
                return 0;
            }
            // 计算心率变化时间占比
            float percent = (float) sampleCount / currentAction.getDuration();
            // Example: 70 swing ticks in a 200-second action give 0.35 and reject it.
            if (percent > 0.3f) {
                // 心率变化时间超过该组30%时不计算
                return 0;
            }
            // 计算对应的速度值
            int speed = (int) keyForValue(frequency, maxSpeedSamples);
            int upperBoundary = currentAction.getHeartRateUpperLimit();
            int lowerBoundary = currentAction.getHeartRateLowerLimit();

            int actionSpeed = currentAction.getSpeed();
            int maxHeartRate = 0;
            int minHeartRate = 100;
            if (speed == 0) {
                return 0;
            }

            // 计算对应速度的最大心率/最小心率
            for (int i = 0; i < speedSamples.size(); i++) {
                int s = speedSamples.get(i);
                if (speed == s) {
                    int heartValue = heartRateSamples.get(i);
                    if (heartValue > maxHeartRate) {
                        maxHeartRate = heartValue;
                    }
                    if (heartValue < minHeartRate) {
                        minHeartRate = heartValue;
                    }
                }
            }

            // The result is no faster than planned when the paired rates reached the upper limit,
            // and no slower than planned when they never rose above the lower limit. Planned 80,
            // chosen 90 and rates of 125–150 in a 120–140 zone return 80.
            if (minHeartRate <= lowerBoundary) {
                // 受到本动作的标准速度的牵制，避免影响下一段动作
                if (maxHeartRate <= lowerBoundary) {
                    if (speed <= actionSpeed) {
                        return actionSpeed;
                    } else if (speed > actionSpeed) {
                        return speed;
                    }
                } else if (maxHeartRate > lowerBoundary && maxHeartRate < upperBoundary) {
                    // 最大心率在最小值和最大值之间，说明对应的速度可以继续保持
                    return speed;
                } else if (maxHeartRate >= upperBoundary) {
                    // 最大心率大于等于最大值，说明速度超过正常值
                    if (speed <= actionSpeed) {
                        return speed;
                    } else if (speed > actionSpeed) {
                        // 如果比标准速度还快，又超过心率上限，那么意味着必须减速
                        return actionSpeed;
                    }
                }
            } else if (minHeartRate > lowerBoundary && minHeartRate < upperBoundary) {
                if (maxHeartRate < upperBoundary) {
                    // 最大心率，最小心率在正常范围内的时候
                    return speed;
                } else if (maxHeartRate >= upperBoundary) {
                    if (speed <= actionSpeed) {
                        return speed;
                    } else if (speed > actionSpeed) {
                        return actionSpeed;
                    }
                }
            } else if (minHeartRate >= upperBoundary) {
                // 超过最大值过多的时候
                if (speed <= actionSpeed) {
                    return speed;
                } else if (speed > actionSpeed) {
                    // 如果比标准速度还快，又超过心率上限，那么意味着必须减速
                    return actionSpeed;
                }
            }
            return speed; // 正常为调整速度
        } else {
            return 0;
        }
    }

    /**
     * 记录稳定阶段的数据
     */
    private void recordSample() {
        // Only ticks with stableFlag 1, outside warm-up or cool-down and before computeTargetSpeed
        // has run for this action, add a paired heart rate and speed.
        if (warmOrCoolDown || speedComputed || stableFlag == 0) {
            // 不是暖身和放松阶段才进行采样
            return;
        }
        heartRateSamples.add(currentHeartRate);
        speedSamples.add(currentSpeed);
    }

    /**
     * 跑步机信息
     */
    private void startLogging() {
        if (!logScheduled) {
            // 设置为已计划的执行项目
            logTimer.schedule(new TimerTask() {
                // Advances on every sixth run; with runs ten seconds apart it counts minutes from
                // 1.
                private int timeIndex = 1; // 时间标记

                @Override
                public void run() {
                    if (callback.getCurrentAction() == null) {
                        // 当前点为空
                        return;
                    }

                    logCounter++;
                    if (logCounter % 6 == 0) {
                        timeIndex += 1;
                    }
                    String timePoint = String.valueOf(timeIndex);
                    String actionName = callback.getCurrentAction().getSpeedNickname();
                    // Speeds are written divided by 10, so 65 becomes 6.5.
                    String actionSpeed = String.valueOf(callback.getCurrentAction().getSpeed() / 10.0f);
                    String lowerLimit = String.valueOf(getLowerLimit());
                    String upperLimit = String.valueOf(getUpperLimit());
                    String desaiHeartRate = String.valueOf(currentHeartRate);
                    String xiaoheiHeartRate = "0";
                    String currentSpeed4Log = String.valueOf(currentSpeed / 10.0f);
                    String CNumber = String.valueOf(stableFlag);

                    // 追加数据
                    fileUtils.appendRow(timePoint, actionName, actionSpeed, lowerLimit, upperLimit,
                            desaiHeartRate, xiaoheiHeartRate, currentSpeed4Log, CNumber);
                }
            }, 1000, 10000);// 10s记录一下数据（10s被刷新一次）

            // Set after scheduling so that later readings don't schedule a second task.
            logScheduled = true;
        }

    }

    @Override
    public void onTrainTick() {
        // Saves and uploads only while a sensor is connected and a plan or interval run is active.
        if (connected && planOrIntervalRun) {
            // 只有连接了心率带时才会保存和上传
            fileUtils.saveAndUpload();
        }
    }
}
