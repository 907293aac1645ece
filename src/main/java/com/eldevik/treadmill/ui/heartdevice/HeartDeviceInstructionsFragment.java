/*
 * Shows the instructions layout that matches the "type" argument and wires its top-bar back
 * button. fragment_gfit_band is inflated first as the default. It is replaced for MI_BAND,
 * GFIT_BAND and HEAR_RATE_MONITOR, so without arguments, or for a type not listed, the G-Fit band
 * page is shown.
 */
package com.eldevik.treadmill.ui.heartdevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.ui.base.NavFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class HeartDeviceInstructionsFragment extends NavFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gfit_band, container, false);
        if (getArguments() != null) {
            BleConstants.HeartDeviceType heartDeviceType = (BleConstants.HeartDeviceType) getArguments().getSerializable("type");
            switch (heartDeviceType) {
                case GFIT_HEART_RATE_BAND:
                    view = inflater.inflate(R.layout.fragment_gfit_band, container, false);
                    break;
                case HEAR_RATE_MONITOR:
                    view = inflater.inflate(R.layout.fragment_heart_strip, container, false);
                    break;
                case GFIT_BAND:
                    view = inflater.inflate(R.layout.fragment_gfit_gear, container, false);
                    break;
                case MI_BAND:
                    view = inflater.inflate(R.layout.fragment_mi_band, container, false);
                    break;
                default:
                    break;
            }
        }
        // Every layout this method can pick must contain R.id.top_bar, because initTopBar looks it
        // up and uses it without a null check.
        initTopBar(view);
        return view;
    }

    public final void initTopBar(View view) {
        QMUITopBar topBar = view.findViewById(R.id.top_bar);
        topBar.addLeftImageButton(R.drawable.btn_header_back, R.id.back_id).setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        getNavController().navigateUp();
    }
}
