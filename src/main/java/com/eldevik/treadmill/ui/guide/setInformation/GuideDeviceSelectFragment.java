/*
 * First-run device choice page built with data binding. Each of the four clickable views stores a
 * code through AppMachinePreference.setAppStatusType and then advances the host to the next page.
 * The page binds no arrow buttons and its saveSelection is empty, so the choice is saved at click
 * time and not on navigation.
 */
package com.eldevik.treadmill.ui.guide.setInformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.databinding.FragmentGuideDeviceSelectBinding;
import com.eldevik.treadmill.ui.guide.SetInformationActivity;

/**
 * 引导界面：让用户选择设备。
 */
public class GuideDeviceSelectFragment extends BaseSetInformationFragment {
    public FragmentGuideDeviceSelectBinding binding;

    public static GuideDeviceSelectFragment newInstance() {
        return new GuideDeviceSelectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 使用 DataBindingUtil 绑定布局
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide_device_select, container, false);
        bindClickListeners();
        return binding.getRoot();
    }

    public final void bindClickListeners() {
        binding.skipText.setOnClickListener(this::onSkipClick);
        binding.rowingButton.setOnClickListener(this::onRowingClick);
        binding.treadmillButton.setOnClickListener(this::onTreadmillClick);
        binding.ellipticalButton.setOnClickListener(this::onEllipticalClick);
    }

    private void onSkipClick(View view) {
        // Skip stores 400, a value apart from the device codes 0, 1 and 2 used below, and still
        // moves to the next page.
        AppMachinePreference.setAppStatusType(400);
        finishSelection();
    }

    private void onRowingClick(View view) {
        // Rowing stores 1, treadmill stores 0 and elliptical stores 2.
        AppMachinePreference.setAppStatusType(1);
        finishSelection();
    }

    private void onTreadmillClick(View view) {
        AppMachinePreference.setAppStatusType(0);
        finishSelection();
    }

    private void onEllipticalClick(View view) {
        AppMachinePreference.setAppStatusType(2);
        finishSelection();
    }

    public final void finishSelection() {
        // The preference is written before this check, so a detached fragment still records the
        // choice but does not navigate.
        if (getActivity() != null) {
            ((SetInformationActivity) getActivity()).nextPage();
        }
    }

    @Override
    public void saveSelection() {

    }
}
