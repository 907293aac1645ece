/*
 * Bind screen for one heart-rate or scale device type passed in the "type" argument. setupViews
 * chooses the image and titles per type and wires the bind button. onBindClick asks for BLE
 * permission, then either opens a ConnectDeviceDialog for currentType or asks for Bluetooth to be
 * turned on. A successful connect stores the device MAC and type in AppPreferenceManager, pops
 * this screen and opens the device info screen with the initial type.
 */
package com.eldevik.treadmill.ui.heartdevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.databinding.FragmentHeartDeviceBindBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.ui.bind.ConnectDeviceDialog;
import com.eldevik.treadmill.utils.BlePermissionUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;

public class HeartDeviceBindFragment extends BaseDataBindingFragment<FragmentHeartDeviceBindBinding> {
    /**
     * initialType and currentType are both set from the same argument and nothing else in this
     * class changes them. initialType is forwarded to the info screen, while currentType drives
     * the dialog and the saved type.
     */
    public BleConstants.HeartDeviceType initialType;
    public BleConstants.HeartDeviceType currentType;


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_heart_device_bind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupViews();
    }

    public final void setupViews() {
        binding.topBar.addLeftImageButton(R.drawable.btn_header_back, R.id.back_id)
                .setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        // Without arguments, or with a null type, both fields stay null and the layout's own image
        // and title remain. The bind button is still wired.
        if (getArguments() != null) {
            BleConstants.HeartDeviceType type = (BleConstants.HeartDeviceType) getArguments().getSerializable("type");
            initialType = type;
            currentType = type;
            if (type != null) {
                switch (type) {
                    case MI_BAND:
                        binding.bandImage.setImageResource(R.drawable.band_mi);
                        binding.baseTitleText.setText(R.string.mi_band);
                        binding.topBar.setTitle(R.string.mi_band);
                        break;
                    case GFIT_BAND:
                        binding.bandImage.setImageResource(R.drawable.band_g_fit);
                        binding.baseTitleText.setText(R.string.gfit_gear3);
                        binding.topBar.setTitle(R.string.gfit_gear3);
                        break;
                    case GFIT_HEART_RATE_BAND:
                        binding.bandImage.setImageResource(R.drawable.band_g_fit_pro);
                        binding.baseTitleText.setText(R.string.g_fit_pro);
                        binding.topBar.setTitle(R.string.g_fit_pro);
                        break;
                    // Shows the strap image but reuses the g_fit_pro title.
                    case HEAR_RATE_MONITOR:
                        binding.baseTitleText.setText(R.string.g_fit_pro);
                        binding.bandImage.setImageResource(R.drawable.heart_rate_strip);
                        binding.topBar.setTitle(R.string.g_fit_pro);
                        break;
                    case GFIT_WEIGHT_FAT_SCALE:
                        binding.bandImage.setImageResource(R.drawable.weight_scale);
                        binding.baseTitleText.setText(R.string.weight_scale);
                        binding.topBar.setTitle(R.string.weight_scale);
                        break;
                    // Types not listed, such as any newer value, keep the layout defaults.
                    default:
                        break;
                }
            }
        }

        binding.bindButton.setOnClickListener(v -> onBindClick(v));
    }

    private void onBindClick(View v) {
        // Work happens only in onComplete. onFailed is empty, so a denied permission ends the tap
        // without feedback.
        BlePermissionUtils.requestBlePermission(getActivity(), new BlePermissionUtils.IBlePermissionGrantedCallback() {
            @Override
            public void onComplete() {
                // When Bluetooth is off, only an enable request is made and no dialog opens, so
                // the user has to tap bind again afterwards.
                if (CoreUtils.isBluetoothEnabled()) {
                    ConnectDeviceDialog dialog = ConnectDeviceDialog.newHeartInstance(BleConstants.DeviceType.HEART_DEVICE,
                            currentType, new ConnectDeviceDialog.BindDeviceCallback() {
                                @Override
                                public void onDevicesFound(Boolean noDeviceFound) {
                                }

                                @Override
                                public void onConnectResult(boolean connectDeviceResult, BleDevice bleDevice) {
                                    // A failed connect or a null device returns early, leaving the
                                    // preferences and navigation unchanged.
                                    if (!connectDeviceResult || bleDevice == null) {
                                        return;
                                    }
                                    AppPreferenceManager.setExtraDeviceMac(bleDevice.getMac());
                                    AppPreferenceManager.setExtraDeviceType(currentType);
                                    Bundle args = new Bundle();
                                    args.putSerializable("type", initialType);
                                    // navigateUp removes this screen first, so going back from the
                                    // info screen skips the bind page. Both calls use the
                                    // controller found from this root view.
                                    Navigation.findNavController(binding.getRoot()).navigateUp();
                                    Navigation.findNavController(binding.getRoot()).navigate(R.id.heart_device_info_destination, args);
                                }
                            });

                    DialogUtil.showDialogFragment(dialog, activity, dialog.getTag());
                } else {
                    CoreUtils.requestBluetoothEnable(activity);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }


}
