/*
 * Shows a developer options screen with one switch row that reads and writes the rowing debug flag
 * in AppMachinePreference. The switch listener saves every toggle at once, so leaving the screen
 * needs no save step.
 */
package com.eldevik.treadmill.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.databinding.ActivityUserDebugBinding;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

/**
 * 开发人员选项界面
 *
 */
public class UserDebugSwitchActivity extends BuglyBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        ActivityUserDebugBinding binding = DataBindingUtil.setContentView
                (this, R.layout.activity_user_debug);

        binding.topBar.addLeftImageButton(R.drawable.fitnessgo_back_icon,
                R.id.topbar_left_button).setOnClickListener(this::onBackClick);
        binding.topBar.setTitle(getString(R.string.developer_options));

        // The row label is a fixed string in the code, not a string resource, so it is not
        // translated.
        QMUICommonListItemView rowingDebug = binding.qmuiGroupListView.createItemView("划船机数据调试");
        rowingDebug.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // Each toggle writes the flag straight away; the switch state is the only input.
        rowingDebug.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AppMachinePreference.setRowingDebug(true);
            } else {
                AppMachinePreference.setRowingDebug(false);
            }
        });
        // The listener is already attached, so restoring the stored state can fire it, but it then
        // writes back the value it just read.
        if (AppMachinePreference.isRowingDebug()){
            rowingDebug.getSwitch().setChecked(true);
        } else {
            rowingDebug.getSwitch().setChecked(false);
        }

        QMUIGroupListView.Section section = QMUIGroupListView.newSection(this);
        section.setLeftIconSize(50, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row's own click handler is empty; only the switch changes the flag.
        section.addItemView(rowingDebug, v -> {

        });
        section.addTo(binding.qmuiGroupListView);
    }

    private void onBackClick(View v) {
        finish();
    }
}
