/*
 * Lets the user toggle the heart-rate whitelist flag kept by AppPreferenceManager. The switch
 * starts from the stored value and writes every change straight back.
 */
package com.eldevik.treadmill.activity.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.view.top.TopBar;
import com.kyleduo.switchbutton.SwitchButton;

public class HeartControlActivity extends BaseActivity {

    @BindView(R.id.switch_button)
    public SwitchButton switchButton;

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_heart_control);
        setStatusBarDarkMode(getWindow(), true);
        ButterKnife.bind(this);
        TopBar.setup(HeartControlActivity.this, getString(R.string.heart_rate_control));

        initSwitch();
    }

    public final void initSwitch() {
        // The stored state is applied before the listener is attached, so loading it writes
        // nothing back.
        switchButton.setCheckedImmediately(AppPreferenceManager.isHeartRateWhiteList());
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AppPreferenceManager.setHeartRateWhiteList(true);
            } else {
                AppPreferenceManager.setHeartRateWhiteList(false);
            }
        });
    }

    /**
     * The switch is bound here too, but only the back button acts. Toggling is handled by the
     * change listener in initSwitch.
     */
    @OnClick({R.id.switch_button, R.id.back_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_iv) {
            finish();
        }
    }

}
