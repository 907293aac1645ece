/*
 * Shows which fitness machine is connected over Bluetooth and lets the user add one, change the
 * treadmill model or unpair. initView inflates the layout, wires the click handlers and may ask
 * TreadmillModelManager to fetch the saved model. onResume and each connect or unpair result then
 * call refreshUi, which picks a layout by checking the treadmill, rowing and elliptical holders in
 * that order. Adding a device requests BLE permission, turns Bluetooth on if needed and opens
 * ConnectDeviceDialog, whose success callback stores the app status type and posts an
 * AppCurrentDataEvent. refreshUi also fills brandIndex and modelIndex, which the change-model
 * button reads.
 */
package com.eldevik.treadmill.ui.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.ScanDeviceHolder;
import com.eldevik.treadmill.ble.elliptical.EllipticalControlHolder;
import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.ble.statistics.TreadmillBleStatisticsManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.AppCurrentDataEvent;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.constant.JumpConstants;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.event.TreadmillPressureControlModeEvent;
import com.eldevik.treadmill.data.entity.setting.TreadmillListModel;
import com.eldevik.treadmill.data.entity.setting.TreadmillModel;
import com.eldevik.treadmill.data.process.setting.TreadmillModelManager;
import com.eldevik.treadmill.databinding.ActivityDevicePairBinding;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.BlePermissionUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.utils.bus.RxBus;

import java.util.List;

public class BindDeviceActivity extends BaseActivity {
    public ActivityDevicePairBinding binding;
    /**
     * Brand list loaded in setupViews. brandIndex indexes this list, and modelIndex indexes the
     * model list of that brand.
     */
    public List<TreadmillListModel> treadmillList;
    /**
     * -1 means no brand is known. It is set only together with modelIndex, and only in refreshUi,
     * either from a valid pair or back to -1.
     */
    public int brandIndex = -1;// 品牌索引
    /**
     * Index into getModel_list() of the brand at brandIndex. It follows the same -1 rule as
     * brandIndex.
     */
    public int modelIndex = -1;// 机型索引


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up connection or model changes made while this screen
        // was not in the foreground.
        refreshUi();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_pair);
        // setupViews loads treadmillList, which refreshUi and onChangeModelClicked index into, so
        // it has to run before either of them.
        setupViews();
        restoreModelSelection();
    }

    public final void setupViews() {
        treadmillList = FileUtils.loadTreadmillList();
        binding.topBar.setTitle(R.string.device_manager);
        // addLeftImageButton returns the created button, so the back listener is attached to it
        // directly.
        binding.topBar.addLeftImageButton(R.drawable.ic_svg_arrow_left, R.id.layout_left).setOnClickListener(this::onBackClicked);
        binding.layoutBindDevice.setRadius(ScreenUtils.dp2px(this, 6.0F));
        binding.tvUnpair.setOnClickListener(this::onDisconnectClicked);
        binding.buttonBindTreadmill.setOnClickListener(this::onAddDeviceClicked);
        binding.layoutDevice.setChangeButton(this::onChangeModelClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onDisconnectClicked(View view) {
        showDisconnectDialog();
    }

    private void onAddDeviceClicked(View view) {
        requestBlePermissionAndConnect();
    }

    private void onChangeModelClicked(View view) {
        // Both indexes are set only when refreshUi found a bound model with valid indexes. In that
        // case the model list opens at that factory id and model id, and this class's simple name
        // is passed as the caller. Otherwise TreadmillModelManager starts a fresh model selection.
        if (brandIndex != -1 && modelIndex != -1) {
            CoreUtils.launchTreadmillModelList(this, treadmillList.get(brandIndex).getFactory_id(),
                    treadmillList.get(brandIndex).getModel_list().get(modelIndex).getModel_id(),
                    BindDeviceActivity.class.getSimpleName());
        } else {
            TreadmillModelManager.INSTANCE.selectTreadmillModel(this);
        }
    }

    /**
     * Does something only for a Chinese locale, a non-empty stored connected-device MAC, and a
     * connected device the manager reports as bound. Then the model for that MAC is fetched and
     * saved. In every other case nothing happens.
     */
    public final void restoreModelSelection() {
        if (LanguageUtils.isChinese()) {
            if (!AppPreferenceManager.getConnectedDeviceMac().equals("")) {
                TreadmillModelManager treadmillModelManager = TreadmillModelManager.INSTANCE;
                if (treadmillModelManager.isConnectedDeviceBound()) {
                    treadmillModelManager.fetchAndSaveTreadmillModel(AppPreferenceManager.getConnectedDeviceMac());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ACT_REQUEST_CODE_BIND_DEVICE with RESULT_OK is handled. A connected treadmill gets
        // its connection reset and a "connect" event recorded. Otherwise the permission and scan
        // flow runs again.
        if (requestCode == JumpConstants.ACT_REQUEST_CODE_BIND_DEVICE && resultCode == RESULT_OK) {
            if (TreadmillControlHolder.getInstance().isConnected()) {// 已连接跑步机
                TreadmillControlHolder.getInstance().resetConnection();
                TreadmillBleStatisticsManager.getInstance().reportOperationStep("connect", 0);
            } else {// 没有连接上跑步机，再连接它
                requestBlePermissionAndConnect();
            }
        }
    }

    /**
     * The permission callback does the work: with Bluetooth on, it shows the scan-and-connect
     * dialog for any sport device type; with Bluetooth off, it only asks the user to enable
     * Bluetooth. A refused permission (onFailed) does nothing.
     */
    public final void requestBlePermissionAndConnect() {
        BlePermissionUtils.requestBlePermission(this, new BlePermissionUtils.IBlePermissionGrantedCallback() {
            @Override
            public void onComplete() {
                if (CoreUtils.isBluetoothEnabled()) {
                    ConnectDeviceDialog connectDeviceDialog = ConnectDeviceDialog.newSportInstance(BleConstants.DeviceType.SPORT_DEVICE, new ConnectDeviceDialog.BindDeviceCallback() {

                        @Override
                        public void onConnectResult(boolean isConnect, BleDevice bleDevice) {
                            // refreshUi runs before the isConnect check, so the screen is also
                            // redrawn after a failed attempt.
                            BindDeviceActivity.this.refreshUi();
                            if (!isConnect) {
                                return;
                            }
                            // The kind checks run in the order treadmill, rowing, elliptical, and
                            // they store status type 0, 1 or 2. A treadmill with no bound model
                            // opens model selection at once. A device matching none of the three
                            // keeps the previous status type but still gets the event posted
                            // below.
                            if (ScanDeviceHolder.getInstance().isTreadmill(bleDevice)) {// 如果是跑步机
                                TreadmillModelManager treadmillModelManager = TreadmillModelManager.INSTANCE;
                                if (treadmillModelManager.isConnectedDeviceBound() == false) {
                                    treadmillModelManager.selectTreadmillModel(BindDeviceActivity.this);
                                }
                                AppMachinePreference.setAppStatusType(0);
                            } else if (ScanDeviceHolder.getInstance().isRowingMachine(bleDevice)) {
                                AppMachinePreference.setAppStatusType(1);
                            } else if (ScanDeviceHolder.getInstance().isEllipticalMachine(bleDevice)) {
                                AppMachinePreference.setAppStatusType(2);
                            }
                            RxBus.getInstance().post(new AppCurrentDataEvent());
                        }

                        @Override
                        public void onDevicesFound(Boolean noDeviceFound) {

                        }
                    });
                    // The dialog's own tag is used as its fragment tag.
                    DialogUtil.showDialogFragment(connectDeviceDialog, BindDeviceActivity.this, connectDeviceDialog.getTag());
                } else {
                    CoreUtils.requestBluetoothEnable(BindDeviceActivity.this);
                }
            }
            @Override
            public void onFailed() {

            }
        });
    }

    public final void showDisconnectDialog() {
        View.OnClickListener okListener = this::onDisconnectConfirmed;
        // Only the confirm button gets a listener; cancel passes null.
        TwoBottomDialogFragment twoBottomDialogFragment = TwoBottomDialogFragment.createDialog(
                getString(R.string.unpair_device_notify), getString(R.string.unpair_device), getString(R.string.confirm),
                getString(R.string.cancel), okListener, null);
        DialogUtil.showDialogFragment(twoBottomDialogFragment, this, twoBottomDialogFragment.getClass().getSimpleName());
    }

    private void onDisconnectConfirmed(View view) {
        // Only the first connected machine in the order treadmill, rowing, elliptical is
        // disconnected, and only the treadmill path reports bind state 0. MileUtils is reset and
        // the UI redrawn even when nothing was connected.
        if (TreadmillControlHolder.getInstance().isConnected()) {
            TreadmillBleStatisticsManager.getInstance().reportBindState(0);
            TreadmillControlHolder.getInstance().disconnect();
        } else if (RowingMachineControlHolder.getInstance().isConnected()) {// 读取划船机连接状态
            RowingMachineControlHolder.getInstance().disconnect();
        } else if (EllipticalControlHolder.getInstance().isConnected()) {// 读取椭圆机连接状态
            EllipticalControlHolder.getInstance().disconnect();
        }
        MileUtils.getInstance().resetInstance();
        refreshUi();
    }

    /**
     * Shows the first connected machine found in the order treadmill, rowing, elliptical. When
     * none is connected, only the bind-device prompt and button are visible.
     */
    public final void refreshUi() {
        if (TreadmillControlHolder.getInstance().isConnected()) {// 连接了跑步机
            binding.layoutDeviceControl.setVisibility(View.VISIBLE);
            binding.layoutBindDevice.setVisibility(View.GONE);
            binding.layoutDevice.setVisibility(View.VISIBLE);
            binding.tvUnpair.setVisibility(View.VISIBLE);
            binding.layoutDevice.setChangeTypeVisible(true);
            // The mac string resource is a format string that is filled with the stored
            // connected-device MAC.
            binding.layoutDevice.setMac(String.format(AppHolder.getContext().getString(R.string.mac), AppPreferenceManager.getConnectedDeviceMac()));

            TreadmillModelManager treadmillModelManager = TreadmillModelManager.INSTANCE;

            // 真实的机型信息
            if (treadmillModelManager.isConnectedDeviceBound()) {
                // Index 0 holds the brand and index 1 the model; -1 in either means no model is
                // set. In that case both fields are reset, so the change button starts a fresh
                // selection. For example, {2, 0} shows brand 2's name followed by that brand's
                // first model name, and loads that model's image.
                Integer[] bindDeviceArray = treadmillModelManager.getSelectedModelIndexes();
                if (bindDeviceArray[0] != -1 && bindDeviceArray[1] != -1) {
                    binding.layoutDevice.setDeviceImageVisible(true);
                    brandIndex = bindDeviceArray[0];
                    modelIndex = bindDeviceArray[1];
                    binding.layoutDevice.setDeviceName(String.format("%s %s", treadmillList.get(bindDeviceArray[0]).getBrand_name(),
                            treadmillList.get(bindDeviceArray[0]).getModel_list().get(bindDeviceArray[1]).getModel_name()));
                    binding.layoutDevice.setDeviceImage(treadmillList.get(bindDeviceArray[0]).getModel_list().get(bindDeviceArray[1]).getImg_url());
                } else {
                    brandIndex = -1;
                    modelIndex = -1;
                    binding.layoutDevice.setDeviceImageVisible(false);
                    binding.layoutDevice.setDeviceName(AppHolder.getContext().getString(R.string.not_set_device_name));
                }

                // The first device type gets foot control and correction and queries the
                // pressure-control mode. The second type is matched either by device info or by
                // the connected device's name, and gets the optical safety sensor and a request
                // for its state. Any other treadmill hides the whole control panel.
                if (TreadmillDeviceInfoManager.getInstance().isManhattanDevice()) {
                    binding.layoutDeviceControl.setFootControlVisible(true);
                    binding.layoutDeviceControl.setCorrectionVisible(true);
                    binding.layoutDeviceControl.setOpticalSafetySensorVisible(false);

                    // onEvent updates the foot-control label when a
                    // TreadmillPressureControlModeEvent is delivered to it.
                    TreadmillControlHolder.getInstance().queryPressureControlMode();
                } else if (TreadmillDeviceInfoManager.getInstance().isChituA1Device()
                        || TreadmillControlHolder.getInstance().getConnectedDevice().getName().contains("Chitu-A1")) {
                    binding.layoutDeviceControl.setFootControlVisible(false);
                    binding.layoutDeviceControl.setCorrectionVisible(false);
                    binding.layoutDeviceControl.setOpticalSafetySensorVisible(true);

                    TreadmillControlHolder.getInstance().requestOpticalSafetySensorState();
                } else {
                    binding.layoutDeviceControl.setVisibility(View.GONE);
                }
            }

        } else {// 没有连接跑步机
            // Rowing and elliptical machines get a fixed name, no image and no change-model
            // button, because model selection here covers treadmills only.
            if (RowingMachineControlHolder.getInstance().isConnected()) {// 读取划船机连接状态
                binding.layoutDeviceControl.setVisibility(View.GONE);
                binding.layoutBindDevice.setVisibility(View.GONE);
                binding.layoutDevice.setVisibility(View.VISIBLE);
                binding.tvUnpair.setVisibility(View.VISIBLE);
                binding.layoutDevice.setDeviceImageVisible(false);
                binding.layoutDevice.setDeviceName("划船机");
                binding.layoutDevice.setChangeTypeVisible(false);
                binding.layoutDevice.setMac(String.format(AppHolder.getContext().getString(R.string.mac), AppPreferenceManager.getConnectedDeviceMac()));
            } else if (EllipticalControlHolder.getInstance().isConnected()) {// 读取椭圆机连接状态
                binding.layoutDeviceControl.setVisibility(View.GONE);
                binding.layoutBindDevice.setVisibility(View.GONE);
                binding.layoutDevice.setVisibility(View.VISIBLE);
                binding.tvUnpair.setVisibility(View.VISIBLE);
                binding.layoutDevice.setDeviceImageVisible(false);
                binding.layoutDevice.setDeviceName("椭圆机");
                binding.layoutDevice.setChangeTypeVisible(false);
                binding.layoutDevice.setMac(String.format(AppHolder.getContext().getString(R.string.mac), AppPreferenceManager.getConnectedDeviceMac()));
            } else {// 什么都没连接
                binding.layoutDeviceControl.setVisibility(View.GONE);
                binding.layoutDevice.setVisibility(View.GONE);
                binding.layoutBindDevice.setVisibility(View.VISIBLE);
                binding.tvUnpair.setVisibility(View.GONE);
            }
        }
    }

    /**
     * AUTO stores foot control as enabled and shows the auto label. Any other mode stores it as
     * disabled and shows the manual label.
     */
    public void onEvent(TreadmillPressureControlModeEvent event) {
        if (event.mode == TreadmillPressureControlModeEvent.PressureControlMode.AUTO) {
            AppPreferenceManager.setFootControlEnabled(true);
            binding.layoutDeviceControl.setFootControlType(getResources().getString(R.string.auto));
        } else {
            AppPreferenceManager.setFootControlEnabled(false);
            binding.layoutDeviceControl.setFootControlType(getResources().getString(R.string.manual));
        }
    }

}
