/*
 * Runs a free elliptical workout screen: an EllipticalModel built with plan type 51 reports record
 * updates, heart rate, idle timeouts and stalls through modelCallBack, and the activity copies
 * them into the bound views. Resistance comes from the on-screen setting view and, when voice
 * control is enabled in preferences, from voice commands. A pause dialog pauses the model and lets
 * the user resume or finish, while a connect dialog starts the elliptical link when it is down.
 * Connection changes reported by EllipticalControlHolder swap the disconnect banner and the
 * resistance control.
 */
package com.eldevik.treadmill.ui.sport.elliptical;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.elliptical.EllipticalControlHolder;
import com.eldevik.treadmill.ctble.common.callback.BleConnectStateCallBack;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.model.elliptical.EllipticalModel;
import com.eldevik.treadmill.data.model.elliptical.EllipticalPlanModel;
import com.eldevik.treadmill.data.process.voice.EllipticalVoiceController;
import com.eldevik.treadmill.databinding.ActivityFreeEllipticalBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingActivity;
import com.eldevik.treadmill.ui.bind.ConnectDeviceDialog;
import com.eldevik.treadmill.ui.sport.SportPauseDialogFragment;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.DecimalFormat;

public class FreeEllipticalActivity extends BaseDataBindingActivity<ActivityFreeEllipticalBinding> {

    public EllipticalModel ellipticalModel;
    /**
     * Pattern "0.0" gives distance and speed one decimal place, e.g. 3.456 shows as "3.5".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("0.0");
    public EllipticalVoiceController voiceController;
    public ConnectDeviceDialog connectDialog;

    public SportPauseDialogFragment pauseDialog;
    /**
     * Single callback handed to the model in initView; it routes each model event either into the
     * views or into the pause and resume paths.
     */
    public final EllipticalModel.EllipticalModelCallBack modelCallBack = new EllipticalModel.EllipticalModelCallBack() {
        @Override
        public void onRecordUpdated(EllipticalRecordBean ellipticalRecordBean) {
            displayRecord(ellipticalRecordBean);
        }

        @Override
        public void onHeartRate(int heartRate) {
            // Only readings strictly between 0 and 250 count: 72 shows the layout and the value,
            // while 0 or 250 hides it. The visibility checks skip setVisibility when the layout is
            // already in the wanted state.
            if (heartRate > 0 && heartRate < 250) {
                if (binding.heartLayout.getVisibility() != View.VISIBLE) {
                    binding.heartLayout.setVisibility(View.VISIBLE);
                }
                binding.heatText.setText(String.valueOf(heartRate));
            } else if (binding.heartLayout.getVisibility() == View.VISIBLE) {
                binding.heartLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onIdleTimeout() {
            // An idle timeout opens the pause dialog, and showPauseDialog also pauses the model.
            showPauseDialog();
        }

        @Override
        public void onDataStalled() {
            // A stall resumes the model and dismisses the pause dialog through resumeElliptical.
            resumeElliptical();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_elliptical;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The model must exist before setupViews, which reads ellipticalModel.started, and before
        // any callback below runs; it gets modelCallBack so its events reach this screen.
        ellipticalModel = new EllipticalModel(modelCallBack, new EllipticalPlanModel(51));


        // The voice controller is built only when voice control is on, so voiceController stays
        // null otherwise and onStop checks for that.
        if (AppPreferenceManager.isVoiceControlOpen()) {
            // Voice commands map straight to resistance: a value command sets that level, pause
            // sets 24 and resume sets 1.
            voiceController = new EllipticalVoiceController(this, new EllipticalVoiceController.EllipticalVoiceCallBack() {
                @Override
                public void onTypeCommand(int value) {
                    ellipticalModel.setResistance(value);
                }

                @Override
                public void onPause() {
                    ellipticalModel.setResistance(24);
                }

                @Override
                public void onResume() {
                    ellipticalModel.setResistance(1);
                }
            });
        }
        setupViews();
        // Registered after setupViews has set the initial visibility from isConnected(), so later
        // connect and disconnect events take over from that snapshot.
        bindConnectionState();
    }

    public final void bindConnectionState() {
        // Replaces whatever connect-state callback the holder had with one that swaps the
        // disconnect banner and the resistance control.
        EllipticalControlHolder.getInstance().setConnectStateCallBack(new BleConnectStateCallBack() {
            @Override
            public void onConnected() {
                binding.bleDisconnectLayout.setVisibility(View.GONE);
                binding.resistanceSettingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDisconnected() {
                binding.bleDisconnectLayout.setVisibility(View.VISIBLE);
                binding.resistanceSettingView.setVisibility(View.GONE);
            }
        });

    }

    public final void setupViews() {
        // Full-screen and keep-screen-on flags keep the workout display up without the status bar
        // or the sleep timeout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.resistanceSettingView.setResistanceChangeListener(this::onResistanceChanged);
        binding.pauseImage.setOnClickListener(this::onPauseClick);

        // The heart-rate row starts shown only if the model already reports started; onHeartRate
        // toggles it afterwards.
        if (ellipticalModel.started) {
            binding.heartLayout.setVisibility(View.VISIBLE);
        } else {
            binding.heartLayout.setVisibility(View.GONE);
        }

        binding.bleDisconnectLayout.setRadius(ScreenUtils.dp2px(this, 14.0F));
        binding.bleDisconnectLayout.setOnClickListener(this::onStartClick);

        // Initial state comes from the current connection; bindConnectionState keeps it current
        // afterwards.
        if (EllipticalControlHolder.getInstance().isConnected()) {
            binding.bleDisconnectLayout.setVisibility(View.GONE);
            binding.resistanceSettingView.setVisibility(View.VISIBLE);
        } else {
            binding.bleDisconnectLayout.setVisibility(View.VISIBLE);
            binding.resistanceSettingView.setVisibility(View.GONE);
        }
    }

    private void onResistanceChanged(int resistance) {
        ellipticalModel.setResistance(resistance);
    }

    private void onPauseClick(View view) {
        showPauseDialog();
    }

    private void onStartClick(View v) {
        showConnectDialog();
    }

    public final void showPauseDialog() {
        // The model is paused and the sport view's elliptical state turned off on every call, even
        // when the dialog is already open; the showing check below keeps a second copy from
        // opening.
        ellipticalModel.pause();
        binding.sportView.setElliptical(false);

        // The dialog and its listener are built once and reused for every later pause.
        if (pauseDialog == null) {
            pauseDialog = SportPauseDialogFragment.newInstance();

            pauseDialog.setClickListener(new SportPauseDialogFragment.OnClickListener() {
                @Override
                public void onResumeClick() {

                    // Resume works only after getIdleTicks() reaches 2. Earlier presses only show a
                    // toast.
                    if (ellipticalModel.getIdleTicks() >= 2) {
                        resumeElliptical();
                    } else {
                        ToastUtils.showShort("请等待椭圆机完全停止后再恢复！");
                    }
                }

                @Override
                public void onFinishClick() {
                    pauseDialog.dismiss();
                    // Finishing always closes the screen. The finish screen opens only when
                    // finishRecord() returns true; otherwise a toast is shown.
                    if (ellipticalModel.finishRecord()) {
                        finish();
                        CoreUtils.launchSportFinishWithDistance(FreeEllipticalActivity.this, ellipticalModel.getDistanceNodes(), -1, ellipticalModel.getRecord().timestamp, false);
                    } else {
                        finish();
                        ToastUtils.showShort("本次运动距离太短，不会生成运动记录！");
                    }
                }
            });
        }

        if (!DialogUtil.isFragmentDialogShowing(pauseDialog)) {
            DialogUtil.showDialogFragment(pauseDialog, FreeEllipticalActivity.this, pauseDialog.getTag());
        }
    }

    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    public final void displayRecord(EllipticalRecordBean ellipticalRecordBean) {
        // Speed is truncated for the sport view, e.g. 7.8 becomes 7, while speedText keeps one
        // decimal.
        binding.sportView.setSpeed((int) ellipticalRecordBean.speed);
        binding.resistanceSettingView.setResistance(ellipticalRecordBean.resistanceLevel);
        binding.distanceText.setText(decimalFormat.format(ellipticalRecordBean.distance));
        // heat is divided by 1000 and shown with one decimal, e.g. 12300 shows 12.3.
        binding.kcalText.setText(NumberUtils.format(ellipticalRecordBean.heat / 1000.0F, 1));
        binding.speedText.setText(decimalFormat.format(ellipticalRecordBean.speed));
        // frequency is halved with integer division, e.g. 121 shows 60.
        binding.rpmText.setText(String.valueOf(ellipticalRecordBean.frequency / 2));
        binding.durationText.setText(CalendarUtils.formatDurationColon(ellipticalRecordBean.duration));
    }

    @Override
    public void onStop() {
        super.onStop();
        // voiceController is null when voice control was off at initView.
        if (voiceController != null) {
            voiceController.release();
        }
        // The record is finished on every stop, including the stop that follows finish() from the
        // pause dialog, where finishRecord() has already run.
        ellipticalModel.finishRecord();
    }

    public final void resumeElliptical() {
        ellipticalModel.resume();
        binding.sportView.setElliptical(true);
        pauseDialog.dismiss();
    }

    // 连接设备对话框
    public final void showConnectDialog() {
        // getDefaultAdapter() returns null on hardware without Bluetooth; that case and a disabled
        // adapter both end in the toast.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {

            connectDialog = ConnectDeviceDialog.newSportInstance(BleConstants.DeviceType.ELLIPTICAL_MACHINE, new ConnectDeviceDialog.BindDeviceCallback() {
                @Override
                public void onDevicesFound(Boolean noDeviceFound) {
                }

                @Override
                public void onConnectResult(boolean isConnect, BleDevice bleDevice) {
                    // Whatever isConnect reports, the dialog closes and the holder is started; the
                    // view switch comes from the connect-state callback registered in
                    // bindConnectionState.
                    connectDialog.dismiss();
                    EllipticalControlHolder.getInstance().start();
                }
            });

            if (!DialogUtil.isFragmentDialogShowing(connectDialog)) {
                DialogUtil.showDialogFragment(connectDialog, FreeEllipticalActivity.this, connectDialog.getTag());
            }

        } else {
            ToastUtils.showShort("蓝牙未开启，请打开蓝牙！");
        }
    }
}
