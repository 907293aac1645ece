/*
 * Runs a zero calibration of the treadmill's pressure control. A tap on the start button changes
 * its text and background and sets correcting. One second later, if correcting is still set and
 * the view still exists, the screen shows a started state and sends pressure control mode 0
 * through the Retrofit API service. When an EventBus TreadmillPressureControlModeEvent arrives
 * while correcting, the fragment sends mode 1, clears correcting, and shows the result text half a
 * second later. It registers with EventBus in onCreateView and unregisters in onDestroyView, so
 * events are only handled while a view exists.
 */
package com.eldevik.treadmill.fragment.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.event.TreadmillPressureControlModeEvent;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.ui.base.BasePageFragment;

import de.greenrobot.event.EventBus;

public class ZeroControlFragment extends BasePageFragment {

    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    @BindView(R.id.zero_calibration_state)
    public TextView zeroCalibrationState;
    @BindView(R.id.start_zero_correction)
    public TextView startZeroCorrection;
    /**
     * Set by a tap and cleared by onEvent, so only the first event after a tap sends mode 1.
     */
    public boolean correcting = false;//标识是否打开了校零进行校零操作

    public static Fragment newInstance() {
        return new ZeroControlFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493189, container, false);
        // Pairs with the unregister in onDestroyView; this EventBus delivers events to the public
        // onEvent method by its name and parameter type.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.start_zero_correction)
    public void onViewClicked() {
        startZeroCorrection.setText(getResources().getString(2131820773));
        startZeroCorrection.setBackgroundResource(2131165893);
        correcting = true;
        // The Handler is created on the main thread, so the delayed step runs there. It is not
        // cancelled when the view is destroyed, which is why showZeroCorrectionStarted rechecks
        // getView.
        new Handler().postDelayed(() -> {
            showZeroCorrectionStarted();
        }, 1000);
    }

    private void showZeroCorrectionStarted() {
        // The delayed call can land after an event has already cleared correcting, or after the
        // view is gone, so both conditions are checked.
        if (correcting && getView() != null) {
            startZeroCorrection.setText(getResources().getString(2131821702));
            startZeroCorrection.setBackgroundResource(2131165894);
            //延时显示校零状态
            zeroCalibrationState.setVisibility(View.VISIBLE);
            zeroCalibrationState.setText(getResources().getString(2131822427));
            zeroCalibrationState.setTextColor(getResources().getColor(2131034537));
            sendPressureControlMode(0);
        }
    }

    public void onEvent(TreadmillPressureControlModeEvent pressureControlModeEvent) {
        // A null event, or one arriving while correcting is false, does nothing.
        if (pressureControlModeEvent != null && correcting) {
            new Handler().postDelayed(() -> {
                showZeroCalibrationResult();
            }, 500);
            // Mode 1 is sent at once while the result text waits 500 ms. Clearing correcting makes
            // later events ignored until the next tap.
            sendPressureControlMode(1);
            correcting = false;
        }
    }

    private void showZeroCalibrationResult() {
        // The delayed call may run after onDestroyView, when the bound views are null.
        if (getView() == null) {
            return;
        }
        startZeroCorrection.setBackgroundResource(2131165894);
        startZeroCorrection.setText(getResources().getString(2131821702));
        zeroCalibrationState.setVisibility(View.VISIBLE);
        zeroCalibrationState.setText(getResources().getString(2131822428));
        zeroCalibrationState.setTextColor(getResources().getColor(2131034288));
    }

    /**
     * The request runs off the main thread and its result is delivered back on the main thread
     * through the compose step.
     */
    public void sendPressureControlMode(int mode) {
        RetrofitClient.getInstance().getApiService().setPressureControlMode(mode)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new BaseResultCallBack<BaseResult>() {
                    @Override
                    public void handleResult(BaseResult result) {
                        if (result.getResultCode().equals("000000")) {

                        }
                    }
                });
    }
}
