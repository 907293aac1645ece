/*
 * Drives an on-screen countdown on a TextView: Android's CountDownTimer calls onTick about once a
 * second, which shows the remaining whole seconds and plays a pulse animation, then onFinish
 * notifies the listener and hides the view, which stays disabled until then.
 */
package com.eldevik.treadmill.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

public class TreadmillCountDownTimer extends CountDownTimer {

    public TextView countDownView;
    public ICountDownTimer listener;

    public interface ICountDownTimer {
        void onCountDownFinish();
    }

    public TreadmillCountDownTimer(TextView textView, ICountDownTimer listener, int counts) {
        // counts is the total duration in milliseconds; the tick interval is fixed at 1000 ms.
        super(counts, 1000);
        this.countDownView = textView;
        this.listener = listener;
    }


    @Override
    public void onFinish() {
        // The listener runs before the view's animation is cleared and the view is hidden.
        listener.onCountDownFinish();
        countDownView.clearAnimation();
        countDownView.setVisibility(View.GONE);
        countDownView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countDownView.setEnabled(false);
        // Adds 1 so the full count is shown: with 2999 ms left, 2999 / 1000 = 2, displayed as "3".
        countDownView.setText(millisUntilFinished / 1000 + 1 + "");

        // Scales from 0.75x to 1.75x around the view's centre over one tick, so each number pulses
        // once.
        ScaleAnimation animation = new ScaleAnimation(0.75f, 1.75f, .75f, 1.75f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(1000);
        countDownView.startAnimation(animation);
    }
}
