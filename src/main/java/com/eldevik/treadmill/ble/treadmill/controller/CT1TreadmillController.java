/*
 * Drives a first-generation treadmill over BLE through BleControlManager. After connection it
 * enables notifications, requests device info and sends a protect-mode frame on a fixed delay
 * schedule. Control calls become 7-byte framed commands written to one characteristic. Replies on
 * the notify characteristic are routed by byte 11 to run-state handling, device-info saving or
 * lubricant-info storage, and step-rate packets from a second characteristic are posted to
 * EventBus. Run-state packets update the inherited state field, notify callbacks only when the
 * code changes, and report a safety-switch or error condition once until a workout-data packet
 * clears errorReported.
 */
package com.eldevik.treadmill.ble.treadmill.controller;

import android.os.Handler;
import android.util.Log;

import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.constants.CTBleConstants;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.event.TreadmillStepEvent;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDeviceInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillLubricantsInfo;
import com.eldevik.treadmill.utils.ble.BleInfoUtil;
import com.eldevik.treadmill.utils.ble.RunDataUtil;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 第一代跑步机控制器实现类
 * <p>
 * 主要负责：
 * <ul>
 *   <li>蓝牙设备连接后初始化通信（启用通知、请求设备信息、设置保护模式）</li>
 *   <li>提供启动、停止、暂停、恢复、速度/坡度设置等控制指令</li>
 *   <li>处理从设备返回的数据（响应信息、设备信息、状态数据）并转发给回调或事件总线</li>
 * </ul>
 * </p>
 * <p>
 * 注意：所有通信基于蓝牙低功耗协议（BLE），特征值 UUID 通过硬编码定义。
 * </p>
 */
public class CT1TreadmillController extends BaseTreadmillController {

    /** 已连接的当前设备 */
    public BleDevice device;
    // 当前速度与坡度
    public int speed;
    /**
     * Like speed, this holds the value last written to the device, not the one last requested:
     * setSpeed and setSlope assign these fields only when their delayed runnable runs.
     */
    public int slope;
    /**
     * Latches after the first safety-switch or error report so repeated error packets are not
     * dispatched again; handleRunData clears it when workout data arrives.
     */
    public final AtomicBoolean errorReported = new AtomicBoolean(false);

    /**
     * 构造方法，初始化速度与坡度
     */
    public CT1TreadmillController() {
        speed = 0;
        slope = 0;
    }

    /**
     * 设备连接成功后，初始化跑步机通信，包括启用通知、获取设备信息和设置保护模式
     *
     * @param bleDevice 连接成功的蓝牙设备
     */
    @Override
    public void onDeviceConnected(BleDevice bleDevice) {
        // The device must be stored before the delayed tasks run, because all three read this
        // field. The 100, 300 and 600 ms delays space the writes and turn notifications on before
        // the device-info request, whose reply arrives on the notified characteristic. new
        // Handler() binds to the calling thread's Looper, so the caller's thread needs one.
        this.device = bleDevice;
        // 延迟启用通知
        new Handler().postDelayed(this::enableNotify, 100L);
        // 延迟请求设备信息
        new Handler().postDelayed(this::requestDeviceInfo, 100L * 3);
        // 延迟发送保护模式指令
        new Handler().postDelayed(this::sendProtectMode, 100L * 6);
    }

    /**
     * 启用跑步机通信相关的通知特征值
     */
    private void enableNotify() {
        BleControlManager.getInstance().enableNotify(
                device,
                "E54EAA50-371B-476C-99A3-74D267E3EDAE",
                "E54EAA56-371B-476C-99A3-74D267E3EDAE",
                "00002902-0000-1000-8000-00805f9b34fb"
        );
    }

    /**
     * 请求设备信息，发送指令 COMMAND 为 8，参数全为 0
     */
    private void requestDeviceInfo() {
        // By buildCommand this frame is {08,00,00,00,00,2D,0A}: (8+0)^0+0x25 = 0x2D and (8^0)+2 =
        // 0x0A. The reply is handled by the case 8 branch of handleResponse.
        byte[] command = buildCommand(8, 0, 0);
        writeCommand(command);
    }

    /**
     * 发送应用层连接保护模式指令
     */
    private void sendProtectMode() {
        // Goes to a different characteristic than control frames and is a ready-made constant, not
        // built by buildCommand.
        BleControlManager.getInstance().writeData(
                device,
                "E54EAA50-371B-476C-99A3-74D267E3EDAE",
                "E54EAA55-371B-476C-99A3-74D267E3EDAE",
                BleConstants.COMMAND_CONNECTION_PROTECT_MODEL
        );
    }

    /**
     * 设备断开连接时无需处理
     *
     * @param bleDevice 断开连接的设备
     */
    @Override
    public void onDeviceDisconnected(BleDevice bleDevice) {
    }

    /**
     * 发送启动命令
     */
    @Override
    public void start() {
        writeCommand(
                buildCommand(
                        1,
                        0,
                        0)
        );
    }

    /**
     * 发送停止命令
     */
    @Override
    public void stop() {
        writeCommand(
                buildCommand(
                        2,
                        0,
                        0)
        );
    }

    /**
     * 发送暂停命令
     */
    @Override
    public void pause() {
        writeCommand(
                buildCommand(
                        5,
                        0,
                        0)
        );
    }

    /**
     * 发送恢复命令
     */
    @Override
    public void resume() {
        // Sends the same code 1 frame as start, so neither the stored speed nor slope is included.
        writeCommand(
                buildCommand(
                        1,
                        0,
                        0)
        );
    }

    /**
     * 设置速度，延迟 300ms 后发送速度设置指令
     *
     * @param speed 目标速度
     */
    @Override
    public void setSpeed(int speed) {
        // The 300 ms delay, half of setSlope's, sends a speed set together with a slope first;
        // each call posts its own runnable, so rapid calls all go out in order. Only the low 8
        // bits are sent: 300 goes out as 44.
        new Handler().postDelayed(() -> {
            this.speed = speed;
            writeCommand(
                    buildCommand(
                            3,
                            speed,
                            0)
            );
        }, 100L * 3);
    }

    /**
     * 设置坡度，延迟 600ms 后发送坡度设置指令
     *
     * @param slope 目标坡度
     */
    @Override
    public void setSlope(int slope) {
        // Slope travels in the second parameter byte, e.g. setSlope(5) gives
        // {04,00,05,00,00,26,0B}: (4^5)+0x25 = 0x26 and 4+5+2 = 0x0B.
        new Handler().postDelayed(() -> {
            this.slope = slope;
            writeCommand(
                    buildCommand(
                            4,
                            0,
                            slope)
            );
        }, 100L * 6);
    }

    /**
     * 解析步频数据，将高低字节合并为整型步频值
     *
     * @param data 从蓝牙特征值中读取的字节数组
     * @return 步频
     */
    public int parseStepCount(byte[] data) {
        // data[0] is the high byte and data[1] the low byte, each passed through decodeByte first,
        // so at least two bytes are needed; decoded 0x01 and 0x2C give 300.
        return BleInfoUtil.decodeByte(data[0] & 0xFF) << 8 |
                BleInfoUtil.decodeByte(data[1] & 0xFF);
    }

    // ===================== 数据处理相关 =====================

    /**
     * 发送控制指令到设备
     *
     * @param value 控制指令字节数组
     */
    public void writeCommand(byte[] value) {
        BleControlManager.getInstance().writeData(device, "E54EAA50-371B-476C-99A3-74D267E3EDAE", "E54EAA57-371B-476C-99A3-74D267E3EDAE", value);
    }

    /**
     * 处理从设备接收到的数据
     * 根据不同的特征值UUID区分响应和步频数据
     *
     * @param characteristicUuid 特征值UUID
     * @param value 接收到的字节数组
     * @param infoType BLE信息类型
     */
    @Override
    public void onDataReceived(String characteristicUuid, byte[] value, CTBleConstants.BleInfoType infoType) {
        // Null packets are dropped; UUIDs match ignoring case, and packets from other
        // characteristics are ignored.
        if (value == null) return;

        if (characteristicUuid.equalsIgnoreCase("E54EAA56-371B-476C-99A3-74D267E3EDAE")) {
            // 命令响应数据，至少12字节才解析
            if (value.length >= 12) {
                // Shorter replies are skipped because handleResponse reads the command code at
                // index 11.
                handleResponse(value);
            }
        } else if (characteristicUuid.equalsIgnoreCase("E54EAA5A-371B-476C-99A3-74D267E3EDAE")) {
            // 步频数据
            int stepRate = parseStepCount(value);
            EventBus.getDefault().post(
                    new TreadmillStepEvent(stepRate)
            );
        }
    }

    /**
     * 处理命令响应报文，按响应码分发处理
     *
     * @param response 响应报文字节数组
     */
    public final void handleResponse(byte[] response) {
        if (response == null || response.length < 12) return;

        // decodeBytes runs before any field is read and its return value is unused, so the reads
        // below see the array as that call leaves it.
        BleInfoUtil.decodeBytes(response);

        // 0 is a run-state packet, 8 the reply to requestDeviceInfo, 7 lubricant info; other codes
        // are ignored.
        int commandCode = response[11] & 0xFF;
        switch (commandCode) {
            case 0 -> handleRunState(response);
            case 8 -> {
                TreadmillDeviceInfo deviceInfo = RunDataUtil.parseDeviceInfo(response);
                TreadmillDeviceInfoManager.getInstance().saveDeviceInfo(deviceInfo);
            }
            case 7 -> {
                TreadmillLubricantsInfo info = RunDataUtil.parseLubricantsInfo(response);
                AppPreferences.putString2("treadmill_lubricants_info", info.getJson());
            }
        }
    }

    /**
     * 根据跑步机运行状态分发相应数据包
     *
     * @param response 状态及运行数据字节数组
     */
    public final void handleRunState(byte[] response) {
        // The old state is copied before state is replaced, so handleStateChange compares the
        // previous code with the new one read unsigned from byte 0.
        TreadmillState oldState = new TreadmillState(state.getState());
        TreadmillState newState = new TreadmillState(response[0] & 0xff);
        Log.d("BLETest", "handleRunningStateData: " + newState.getState());
        // 状态变化时通知回调
        handleStateChange(oldState, newState);

        this.state = newState;
        int runningState = newState.getState();
        // Any state not listed below only updates state.
        switch (runningState) {
            case TreadmillState.RUNNING,
                    TreadmillState.DECELERATION_STOP,
                    TreadmillState.STOP,
                    TreadmillState.PAUSE -> handleRunData(response);

            // Each error kind dispatches only while errorReported is clear, so a stream of
            // identical error packets yields one callback.
            case TreadmillState.SAFETY_SWITCH_ABSCISSION -> {
                if (!errorReported.get()) {
                    errorReported.set(true);
                    dispatchError(new TreadmillErrorInfo(TreadmillErrorInfo.TREADMILL_ERROR_CODE_SAFETY_SWITCH_ABSCISSION, 0));
                }
            }
            case TreadmillState.ERROR -> {
                if (!errorReported.get()) {
                    errorReported.set(true);
                    TreadmillErrorInfo errorInfo = RunDataUtil.parseErrorInfo(response);
                    dispatchError(errorInfo);
                }
            }
        }
    }

    /**
     * 解析并分发当前运行数据
     *
     * @param response 包含运行数据和完成标志的字节数组
     */
    public final void handleRunData(byte[] response) {
        // Reached from handleResponse only with byte 11 equal to 0, so on that path the workout
        // check always passes.
        if (response == null || response.length < 12) return;

        int commandCode = response[11] & 0xFF;

        boolean isWorkoutData = (commandCode == 0x00);

        if (isWorkoutData) {
            if (errorReported.get()) {
                errorReported.set(false);
            }
            TreadmillDataInfo dataInfo = RunDataUtil.parseDataInfo(response);
            dispatchDataInfo(dataInfo);
        }
    }

    /**
     * 构建发送给跑步机的控制指令字节数组
     *
     * @param command 指令类型
     * @param para1 参数1
     * @param para2 参数2
     * @return 构造完成的完整指令数组
     */
    public final byte[] buildCommand(int command, int para1, int para2) {
        // Layout: command, two parameters, two zero bytes, two check bytes. Signed bytes are
        // promoted to int but only the low 8 bits survive the cast, so the checks match unsigned
        // 8-bit arithmetic. For start (1,0,0): cmd[5] = 1+0x25 = 0x26 and cmd[6] = 1+2 = 0x03. For
        // setSpeed(50): cmd[5] = 53+0x25 = 0x5A and cmd[6] = (3^50)+2 = 0x33.
        byte[] cmd = new byte[7];
        cmd[0] = (byte) (command & 0xFF);
        cmd[1] = (byte) (para1 & 0xFF);
        cmd[2] = (byte) (para2 & 0xFF);
        cmd[3] = 0x00;
        cmd[4] = 0x00;
        cmd[5] = (byte) (((cmd[0] + cmd[1]) ^ cmd[2]) + cmd[3] + (byte) 0x25);
        cmd[6] = (byte) ((cmd[0] ^ cmd[1]) + cmd[2] + cmd[3] + (byte) 0x02);
        return cmd;
    }


    @Override
    public void release() {
    }


}
