/*
 * Drives the start of a treadmill run from a screen. start stores the plan and a weak reference to
 * the calling activity, registers a state callback with the treadmill control holder, and runs a
 * chain of checks. checkPrerequisites needs Bluetooth on, a connected treadmill, a bound model
 * and, for the HW model, a stored lock key, and opens a dialog at the first one missing. When all
 * pass, showStatePrompt either starts the run or shows a prompt for the current state. The run
 * starts by opening the video screen or by sending a start command, and the callback opens
 * CountDownActivity once the treadmill reports PREPARE_RUNNING.
 */
package com.eldevik.treadmill.ui.sport.running;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.BuildConfig;
import com.eldevik.treadmill.activity.start.CountDownActivity;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.ble.statistics.TreadmillBleStatisticsManager;
import com.eldevik.treadmill.ble.treadmill.TreadMillInfoCallBack;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;
import com.eldevik.treadmill.data.process.setting.TreadmillModelManager;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.dialog.ScanCodeDialog;
import com.eldevik.treadmill.dialog.TreadmillPromptDialog;
import com.eldevik.treadmill.ui.bind.ConnectDeviceDialog;
import com.eldevik.treadmill.ui.bind.TreadmillModelListActivity;
import com.eldevik.treadmill.ui.sport.running.videoRun.ExoPlayerVideoRunActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.app.PermissionUtil;

import java.lang.ref.WeakReference;

/**
 * Process-wide singleton, so a later start call replaces the plan and activity stored by an
 * earlier one.
 */
public class StartRunManager {

    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    public static StartRunManager instance;

    /**
     * Weak because the manager outlives screens and must not keep a finished activity alive; get()
     * returns null once the activity has been collected, which startRunActivity checks.
     */
    public WeakReference<FragmentActivity> activityRef;

    public enum RunType {
        Video,
        Course,
        Free,
        Outdoor
    }

    /**
     * Plan of the pending run, set by start and put into the launch intent by startRunActivity;
     * while it is null, showStatePrompt does not start a run from STANDBY or STOP.
     */
    public PlanModel planModel;

    /**
     * Registered with TreadmillControlHolder on each start call; only state changes are acted on,
     * and data and error updates are ignored.
     */
    public TreadMillInfoCallBack infoCallback = new TreadMillInfoCallBack() {
        @Override
        public void onDataInfo(TreadmillDataInfo treadmillDataInfo) {
        }

        @Override
        public void onStateChanged(TreadmillState state) {
            // On PREPARE_RUNNING the countdown screen opens with the current plan.
            if (state.getState() == TreadmillState.PREPARE_RUNNING) {
                startRunActivity(CountDownActivity.class);
            } else if (state.getState() == TreadmillState.STOP) {
                // Records a stop step for statistics; startTreadmillRun records the matching start
                // step as control:1 with value 0.
                TreadmillBleStatisticsManager.getInstance().reportOperationStep("control:2", 10);
            }
        }

        @Override
        public void onErrorInfo(TreadmillErrorInfo treadmillErrorInfo) {

        }
    };


    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized StartRunManager getInstance() {
        if (instance == null) {
            instance = new StartRunManager();
        }
        return instance;
    }

    /**
     * start a run
     *
     * @param context   : context
     * @param planModel : the model of this run
     */
    public void start(FragmentActivity context, RunType runType, PlanModel planModel) {
        // Both fields are overwritten before the checks, so every later step, the callback
        // included, uses this call's plan and activity.
        this.planModel = planModel;
        this.activityRef = new WeakReference<>(context);
        // Set before the checks so a state change that follows the start command reaches this
        // manager's callback.
        TreadmillControlHolder.getInstance().setInfoCallBack(infoCallback);
        checkPrerequisites();
    }


    /**
     * Checks the requirements in a fixed order and stops at the first one not met, so only one
     * dialog opens per call; showStatePrompt is reached only when every check passes.
     */
    public final void checkPrerequisites() {
        // With Bluetooth off, every BLE connection is dropped and nothing is shown.
        if (!BleControlManager.getInstance().isBleEnabled()) {
            BleControlManager.getInstance().disconnectAll();
            return;
        }
        if (!TreadmillControlHolder.getInstance().isConnected()) {
            // Not connected: a connection dialog opens and this attempt ends here; the callback
            // methods have empty bodies, so connecting does not continue the run from this point.
            ConnectDeviceDialog connectDeviceDialog = ConnectDeviceDialog.newSportInstance(
                    BleConstants.DeviceType.TREADMILL, new ConnectDeviceDialog.BindDeviceCallback() {
                        @Override
                        public void onConnectResult(boolean result, BleDevice bleDevice) {

                        }

                        @Override
                        public void onDevicesFound(Boolean noDeviceFound) {

                        }
                    });
            DialogUtil.showDialogFragment(connectDeviceDialog, activityRef.get(), connectDeviceDialog.getTag());
            return;
        }
        TreadmillModelManager treadmillModelManager =  TreadmillModelManager.INSTANCE;

        // A connected device that is not bound sends the user to model selection instead of
        // starting.
        if (!treadmillModelManager.isConnectedDeviceBound()) {
            treadmillModelManager.selectTreadmillModel(activityRef.get());
        } else {
            // The HW model also needs a lock key stored under the connected device's MAC; when
            // that stored key is empty, the scan-code dialog opens instead of the state prompt.
            if (TreadmillControlHolder.getInstance().getTreadmillModel() == BleConstants.TREAD_MILL_MODEL.HW &&
                    AppPreferenceManager.getHwLockKey(AppPreferenceManager.getConnectedDeviceMac()).equals("")) {
                showScanCodeDialog(activityRef.get());
            } else {
                // the target treadmill is connected and bound
                showStatePrompt();
            }
        }
    }

    // shows the prompt for the current treadmill state, or starts the run when the state allows it
    public final void showStatePrompt() {
        Activity context = activityRef.get();
        TreadmillState state = TreadmillControlHolder.getInstance().getTreadmillState();
        // Without a known state the method shows nothing and does not start a run.
        if (state == null) {
            return;
        }
        // Only STANDBY and STOP can start a run. Every other code shows a prompt. For PREPARE_RUNNING,
        // ACCELERATION_START, RUNNING and PAUSE the prompt depends on whether the model is HW.
        switch (state.getState()) {
            case TreadmillState.STANDBY:
            case TreadmillState.STOP:
                // Without a plan, STANDBY and STOP do nothing.
                if (planModel == null) {
                    return;
                }
                // When isManhattanDevice is true, STANDBY and STOP show nothing and do not start
                // the run.
                if (!TreadmillDeviceInfoManager.getInstance().isManhattanDevice()) {
                    startByMode();
                }

                break;
            case TreadmillState.PREPARE_RUNNING:
            case TreadmillState.ACCELERATION_START:
            case TreadmillState.RUNNING:
                // The HW model gets one shared message for PREPARE_RUNNING, ACCELERATION_START,
                // RUNNING and PAUSE; other models get separate running and pause texts.
                if (TreadmillControlHolder.getInstance().getTreadmillModel() == BleConstants.TREAD_MILL_MODEL.HW) {
                    TreadmillPromptDialog dialog = new TreadmillPromptDialog(context, context.getString(2131821254), context.getString(2131821253));
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    TreadmillPromptDialog dialog = new TreadmillPromptDialog(context, context.getString(2131822160), context.getString(2131821644));
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
                break;
            // Both deceleration states share one message.
            case TreadmillState.DECELERATION_PAUSE:
            case TreadmillState.DECELERATION_STOP:
                TreadmillPromptDialog decelerationDialog = new TreadmillPromptDialog(context, context.getString(2131822161), context.getString(2131821636));
                if (!decelerationDialog.isShowing()) {
                    decelerationDialog.show();
                }
                break;
            case TreadmillState.SLEEP:
                TreadmillPromptDialog sleepDialog = new TreadmillPromptDialog(context, context.getString(2131822158), context.getString(2131821635));
                if (!sleepDialog.isShowing()) {
                    sleepDialog.show();
                }
                break;
            case TreadmillState.SAFETY_SWITCH_ABSCISSION:
                TreadmillPromptDialog safetyKeyDialog = new TreadmillPromptDialog(context, context.getString(2131822165), context.getString(2131821641));
                if (!safetyKeyDialog.isShowing()) {
                    safetyKeyDialog.show();
                }
                break;
            case TreadmillState.PAUSE:
                if (TreadmillControlHolder.getInstance().getTreadmillModel() == BleConstants.TREAD_MILL_MODEL.HW) {
                    TreadmillPromptDialog pauseDialog = new TreadmillPromptDialog(context, context.getString(2131821254), context.getString(2131821253));
                    if (!pauseDialog.isShowing()) {
                        pauseDialog.show();
                    }
                } else {
                    TreadmillPromptDialog pauseDialog = new TreadmillPromptDialog(context, context.getString(2131822159), context.getString(2131821642));
                    if (!pauseDialog.isShowing()) {
                        pauseDialog.show();
                    }
                }
                break;
            default:
                TreadmillPromptDialog unknownStateDialog = new TreadmillPromptDialog(context, context.getString(2131822157), context.getString(2131821645));
                if (!unknownStateDialog.isShowing()) {
                    unknownStateDialog.show();
                }
                // The raw state code is toasted only in debug builds, to identify codes this
                // switch does not handle.
                if (BuildConfig.DEBUG) {
                    AppToast.showLongToast("CurrentState is" + state.getState());
                }

                break;
        }
    }


    /**
     * The dialog is shown whether or not camera permission is granted; without it the permission
     * is requested as well. Its click handler launches the code scanner only while the treadmill
     * controller exists.
     */
    public final void showScanCodeDialog(Activity activity) {
        ScanCodeDialog dialog = ScanCodeDialog.newInstance(view -> {
            if (TreadmillControlHolder.getInstance().controller != null) {
                CoreUtils.launchScanCode(view.getContext());
            }
        });
        if (PermissionUtil.hasPermission(activity, Manifest.permission.CAMERA)) {
            DialogUtil.showDialogFragment(dialog, (FragmentActivity) activity, dialog.getTag());
        } else {
            DialogUtil.showDialogFragment(dialog, (FragmentActivity) activity, dialog.getTag());
            PermissionUtil.requestPermission(activity, Manifest.permission.CAMERA);
        }
    }


    /**
     * Opens clazz with the plan stored under KEY_START_PLAN_MODEL, or does nothing if the activity
     * has been collected; activityRef must already have been set by start.
     */
    public final void startRunActivity(Class<?> clazz) {
        if (activityRef.get() == null) {
            return;
        }
        FragmentActivity context = activityRef.get();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_START_PLAN_MODEL", planModel);
        Intent intent = new Intent(context, clazz);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // When the run is started from the model list screen, that screen is finished so it leaves
        // the back stack.
        if (context instanceof TreadmillModelListActivity) {
            context.finish();
        }
    }


    /**
     * Video lessons open the video player directly; every other mode sends the start command and
     * then relies on the PREPARE_RUNNING callback for the countdown. planModel must be non-null
     * here, which showStatePrompt checks before calling.
     */
    public final void startByMode() {
        if (planModel.getSportMode() == SportMode.VIDEO_LESSON_RUN) {
            startRunActivity(ExoPlayerVideoRunActivity.class);
        } else {
            startTreadmillRun();
        }
    }

    /**
     * Synchronized so concurrent calls send and report the start one at a time.
     */
    public final synchronized void startTreadmillRun() {
        TreadmillControlHolder.getInstance().startRunning();
        TreadmillBleStatisticsManager.getInstance().reportOperationStep("control:1", 0);
    }
}
