/*
 * Decides how an elliptical workout starts: with Bluetooth on, it launches the workout directly
 * when the machine is connected or the plan is a video one, and otherwise opens a connect dialog.
 * planModel, stored by startElliptical, is the shared state that the later failure and retry steps
 * read to pick the free or video screen, so startElliptical must run before them.
 */
package com.eldevik.treadmill.ui.sport.elliptical;

import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.ble.elliptical.EllipticalControlHolder;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.model.elliptical.EllipticalPlanModel;
import com.eldevik.treadmill.ui.bind.ConnectDeviceDialog;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;

public class StartEllipticalManager {

    public StartEllipticalFailedDialog failedDialog;
    public EllipticalPlanModel planModel;

    public static StartEllipticalManager instance;

    /**
     * Lazily created single instance that keeps planModel and the failure dialog across calls.
     */
    public static StartEllipticalManager getInstance() {
        if (instance == null) {
            instance = new StartEllipticalManager();
        }
        return instance;
    }

    public void startElliptical(FragmentActivity activity, EllipticalPlanModel ellipticalPlanModel, boolean isVideoElliptical) {
        planModel = ellipticalPlanModel;
        // With Bluetooth off the call returns after storing the plan, with no dialog and no
        // launch.
        if (CoreUtils.isBluetoothEnabled()) {
            if (EllipticalControlHolder.getInstance().isConnected() || isVideoElliptical) {
                startWorkoutByType(activity);
            } else {
                showDeviceConnect(activity);
            }
        }
    }

    // 连接设备保存状态
    public final void showDeviceConnect(FragmentActivity activity) {
        ConnectDeviceDialog deviceDialog = ConnectDeviceDialog.newSportInstance(BleConstants.DeviceType.ELLIPTICAL_MACHINE, new ConnectDeviceDialog.BindDeviceCallback() {
            @Override
            public void onDevicesFound(Boolean noDeviceFound) {
                // Only a report of no devices opens the failure dialog; a connection result just
                // sets the app status type to 2.
                if (noDeviceFound) {
                    openFailureDialog(activity);
                }
            }

            @Override
            public void onConnectResult(boolean isConnect, BleDevice bleDevice) {
                AppMachinePreference.setAppStatusType(2);
            }
        });
        DialogUtil.showDialogFragment(deviceDialog, activity, deviceDialog.getTag());
    }

    public final void openFailureDialog(FragmentActivity activity) {
        // Built once; its right-button retry captures the activity from the first call, and the
        // left button does nothing beyond the dialog's own dismiss.
        if (null == failedDialog) {
            failedDialog = StartEllipticalFailedDialog.newInstance();
            failedDialog.setClickListeners(
                    view -> {
                    },
                    view -> onFailureRetry(activity, view));
        }
        if (!DialogUtil.isFragmentDialogShowing(failedDialog)) {
            DialogUtil.showDialogFragment(failedDialog, activity, failedDialog.getTag());
            // Button visibility follows the stored plan type.
            failedDialog.updateDialogType(planModel.sportModel);
        }
    }

    private void onFailureRetry(FragmentActivity activity, int view) {
        startWorkoutByType(activity);
    }

    public final void startWorkoutByType(FragmentActivity activity) {
        // 51 opens the free screen and 52 the video screen with the plan; other types launch
        // nothing.
        switch (planModel.sportModel) {
            case 51:
                CoreUtils.launchFreeElliptical(activity);
                break;
            case 52:
                CoreUtils.launchVideoElliptical(activity, planModel);
                break;
        }
    }
}
