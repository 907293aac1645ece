/*
 * Detail screen for the bound heart device. It shows the device image, its title and its stored
 * MAC, and offers unbinding, instructions, gesture speed control and wear-hand settings. initViews
 * reads the "type" argument into deviceType, adjusts the rows per type and wires each row to a
 * navigation target. Unbinding asks for confirmation in a dialog, then clears the stored MAC,
 * disconnects through HeartDeviceControlHolder and navigates back.
 */
package com.eldevik.treadmill.ui.heartdevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.extarDevice.HeartDeviceControlHolder;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.databinding.FragmentHeartDevicInfoBinding;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.eldevik.treadmill.ui.base.NavFragment;
import com.eldevik.treadmill.utils.DialogUtil;

public class HeartDeviceInfoFragment extends NavFragment {

    /**
     * Stays null without a type argument. It is forwarded unchanged to the instructions screen.
     */
    public BleConstants.HeartDeviceType deviceType;
    public FragmentHeartDevicInfoBinding binding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_heart_devic_info, container, false);
        initViews();
        return binding.getRoot();
    }

    private void onBackClick(View v) {
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    public final void initViews() {
        binding.topBar.addLeftImageButton(R.drawable.btn_header_back, R.id.back_id)
                .setOnClickListener(v -> onBackClick(v));
        if (getArguments() != null && getArguments().getSerializable("type") != null) {
            BleConstants.HeartDeviceType type = (BleConstants.HeartDeviceType) getArguments().getSerializable("type");
            deviceType = type;
            if (type != null) {
                // MI_BAND and HEAR_RATE_MONITOR hide the wear-hand and gesture-speed rows, while
                // GFIT_BAND and GFIT_HEART_RATE_BAND keep them. Other types, including the weight
                // scale, fall to default and keep the layout as is.
                switch (type) {
                    case MI_BAND:
                        binding.deviceTypeImage.setImageResource(R.drawable.band_mi);
                        binding.deviceTitleText.setText(R.string.mi_band);
                        binding.bandBindLayout.setVisibility(View.GONE);
                        binding.gestureSpeedLayout.setVisibility(View.GONE);
                        break;
                    case GFIT_BAND:
                        binding.deviceTypeImage.setImageResource(R.drawable.band_g_fit);
                        binding.deviceTitleText.setText(R.string.gfit_gear3);
                        break;
                    case HEAR_RATE_MONITOR:
                        binding.deviceTypeImage.setImageResource(R.drawable.heart_rate_strip);
                        binding.deviceTitleText.setText(R.string.g_fit_pro);
                        binding.bandBindLayout.setVisibility(View.GONE);
                        binding.gestureSpeedLayout.setVisibility(View.GONE);
                        break;
                    case GFIT_HEART_RATE_BAND:
                        binding.deviceTypeImage.setImageResource(R.drawable.band_g_fit_pro);
                        binding.deviceTitleText.setText(R.string.g_fit_pro);
                        break;
                    default:
                        break;
                }
            }
        }

        // Colons are removed, so AA:BB:CC:DD:EE:FF is shown as ID:AABBCCDDEEFF.
        binding.macText.setText("ID:" + AppPreferenceManager.getExtraDeviceMac().replaceAll(":", ""));
        // A tap anywhere on the top bar navigates up, not only a tap on its back button.
        binding.topBar.setOnClickListener(v -> onCloseClick(v));
        binding.unBindLayout.setOnClickListener(v -> onUnbindClick(v));
        // The handler names do not match their targets. The instructions row opens the
        // instructions screen with deviceType, the gesture row opens gesture speed control, and
        // the band row opens the wear-habit screen.
        binding.instructionsLayout.setOnClickListener(v -> onSettingsClick(v));
        binding.gestureSpeedLayout.setOnClickListener(v -> onDeviceClick(v));
        binding.bandBindLayout.setOnClickListener(v -> onHelpClick(v));
    }

    private void onCloseClick(View v) {
        getNavController().navigateUp();
    }

    private void onUnbindClick(View v) {
        showUnbindDialog();
    }

    private void onSettingsClick(View v) {
        Bundle args = new Bundle();
        args.putSerializable("type", deviceType);
        getNavController().navigate(R.id.fragment_heart_device_instructions,args);
    }

    private void onHelpClick(View v){
        getNavController().navigate(R.id.fragment_band_wear_habit);
    }

    private void onDeviceClick(View v) {
        getNavController().navigate(R.id.fragment_gesture_speed_control);
    }

    public final void showUnbindDialog() {
        View.OnClickListener listener = v -> onUnbindConfirm(v);
        // Only the confirm button gets a listener; cancel is given null.
        TwoBottomDialogFragment unbindDialog = TwoBottomDialogFragment.createDialog(
                getString(R.string.bind_stop_title),
                getString(R.string.bind_stop_confirm),
                getString(R.string.confirm),
                getString(R.string.cancel), listener,
                null
        );
        DialogUtil.showDialogFragment(unbindDialog, getActivity(),
                unbindDialog.getClass().getSimpleName());
    }

    private void onUnbindConfirm(View view) {
        // Only the MAC is cleared here; the stored device type keeps its value. The clear happens
        // before disconnect and navigation.
        AppPreferenceManager.setExtraDeviceMac("");
        HeartDeviceControlHolder.getInstance().disconnect();
        getNavController().navigateUp();
    }

}
