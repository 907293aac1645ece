/*
 * Holds the one treadmill connection: it finds and connects the device, builds a model-specific
 * controller, feeds it raw BLE traffic and passes its decoded results on. connectDevice picks the
 * model from the device name through detectModel; a later model-number read may switch it to CT_1
 * through onProtocolData and rebuild the controller. Raw notify, read and write data enter through
 * bleInfoCallback, and state, data and errors come back through internalInfoCallBack, which caches
 * them, posts EventBus events and forwards them. The connected, protocolReceived and running flags
 * decide when a new controller is told of the link and whether a dropped link starts a reconnect
 * scan.
 */
package com.eldevik.treadmill.ble.treadmill;

import android.os.Handler;
import android.util.Log;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.ble.ScanDeviceHolder;
import com.eldevik.treadmill.ble.statistics.TreadmillBleStatisticsManager;
import com.eldevik.treadmill.ble.treadmill.controller.BaseTreadmillController;
import com.eldevik.treadmill.ble.treadmill.controller.CT1TreadmillController;
import com.eldevik.treadmill.ble.treadmill.controller.CT2TreadmillController;
import com.eldevik.treadmill.ble.treadmill.controller.HWTreadMillController;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.callback.BleGattCallback;
import com.eldevik.treadmill.ctble.common.callback.BleInfoCallBack;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.constants.CTBleConstants;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.exception.BleException;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.event.TreadmillErrorEvent;
import com.eldevik.treadmill.data.entity.event.TreadmillStateEvent;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;
import com.eldevik.treadmill.utils.AudioIdGenerator;
import com.eldevik.treadmill.utils.ble.BleDeviceUtils;
import com.eldevik.treadmill.utils.speakerUtils.SpeakerUtils;

import java.util.List;

import de.greenrobot.event.EventBus;

public class TreadmillControlHolder {
    /**
     * Last device passed to connectDevice or reported connected; it is kept after a disconnect so
     * scanForLastDevice can still read its MAC.
     */
    public BleDevice device;
    /**
     * Null after cleanup until createController builds the next one.
     */
    public BaseTreadmillController controller;
    public TreadMillInfoCallBack externalInfoCallBack;
    /**
     * createController adds this to every controller it builds; each handler updates the local
     * copy before the external listener is called.
     */
    public TreadMillInfoCallBack internalInfoCallBack = new TreadMillInfoCallBack() {
        @Override
        public void onDataInfo(TreadmillDataInfo dataInfo) {
            TreadmillControlHolder.this.dataInfo = dataInfo;
            if (externalInfoCallBack != null) {
                externalInfoCallBack.onDataInfo(dataInfo);
            }
        }

        @Override
        public void onStateChanged(TreadmillState state) {
            // The event is built before state is overwritten, so it carries the old value and the
            // new one; swapping these two lines would make both the same.
            EventBus.getDefault().post(new TreadmillStateEvent(TreadmillControlHolder.this.state, state));
            TreadmillControlHolder.this.state = state;
            if (externalInfoCallBack != null) {
                externalInfoCallBack.onStateChanged(state);
            }
        }

        @Override
        public void onErrorInfo(TreadmillErrorInfo errorInfo) {
            EventBus.getDefault().post(new TreadmillErrorEvent(errorInfo));
            if (externalInfoCallBack != null) {
                externalInfoCallBack.onErrorInfo(errorInfo);
            }
        }
    };

    public TreadmillState state;
    public BleConstants.TREAD_MILL_MODEL model;
    /**
     * connected is set in onReady and cleared on disconnect or cleanup; protocolReceived is set
     * when the model-number reply arrives; while running is true, a dropped link starts a
     * reconnect scan.
     */
    public boolean connected = false, protocolReceived = false, running = false;
    /**
     * Set by createController: 3 for an HW device whose name contains Umay, 5 for CT_1, CT_2 and
     * other HW devices.
     */
    public int speedLimit = 5;
    public BleInfoCallBack bleInfoCallback = new BleInfoCallBack() {
        @Override
        public void onNotify(String uuid, byte[] value) {
            if (controller != null) {
                controller.onDataReceived(uuid, value, CTBleConstants.BleInfoType.CHANGE);
            }
        }

        @Override
        public void onRead(String uuid, byte[] value) {
            // Only this exact lower-case string matches, the same one TreadMillControlHelper reads
            // for the model number; such a reply goes to onProtocolData and never to the
            // controller.
            if (uuid.equals(VER_CHAR)) {
                onProtocolData(value);
            } else if (controller != null) {
                controller.onDataReceived(uuid, value, CTBleConstants.BleInfoType.READ);
            }
        }

        @Override
        public void onWrite(String uuid, byte[] value) {
            if (controller != null) {
                controller.onDataReceived(uuid, value, CTBleConstants.BleInfoType.WRITE);
            }
        }
    };
    public TreadmillDataInfo dataInfo;

    public static TreadmillControlHolder instance;

    /**
     * Synchronized so that concurrent first calls end up sharing one instance.
     */
    public static synchronized TreadmillControlHolder getInstance() {
        if (instance == null) {
            instance = new TreadmillControlHolder();
        }
        return instance;
    }

    public void setInfoCallBack(TreadMillInfoCallBack infoCallBack) {
        this.externalInfoCallBack = infoCallBack;
    }

    public TreadmillState getTreadmillState() {
        return state;
    }

    public BleGattCallback externalGattCallback;
    public BleGattCallback gattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
            if (externalGattCallback != null) {
                externalGattCallback.onStartConnect();
            }
        }

        @Override
        public void onConnectFailure(BleDevice device, BleException exception) {
            // cleanup runs first, so the controller is already gone when the external callback is
            // told.
            cleanup();
            // 上传连接失败的记录
            TreadmillBleStatisticsManager.getInstance().reportOperationNote("connect failure", "");
            if (externalGattCallback != null) externalGattCallback.onConnectFailure(device, exception);
        }

        @Override
        public void onConnectSuccess(BleDevice device, int status) {
            // device is stored before onReady, which reads its name and MAC.
            TreadmillControlHolder.this.device = device;
            onReady();
            if (externalGattCallback != null) externalGattCallback.onConnectSuccess(device, status);
        }

        @Override
        public void onDisconnected(boolean isActive, BleDevice device, int status) {
            cleanup();
            if (externalGattCallback != null) {
                externalGattCallback.onDisconnected(isActive, device, status);
            }
        }
    };

    public final void scanForLastDevice() {
        // Checks again every 500 ms until Bluetooth is on, then scans for the MAC of device, which
        // must already be set.
        if (BleControlManager.getInstance().isBleEnabled()) {
            scanForDevice(device.getMac());
        } else {
            new Handler().postDelayed(this::scanForLastDevice, 500);
        }
    }

    public final void scanForDevice(String macAddress) {
        // The callback stays active for the whole scan; each result whose MAC equals macAddress
        // exactly (String.equals, so case matters) is passed to connectDevice.
        BleControlManager.getInstance().startScan(new BleScanCallback() {
            @Override
            public void onScanning(BleDevice scanResult) {
                Log.d("BLETestActivity", "onScanning: " + scanResult.getMac());
                if (scanResult.getMac().equals(macAddress)) {
                    connectDevice(scanResult);
                }
            }

            @Override
            public void onScanStateChanged(boolean success) {

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

            }
        });
    }

    public void connectPrevious() {
        // An empty saved MAC means no device is remembered, and no scan starts.
        String preBLeDeviceMac = AppPreferenceManager.getConnectedDeviceMac();
        Log.d("BLETestActivity", "connectPre: " + preBLeDeviceMac);
        if (!preBLeDeviceMac.equals("")) {
            Log.d("BLETestActivity", "connectPre: " + preBLeDeviceMac);
            scanForDevice(preBLeDeviceMac);
        }
    }

    public void disconnectAndForget() {
        // running is cleared first so that cleanup, run from onDisconnected, does not start a
        // reconnect scan; clearing the saved name and MAC also stops connectPrevious from finding
        // this device.
        running = false;
        connected = false;
        protocolReceived = false;
        AppPreferenceManager.setConnectedDeviceMac("");
        AppPreferenceManager.setConnectedDeviceName("");
        BleControlManager.getInstance().disconnect(device);
    }

    public void disconnect() {
        // Same as disconnectAndForget except that the saved name and MAC stay, so connectPrevious
        // can find the device again.
        running = false;
        connected = false;
        protocolReceived = false;
        BleControlManager.getInstance().disconnect(device);
    }

    public final void cleanup() {
        connected = false;
        // The controller is told of the drop, unhooked and discarded; createController builds a
        // new one on the next connect.
        if (controller != null) {
            if (device != null) {
                controller.onDeviceDisconnected(device);
            }
            controller.clearCallbacks();
            controller = null;
        }
        // never forget, auto reconnect
        if (running) {
            scanForLastDevice();
        }
        // Cached device info and the stored lubricant info are cleared whatever the reason for the
        // drop.
        SpeakerUtils.getInstance().speak(AudioIdGenerator.countdownStartIds(), null);
        TreadmillDeviceInfoManager.getInstance().clearDeviceInfo();
        AppPreferences.putString2("treadmill_lubricants_info", ""); // 润滑油
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        this.externalGattCallback = callback;
        connectDevice(device);
    }


    public void connectDevice(BleDevice device) {
        BleControlManager.getInstance().setBlePlan(2);
        this.device = device;
        // The controller is built from the name before the link exists, so it is in place when
        // onReady runs.
        detectModel(device);
        BleControlManager.getInstance().connect(device, gattCallback);
        // The info callback is attached one second after connect is requested; BLE data that
        // arrives earlier is not passed to the controller.
        new Handler().postDelayed(() -> registerInfoCallback(device), 1000);
    }

    private void registerInfoCallback(BleDevice device) {
        BleControlManager.getInstance().addInfoCallback(device, bleInfoCallback);
    }

    /**
     * A device without a name is treated as CT_2, and so is a RunnerT or Chitu-A one; the
     * model-number read may then switch it to CT_1. A named device that is neither keeps whatever
     * model was set before.
     */
    public final void detectModel(BleDevice device) {
        if (device.getName() != null) {
            if (BleDeviceUtils.isTreadmillBeaconDevice(device)) {
                model = BleConstants.TREAD_MILL_MODEL.HW;
            } else {
                if (BleDeviceUtils.isRunnerDevice(device) || device.getName().contains(ScanDeviceHolder.TREADMILL_NAME)) {
                    model = BleConstants.TREAD_MILL_MODEL.CT_2;
                }
            }
        } else {
            model = BleConstants.TREAD_MILL_MODEL.CT_2;
        }
        // Runs on every detection, so any previous controller is released and replaced even when
        // the model has not changed.
        createController();
    }

    public final void createController() {
        if (controller != null) {
            controller.release();
            controller = null;
        }
        switch (model) {
            case CT_1:
                speedLimit = 5;
                controller = new CT1TreadmillController();
                break;
            case CT_2:
                speedLimit = 5;
                controller = new CT2TreadmillController();
                break;
            case HW:
                // Example: an HW device whose name contains Umay gets speedLimit 3, and any other
                // HW name gets 5.
                if (device != null && device.getName().contains("Umay")) {
                    speedLimit = 3;
                } else {
                    speedLimit = 5;
                }
                controller = new HWTreadMillController();
                break;

            // Any other enum value falls back to a CT2 controller and keeps the previous
            // speedLimit.
            default:
                controller = new CT2TreadmillController();
                break;
        }
        // A controller built once both the link and the protocol reply are in place, as from
        // onProtocolData, is told of the connection at once; one built in connectDevice is told
        // later by onReady.
        if (protocolReceived && connected) {
            controller.onDeviceConnected(device);
        }
        controller.addCallback(internalInfoCallBack);
    }

    private static final String VER_CHAR = "00002a24-0000-1000-8000-00805f9b34fb";

    public final void onProtocolData(byte[] value) {
        // Set before any rebuild so that createController below sees it and tells the new
        // controller about the connection.
        protocolReceived = true;

        if (value != null) {
            // A reply that does not start with PROTOCOL_TYPE_NEW means CT_1: either it is shorter,
            // or one of its first PROTOCOL_TYPE_NEW.length bytes differs. A longer reply with a
            // matching prefix keeps the current model, and a null reply changes only the flag.
            if (value.length < BleConstants.PROTOCOL_TYPE_NEW.length) {
                model = BleConstants.TREAD_MILL_MODEL.CT_1;
                createController();
            } else {
                for (int i = 0; i < BleConstants.PROTOCOL_TYPE_NEW.length; i++) {
                    if (BleConstants.PROTOCOL_TYPE_NEW[i] != value[i]) {
                        model = BleConstants.TREAD_MILL_MODEL.CT_1;
                        createController();
                        // Stopping at the first mismatch rebuilds the controller only once.
                        break;
                    }
                }
            }
        }
    }

    public final void onReady() {
        // The controller is told before connected is set; the saved name and MAC are what
        // connectPrevious scans for later.
        if (controller != null) controller.onDeviceConnected(device);
        connected = true;

        AppPreferenceManager.setConnectedDeviceName(device.getName());
        AppPreferenceManager.setConnectedDeviceMac(device.getMac());

        SpeakerUtils.getInstance().speak(AudioIdGenerator.preStartIds(), null);
    }

    public boolean isConnected() {
        return connected;
    }

    public BleConstants.TREAD_MILL_MODEL getTreadmillModel() {
        return model;
    }

    public BleDevice getConnectedDevice() {
        return device;
    }

    public void startRunning() {
        // Each run command below is reported even when no controller exists and nothing was sent.
        if (controller != null) {
            controller.start();
            running = true;
        }
        // 启动完成时
        TreadmillBleStatisticsManager.getInstance().reportControlCommand(1, 0, 0);
    }

    public void stop() {
        if (controller != null) {
            controller.stop();
            // Among the run commands only stop clears running; pause and speed or slope changes
            // set it, so a drop during a pause still starts a reconnect.
            running = false;
        }
        // 关机时
        TreadmillBleStatisticsManager.getInstance().reportControlCommand(2, 0, 0);
    }

    public void pause() {
        if (controller != null) {
            controller.pause();
            running = true;
        }
        // 暂停指令时
        TreadmillBleStatisticsManager.getInstance().reportControlCommand(5, 0, 0);
    }

    public void resumeRunning() {
        if (controller != null) {
            controller.resume();
            running = true;
        }
        // 继续时
        TreadmillBleStatisticsManager.getInstance().reportControlCommand(1, 0, 0);
    }

    public void setSpeed(int speed) {
        if (controller != null) {
            controller.setSpeed(speed);
            running = true;
        }
        TreadmillBleStatisticsManager.getInstance().reportControlCommand(3, speed, 0);
    }

    public void setSlope(int slope) {
        if (controller != null) {
            controller.setSlope(slope);
            running = true;
        }
        TreadmillBleStatisticsManager.getInstance().reportControlCommand(4, 0, slope);
    }

    public void setSpeedAndSlope(int speed, int slope) {
        setSpeed(speed);
        setSlope(slope);
        // Three reports go out: for setSpeedAndSlope(6, 2) the codes are (3, 6, 0), then (4, 0,
        // 2), then (34, 6, 2).
        TreadmillBleStatisticsManager.getInstance().reportControlCommand(34, speed, slope);
    }

    public void handleHwFunction() {
        // Only an HW controller is sent the unlock; other models ignore the call.
        if (controller != null &&
                controller instanceof HWTreadMillController) {
            ((HWTreadMillController) controller).sendUnlock();
        }
    }

    public void enableOpticalSafetySensor() {
        // The three optical-sensor calls map to pressure model 2, 6 and 3 on CT2 and to
        // sendCommand2, 6 and 3 on HW; a CT1 controller gets nothing.
        if (controller != null) {
            if (controller instanceof CT2TreadmillController) {
                ((CT2TreadmillController) controller).setPressureModel(2);
            } else if (controller instanceof HWTreadMillController) {
                ((HWTreadMillController) controller).sendCommand2();
            }
        }
    }

    public void requestOpticalSafetySensorState() {
        if (controller != null) {
            if (controller instanceof CT2TreadmillController) {
                ((CT2TreadmillController) controller).setPressureModel(6);
            } else if (controller instanceof HWTreadMillController) {
                ((HWTreadMillController) controller).sendCommand6();
            }
        }
    }

    public void disableOpticalSafetySensor() {
        if (controller != null) {
            if (controller instanceof CT2TreadmillController) {
                ((CT2TreadmillController) controller).setPressureModel(3);
            } else if (controller instanceof HWTreadMillController) {
                ((HWTreadMillController) controller).sendCommand3();
            }
        }
    }

    public boolean queryPressureControlMode() {
        // These pressure calls return true only when a CT2 controller took the command, so callers
        // can tell when nothing was sent on other models or with no controller.
        if (controller != null) {
            if (controller instanceof CT2TreadmillController) {
                ((CT2TreadmillController) controller).sendPressureModeQuery();
                return true;
            }
        }
        return false;
    }

    public boolean startPressureAutoControl() {
        if (controller != null) {
            if (controller instanceof CT2TreadmillController) {
                ((CT2TreadmillController) controller).startPressureTest();
                return true;
            }
        }
        return false;
    }

    public boolean stopPressureAutoControl() {
        if (controller != null) {
            if (controller instanceof CT2TreadmillController) {
                ((CT2TreadmillController) controller).stopPressureTest();
                return true;
            }
        }
        return false;
    }

    public boolean calibratePressure() {
        if (controller != null) {
            if (controller instanceof CT2TreadmillController) {
                ((CT2TreadmillController) controller).calibratePressure();
                return true;
            }
        }
        return false;
    }

    public boolean readPressureData() {
        if (controller != null) {
            if (controller instanceof CT2TreadmillController) {
                ((CT2TreadmillController) controller).readPressure();
                return true;
            }
        }
        return false;
    }

    public boolean mutePressureData() {
        if (controller != null) {
            if (controller instanceof CT2TreadmillController) {
                ((CT2TreadmillController) controller).mutePressureAlarm();
                return true;
            }
        }
        return false;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    /**
     * Seconds the machine counts down before the belt starts. No frame reports it, so it is fixed
     * at the 3 s the running screens describe.
     */
    public int countDownSeconds = 3;

    public int getCountDownSeconds() {
        return countDownSeconds;
    }

    /**
     * Drops the link and scans for the remembered device again; the saved MAC is kept.
     */
    public void resetConnection() {
        // disconnect clears running, so the rescan comes from connectPrevious rather than from
        // cleanup; with no saved MAC nothing is scanned.
        disconnect();
        connectPrevious();
    }

}
