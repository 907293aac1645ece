/*
 * Starts a rowing lesson from a chosen plan by checking Bluetooth first, then the rowing machine
 * connection, then opening either a free-rowing page or the video lesson. When no machine is
 * connected, a connect dialog opens. Its success callback resumes the same dispatch. Its no-device
 * report opens a search-failure dialog whose button reopens the connect dialog for another
 * attempt. One lazily created shared instance keeps the failure dialog between these steps.
 */
package com.eldevik.treadmill.ui.sport.rowing;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.dialog.RowingSearchFailureDialog;
import com.eldevik.treadmill.ui.bind.ConnectDeviceDialog;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;

/**
 * 划船点课程--->开始划船
 */
public class StartRowingManager {

    /**
     * Created on the first getInstance call; later calls return the same object, so failureDialog
     * survives across separate start attempts.
     */
    public static StartRowingManager instance;

    public static StartRowingManager getInstance() {
        if (instance == null) {
            instance = new StartRowingManager();
        }
        return instance;
    }

    /**
     * 划船方法
     *
     * @param activity 当前页面
     * @param planModel 课程信息
     */
    public void startRowing(FragmentActivity activity, RowPlanModel planModel) {
        // With Bluetooth off, this only asks the user to enable it and returns; the lesson start
        // is not resumed afterwards, so the user must start again.
        if (CoreUtils.isBluetoothEnabled()) {
            // An existing connection skips the dialog and goes straight to dispatch.
            if (RowingMachineControlHolder.getInstance().isConnected()) {
                dispatchRowingStart(activity, planModel);
            } else {
                showConnectDeviceDialog(activity, planModel);
            }
        } else {
            CoreUtils.requestBluetoothEnable(activity);
        }
    }

    /**
     * 显示连接设备弹出框
     *
     * @param activity 当前页面
     * @param planModel 课程信息
     */
    public final void showConnectDeviceDialog(FragmentActivity activity, RowPlanModel planModel) {
        ConnectDeviceDialog connectDeviceDialog =
                ConnectDeviceDialog.newSportInstance(BleConstants.DeviceType.ROWING_MACHINE, new ConnectDeviceDialog.BindDeviceCallback() {
                    @Override
                    public void onConnectResult(boolean isSuccess, BleDevice bleDevice) {
                        // A failed connect stops here and opens neither page.
                        if (!isSuccess) return;
                        AppMachinePreference.setAppStatusType(1);
                        // 连接完成后判断点课的类型
                        dispatchRowingStart(activity, planModel);
                    }

                    @Override
                    public void onDevicesFound(Boolean noDeviceFound) {
                        // Only a true no-device report opens the failure dialog; a false report
                        // leaves the connect dialog as it is.
                        if (noDeviceFound) {
                            showSearchFailureAfterNoDevices(activity, planModel);
                        }
                    }
                });
        DialogUtil.showDialogFragment(connectDeviceDialog, activity, connectDeviceDialog.getTag());
    }

    /** 弹出连接失败弹窗 */
    public final void showSearchFailureAfterNoDevices(FragmentActivity activity, RowPlanModel planModel) {
        // The failure dialog is built for the current page and lesson. The isShowing check keeps repeated
        // no-device reports from opening it a second time.
        if (failureDialog != null && failureDialog.isShowing()) return;
        // The retry lambda captures this activity and plan, so a retry reconnects for the same
        // lesson.
        failureDialog = new RowingSearchFailureDialog(activity, v -> retryConnect(activity, planModel, v));
        failureDialog.show();
    }

    /**
     * The last failure dialog shown, kept so showSearchFailureAfterNoDevices can check whether it
     * is still on screen.
     */
    public RowingSearchFailureDialog failureDialog;

    /** 重新连接设备 */
    private void retryConnect(FragmentActivity activity, RowPlanModel planModel, View v) {
        // The clicked view is unused; a retry just runs the connect flow again, which can lead
        // back to the failure dialog if no device is found.
        showConnectDeviceDialog(activity, planModel);
    }

    /**
     * 连接完成以后根据点课的类型判断跳转
     *
     * @param activity 当前页面
     * @param planModel 对应的课程信息
     */
    public final void dispatchRowingStart(FragmentActivity activity, RowPlanModel planModel) {
        // FREE_ROWING_PLAN_TYPE goes to the free-rowing page picked by protocol. Every other type plays the
        // video lesson.
        if (planModel.getPlanType() == RowPlanModel.FREE_ROWING_PLAN_TYPE) {
            // 通过课程开始页面控制进入自由划船页面
            launchRowingPage(activity);
        } else {
            launchRowingPlan(activity, planModel);
        }
    }

    public final void launchRowingPage(Context context) {
        // HW protocol machines get the HW free-rowing page; any other protocol type falls back to
        // the CT page.
        if (RowingMachineControlHolder.getInstance().getProtocolType() ==
                BleConstants.ROWING_PROTOCOL_TYPE.HW) {
            CoreUtils.launchHWFreeRowing(context);
        } else {
            CoreUtils.launchCTFreeRowing(context);
        }
    }

    /**
     * 执行划船逻辑
     */
    public final void launchRowingPlan(Context context, RowPlanModel planModel) {
        CoreUtils.launchVideoRowing(context, planModel);
    }

}
