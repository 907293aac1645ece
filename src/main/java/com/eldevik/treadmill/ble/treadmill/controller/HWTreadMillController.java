/*
 * Connects to a BLE treadmill, sends it start, stop, pause, speed and slope commands, and turns
 * its notifications into app state and data. On connect, notification enables, unlock writes and
 * range reads are spaced out with Handler delays. Commands are built as byte arrays by
 * buildCommand and placed in sendQueue, and a Timer drains the queue one entry every 120 ms
 * through writeCommand. onDataReceived routes each incoming characteristic to a parser that
 * updates dataInfo, deviceSpec and the speed and slope fields, then calls dispatchDataInfo or
 * updateState. commandState and lastCommandTime record the last requested action, and syncStatus
 * compares them with the reported speed, resending commands the machine has not followed.
 * startTimer must run before queued commands are written, and after release() it schedules nothing
 * more.
 */
package com.eldevik.treadmill.ble.treadmill.controller;

import android.os.Handler;
import android.util.Log;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.constants.CTBleConstants;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDeviceInfo;
import com.eldevik.treadmill.utils.ble.HexUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * HW 跑步机控制逻辑实现。
 * <p>
 * 处理跑步机的启动、暂停、停止、速度和坡度调整等操作，
 * 并解析设备返回的数据与状态信息。
 */
public class HWTreadMillController extends BaseTreadmillController {

    /**
     * 各种控制命令模式的定义。
     */
    public enum CommandMode{
        /**
         * Only the values 1 to 3 are used as numbers: they match the commandState codes read by
         * syncStatus (1 start, 2 stop, 3 pause). buildCommand picks its bytes from the mode
         * itself, not from these values.
         */
        START(0x01),PAUSE(0x02),STOP(0x03),
        SETTING_SPEED(0x04),SETTING_SLOOP(0x05),STATE(0x06);

        public final int state;

        CommandMode(int state){
            this.state=state;
        }

        public int getState(){
            return this.state;
        }
    }

    // === 内部状态与变量 ===

    public int commandState=0;             // 当前命令状态
    /**
     * Result of Integer.compare between the last reported speed and previousSpeed: -1, 0 or 1.
     * buildCommand resets it to 0 for START, PAUSE and SETTING_SPEED, so 0 in syncStatus means the
     * speed has not moved since that command.
     */
    public int speedCompare=0;             // 上次速度变化趋势
    /**
     * Set from the slope field in parseField against previousSlope. syncStatus resends the slope
     * only while it is 0.
     */
    public int slopeCompare=0;             // 上次坡度变化趋势

    /**
     * Whole seconds since the epoch, cast to int. 0 turns off the retry check in syncStatus, and
     * syncStatus may set it one second into the future to delay the next retry.
     */
    public int lastCommandTime=0;          // 上次发送命令时间
    /**
     * Tenths of a second (millis / 100, cast to int), set when a SETTING_SPEED command is built. 0
     * turns off the speed retry check in syncStatus.
     */
    public int speedSetTime=0;             // 上次设置速度时间
    public int slopeSetTime=0;             // 上次设置坡度时间

    /**
     * Commands waiting to be written. pause and resume add to it directly, while start, stop,
     * setSpeed and setSlope add to it through sendDelayed. processQueue removes one entry per
     * timer tick.
     */
    public final ConcurrentLinkedQueue<byte[]> sendQueue = new ConcurrentLinkedQueue<>();
    public final TreadmillDeviceInfo deviceInfo = new TreadmillDeviceInfo();

    /**
     * A single Timer thread for the whole controller. release() cancels it, and a cancelled
     * java.util.Timer throws IllegalStateException on schedule, which is why startTimer checks
     * released.
     */
    public final Timer timer = new Timer();
    /**
     * Null while no periodic task is scheduled. startTimer only schedules when it is null, so
     * repeated calls do not stack tasks.
     */
    public TimerTask timerTask = null;
    public boolean released = false;         // release() cancelled the timer; it is never scheduled again
    /**
     * Set in onDeviceConnected. Every read and write in this class passes it to BleControlManager.
     */
    public BleDevice device;

    /**
     * currentSpeed and currentSlope come from the latest data packet. The previous values are
     * snapshots taken when a command is built, so the compare fields measure change since that
     * command.
     */
    public int currentSpeed = 0;
    /**
     * start() overwrites this with 30 before sending. handleHardwareInfo can replace it with the
     * target speed reported by the machine.
     */
    public int targetSpeed = 10;
    public int previousSpeed = 0;
    public int targetSlope = 0;
    public int currentSlope = 0;
    public int previousSlope = 0;

    /**
     * Filled once from the first non-empty vendor and model notifications and used only for
     * logging.
     */
    public String vendor = "";
    public String model = "";
    public boolean deviceInfoLogged = false;
    /**
     * Holds the reported speed and slope ranges. It is saved again after each range reply, so each
     * save carries whatever fields are known at that moment.
     */
    public TreadmillDeviceInfo deviceSpec = new TreadmillDeviceInfo();
    /**
     * Live readings. Each dispatch passes a new TreadmillDataInfo built from this instance.
     */
    public TreadmillDataInfo dataInfo = new TreadmillDataInfo();

    /**
     * BLE 设备连接成功后初始化配置与通信状态。
     */
    @Override
    public void onDeviceConnected(BleDevice mBluetoothDevice) {
        // The device is stored first because every delayed step below writes or reads through
        // this.device. The state starts as UNKNOWN, which syncStatus later turns into RUNNING.
        this.device = mBluetoothDevice;
        updateState(new TreadmillState(TreadmillState.UNKNOWN));
        // Timeline: notifications for data, status and hardware events at 800, 1200 and 1600 ms,
        // then unlock plus timer start at 2000 ms, two more unlock writes at 2400 and 2800 ms, and
        // the control-response setup at 3500 ms. new Handler() binds to the calling thread's
        // Looper, so this method must run on a Looper thread.
        new Handler().postDelayed(() -> BleControlManager.getInstance().enableNotify(mBluetoothDevice,"00001826-0000-1000-8000-00805f9b34fb","00002acd-0000-1000-8000-00805f9b34fb","00002902-0000-1000-8000-00805f9b34fb"), 800);
        new Handler().postDelayed(() -> BleControlManager.getInstance().enableNotify(mBluetoothDevice,"00001826-0000-1000-8000-00805f9b34fb","00002ad3-0000-1000-8000-00805f9b34fb","00002902-0000-1000-8000-00805f9b34fb"), 1200);
        new Handler().postDelayed(() -> BleControlManager.getInstance().enableNotify(mBluetoothDevice,"00001826-0000-1000-8000-00805f9b34fb","00002ada-0000-1000-8000-00805f9b34fb","00002902-0000-1000-8000-00805f9b34fb"), 1600);
        // Commands queued before this point wait in sendQueue until the timer is started here.
        new Handler().postDelayed(this::initDeviceQuery, 2000);
        new Handler().postDelayed(this::sendUnlock,2400);
        new Handler().postDelayed(this::sendUnlock,2800);
        new Handler().postDelayed(this::enableNotifications,3500);
    }

    /**
     * 发送解锁命令并启动发送队列定时器。
     */
    private void initDeviceQuery() {
        // sendUnlock writes at once through writeCommand and does not go through the queue.
        sendUnlock();
        startTimer();
    }


    @Override
    public void onDeviceDisconnected(BleDevice mBluetoothDevice) {
        // Only the task is cancelled. The Timer stays alive and released stays false, so a later
        // connect can start the timer again.
        stopTimer();
    }

    @Override
    public void start() {
        // commandState 1 is compared with CommandMode.START.getState() in handleTreadmillStatus,
        // and lastCommandTime starts the retry windows. The START command is the single byte 0x07
        // and carries no speed, so targetSpeed 30 matters only for later speed retries.
        this.commandState = 1;
        lastCommandTime = (int)(System.currentTimeMillis()/1000);
        this.targetSpeed =30;
        sendDelayed(buildCommand(CommandMode.START,this.targetSpeed,0),200);
    }

    @Override
    public void stop() {
        // Both targets are set to 0 so the speed and slope retries in syncStatus aim for a
        // standstill. A delay of 0 still posts through the Handler, so the command reaches the
        // queue on a later pass of the loop.
        this.commandState = 2;
        lastCommandTime = (int)(System.currentTimeMillis()/1000);
        this.targetSpeed =0;
        this.targetSlope=0;
        sendDelayed(buildCommand(CommandMode.STOP,0,0),0);
    }

    @Override
    public void pause() {
        // Unlike start and stop, the command goes into the queue at once, with no Handler delay.
        this.commandState = 3;
        lastCommandTime = (int)(System.currentTimeMillis()/1000);
        this.targetSpeed =0;
        this.targetSlope=0;
        enqueue(buildCommand(CommandMode.PAUSE,0,0));
    }

    @Override
    public void resume() {
        // targetSpeed is kept, unlike in start(). The START bytes do not depend on it.
        this.commandState = 1;
        lastCommandTime = (int)(System.currentTimeMillis()/1000);
        enqueue(buildCommand(CommandMode.START, targetSpeed,0));
    }

    @Override
    public void setSpeed(int speed) {
        // buildCommand also sets targetSpeed and speedSetTime when it is called, although the
        // bytes reach the queue 500 ms later. For example, speed 30 gives 300, which is sent as
        // {0x02, 44, 1} (44 + 1 * 256 = 300).
        dataInfo.targetSpeed = speed;
        sendDelayed(buildCommand(CommandMode.SETTING_SPEED,speed, 0),500);
    }

    @Override
    public void setSlope(int slope) {
        // For example, slope 5 gives 50, which is sent as {0x03, 50, 0}. slopeSetTime is stamped
        // when the call is made, not when the bytes are queued.
        this.targetSlope=slope;
        sendDelayed(buildCommand(CommandMode.SETTING_SLOOP,0,slope),500);
    }


    /**
     * 接收到数据的回调处理。
     * @param characteristicUUID 数据来源的特征值 UUID。
     * @param value 当前接收到的特征值数据。
     */
    @Override
    public void onDataReceived(String characteristicUUID, byte[] value, CTBleConstants.BleInfoType type) {
        // The checks ignore case, so both upper- and lower-case forms of a UUID match. Data from
        // any UUID not listed here is ignored. handleTreadmillData requests a status read, and its
        // reply comes back through this method under the status UUID.
        if (characteristicUUID.equalsIgnoreCase("00002acd-0000-1000-8000-00805f9b34fb")) {
            handleTreadmillData(value);
        } else if (characteristicUUID.equalsIgnoreCase("00002ad3-0000-1000-8000-00805f9b34fb")) {
            handleTreadmillStatus(value);
        } else if (characteristicUUID.equalsIgnoreCase("00002a29-0000-1000-8000-00805f9b34fb")) {
            handleVendorInfo(value);
        } else if (characteristicUUID.equalsIgnoreCase("00002a24-0000-1000-8000-00805f9b34fb")) {
            handleModelInfo(value);
        } else if (characteristicUUID.equalsIgnoreCase("00002ada-0000-1000-8000-00805f9b34fb")) {
            Log.d("HWTreadMillControl", "handleBleInfo: ");
            handleHardwareInfo(value);
        }else if (characteristicUUID.equalsIgnoreCase("E54EAA56-371B-476C-99A3-74D267E3EDAE")) {
            handleControlResponse(value);
        } else if (characteristicUUID.equalsIgnoreCase("00002ad4-0000-1000-8000-00805f9b34fb")) {
            handleSpeedRange(value);
        } else if (characteristicUUID.equalsIgnoreCase("00002ad5-0000-1000-8000-00805f9b34fb")) {
            handleSlopeRange(value);
        }
    }

    @Override
    public void release() {
        // The flag is set before cancelling, so an initDeviceQuery posted earlier cannot call
        // schedule on the cancelled Timer.
        released = true;
        stopTimer();
        timer.cancel();
    }

    /**
     * 解析跑步机支持的速度范围
     */
    public final void handleSpeedRange(byte[] value) {
        // Two little-endian 16-bit values. For example, 0A 00 2C 01 gives min 10 and max 300.
        // Unlike speed readings, these are stored without dividing by 10.
        if (!hasBytes(value, 0, 4)) return;
        int min_speed = HexUtil.toUnsignedInt(value[1]) * 256 + HexUtil.toUnsignedInt(value[0]);
        int max_speed = HexUtil.toUnsignedInt(value[3]) * 256 + HexUtil.toUnsignedInt(value[2]);
        deviceSpec.minSpeed = min_speed;
        deviceSpec.maxSpeed = max_speed;
        TreadmillDeviceInfoManager.getInstance().saveDeviceInfo(deviceSpec);
    }

    /**
     * 解析跑步机支持的坡度范围
     */
    public final void handleSlopeRange(byte[] value) {
        if (!hasBytes(value, 0, 4)) return;
        // Same layout as the speed range: min in bytes 0-1, max in bytes 2-3, little-endian and
        // unscaled.
        int min_sloop = HexUtil.toUnsignedInt(value[1]) * 256 + HexUtil.toUnsignedInt(value[0]);
        int max_sloop = HexUtil.toUnsignedInt(value[3]) * 256 + HexUtil.toUnsignedInt(value[2]);
        deviceSpec.minSlope = min_sloop;
        deviceSpec.maxSlope = max_sloop;
        TreadmillDeviceInfoManager.getInstance().saveDeviceInfo(deviceSpec);
    }

    /**
     * 控制命令响应处理（如光电传感器结果等）。
     */
    public final void handleControlResponse(byte[] value) {
        if (!hasBytes(value, 0, 1)) return;
        // Only type 0x09 is handled and other types are ignored. 0x09 is also the first byte of
        // the commands built by buildVerifyCommand.
        int type = value[0] & 0xff;
        if (type == 0x09) {
            handleOpticalSensor(value);
        }
    }

    /**
     * 光电安全传感器开关状态处理。
     */
    public final void handleOpticalSensor(byte[] value) {
        if (!hasBytes(value, 0, 4)) return;
        // Only 0x02 turns the sensor flag on. 0x03 and any other value turn it off.
        if (value[3] == 0x02) {
            AppPreferenceManager.setOpticalSafetySensorOn(true);
        } else if (value[3] == 0x03) {
            AppPreferenceManager.setOpticalSafetySensorOn(false);
        } else {
            AppPreferenceManager.setOpticalSafetySensorOn(false);
        }
    }

    /**
     * 解析跑步机主数据，提取速度、距离、心率等多种信息。
     */
    public final void handleTreadmillData(byte[] value) {
        // The status read is requested before the length check, so even a short packet triggers a
        // status reply.
        readTreadmillStatus();
        if (!hasBytes(value, 0, 4)) return;
        //速度获取
        int speed = (HexUtil.toUnsignedInt(value[3]) * 256 + HexUtil.toUnsignedInt(value[2])) / 10;
        speedCompare = Integer.compare(speed,previousSpeed);
        currentSpeed = speed;
        dataInfo.speed = speed;
        Log.d("HWTreadMillControl", "getInformation : 速度" + speed);
        //其他数据
        if (speed != 0) {
            // Bytes 0-1 form a little-endian bit mask that is read from the lowest bit. position
            // is the bit index passed to parseField as the field type, and offset moves past each
            // present field. For example, flag 0x0084 sets bits 2 and 7: distance at offset 4 (3
            // bytes), then energy at offset 7. A 16-bit flag ends the loop after at most 16
            // passes.
            int flag = HexUtil.toUnsignedInt(value[0]) + HexUtil.toUnsignedInt(value[1]) * 256;
            int position = 0;
            int offset = 4;
            while (flag != 0) {
                if (flag % 2 == 0) {
                    flag = flag / 2;
                    position++;
                } else {
                    flag = flag / 2;
                    offset += parseField(position, offset, value);
                    position++;
                }
            }
        }
        dispatchDataInfo(new TreadmillDataInfo(dataInfo));
    }

    /**
     * 处理跑步机状态更新逻辑。
     */
    public final void handleTreadmillStatus(byte[] value) {
        // value[1] is a signed byte. All case labels are below 0x80, so codes from 0x80 up reach
        // the default branch.
        if (!hasBytes(value, 0, 2)) return;
        Log.d("HWTreadMillControl", "handleTreadmillState: "+ value[1]);
        // Device status codes are mapped to app states: 0x01 to STOP, 0x0F to DECELERATION_STOP,
        // 0x0E to PREPARE_RUNNING, and anything unlisted to UNKNOWN. Code 0x0D defers to syncStatus.
        switch (value[1]){
            case 0x01:
                updateState(new TreadmillState(TreadmillState.STOP));
                dataInfo.speed=0;
                dataInfo.status= TreadmillState.STOP;
                dispatchDataInfo(new TreadmillDataInfo(dataInfo));
                // While the user still wants to run (commandState 1) and the machine reports it
                // has stopped more than 1 s after the last command, start() is sent again. Because
                // start() stamps lastCommandTime, these retries are spaced about 2 s apart.
                if(commandState==CommandMode.START.getState()){
                    if((System.currentTimeMillis()/1000-lastCommandTime)>1){
                        start();
                    }
                }
                break;
            case 0x0F:
                dataInfo.status= TreadmillState.DECELERATION_STOP;
                updateState(new TreadmillState(TreadmillState.DECELERATION_STOP));
                break;
            case 0x0E:
                dataInfo.status= TreadmillState.PREPARE_RUNNING;
                updateState(new TreadmillState(TreadmillState.PREPARE_RUNNING));
                break;
            case 0x0D:
                syncStatus();
                break;
            default:
                dataInfo.status= TreadmillState.UNKNOWN;
                updateState(new TreadmillState(TreadmillState.UNKNOWN));
                break;
        }
    }

    /**
     * Called for status code 0x0D. It first picks the displayed state from the speeds, then makes
     * the state match commandState, then resends start, stop, pause, speed or slope commands the
     * machine has not followed.
     */
    public final void syncStatus() {
        // An unknown state becomes RUNNING here. A stopped belt is then shown as PAUSE unless the
        // state is PREPARE_RUNNING.
        if(state.getState()==TreadmillState.UNKNOWN){
            updateState(new TreadmillState(TreadmillState.RUNNING));
        }
        // Uses currentSpeed from the last data packet, which can lag behind the status packet.
        if (currentSpeed==0 && state.getState()!= TreadmillState.PREPARE_RUNNING){
            updateState(new TreadmillState(TreadmillState.PAUSE));
        }
        //运动状态转换 如果命令状态与返回状态不同，则返回状态和命令状态一致
        switch (commandState){
            case 1://start
                if(dataInfo.speed!=0){
                    dataInfo.status= TreadmillState.RUNNING;
                    updateState(new TreadmillState(TreadmillState.RUNNING));
                }
                break;
            case 2://stop
                if(dataInfo.speed!= 0){
                    dataInfo.status= TreadmillState.DECELERATION_STOP;
                    updateState(new TreadmillState(TreadmillState.DECELERATION_STOP));
                }
                break;
            case 3://pause
                if(dataInfo.speed!=0){
                    dataInfo.status= TreadmillState.DECELERATION_PAUSE;
                    updateState(new TreadmillState(TreadmillState.DECELERATION_PAUSE));
                }else{
                    dataInfo.status= TreadmillState.PAUSE;
                    updateState(new TreadmillState(TreadmillState.PAUSE));
                }
        }
        //超过2秒状态不同步，再次发送状态命令
        if (lastCommandTime!=0 && (System.currentTimeMillis()/1000 - lastCommandTime)>2){
            switch (commandState){
                case 1://start
                    // The belt is still at 0 with no change since the command, so START is sent
                    // again. Any movement means the start worked, and clearing lastCommandTime
                    // ends the checks.
                    if(currentSpeed==0 && speedCompare == 0){
                        resume();
                    }else{
                        lastCommandTime=0;
                    }
                    break;
                case 2://stop
                    stop();
                    lastCommandTime=(int)(System.currentTimeMillis()/1000)+1;
                    break;
                case 3://pause
                    // A stopped belt means the pause took effect. If the belt is moving but its
                    // speed has not changed, pause is resent. If it is still slowing down,
                    // speedCompare is cleared and the next check waits about a second longer.
                    if(currentSpeed==0){
                        lastCommandTime=0;
                    }else {
                        if (speedCompare == 0 && currentSpeed != 0){
                            pause();
                        }else {
                            speedCompare = 0;
                            lastCommandTime = (int)(System.currentTimeMillis()/1000)+1;
                        }
                    }
                    break;
            }
        }
        // Both values are in tenths of a second, so > 5 means more than 0.5 s since the last speed
        // command. For example, target 50, reported 30 and no change since the command cause a
        // resend, and setSpeed stamps a new time. Otherwise the check is turned off.
        if(speedSetTime!=0 && ((int)(System.currentTimeMillis()/100) - speedSetTime)>5){
            if(targetSpeed != currentSpeed && speedCompare == 0){
                setSpeed(targetSpeed);
            }else {
                speedSetTime=0;
            }
        }
        // Same rule for slope: resend while the reported slope differs from the target and has not
        // moved. slopeCompare comes from the slope field in parseField.
        if(slopeSetTime!=0 && ((int)(System.currentTimeMillis()/100) - slopeSetTime)>5){
            if(targetSlope != currentSlope && slopeCompare == 0){
                setSlope(targetSlope);
            }else {
                slopeSetTime=0;
            }
        }
    }

    /**
     * 解析设备厂商信息。
     */
    public final void handleVendorInfo(byte[] value) {
        // Built only while empty, so the first non-empty notification sets the vendor. Zero bytes
        // are dropped, and each other byte goes to HexUtil.toCharString in its decimal string
        // form.
        if(vendor.equals("")){
            for(byte datum: value){
                if(datum!=0x00){
                    vendor += HexUtil.toCharString(String.valueOf(datum));
                }
            }
        }
        // deviceInfoLogged makes this log line appear once, whether handleVendorInfo or
        // handleModelInfo gets there first.
        if(!vendor.equals("") && !deviceInfoLogged){
            deviceInfoLogged = true;
            Log.d("BLETest", "handleDeviceInfoVendor: vender"+vendor+"::model::"+model);
        }

    }

    /**
     * 解析设备硬件状态通知，并更新命令状态。
     */
    public final void handleHardwareInfo(byte[] value) {
        // value[0] selects the event. Values not listed are ignored.
        if (!hasBytes(value, 0, 1)) return;
        switch (value[0]){
            case 0x00:
                Log.d("HWTreadMillControl", "handleDeviceHardwareInfo: rfu");
                break;
            case 0x01:
                Log.d("HWTreadMillControl", "handleDeviceHardwareInfo: Reset");
                break;
            case 0x02:
                // A second byte of 0x01 maps to stop (commandState 2), and anything else to pause
                // (3). With commandState no longer 1, syncStatus stops resending START after a
                // stop or pause made on the machine.
                if (value.length < 2) break;
                if(value[1]==0x01){
                    Log.d("HWTreadMillControl", "handleDeviceHardwareInfo: stop");
                    commandState= 2;
                }else {
                    commandState= 3;
                    Log.d("HWTreadMillControl", "handleDeviceHardwareInfo: pause");
                }

                break;
            case 0x03:
                Log.d("HWTreadMillControl", "handleDeviceHardwareInfo: Fitness Machine Stopped by Safety Key");
                break;
            case 0x04:
                // A start made on the machine sets commandState 1, so the start retries in
                // syncStatus and handleTreadmillStatus apply to it as well.
                commandState= 1;
                updateState(new TreadmillState(TreadmillState.PREPARE_RUNNING));
                Log.d("HWTreadMillControl", "handleDeviceHardwareInfo: Fitness Machine Started or Resumed by the User");
                break;
            case 0x05:
                if (value.length < 3) break;
                // Little-endian bytes 1-2, divided by 10. For example, F4 01 gives 500, so the
                // target is 50. The speed retry in syncStatus then aims for this value.
                int speed = (HexUtil.toUnsignedInt(value[2]) * 256 + HexUtil.toUnsignedInt(value[1])) / 10;
                targetSpeed = speed;
                Log.d("HWTreadMillControl", "handleDeviceHardwareInfo: Target Speed Changed "+targetSpeed);
                break;
            case 0x06:
                Log.d("HWTreadMillControl", "handleDeviceHardwareInfo: Target Incline Changed");
                break;
            case 0x07:
                Log.d("HWTreadMillControl", "handleDeviceHardwareInfo: Target Resistance Level Changed");
                break;
        }
    }

    /**
     * 解析设备型号信息。
     */
    public final void handleModelInfo(byte[] value) {
        // Same building rule as the vendor: set once, with zero bytes dropped. The log check still
        // tests vendor, so the one log line prints whatever model is known at that moment.
        if(model.equals("")){
            for(byte datum: value){
                if(datum!=0x00){
                    model += HexUtil.toCharString(String.valueOf(datum));
                }
            }
        }
        if(!vendor.equals("") && !deviceInfoLogged){
            deviceInfoLogged = true;
            Log.d("BLETest", "handleDeviceInfoVendor: vender"+vendor+"::model::"+model);
        }
    }

    /**
     * 更新跑步机当前状态并触发回调。
     */
    public final void updateState(TreadmillState newState) {
        // The old state is copied from its int value before state is replaced. handleStateChange
        // receives both, even when they are equal.
        TreadmillState oldState = new TreadmillState(state.getState());
        state = newState;
        handleStateChange(oldState, newState);
    }

    /**
     * 根据字段类型解析原始数据内容，返回该字段占用的字节数。
     */
    public final int parseField(int type, int offset, byte[] value) {
        // type is the flag bit index from handleTreadmillData. The byte width must be returned
        // even for fields that are not decoded (1, 4, 0x0C) or are too short, so later fields keep
        // their offsets. Bit 0 and any index above 0x0C return 0.
        switch (type) {
            case 0x01:
                return 2;
            case 0x02:
                if (!hasBytes(value, offset, 3)) return 3;
                // 24-bit little-endian value. For example, 10 27 00 gives 10000.
                int distance = HexUtil.toUnsignedInt(value[offset + 2]) * 65536 + HexUtil.toUnsignedInt(value[offset + 1]) * 256 + HexUtil.toUnsignedInt(value[offset]);
                dataInfo.distance = distance;
                Log.d("HWTreadMillControl", "getInformation : 距离" + distance);
                return 3;
            case 0x03:
                if (!hasBytes(value, offset, 2)) return 4;
                // The field takes 4 bytes, but only the first two are read, as unsigned and
                // divided by 10. For example, 32 00 gives 50, so the slope is 5.
                int slope = (HexUtil.toUnsignedInt(value[offset + 1]) * 256 + HexUtil.toUnsignedInt(value[offset]))/10;
                currentSlope=slope;
                slopeCompare = Integer.compare(slope,previousSlope);
                dataInfo.slope = currentSlope;
                return 4;
            case 0x04:
                return 4;
            case 0x05:
                if (!hasBytes(value, offset, 1)) return 1;
                Log.d("HWTreadMillControl", "getInformation : 瞬时速度" + HexUtil.toUnsignedInt(value[offset]));
                return 1;
            case 0x06:
                if (!hasBytes(value, offset, 1)) return 1;
                Log.d("HWTreadMillControl", "getInformation : 平均速度" + HexUtil.toUnsignedInt(value[offset]));
                return 1;
            case 0x07:
                if (!hasBytes(value, offset, 5)) return 5;
                // Layout: 2 bytes total, 2 bytes per hour, 1 byte per minute. Only the total is
                // stored, so 25 becomes energy 25000.
                int totalEnergy = HexUtil.toUnsignedInt(value[offset + 1]) * 256 + HexUtil.toUnsignedInt(value[offset]);
                int energyPerHour = HexUtil.toUnsignedInt(value[offset + 3]) * 256 + HexUtil.toUnsignedInt(value[offset+2]);
                int energyPerMinute = HexUtil.toUnsignedInt(value[offset + 4]);
                // 转换成卡路里乘1000
                dataInfo.energy = totalEnergy*1000;
                Log.d("HWTreadMillControl", "getInformation : totalEnergy" + totalEnergy);
                Log.d("HWTreadMillControl", "getInformation : energyPerHour" + energyPerHour);
                Log.d("HWTreadMillControl", "getInformation : energyPerMinute" + energyPerMinute);
                return 5;
            case 0x08:
                if (!hasBytes(value, offset, 1)) return 1;
                int heartRate = HexUtil.toUnsignedInt(value[offset]);
                dataInfo.heartRate = heartRate;
                Log.d("HWTreadMillControl", "getInformation : heartRate" + heartRate);
                return 1;
            case 0x09:
                if (!hasBytes(value, offset, 3)) return 1;
                int metabolicEquivalent = HexUtil.toUnsignedInt(value[offset+2]);
                Log.d("HWTreadMillControl", "getInformation : metabolicEquivalent" + metabolicEquivalent);
                return 1;
            case 0x0A:
                if (!hasBytes(value, offset, 2)) return 2;
                // 16-bit little-endian. For example, 2C 01 gives 300.
                int duration = HexUtil.toUnsignedInt(value[offset+1]) * 256 + HexUtil.toUnsignedInt(value[offset]);
                Log.d("HWTreadMillControl", "getInformation : 时间" + duration);
                dataInfo.duration=duration;
                return 2;
            case 0x0B:
                if (!hasBytes(value, offset, 2)) return 2;
                int remainingTime = HexUtil.toUnsignedInt(value[offset+1]) * 256 + HexUtil.toUnsignedInt(value[offset]);
                Log.d("HWTreadMillControl", "getInformation : remainingTime" + remainingTime);
                return 2;
            case 0x0C:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * 判断数组从 offset 起是否还有 count 个字节。
     */
    private static boolean hasBytes(byte[] value, int offset, int count) {
        // The check is written as offset <= length - count. For example, length 6, offset 4 and
        // count 3 gives 4 <= 3, which is false. A null array returns false.
        return value != null && offset >= 0 && offset <= value.length - count;
    }

    /**
     * 按命令类型生成命令字节数组。
     */
    public final synchronized byte[] buildCommand(CommandMode mode, int speed, int slope) {
        // This uses the same lock as enqueue, poll and buildVerifyCommand. speed is read only for
        // SETTING_SPEED and slope only for SETTING_SLOOP. START, PAUSE and SETTING_SPEED take a
        // snapshot of previousSpeed and clear speedCompare, so syncStatus sees no change until a
        // data packet shows a new speed.
        byte[] command;
        switch (mode) {
            case START:
                previousSpeed = currentSpeed;
                speedCompare = 0;
                command = new byte[]{(byte) 0x07};
                break;
            case PAUSE:
                previousSpeed = currentSpeed;
                speedCompare = 0;
                command = new byte[]{(byte) 0x08, (byte) 0x02};
                break;
            case SETTING_SPEED:
                previousSpeed = currentSpeed;
                speedCompare = 0;
                targetSpeed = speed;
                speedSetTime=(int)(System.currentTimeMillis()/100);
                // The speed times 10 is split into a low byte and a high byte.
                command = new byte[]{(byte) 0x02, (byte) (speed * 10 % 256), (byte) ((speed * 10) / 256)};
                break;
            case SETTING_SLOOP:
                previousSlope = currentSlope;
                targetSlope=slope;
                slopeSetTime=(int)(System.currentTimeMillis()/100);
                command = new byte[]{(byte) 0x03, (byte) (slope * 10 % 256), (byte) ((slope * 10) / 256)};
                break;
            case STATE:
                command = new byte[]{(byte) 0x8, (byte) 0x01};
                break;
            default:
                command = new byte[]{(byte) 0x8, (byte) 0x01};
                break;
        }
        return command;
    }

    /**
     * 构建 0x09 类型的自定义命令。
     */
    public final synchronized byte[] buildVerifyCommand(int id) {
        // The fourth byte keeps Java's default of 0. For example, id 0x06 gives 09 01 06 00.
        byte[] command = new byte[4];
        command[0] = (byte) 0x09;
        command[1] = (byte) 0x01;
        command[2] = (byte) id;
        return command;
    }

    /**
     * 启动定时任务，用于定时发送队列中的数据。
     */
    public final void startTimer() {
        if (timerTask == null && !released) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    processQueue();
                }
            };
            // First run after 120 ms, then every 120 ms on the Timer's own thread. processQueue
            // and its BLE writes therefore run off the main thread, one command per tick.
            timer.schedule(timerTask, 120, 120);
        }
    }

    /**
     * 停止定时任务
     */
    public final void stopTimer() {
        if (timerTask != null) {
            // Only this task is cancelled. The Timer thread stays usable until release().
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 添加命令到发送队列。
     */
    public final synchronized void enqueue(byte[] command) {
        // The queue is already concurrent. The lock only keeps enqueue and poll from running at
        // the same time as each other.
        sendQueue.offer(command);
    }

    /**
     * 从队列中取出下一条命令。
     */
    public final synchronized byte[] poll() {
        // A single null check of the result would give the same outcome, because poll returns null
        // on an empty queue.
        return !sendQueue.isEmpty() ? sendQueue.poll() : null;
    }

    /**
     * 入队函数
     */
    private void enqueueSend(byte[] command) {
        // Called on the Handler's Looper thread after the delay in sendDelayed.
        sendQueue.offer(command);
    }

    /**
     * 延迟后将指令加入发送队列。
     */
    public final void sendDelayed(byte[] command,long delayMill){
        // The Handler binds to the calling thread's Looper, so callers must be on a Looper thread.
        // Each call creates a new Handler.
        Handler	handler = new Handler();
        handler.postDelayed(() -> enqueueSend(command), delayMill);
    }

    /**
     * 定时从队列获取并发送数据。
     */
    public final void processQueue() {
        // An empty queue returns null and nothing is written on that tick.
        byte[] mSendingData = poll();
        if(mSendingData!=null) {
            sendData(mSendingData);
        }
    }

    /**
     * 发送数据。
     */
    public final void sendData(byte[] data) {
        if (data != null) {
            writeCommand(data);
        }
    }
    /**
     * 写指令
     */
    public final void writeCommand(byte[] value) {
        // All queued commands go to this one characteristic. Before the first connect, device is
        // still null.
        BleControlManager.getInstance().writeData(device, "00001826-0000-1000-8000-00805f9b34fb","00002ad9-0000-1000-8000-00805f9b34fb",value);
    }

    /**
     * 读取跑步机状态
     */
    public final void readTreadmillStatus() {
        // Reads the characteristic that onDataReceived routes to handleTreadmillStatus.
        BleControlManager.getInstance().readData(device,"00001826-0000-1000-8000-00805f9b34fb","00002ad3-0000-1000-8000-00805f9b34fb");
    }

    /**
     * 打开通知，并读取设备的坡度、速度范围
     */
    public final void enableNotifications() {
        // Enables the characteristic routed to handleControlResponse. The verify command 0x06
        // follows at 500 ms, then the slope range read at 1.5 s and the speed range read at 2 s.
        BleControlManager.getInstance().enableNotify(device, "00001826-0000-1000-8000-00805f9b34fb","E54EAA56-371B-476C-99A3-74D267E3EDAE","00002902-0000-1000-8000-00805f9b34fb");
        new Handler().postDelayed(this::sendCommand6,500);
        new Handler().postDelayed(this::readSlopeRange,1500);
        new Handler().postDelayed(this::readSpeedRange,2000);
    }

    /**
     * 读取坡度范围
     */
    private void readSlopeRange() {
        BleControlManager.getInstance().readData(device, "00001826-0000-1000-8000-00805f9b34fb","00002ad5-0000-1000-8000-00805f9b34fb");
    }

    /**
     * 读取速度范围
     */
    private void readSpeedRange() {
        BleControlManager.getInstance().readData(device,"00001826-0000-1000-8000-00805f9b34fb","00002ad4-0000-1000-8000-00805f9b34fb");
    }

    /**
     * 发送命令6
     */
    public void sendCommand6(){
        // Writes directly, not through the queue, to a characteristic separate from the one
        // writeCommand uses.
        BleControlManager.getInstance().writeData(device, "00001826-0000-1000-8000-00805f9b34fb","E54EAA57-371B-476C-99A3-74D267E3EDAE",buildVerifyCommand(0x06));
    }

    /**
     * 发送命令3
     */
    public void sendCommand3(){
        // Same path as sendCommand6, with id 0x03.
        BleControlManager.getInstance().writeData(device, "00001826-0000-1000-8000-00805f9b34fb","E54EAA57-371B-476C-99A3-74D267E3EDAE",buildVerifyCommand(0x03));
    }

    /**
     * 发送命令2
     */
    public void sendCommand2(){
        // Same path as sendCommand6, with id 0x02.
        BleControlManager.getInstance().writeData(device, "00001826-0000-1000-8000-00805f9b34fb","E54EAA57-371B-476C-99A3-74D267E3EDAE",buildVerifyCommand(0x02));
    }

    /**
     * 发送解锁命令，若已保存解锁码则延迟写入解锁码。
     */
    public void sendUnlock(){
        // The single zero byte goes out at once on the command characteristic, whether or not a
        // key is saved.
        byte[] value = {0x00};
        writeCommand(value);
        // The key is looked up by the MAC of the device from TreadmillControlHolder, not from
        // this.device.
        String mUnLock = AppPreferenceManager.getHwLockKey(TreadmillControlHolder.getInstance().getConnectedDevice().getMac());
        if(!mUnLock.equals("")) {
        HexUtil.hexToInt(mUnLock);
        // Each of the first six characters is turned into one byte by HexUtil.hexToInt, after 0x01
        // 0x00. A key shorter than six characters makes substring throw
        // StringIndexOutOfBoundsException.
        byte[] valueff = {(byte)0x01, (byte)0x00, (byte)HexUtil.hexToInt(mUnLock.substring(0, 1)),(byte)HexUtil.hexToInt(mUnLock.substring(1, 2)), (byte)HexUtil.hexToInt(mUnLock.substring(2, 3)),(byte)HexUtil.hexToInt(mUnLock.substring(3, 4)),(byte)HexUtil.hexToInt(mUnLock.substring(4, 5)),(byte)HexUtil.hexToInt(mUnLock.substring(5, 6))};
        // The key bytes go to a separate characteristic 500 ms after the zero byte.
        new Handler().postDelayed(() -> writeUnlockValue(valueff),500);
        }
    }

    private void writeUnlockValue(byte[] value){
        BleControlManager.getInstance().writeData(device,"00001826-0000-1000-8000-00805f9b34fb","d18d2c10-c44c-11e8-a355-529269fb1459",value);
    }
}
