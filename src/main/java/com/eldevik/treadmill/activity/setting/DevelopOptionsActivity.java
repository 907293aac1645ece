package com.eldevik.treadmill.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.dialog.PressureDemoDialogFragment;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.ui.demo.TestActivity;
import com.eldevik.treadmill.ui.sport.running.PressureDemoActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;

import java.util.Locale;

public class DevelopOptionsActivity extends BuglyBaseActivity {

    @BindView(R.id.test_button)
    Button testActivityButton;

    @BindView(R.id.speed_up_edit_text)
    EditText speedUpEditTextView;
    @BindView(R.id.save_button)
    Button mSaveButton;
    @BindView(R.id.check_update_button)
    Button mCheckUpdateButton;

    @BindView(R.id.language_auto)
    RadioButton auto;
    @BindView(R.id.language_zh)
    RadioButton zh;
    @BindView(R.id.language_en)
    RadioButton en;
    @BindView(R.id.languageRG)
    RadioGroup local;

    @BindView(R.id.applog_checkbox)
    CheckBox appLogCheckBox;

    @BindView(R.id.bleLog_checkbox)
    CheckBox bleLogCheckBox;
    @BindView(R.id.videolesson_run_buy_checkbox)
    CheckBox videoLessonRunBuyCheckBox;

    @BindView(R.id.view_pressure_button)
    Button viewPressureButton;
    @BindView(R.id.start_pressure_button)
    Button startPressureButton;
    @BindView(R.id.stop_pressure_button)
    Button stopPressureButton;
    @BindView(R.id.calibrate_pressure_button)
    Button calibratePressureButton;
    @BindView(R.id.start_beginner_guide_button)
    Button startBeginnerGuideButton;
    @BindView(R.id.device_token_textview)
    TextView deviceTokenTextView;
    @BindView(R.id.id_textview)
    TextView userIdTextView;
    @BindView(R.id.start_small_goal_button)
    Button startSmallGoalButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_develop_options);

        ButterKnife.bind(this);

        // In the live environment the video-lesson checkbox is hidden, but its state and listener
        // are still set below.
        if (CoreUtils.isLiveEnv()) {
            videoLessonRunBuyCheckBox.setVisibility(View.GONE);
        }

        testActivityButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, TestActivity.class);
            startActivity(intent);
        });

        // The input is trimmed and parsed as an int: "3" stores 3 and then leaves the screen. An
        // empty field stores nothing and still leaves, and text such as "3a" prints the error and
        // stays on the screen.
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String speedStr = speedUpEditTextView.getText().toString().trim();
                if (speedStr != null && speedStr.length() > 0) {
                    try {
                        AppPreferenceManager.setSpeedUpOption(Integer.valueOf(speedStr));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                onBackPressed();
            }
        });

        // Any exception from the lookup, such as a SecurityException when phone-state permission
        // is missing, is caught so onCreate still finishes.
        try {
            AppLog.logError("develop getIMEI", "" + getImei());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCheckUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        viewPressureButton.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), PressureDemoActivity.class)));

        local.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The automatic choice passes the current system language, and the other two
                // buttons pass fixed codes.
                switch (checkedId) {
                    case R.id.language_auto:
                        restartWithLanguage(LanguageUtils.getSystemLanguage());
                        break;
                    case R.id.language_zh:
                        restartWithLanguage("zh");
                        break;
                    case R.id.language_en:
                        restartWithLanguage("en");
                        break;
                    default:
                        break;
                }
            }
        });

        // The initial state is set before the listener is attached, so this setChecked does not
        // write the same value back through the listener; the same order is used for the
        // video-lesson box.
        appLogCheckBox.setChecked(AppLog.isLogEnabled());

        appLogCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppLog.setLogEnabled(isChecked);
            }
        });
        bleLogCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        videoLessonRunBuyCheckBox.setChecked(AppPreferenceManager.isVideoLessonNoNeedToBuy());
        videoLessonRunBuyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferenceManager.setVideoLessonNoNeedToBuy(isChecked);
            }
        });

        // Appends the value to the label text already in the layout, for example "Device token"
        // becomes "Device token: <token>"; the %s format does not depend on the locale given.
        deviceTokenTextView.setText(String.format(Locale.CHINA, "%s: %s", deviceTokenTextView.getText(), AppPreferenceManager.getDeviceToken()));
        userIdTextView.setText(String.format(Locale.CHINA, "%s: %s", userIdTextView.getText(), UserInfoManager.getUserid()));
    }

    /**
     * The binding routes six buttons here; only the beginner-guide and pressure-demo ids lead to
     * an action.
     */
    @OnClick({R.id.start_pressure_button, R.id.stop_pressure_button, R.id.calibrate_pressure_button, R.id.start_beginner_guide_button, R.id.start_small_goal_button, R.id.view_pressure_demo_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_beginner_guide_button:
                CoreUtils.launchSetInformation(this);
                break;
            case R.id.view_pressure_demo_button:
                PressureDemoDialogFragment pressureDemoDialogFragment = new PressureDemoDialogFragment();
                // The tag lets the fragment manager find this dialog fragment again after it is
                // shown.
                pressureDemoDialogFragment.show(getSupportFragmentManager(), "PressureDemoDialogFragment");
                break;
            default:
                break;
        }
    }

    /**
     * Returns what TelephonyManager.getDeviceId gives; callers must expect a SecurityException
     * without phone-state permission.
     */
    public String getImei() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        return imei;
    }

    /**
     * The new setting takes effect through restarting: a new instance is started and this one
     * finished, so the screen is rebuilt with the chosen language.
     */
    private void restartWithLanguage(String language) {
        LanguageUtils.setLanguage(language);
        Intent refresh = new Intent(this, DevelopOptionsActivity.class);
        startActivity(refresh);
        finish();
    }
}
