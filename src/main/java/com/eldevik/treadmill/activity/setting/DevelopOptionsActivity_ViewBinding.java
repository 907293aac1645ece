/*
 * Binds DevelopOptionsActivity's views by id and attaches click handlers that forward to
 * onViewClicked. Plain fields are looked up and cast in one step. Clickable views are found first,
 * cast into their field, and kept in private fields, and each gets a debouncing listener. unbind
 * clears every field and removes the listeners from the kept views, and it throws if called a
 * second time.
 */
package com.eldevik.treadmill.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class DevelopOptionsActivity_ViewBinding implements Unbinder {
    private DevelopOptionsActivity target;

    /**
     * Each lookup throws if its id is missing or has the wrong type, with the quoted text naming
     * the field or method in the message.
     */
    public DevelopOptionsActivity_ViewBinding(DevelopOptionsActivity target, View source) {
        this.target = target;

        target.testActivityButton = Utils.findRequiredViewAsType(source, R.id.test_button, "field 'testActivityButton'", Button.class);
        target.speedUpEditTextView = Utils.findRequiredViewAsType(source, R.id.speed_up_edit_text, "field 'speedUpEditTextView'", EditText.class);
        target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'mSaveButton'", Button.class);
        target.mCheckUpdateButton = Utils.findRequiredViewAsType(source, R.id.check_update_button, "field 'mCheckUpdateButton'", Button.class);
        target.auto = Utils.findRequiredViewAsType(source, R.id.language_auto, "field 'auto'", RadioButton.class);
        target.zh = Utils.findRequiredViewAsType(source, R.id.language_zh, "field 'zh'", RadioButton.class);
        target.en = Utils.findRequiredViewAsType(source, R.id.language_en, "field 'en'", RadioButton.class);
        target.local = Utils.findRequiredViewAsType(source, R.id.languageRG, "field 'local'", RadioGroup.class);
        target.appLogCheckBox = Utils.findRequiredViewAsType(source, R.id.applog_checkbox, "field 'appLogCheckBox'", CheckBox.class);
        target.bleLogCheckBox = Utils.findRequiredViewAsType(source, R.id.bleLog_checkbox, "field 'bleLogCheckBox'", CheckBox.class);
        target.videoLessonRunBuyCheckBox = Utils.findRequiredViewAsType(source, R.id.videolesson_run_buy_checkbox, "field 'videoLessonRunBuyCheckBox'", CheckBox.class);
        // This button is only bound as a field; its click handler is set in the activity itself.
        target.viewPressureButton = Utils.findRequiredViewAsType(source, R.id.view_pressure_button, "field 'viewPressureButton'", Button.class);

        View view;
        // The view is fetched untyped first so the same instance can be cast into the field, kept
        // for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.start_pressure_button, "field 'startPressureButton' and method 'onViewClicked'");
        target.startPressureButton = Utils.castView(view, R.id.start_pressure_button, "field 'startPressureButton'", Button.class);
        startPressureView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stop_pressure_button, "field 'stopPressureButton' and method 'onViewClicked'");
        target.stopPressureButton = Utils.castView(view, R.id.stop_pressure_button, "field 'stopPressureButton'", Button.class);
        stopPressureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.calibrate_pressure_button, "field 'calibratePressureButton' and method 'onViewClicked'");
        target.calibratePressureButton = Utils.castView(view, R.id.calibrate_pressure_button, "field 'calibratePressureButton'", Button.class);
        calibratePressureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_beginner_guide_button, "field 'startBeginnerGuideButton' and method 'onViewClicked'");
        target.startBeginnerGuideButton = Utils.castView(view, R.id.start_beginner_guide_button, "field 'startBeginnerGuideButton'", Button.class);
        startBeginnerGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.deviceTokenTextView = Utils.findRequiredViewAsType(source, R.id.device_token_textview, "field 'deviceTokenTextView'", TextView.class);
        target.userIdTextView = Utils.findRequiredViewAsType(source, R.id.id_textview, "field 'userIdTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_small_goal_button, "field 'startSmallGoalButton' and method 'onViewClicked'");
        target.startSmallGoalButton = Utils.castView(view, R.id.start_small_goal_button, "field 'startSmallGoalButton'", Button.class);
        startSmallGoalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This id has no field in the activity, only the click method, so the view is kept solely
        // in pressureDemoView for unbind.
        view = Utils.findRequiredView(source, R.id.view_pressure_demo_button, "method 'onViewClicked'");
        pressureDemoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DevelopOptionsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any repeated unbind throw above rather than clear views
        // twice.
        this.target = null;

        target.testActivityButton = null;
        target.speedUpEditTextView = null;
        target.mSaveButton = null;
        target.mCheckUpdateButton = null;
        target.auto = null;
        target.zh = null;
        target.en = null;
        target.local = null;
        target.appLogCheckBox = null;
        target.bleLogCheckBox = null;
        target.videoLessonRunBuyCheckBox = null;
        target.viewPressureButton = null;
        target.startPressureButton = null;
        target.stopPressureButton = null;
        target.calibratePressureButton = null;
        target.startBeginnerGuideButton = null;
        target.deviceTokenTextView = null;
        target.userIdTextView = null;
        target.startSmallGoalButton = null;

        // Removing the listeners stops the views from holding anonymous classes that reference the
        // activity; this relies on the constructor having filled all six kept views.
        startPressureView.setOnClickListener(null);
        startPressureView = null;
        stopPressureView.setOnClickListener(null);
        stopPressureView = null;
        calibratePressureView.setOnClickListener(null);
        calibratePressureView = null;
        startBeginnerGuideView.setOnClickListener(null);
        startBeginnerGuideView = null;
        startSmallGoalView.setOnClickListener(null);
        startSmallGoalView = null;
        pressureDemoView.setOnClickListener(null);
        pressureDemoView = null;
    }

    /**
     * These keep the clickable views found in the constructor so unbind can clear their listeners,
     * since the activity has no field for some of them.
     */
    private View startPressureView;
    private View stopPressureView;
    private View calibratePressureView;
    private View startBeginnerGuideView;
    private View startSmallGoalView;
    private View pressureDemoView;
}
