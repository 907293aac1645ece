/*
 * Scans for BLE devices, lists them in a picker, and connects the one the user confirms. The
 * factory methods write the callback, device type and heart device type into static fields, so
 * every instance shares them and the latest factory call wins. onCreateView starts the scan. Each
 * result is appended to scannedDevices together with a label for the picker. Confirm stops the
 * scan and hands the picked device to the control holder chosen by device type. The GATT callback
 * reports the outcome, closes the dialog and, on success, binds the MAC through DeviceRepository.
 */
package com.eldevik.treadmill.ui.bind;

import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.ble.ScanDeviceHolder;
import com.eldevik.treadmill.ble.elliptical.EllipticalControlHolder;
import com.eldevik.treadmill.ble.extarDevice.HeartDeviceControlHolder;
import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.ble.statistics.TreadmillBleStatisticsManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ctble.common.callback.BleGattCallback;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.exception.BleException;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.repository.DeviceRepository;
import com.eldevik.treadmill.databinding.DialogTreadmillDeviceSelectionBinding;
import com.eldevik.treadmill.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定设备对话框。
 */

public class ConnectDeviceDialog extends BaseDialogFragment {
    public DialogTreadmillDeviceSelectionBinding binding;
    /**
     * scannedDevices and deviceLabels are appended together in onScanning, so picker position n
     * maps to scannedDevices index n.
     */
    public List<BleDevice> scannedDevices = new ArrayList<>();
    /**
     * Set by connectDevice and not cleared in this class. Once it is true, further scan results
     * are ignored.
     */
    public boolean connecting = false;
    /**
     * Static, so it holds the callback of the most recent factory call for all instances.
     */
    public static BindDeviceCallback callback;
    public List<String> deviceLabels = new ArrayList<>();
    public static BleConstants.DeviceType deviceType;
    public static BleConstants.HeartDeviceType heartDeviceType;

    public BleScanCallback scanCallback = new BleScanCallback() {
        // 扫描完成
        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            // 选择列表中至少有一个设备，回调通知外界，然后不再处理
            if (scanResultList.size() > 0) {
                // With at least one result the dialog stays open for the user to pick. Only an
                // empty scan reports true and closes the dialog.
                callback.onDevicesFound(false);
                return;
            }
            // 未扫描到设备，回调通知并关闭对话框
            callback.onDevicesFound(true);
            ConnectDeviceDialog.this.dismiss();
        }

        @Override
        public void onScanStateChanged(boolean success) {

        }

        // 扫描到一台设备
        @Override
        public void onScanning(BleDevice bleDevice) {
            Log.d("TAG", "onScanning: " + bleDevice.getName());
            // 正在连接时不响应扫描的设备
            if (connecting == true) {
                return;
            }
            scannedDevices.add(bleDevice);
            if (ScanDeviceHolder.getInstance().isRowingMachine(bleDevice)) {
                // Each label ends with the last five characters of the MAC; for example,
                // "AA:BB:CC:DD:EE:FF" gives "EE:FF". A MAC shorter than five characters makes
                // substring throw.
                deviceLabels.add("划船机：   ID:" + bleDevice.getMac().substring(bleDevice.getMac().length() - 5));
            } else if (ScanDeviceHolder.getInstance().isEllipticalMachine(bleDevice)) {
                deviceLabels.add("椭圆机：   ID:" + bleDevice.getMac().substring(bleDevice.getMac().length() - 5));
            } else if (ScanDeviceHolder.getInstance().isTreadmill(bleDevice)) {
                deviceLabels.add("跑步机：   ID:" + bleDevice.getMac().substring(bleDevice.getMac().length() - 5));
            } else{
                deviceLabels.add("运动设备：   ID:" + bleDevice.getMac().substring(bleDevice.getMac().length() - 5));
            }
            // The whole label list is passed to the picker again on every result. From the first
            // device on, the progress bar is replaced by the picker and the connect button.
            binding.pickerView.setData(deviceLabels);
            binding.progressBar.setVisibility(View.GONE);
            binding.pickerView.setVisibility(View.VISIBLE);
            binding.connectButton.setVisibility(View.VISIBLE);
            binding.titleText.setText("已找到设备");
        }
    };



    public BleGattCallback gattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {

        }

        @Override
        public void onConnectFailure(BleDevice bleDevice, BleException exception) {
            // A failure reports false and closes the dialog, so the user has to open it again to
            // retry.
            callback.onConnectResult(false, bleDevice);
            dismiss();
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, int status) {
            callback.onConnectResult(true, bleDevice);
            ConnectDeviceDialog.this.dismiss();
            // The bind request is sent only after the caller has been told and the dialog closed.
            // Its result is ignored by the empty handleResult.
            DeviceRepository.getInstance().bindDevice(deviceType, bleDevice.getMac())
                    .subscribe(new BaseResultCallBack<BaseResult>() {
                        @Override
                        public void handleResult(BaseResult baseResult) {
                        }
                    });
        }

        @Override
        public void onDisconnected(boolean isActiveDisConnected, BleDevice device, int status) {

        }
    };


    /**
     * Only the callback and deviceType are written here, so heartDeviceType keeps any value an
     * earlier newHeartInstance set.
     */
    public static ConnectDeviceDialog newSportInstance(BleConstants.DeviceType deviceType, BindDeviceCallback bindDeviceCallback) {
        ConnectDeviceDialog devicePairDialog = new ConnectDeviceDialog();
        callback = bindDeviceCallback;
        ConnectDeviceDialog.deviceType = deviceType;
        return devicePairDialog;
    }

    public static ConnectDeviceDialog newHeartInstance(BleConstants.DeviceType deviceType, BleConstants.HeartDeviceType heartDeviceType, BindDeviceCallback bindDeviceCallback) {
        ConnectDeviceDialog devicePairDialog = new ConnectDeviceDialog();
        callback = bindDeviceCallback;
        ConnectDeviceDialog.deviceType = deviceType;
        ConnectDeviceDialog.heartDeviceType = heartDeviceType;
        return devicePairDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_treadmill_device_selection, container, false);
        initViews();

        return binding.getRoot();
    }

    public final void initViews() {
        setCancelable(true);
        binding.connectButton.setOnClickListener(this::onConfirmClicked);

        // Scanning starts as soon as the view is built, with no user action.
        startScan();
        binding.pickerView.setTextBold(false);

    }

    private void onConfirmClicked(View view) {
        ScanDeviceHolder.getInstance().stopScan();
        // The null and size checks cover an empty list. The picker position itself is used
        // unchecked as the index.
        if (null != scannedDevices && scannedDevices.size() > 0
                && scannedDevices.get(binding.pickerView.getSelectPosition()) != null) {
            connectDevice(scannedDevices.get(binding.pickerView.getSelectPosition()));
        }
    }

    public void startScan() {
        scannedDevices.clear();
        if (deviceType == BleConstants.DeviceType.HEART_DEVICE) {
            HeartDeviceControlHolder.getInstance().startScan(scanCallback, heartDeviceType);
        } else {
            ScanDeviceHolder.getInstance().startScan(deviceType, scanCallback);
        }
    }

    /**
     * Switches the dialog to its progress state, then connects through the holder that matches
     * deviceType. SPORT_DEVICE picks the holder by the device's kind; for a treadmill it also
     * reports the scanned list and bind state 1. A sport device matching none of the three kinds
     * starts no connection, and the dialog stays in the progress state.
     */
    public final void connectDevice(BleDevice bleDevice) {
        connecting = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.pickerView.setVisibility(View.GONE);
        binding.connectButton.setVisibility(View.GONE);
        binding.titleText.setText("正在连接");

        switch (deviceType) {
            case TREADMILL:
                TreadmillControlHolder.getInstance().connect(bleDevice, gattCallback);
                break;
            case HEART_DEVICE:
                HeartDeviceControlHolder.getInstance().connect(bleDevice, heartDeviceType, gattCallback);
                break;
            case SPORT_DEVICE:
                if (ScanDeviceHolder.getInstance().isTreadmill(bleDevice)) {// 跑步机
                    TreadmillControlHolder.getInstance().connect(bleDevice, gattCallback);
                    TreadmillBleStatisticsManager.getInstance().reportBleDevices(scannedDevices);
                    TreadmillBleStatisticsManager.getInstance().reportBindState(1);

                } else if (ScanDeviceHolder.getInstance().isRowingMachine(bleDevice)) {// 划船机
                    RowingMachineControlHolder.getInstance().connect(bleDevice, gattCallback);

                } else if (ScanDeviceHolder.getInstance().isEllipticalMachine(bleDevice)) {// 椭圆机
                    EllipticalControlHolder.getInstance().connect(bleDevice, gattCallback);
                }
                break;
            case ROWING_MACHINE:
                RowingMachineControlHolder.getInstance().connect(bleDevice, gattCallback);
                break;
            case ELLIPTICAL_MACHINE:
                EllipticalControlHolder.getInstance().connect(bleDevice, gattCallback);
                break;
            default:
                break;
        }
    }

    /**
     * onDevicesFound is called when a scan finishes, with true only for an empty result.
     * onConnectResult is called from the GATT success and failure callbacks.
     */
    public interface BindDeviceCallback {
        void onDevicesFound(Boolean noDeviceFound);
        void onConnectResult(boolean isConnect, BleDevice bleDevice);
    }
}
