/*
 * Drives a second-generation treadmill over BLE with a send queue that waits for acknowledgement.
 * Control calls build short frames ending in a sequence count and enqueue them; a 120 ms timer
 * task sends one at a time, and a reply whose last byte equals that count frees the sender.
 * Unanswered frames are resent every 240 ms, a frame that stays unanswered is dropped, and four
 * drops in a row trigger a disconnect. A 500 ms task writes state queries directly while the queue
 * is nearly empty. Writes are AES-encrypted while the encrypted flag is set. Replies are routed by
 * their first byte to device-info filling, state and callback updates, or sensor events.
 */
package com.eldevik.treadmill.ble.treadmill.controller;

import android.os.Handler;
import android.util.Log;

import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadMillControlHelper;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ctble.common.constants.CTBleConstants;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.event.OpticalSensorEvent;
import com.eldevik.treadmill.data.entity.event.TreadmillPressureControlModeEvent;
import com.eldevik.treadmill.data.entity.event.TreadmillPressureDataEvent;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDeviceInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;
import com.eldevik.treadmill.utils.ble.AESTool;
import com.eldevik.treadmill.utils.ble.BleInfoUtil;
import com.eldevik.treadmill.utils.ble.RunDataUtil2;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class CT2TreadmillController extends BaseTreadmillController {
    /**
     * 压力指令模式枚举
     * <ul>
     *   <li>START：开始</li>
     *   <li>STOP：停止</li>
     *   <li>CALIBRATE：校准压力传感器</li>
     *   <li>READ：读取</li>
     *   <li>MUTE：静音</li>
     * </ul>
     */
    public enum PRESSURE_COMMAND_MODE {
        START, STOP, CALIBRATE, READ, MUTE
    }

    /** 指令计数，用于发送时的序列号 */
    public int command_count = 0;
    /**
     * 获取下一个指令计数值并自动增加
     * 当计数超过200时重置为0
     *
     * @return 指令计数值
     */
    public final synchronized int getCommandCount() {
        // Counts run 0 to 200 and wrap: the call that returns 200 leaves 201, which resets to 0,
        // so 201 values cycle. Synchronized because caller threads and the timer thread, through
        // sendStateQuery, both take numbers. Count 200 is stored as byte -56 but read back with &
        // 0xFF as 200.
        int i = command_count;
        command_count++;
        if (command_count > 200) command_count = 0;
        return i;
    }

    /**
     * Latches after one error or safety-switch report; handleRunState clears it on STOP or any
     * data-carrying state.
     */
    public final AtomicBoolean errorReported = new AtomicBoolean(false);
    /** 设备信息 */
    public TreadmillDeviceInfo deviceInfo = new TreadmillDeviceInfo();


    /** 当前已连接的蓝牙设备 */
    public BleDevice device;
    /** 最后一条发送的指令字节数组 */
    public byte[] lastCommand = null;
    /** 指令发送队列 */
    public ConcurrentLinkedQueue<byte[]> commands = new ConcurrentLinkedQueue<>();
    /** 定时器，用于执行命令循环与状态查询 */
    public Timer timer = new Timer();
    /** 命令循环任务 */
    public TimerTask commandTask = null;
    /** 状态查询任务 */
    public TimerTask stateQueryTask = null;
    /**
     * 设备连接成功后处理：
     * <ul>
     *   <li>保存设备对象</li>
     *   <li>读取AES加密标志</li>
     *   <li>延迟读取设备版本</li>
     *   <li>发送握手指令</li>
     *   <li>订阅关键特征</li>
     *   <li>启动命令循环任务</li>
     * </ul>
     *
     * @param bleDevice 连接成功的设备
     */
    @Override
    public void onDeviceConnected(BleDevice bleDevice) {
        device = bleDevice;
        // The flag saved at the last firmware-version read decides encryption until this
        // connection's own read arrives in onDataReceived and overrides it.
        encrypted = AppMachinePreference.isTreadmillAesEnabled();
        TreadMillControlHelper.readModelNumber(bleDevice);
        // All delays count from this call: model read at once, notifications at 1 s, firmware read
        // at 2 s, timers at 2.5 s, handshake at 4 s. The handshake is therefore queued after the
        // command timer is running. new Handler() needs a Looper on the calling thread.
        new Handler().postDelayed(() -> {
            TreadMillControlHelper.readFirmwareVersion(bleDevice);
        }, 2000L);
        new Handler().postDelayed(this::sendHandshake, 4000L);
        new Handler().postDelayed(this::subscribeCharacteristics, 1000L);
        new Handler().postDelayed(this::startScheduledTasks, 2500L);

        // 设备就绪
        ready = true;
        // These flags are set at once, not delayed; a disconnect within 2.5 s sets stopped, so
        // startScheduledTasks then starts no timers.
        stopped = false;
    }
    /** 报文发送控制标志 */
    public Boolean canSend = true;
    /** 运行速度 */
    public int speed = 10;
    /** 运行坡度 */
    public int slope = 0;
    /**
     * 发送握手指令
     */
    private void sendHandshake() {
        enqueueCommand(buildHandshakeCommand());
    }

    /** 设备是否为加密设备 */
    public boolean encrypted = true;

    /**
     * 订阅关键特征
     */
    private void subscribeCharacteristics() {
        TreadMillControlHelper.enableNotifications(device);
    }
    /**
     * 启动命令循环任务与状态查询定时器
     */
    private void startScheduledTasks() {
        if (!stopped) {
            TreadMillControlHelper.sendConnectionProtect(device);
            startStateQueryTimer();
            startCommandTimer();
        }
    }
    /** 标记当前设备是否已停止工作 */
    public boolean stopped = false;
    /**
     * 设备断开连接处理：
     * <ul>
     *   <li>标记未就绪并停止状态查询</li>
     *   <li>取消命令循环</li>
     * </ul>
     *
     * @param bleDevice 断开连接的设备
     */
    @Override
    public void onDeviceDisconnected(BleDevice bleDevice) {
        // Clearing ready makes queryStateIfIdle skip even if a tick is already under way.
        // Cancelling nulls the task fields, so a later connection can schedule new tasks on the
        // same Timer. Queued commands stay in the queue.
        ready = false;
        stopped = true;
        // 取消定时任务
        cancelStateQueryTask();
        cancelCommandTask();
    }

    /**
     * 启动跑步机：发送启动指令
     */
    @Override
    public void start() {
        // Start always sends speed 10 and slope 0, whatever the stored fields hold, e.g.
        // {03,03,01,0A,00,count}.
        enqueueCommand(buildCommand(COMMAND_MODE.START, 10, 0));
    }
    /**
     * 停止跑步机：发送停止指令
     */
    @Override
    public void stop() {
        enqueueCommand(buildCommand(COMMAND_MODE.STOP, 0, 0));
    }
    /**
     * 暂停跑步机：发送暂停指令
     */
    @Override
    public void pause() {
        enqueueCommand(buildCommand(COMMAND_MODE.PAUSE, 0, 0));
    }
    /**
     * 恢复运行：以当前速度和坡度再次启动
     */
    @Override
    public void resume() {
        Log.d("BLETest", "resume: " + speed);
        // speed holds whichever came last: a setSpeed argument or the target speed handleRunState
        // stored from a state reply.
        enqueueCommand(buildCommand(COMMAND_MODE.START, speed, slope));
    }

    /**
     * 设置目标速度，并将设置指令加入发送队列
     *
     * @param speed 目标速度
     */
    @Override
    public void setSpeed(int speed) {
        this.speed = speed;
        Log.d("BLETest", "writeSpeed: " + speed);
        // Speed and slope share one SETTING frame, so the stored slope is resent with every speed
        // change and the stored speed with every slope change.
        enqueueCommand(buildCommand(COMMAND_MODE.SETTING, this.speed, this.slope));
    }
    /**
     * 设置坡度，并将设置指令加入发送队列
     *
     * @param slope 坡度值
     */
    @Override
    public void setSlope(int slope) {
        this.slope = slope;
        enqueueCommand(buildCommand(COMMAND_MODE.SETTING, this.speed, this.slope));
    }

    /**
     * 发送压力 START 指令
     */
    public void startPressureTest() {
        // Pressure commands skip the queue and acknowledgement tracking and are written at once
        // through sendPressureCommand.
        sendPressureCommand(buildPressureCommand(PRESSURE_COMMAND_MODE.START));
    }
    /**
     * 发送压力 STOP 指令
     */
    public void stopPressureTest() {
        sendPressureCommand(buildPressureCommand(PRESSURE_COMMAND_MODE.STOP));
    }
    /**
     * 校准压力传感器：发送 CALIBRATE 指令
     */
    public void calibratePressure() {
        sendPressureCommand(buildPressureCommand(PRESSURE_COMMAND_MODE.CALIBRATE));
    }
    /**
     * 发送压力 READ 指令
     */
    public void readPressure() {
        sendPressureCommand(buildPressureCommand(PRESSURE_COMMAND_MODE.READ));
    }
    /**
     * 发送压力 MUTE 指令
     */
    public void mutePressureAlarm() {
        sendPressureCommand(buildPressureCommand(PRESSURE_COMMAND_MODE.MUTE));
    }
    /**
     * 查询压力传感器工作模式
     */
    public void sendPressureModeQuery() {
        sendPressureCommand(buildPressureQueryCommand());
    }
    /**
     * 设置压力传感器工作模式
     *
     * @param mode 工作模式
     */
    public void setPressureModel(int mode) {
        // Unlike the other pressure calls, the mode frame carries a sequence count and goes
        // through the acknowledged queue.
        enqueueCommand(buildPressureModelCommand(mode));
    }

    /**
     * 数据接收分发入口
     *
     * @param characteristicUuid 特征UUID
     * @param value              接收数据
     * @param infoType           信息类型（未使用）
     */
    @Override
    public void onDataReceived(String characteristicUuid, byte[] value, CTBleConstants.BleInfoType infoType) {
        if (characteristicUuid.equalsIgnoreCase("E54EAA56-371B-476C-99A3-74D267E3EDAE")) {
            dispatchResponse(value);  // 处理响应
        } else if (characteristicUuid.equalsIgnoreCase("E54EAA5C-371B-476C-99A3-74D267E3EDAE")) {
            handlePressureData(value);  // 处理压力数据
        } else if ((characteristicUuid.equalsIgnoreCase("00002a28-0000-1000-8000-00805f9b34fb"))) {
            // Bytes are read with the platform default charset. Only the exact text 6.1 turns
            // encryption off; any other version turns it on. The choice is saved for the next
            // connection.
            String firmwareVersion = new String(value);
            if (firmwareVersion.equals("6.1")) {
                encrypted = false;
            } else {
                encrypted = true;
            }
            AppMachinePreference.setTreadmillAesEnabled(encrypted);
        }
    }

    @Override
    public void release() {
        // Unlike onDeviceDisconnected, this also cancels the Timer. A cancelled java.util.Timer
        // rejects new schedules with IllegalStateException, so this instance cannot start its
        // tasks again after release.
        stopped = true;
        // 取消定时任务
        cancelStateQueryTask();
        cancelCommandTask();
        timer.cancel();
    }

    /** 记录上一条指令发送后未确认的周期数 */
    public int unackedTicks = 0;
    /** 记录重复发送次数 */
    public int resendCount = 0;
    /** 连续超时次数 */
    public int consecutiveTimeouts = 0;
    /** 是否允许状态查询 */
    public boolean ready = true;

    /**
     * 根据响应包头分发处理：
     * <ol>
     *   <li>解码并校验响应计数</li>
     *   <li>解析设备信息、运行状态、传感器等</li>
     * </ol>
     *
     * @param value 设备响应包
     */
    public final void dispatchResponse(byte[] value) {
        if (value == null || value.length < 5) return;
        // The count check runs after decoding and before routing, for every reply, including codes
        // with no handler.
        BleInfoUtil.decodeBytes(value);
        checkResponseCount(value);

        // 1 is the handshake reply, 2 the device-info reply, 3 run state and 9 the optical sensor.
        // Codes 4 to 7 go to handlers with empty bodies, and other codes are ignored.
        int commandCode = value[0] & 0xFF;
        switch (commandCode) {
            case 1 -> handleRunDataResponse(value);
            case 2 -> handleDeviceInfoResponse(value);
            case 3 -> handleRunState(value);
            case 4 -> handleCommand4(value);
            case 5 -> handleCommand5(value);
            case 6 -> handleCommand6(value);
            case 7 -> handleCommand7(value);
            case 9 -> handleOpticalSensor(value);
        }
    }
    /**
     * 校验响应包中的计数，若匹配则复位应答状态
     *
     * @param value 响应包
     */
    public final void checkResponseCount(byte[] value) {
        // Example: a frame sent with count 200 holds byte -56, expectedCount is 200 after & 0xFF,
        // and a reply ending in 0xC8 also reads 200, so resetAckState frees the sender. A reply
        // with any other count leaves the pending command waiting.
        int res_count = value[value.length - 1] & 0xFF;
        if (res_count == expectedCount) resetAckState();
    }
    /**
     * 处理压力数据包或控制模式包
     *
     * @param value 原始压力数据
     */
    public final void handlePressureData(byte[] value) {
        if (value == null || value.length < 4) return;

        // Index 1 of the decoded ints is the packet type: 16 is pressure data, 2 a control-mode
        // reply, and other types are dropped.
        int[] data = BleInfoUtil.decodeToInts(value);
        int packetType = data[1];

        if (packetType == 16) {
            EventBus.getDefault().post(new TreadmillPressureDataEvent(data));
        } else if (packetType == 2) {
            EventBus.getDefault().post(new TreadmillPressureControlModeEvent(data));
        }
    }

    /**
     * 启动命令循环：每120ms执行一次
     */
    public final void startCommandTimer() {
        // The null check stops repeated calls from scheduling a second loop. cancelCommandTask
        // nulls the field so the loop can restart. Both tasks share the one Timer thread and never
        // run at the same time.
        if (commandTask == null) {
            commandTask = new TimerTask() {
                @Override
                public void run() {
                    sendNextCommand();
                }
            };
            timer.schedule(commandTask, 120L, 120L);
        }
    }
    /**
     * 启动状态查询定时器：500ms周期
     */
    public final void startStateQueryTimer() {
        if (stateQueryTask == null) {
            stateQueryTask = new TimerTask() {
                @Override
                public void run() {
                    queryStateIfIdle();
                }
            };
            // First query after 500 ms, then every 500 ms.
            timer.schedule(stateQueryTask, 500L, 500L);
        }
    }
    /**
     * 取消状态查询定时器
     */
    public final void cancelStateQueryTask() {
        if (stateQueryTask != null) {
            stateQueryTask.cancel();
            stateQueryTask = null;
        }
    }
    /**
     * 取消命令循环任务
     */
    public final void cancelCommandTask() {
        if (commandTask != null) {
            commandTask.cancel();
            commandTask = null;
        }
    }

    /**
     * 空闲时发送状态查询指令
     */
    public final void queryStateIfIdle() {
        if (ready) {
            // Polls only while ready and while at most one command waits, so polling yields to
            // queued traffic. The query is written directly and is not tracked for
            // acknowledgement.
            if (commands.size() <= 1) {
                sendStateQuery();
            }
        }
    }

    /**
     * 发送状态查询指令，根据加密标志可选 AES 加密
     */
    public final void sendStateQuery() {
        if (encrypted) {
            TreadMillControlHelper.writeCommandData(device, AESTool.encrypt(buildCommand(COMMAND_MODE.STATE, 0, 0)));
        } else {
            TreadMillControlHelper.writeCommandData(device, buildCommand(COMMAND_MODE.STATE, 0, 0));
        }
    }

    /**
     * 重置命令应答状态：允许发送新指令并清零重试计数
     */
    public final void resetAckState() {
        // Setting ready here re-enables state polling after handleCommandTimeout has turned it
        // off.
        canSend = true;
        ready = true;
        resendCount = 0;
        consecutiveTimeouts = 0;
    }

    /** 期望收到的下一条响应计数 */
    public volatile int expectedCount = 0;
    /**
     * 发送队列中下一条指令
     * <ul>
     *   <li>若允许发送：取队首指令，设置 expectedCount，发送并清零 unackedTicks</li>
     *   <li>若不允许：累计 unackedTicks，触发重试或重置</li>
     * </ul>
     */
    public final void sendNextCommand() {
        if (canSend) {
            // 之前的指令已完成，现在可以发送下一条
            lastCommand = pollCommand();
            if (lastCommand != null) {
                // Each new command restarts the tick count, and canSend stays false until
                // checkResponseCount sees the matching count.
                unackedTicks = 0;
                canSend = false;
                // Taken from the plaintext frame, before sendCommand encrypts it.
                expectedCount = lastCommand[lastCommand.length - 1] & 0xFF;
                sendCommand(lastCommand);
            }
        } else {
            unackedTicks++;

            // Resends every second tick, i.e. every 240 ms. The 11th increment of resendCount
            // comes about 2.64 s after the first send, after 10 resends, and then gives up.
            if (unackedTicks >= 2) {
                unackedTicks = 0;
                resendCount++;

                if (resendCount > 10) {
                    // After the timeout canSend is true again, and the next poll replaces
                    // lastCommand, so the unanswered command is never sent again.
                    handleCommandTimeout();
                } else {
                    // 注意此时不再从队列中取，直接用 lastCommand 重发
                    if (lastCommand != null) {
                        sendCommand(lastCommand);
                    }
                }
            }
        }
    }

    /**
     * 入队一条命令
     *
     * @param command 字节数组
     */
    public final synchronized void enqueueCommand(byte[] command) {
        commands.offer(command);
    }
    /**
     * 出队一条命令
     *
     * @return 字节数组，若队列空返回null
     */
    public final synchronized byte[] pollCommand() {
        if (!commands.isEmpty()) return commands.poll();
        return null;
    }

    /**
     * 真正将字节数组发送到蓝牙设备，根据加密标志可选 AES 加密
     *
     * @param value 原命令数组
     */
    public final void sendCommand(byte[] value) {
        if (encrypted) {
            // Encryption happens at send time, so the queue and lastCommand hold plaintext and
            // each resend is encrypted afresh. A null result from encrypt skips the write.
            value = AESTool.encrypt(value);
        }
        if (value != null) {
            TreadMillControlHelper.writeCommandBytes(device, value);
        }
    }

    /**
     * 超过重试次数：复位状态，连续多次超时后触发断开
     */
    public final void handleCommandTimeout() {
        // 复位会清零超时计数，先保留当前值
        int timeouts = consecutiveTimeouts;
        // resetAckState frees the sender, but ready is then forced false, so state polling pauses
        // until a later command is acknowledged. Trace: counts go 0 to 1, 2 and 3 with no further
        // action; the fourth timeout makes 4, above 3, so the count resets and the holder
        // disconnects.
        resetAckState();
        ready = false;
        consecutiveTimeouts = timeouts + 1;
        if (consecutiveTimeouts > 3) {
            consecutiveTimeouts = 0;
            TreadmillControlHolder.getInstance().disconnect();  // 执行断开连接等操作
        }
    }

    /**
     * 发送压力指令：加密结果仅用于判空，实际发送原始数据
     *
     * @param value 原命令数组
     */
    public final void sendPressureCommand(byte[] value) {
        byte[] data;
        if (encrypted) {
            data = AESTool.encrypt(value);
        } else {
            data = value;
        }
        if (data != null) {
            // Written with writeDataBlock, not writeCommandBytes as queued commands are.
            TreadMillControlHelper.writeDataBlock(device, value);
        }
    }

    /**
     * 处理握手指令的响应，填充设备信息并发送下一条查询
     *
     * @param value 响应包内容
     */
    public final void handleRunDataResponse(byte[] value) {
        // A code 1 reply answers the handshake. After deviceInfo is filled, the {02,00,count}
        // frame is queued, and its code 2 reply is saved by handleDeviceInfoResponse.
        RunDataUtil2.fillDeviceInfo(deviceInfo, value);
        requestRunData();
    }
    /**
     * 发送第二条查询指令
     */
    public final void requestRunData() {
        enqueueCommand(buildRunDataCommand());
    }
    /**
     * 处理设备返回的设备信息
     *
     * @param value 响应包内容
     */
    public final void handleDeviceInfoResponse(byte[] value) {
        RunDataUtil2.fillDeviceLimits(deviceInfo, value);
        // The same deviceInfo object takes both replies before saving, so fields filled from the
        // handshake reply are saved too.
        TreadmillDeviceInfoManager.getInstance().saveDeviceInfo(deviceInfo);
    }

    /**
     * 分析并分发当前运行状态到回调
     *
     * @param value 包含运行状态和详细数据的响应
     */
    public final void handleRunState(byte[] value) {
        // The state code is byte 2 of the decoded reply. oldState is copied before state is
        // replaced, so callbacks hear only real changes.
        TreadmillState newState = new TreadmillState(value[2]);
        TreadmillState oldState = new TreadmillState(state.getState());
        handleStateChange(oldState, newState);
        state = newState;
        TreadmillDataInfo dataInfo = RunDataUtil2.parseDataInfo(value);
        // Every state reply overwrites speed with the device's target speed, so resume and the
        // next SETTING frame use it instead of the last setSpeed argument.
        speed = dataInfo.targetSpeed;
        Log.d("BLETest", "onGetRunState: " + speed);
        // STOP clears the error flag without dispatching data. SAFETY_SWITCH_ABSCISSION and ERROR
        // report an error once, until a data state clears the flag. Other codes only update state.
        switch (newState.getState()) {
            case TreadmillState.STANDBY:
            case TreadmillState.PREPARE_RUNNING:
            case TreadmillState.ACCELERATION_START:
            case TreadmillState.RUNNING:
            case TreadmillState.DECELERATION_PAUSE:
            case TreadmillState.DECELERATION_STOP:
            case TreadmillState.SLEEP:
            case TreadmillState.PAUSE:
                if (errorReported.get()) {
                    errorReported.set(false);
                }
                dispatchDataInfo(dataInfo);
                break;
            case TreadmillState.STOP:
                // 仅清除错误标记，不分发数据
                if (errorReported.get()) {
                    errorReported.set(false);
                }
                break;
            case TreadmillState.ERROR:
                if (!errorReported.get()) {
                    errorReported.set(true);
                    TreadmillErrorInfo errorInfo = RunDataUtil2.parseErrorInfo(value);
                    dispatchError(errorInfo);
                }
                break;
            case TreadmillState.SAFETY_SWITCH_ABSCISSION:
                if (!errorReported.get()) {
                    errorReported.set(true);
                    dispatchError(new TreadmillErrorInfo(TreadmillErrorInfo.TREADMILL_ERROR_CODE_SAFETY_SWITCH_ABSCISSION, 0));
                }
                break;
        }
    }

    public final void handleCommand7(byte[] value) {
    }
    public final void handleCommand6(byte[] value) {
    }
    public final void handleCommand5(byte[] value) {
    }
    public final void handleCommand4(byte[] value) {
    }

    /**
     * 光电安全传感器状态处理
     *
     * @param value 响应包
     */
    public final void handleOpticalSensor(byte[] value) {
        // dispatchResponse ensures at least 5 bytes, so byte 3 exists. 2 stores and posts true, 3
        // stores and posts false, and other values change nothing.
        if (value[3] == 2) {
            AppPreferenceManager.setOpticalSafetySensorOn(true);
            EventBus.getDefault().post(
                    new OpticalSensorEvent(
                            true
                    )
            );
        } else if (value[3] == 3) {
            AppPreferenceManager.setOpticalSafetySensorOn(false);
            EventBus.getDefault().post(
                    new OpticalSensorEvent(
                            false
                    )
            );
        }
    }

    /**
     * 构建运行控制指令
     *
     * @param command 命令枚举
     * @param speed   运行速度
     * @param slope   运行坡度
     * @return 指令字节数组
     */
    public final byte[] buildCommand(COMMAND_MODE command, int speed, int slope) {
        byte[] info;
        // START and SETTING frames are 6 bytes with speed and slope. For example, setSpeed(60)
        // with slope 2 and count 17 gives {03,03,04,3C,02,11}. Other modes are 4 bytes, e.g. STOP
        // is {03,01,03,count}. Byte 1 equals the number of bytes between it and the trailing
        // count. Speed and slope keep only their low 8 bits.
        if (command == COMMAND_MODE.START || command == COMMAND_MODE.SETTING) {
            info = new byte[]{
                    0x03, 0x03,
                    (byte) (command.getState() & 0xFF),
                    (byte) (speed & 0xFF),
                    (byte) (slope & 0xFF),
                    (byte) getCommandCount()
            };
        } else {
            info = new byte[]{
                    0x03, 0x01,
                    (byte) (command.getState() & 0xFF),
                    (byte) getCommandCount()
            };
        }

        return info;
    }
    /**
     * 构建压力控制指令
     *
     * @param command 压力控制指令
     * @return 指令字节数组
     */
    public final synchronized byte[] buildPressureCommand(PRESSURE_COMMAND_MODE command) {
        // The eight-byte frame has no sequence count. Each mode changes one byte of the template:
        // START and STOP byte 4, CALIBRATE byte 3, READ and MUTE byte 7.
        byte[] info = {
                0x08,
                0x06,
                0x01,
                0x00,
                0x00,
                0x00,
                0x08,
                0x00
        };

        switch (command) {
            case START -> info[4] = (byte) 0xAB;
            case STOP -> info[4] = (byte) 0xED;
            case CALIBRATE -> info[3] = (byte) 0xEC;
            case READ -> info[7] = (byte) 0xAB;
            case MUTE -> info[7] = (byte) 0xED;
            default -> {
            }
        }
        return info;
    }
    /**
     * 构建压力模式配置指令
     *
     * @param mode 工作模式
     * @return 指令字节数组
     */
    public final synchronized byte[] buildPressureModelCommand(int mode) {
        byte[] info = {
                0x09,
                0x01,
                (byte) mode,
                (byte) getCommandCount()
        };
        return info;
    }
    /**
     * 查询压力模式配置
     *
     * @return 指令字节数组
     */
    public final synchronized byte[] buildPressureQueryCommand() {
        // Three bytes with no sequence count; sent only through sendPressureCommand, outside
        // acknowledgement.
        byte[] info = {
                0x08,
                0x01,
                0x02,
        };
        return info;
    }

    /**
     * 构建握手指令
     *
     * @return 指令字节数组
     */
    public final synchronized byte[] buildHandshakeCommand() {
        // Handshake frame {01,00,count}; its reply carries code 1 and goes to
        // handleRunDataResponse.
        byte[] info = {
                0x01,
                0x00,
                (byte) getCommandCount()
        };
        return info;
    }
    /**
     * 构建第二条查询指令
     *
     * @return 指令字节数组
     */
    public final synchronized byte[] buildRunDataCommand() {
        byte[] info = {
                0x02,
                0x00,
                (byte) getCommandCount()
        };
        return info;
    }

    /**
     * 运行指令模式枚举
     * <ul>
     *   <li>START：启动运行，带速度和坡度参数</li>
     *   <li>PAUSE：暂停运行</li>
     *   <li>STOP：停止运行</li>
     *   <li>SETTING：修改速度或坡度</li>
     *   <li>STATE：读取当前状态</li>
     * </ul>
     */
    public enum COMMAND_MODE {
        /**
         * 开始运行（带参数）。
         */
        START(0x01),

        /**
         * 暂停运行。
         */
        PAUSE(0x02),

        /**
         * 停止运行。
         */
        STOP(0x03),

        /**
         * 设置当前运行参数（速度与坡度）。
         */
        SETTING(0x04),

        /**
         * 查询当前状态。
         */
        STATE(0x05);

        /**
         * buildCommand writes this value as byte 2 of every control frame.
         */
        public int state;

        COMMAND_MODE(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
