/*
 * Shows a popup for changing treadmill speed and incline during a run and reports each change
 * through a RunModel callback. Speed is kept in tenths and shown divided by ten with one decimal;
 * angle is a whole number. Taps and long-press timers change the fields, then post a message whose
 * what is the button id. handleMessage clamps the value, updates the text and notifies the
 * callback. lastChangeTime marks the last user change: outside values passed to setSpeed and
 * setAngle are ignored for 3 s after it, and isAdjusting uses it for a 12 s window.
 */
package com.eldevik.treadmill.view.sport;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.process.sport.RunModel;
import com.eldevik.treadmill.utils.MileUtils;

import java.text.NumberFormat;
import java.util.Timer;
import java.util.TimerTask;

public class ParameterWindow extends PopupWindow implements View.OnClickListener, View.OnLongClickListener, Handler.Callback {
    /**
     * Speed in tenths: 65 is shown as "6.5" and is the value passed to onCountChanged.
     */
    public int speed;
    public int angle;
    /**
     * Limits are applied only in handleMessage, and only in the direction of the step; presets are
     * capped by maxSpeed alone.
     */
    public int maxSpeed;
    public int maxAngle;
    public int minSpeed;
    public int minAngle;
    /**
     * False when maxAngle is 0; incline buttons then change nothing and only show a hint.
     */
    public boolean isAngleEnabled;

    public final ImageView angleUpImageView;
    public final ImageView angleDownImageView;
    public final ImageView speedUpImageView;
    public final ImageView speedDownImageView;
    public final TextView angleTextView;
    public final TextView speedTextView;
    public final RunModel.RunModelCallback callback;

    public final NumberFormat numberFormat = NumberFormat.getInstance();
    /**
     * Preset speeds in tenths; the constructor replaces them with 20, 40, 60 and 80, along with
     * mile images, when miles are selected.
     */
    public int halfMarathonSpeed = 30;
    public int generalRunningSpeed = 60;
    public int fullMarathonSpeed = 90;
    public int maximumSpeed = 120;
    public Handler handler;
    /**
     * Time of the last user change in milliseconds, read by setSpeed, setAngle and isAdjusting.
     */
    public long lastChangeTime;
    /**
     * Stays true until the missing-incline hint has been shown once for this window.
     */
    public boolean isFirstClick;

    public ParameterWindow(RunModel.RunModelCallback callback, View view, int width, int height,
                           int speed, int angle, int maxSpeed, int maxAngle, int minSpeed, int minAngle) {
        super(view, width, height, true);
        this.callback = callback;
        // Bound to the looper of the thread running the constructor, so messages sent from the
        // long-press Timer threads are handled on that thread and the text views are updated
        // there.
        this.handler = new Handler(this);

        // Starting at now means setSpeed and setAngle ignore outside values for the first 3 s the
        // window is open.
        lastChangeTime = System.currentTimeMillis();

        angleUpImageView = view.findViewById(R.id.pw_mode_angle_up);
        angleDownImageView = view.findViewById(R.id.pw_mode_angle_down);
        speedUpImageView = view.findViewById(R.id.pw_mode_speed_up);
        speedDownImageView = view.findViewById(R.id.pw_mode_speed_down);
        angleTextView = view.findViewById(R.id.pw_mode_angle_text);
        speedTextView = view.findViewById(R.id.pw_mode_speed_text);
        RelativeLayout angleRelativeLayout = view.findViewById(R.id.pw_mode_angle_layout);
        ImageView halfMarathonImageView = view.findViewById(R.id.pw_mode_speed_three);
        ImageView generalImageView = view.findViewById(R.id.pw_mode_speed_six);
        ImageView fullImageView = view.findViewById(R.id.pw_mode_speed_nine);
        ImageView maximumSpeedImageView = view.findViewById(R.id.pw_mode_speed_twelve);
        TextView kmTextView = view.findViewById(R.id.pw_mode_kh_tv);

        angleUpImageView.setOnLongClickListener(this);
        angleDownImageView.setOnLongClickListener(this);
        speedUpImageView.setOnLongClickListener(this);
        speedDownImageView.setOnLongClickListener(this);

        angleUpImageView.setOnClickListener(this);
        angleDownImageView.setOnClickListener(this);
        speedUpImageView.setOnClickListener(this);
        speedDownImageView.setOnClickListener(this);
        halfMarathonImageView.setOnClickListener(this);
        generalImageView.setOnClickListener(this);
        fullImageView.setOnClickListener(this);
        maximumSpeedImageView.setOnClickListener(this);

        if (MileUtils.getInstance().isMile()) {
            halfMarathonImageView.setImageResource(R.drawable.pw_mode_three_mi);
            generalImageView.setImageResource(R.drawable.pw_mode_six_mi);
            fullImageView.setImageResource(R.drawable.pw_mode_nine_mi);
            maximumSpeedImageView.setImageResource(R.drawable.pw_mode_twelve_mi);
            halfMarathonSpeed = 20;
            generalRunningSpeed = 40;
            fullMarathonSpeed = 60;
            maximumSpeed = 80;
        }

        // Exactly one decimal place, so 60 tenths reads "6.0" rather than "6".
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setMinimumFractionDigits(1);

        // 判断是否存在坡度调整功能
        isAngleEnabled = true;
        isFirstClick = true;
        this.maxSpeed = maxSpeed;
        this.maxAngle = maxAngle;
        this.minSpeed = minSpeed;
        this.minAngle = minAngle;
        // A maxAngle of 0 turns incline off: both buttons get disabled images and the angle row is
        // hidden.
        if (maxAngle == 0) {
            isAngleEnabled = false;
            angleDownImageView.setImageDrawable(ContextCompat.getDrawable(AppHolder.getContext(), R.drawable.pw_disable_bg));
            angleUpImageView.setImageDrawable(ContextCompat.getDrawable(AppHolder.getContext(), R.drawable.pw_up_disable));
            angleRelativeLayout.setVisibility(View.GONE);
        } // 否则显示坡度

        this.speed = speed;
        this.angle = angle;

        angleTextView.setText(String.valueOf(angle));
        // Initial speed uses the same tenths-to-one-decimal display, so 65 becomes "6.5".
        speedTextView.setText(numberFormat.format((float) speed / 10));
        kmTextView.setText(MileUtils.getInstance().replaceKmUnit(view.getContext().getString(R.string.km_per_hour_str)));

        this.setBackgroundDrawable(ContextCompat.getDrawable(AppHolder.getContext(), R.drawable.pw_bg_drawable));
    }

    @Override
    public void onClick(View view) {
        // Each step changes the field first and leaves clamping and reporting to handleMessage.
        // Speed steps first call onManualAdjustChanged with true for up and false for down. Every
        // branch updates lastChangeTime, including taps on disabled incline buttons; for presets
        // this happens inside applyPresetSpeed.
        switch (view.getId()) {
            case R.id.pw_mode_angle_up:
                if (isAngleEnabled) {
                    angle++;
                    handler.sendEmptyMessage(R.id.pw_mode_angle_up);
                } else {
                    showHintOnce();
                }
                lastChangeTime = System.currentTimeMillis();
                break;
            case R.id.pw_mode_angle_down:
                if (isAngleEnabled) {
                    angle--;
                    handler.sendEmptyMessage(R.id.pw_mode_angle_down);
                } else {
                    showHintOnce();
                }
                lastChangeTime = System.currentTimeMillis();
                break;
            case R.id.pw_mode_speed_up:
                callback.onManualAdjustChanged(true);
                speed++;
                handler.sendEmptyMessage(R.id.pw_mode_speed_up);
                lastChangeTime = System.currentTimeMillis();
                break;
            case R.id.pw_mode_speed_down:
                callback.onManualAdjustChanged(false);
                speed--;
                handler.sendEmptyMessage(R.id.pw_mode_speed_down);
                lastChangeTime = System.currentTimeMillis();
                break;
            case R.id.pw_mode_speed_three:
                applyPresetSpeed(halfMarathonSpeed);
                break;
            case R.id.pw_mode_speed_six:
                applyPresetSpeed(generalRunningSpeed);
                break;
            case R.id.pw_mode_speed_nine:
                applyPresetSpeed(fullMarathonSpeed);
                break;
            case R.id.pw_mode_speed_twelve:
                applyPresetSpeed(maximumSpeed);
                break;
        }
    }

    public final void applyPresetSpeed(int presetSpeed) {
        // Speeds above the preset are reported as a decrease and others as an increase, before
        // speed is replaced.
        if (speed > presetSpeed) {
            callback.onManualAdjustChanged(false);
        } else {
            callback.onManualAdjustChanged(true);
        }
        lastChangeTime = System.currentTimeMillis();
        // Example: preset 120 with maxSpeed 100 sets speed to 100. No lower limit is applied here,
        // and onCountChanged is called directly rather than through the handler.
        speed = Math.min(presetSpeed, maxSpeed);
        // Presets are capped at maxSpeed, which need not be a multiple of 10, so the division is
        // done in float: 30 gives "3.0".
        speedTextView.setText(numberFormat.format((float) speed / 10));
        callback.onCountChanged(speed);
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press starts a java.util.Timer that fires at once and then every 100 ms on its
        // own thread. It steps the value while the button stays pressed and cancels itself after
        // release. Returning true consumes the long click, so onClick does not also fire on
        // release.
        switch (view.getId()) {
            case R.id.pw_mode_angle_up:
                if (isAngleEnabled) {
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Angle timers send no message after release, since each tick is
                            // already reported through onTimeChanged.
                            if (angleUpImageView.isPressed()) {
                                angle += 1;
                                handler.sendEmptyMessage(R.id.pw_mode_angle_up);
                            } else {
                                timer.cancel();
                            }
                        }
                    }, 0, 100);
                } else {
                    showHintOnce();
                }
                lastChangeTime = System.currentTimeMillis();
                break;
            case R.id.pw_mode_angle_down:
                if (isAngleEnabled) {
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (angleDownImageView.isPressed()) {
                                angle -= 1;
                                handler.sendEmptyMessage(R.id.pw_mode_angle_down);
                            } else {
                                timer.cancel();
                            }
                        }
                    }, 0, 100);
                } else {
                    // 坡度开关不存在的提示
                    showHintOnce();
                }
                lastChangeTime = System.currentTimeMillis();
                break;
            case R.id.pw_mode_speed_up: {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (speedUpImageView.isPressed()) {
                            speed += 1;
                            handler.sendEmptyMessage(R.id.pw_mode_speed_up);
                        } else {
                            // After release, one more message goes out with speed unchanged.
                            // handleMessage then sees the button unpressed and reports the held
                            // value once through onCountChanged.
                            handler.sendEmptyMessage(R.id.pw_mode_speed_up);
                            timer.cancel();
                        }
                    }
                }, 0, 100);
                lastChangeTime = System.currentTimeMillis();
                break;
            }
            case R.id.pw_mode_speed_down: {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (speedDownImageView.isPressed()) {
                            speed -= 1;
                            handler.sendEmptyMessage(R.id.pw_mode_speed_down);
                        } else {
                            handler.sendEmptyMessage(R.id.pw_mode_speed_down);
                            timer.cancel();
                        }
                    }
                }, 0, 100);
                lastChangeTime = System.currentTimeMillis();
                break;
            }
        }
        return true;
    }

    /**
     * && binds tighter than ||, so this is true while a speed button is pressed, or when the last
     * change is under 12 s old and the treadmill model is HW. Example: 5 s after a tap on another
     * model, it is false unless a speed button is held.
     */
    public boolean isAdjusting() {
        //如果速度或者坡度正在调整中，到时间再结束调整状态
        return speedDownImageView.isPressed() || speedUpImageView.isPressed()
                || System.currentTimeMillis() - lastChangeTime < 1000 * 12
                && TreadmillControlHolder.getInstance().getTreadmillModel() == BleConstants.TREAD_MILL_MODEL.HW;
    }

    /**
     * Shows the missing-incline toast at most once per window instance.
     */
    public final void showHintOnce() {
        if (isFirstClick) {
            isFirstClick = false;
            AppToast.showToastById(R.string.slope_is_not_present);
        }
    }

    public void setSpeed(int speed) {
        // A value arriving 2 s after a user change is dropped; one arriving at 3.5 s replaces
        // speed and text without any clamping.
        if (System.currentTimeMillis() - lastChangeTime > 3000) {
            this.speed = speed;
            speedTextView.setText(numberFormat.format((float) speed / 10));
        }
    }

    public void setAngle(int angle) {
        if (System.currentTimeMillis() - lastChangeTime > 3000) {
            this.angle = angle;
            angleTextView.setText(String.valueOf(angle));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Angle up is clamped only against maxAngle and angle down only against minAngle. Every
        // angle message, including each timer tick, is reported through onTimeChanged.
        if (msg.what == R.id.pw_mode_angle_up || msg.what == R.id.pw_mode_angle_down) {
            if (msg.what == R.id.pw_mode_angle_up) {
                if (angle > maxAngle) {
                    angle = maxAngle;
                }
            } else {
                if (angle < minAngle) {
                    angle = minAngle;
                }
            }
            angleTextView.setText(String.valueOf(angle));
            callback.onTimeChanged(angle);
        }
        if (msg.what == R.id.pw_mode_speed_up) {
            if (speed > maxSpeed) {
                speed = maxSpeed;
            }
            speedTextView.setText(numberFormat.format((double) speed / 10));
            // While the button is held only the text changes, so a long press is reported when the
            // message sent after release arrives.
            if (!speedUpImageView.isPressed()) {
                callback.onCountChanged(speed);
            }
        }
        if (msg.what == R.id.pw_mode_speed_down) {
            if (speed < minSpeed) {
                speed = minSpeed;
            }
            speedTextView.setText(numberFormat.format((double) speed / 10));
            if (!speedDownImageView.isPressed()) {
                callback.onCountChanged(speed);
            }
        }
        // Returning false lets the Handler go on to its own handleMessage as well.
        return false;
    }
}
