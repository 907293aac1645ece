/*
 * Shows a full-screen countdown before a run and then opens the running screen with the same
 * intent extras. The length comes from TreadmillControlHolder. The number on screen drops once per
 * second, and onFinish calls startPlan. A standby, deceleration-stop or stop state, or any
 * treadmill error event, cancels the timer and closes the screen.
 */
package com.eldevik.treadmill.activity.start;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppStatus;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.event.TreadmillErrorEvent;
import com.eldevik.treadmill.data.entity.event.TreadmillStateEvent;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;

public class CountDownActivity extends BaseActivity {
  public TextView countdownTextView;
  /**
   * Counts down through the displayed values. Each display post-decrements it, so it ends at -1
   * after 0 is shown.
   */
  public int countdown;
  public Bundle extras;
  public CountDownTimer countDownTimer;

  @Override
  public void initView(Bundle savedInstanceState) {
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_count_down);
    setTitle("");
    extras = getIntent().getExtras();

    countdownTextView = (TextView) findViewById(R.id.countdownTextView);
    countdown = TreadmillControlHolder.getInstance().getCountDownSeconds();
    countdownTextView.setText(String.valueOf(countdown));
    // Total time is countdown × 1000 ms, ticking every 1000 ms. For example, with 3 the ticks show
    // 3, 2 and 1, and onFinish shows 0 and then starts the plan.
    countDownTimer = new CountDownTimer(countdown * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // The guard keeps the display from going below 0 if more ticks arrive than there are
        // seconds.
        if (countdown >= 0) {
          countdownTextView.setText(String.valueOf(countdown--));
        }
      }

      @Override
      public void onFinish() {
        if (countdown >= 0) {
          countdownTextView.setText(String.valueOf(countdown--));
        }
        // Runs even when the guard skipped the display.
        startPlan();
      }
    }.start();

  }

  @Override
  public void onResume() {
    super.onResume();
    AppStatus.setStatus(true);
  }

  @Override
  public void onPause() {
    super.onPause();
    // AppStatus is set true in onResume and false here, so it follows this screen's visibility.
    AppStatus.setStatus(false);
  }

  @Override
  public void onDestroy() {
    // Cancelling keeps onFinish, and with it the launch of the running screen, from firing after
    // the activity is destroyed.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  public final void startPlan() {
    PlanModel planModel = getPlanModel(extras);
    // With no plan model in the extras, the method returns before launching and before finish().
    if (planModel == null) {
      return;
    }
    CoreUtils.launchTreadmillRunning(CountDownActivity.this, extras);
    finish();
  }

  /**
   * STANDBY, DECELERATION_STOP and STOP cancel the timer before it finishes, so startPlan never runs.
   */
  public void onEvent(TreadmillStateEvent event) {
    if (event.getTreadmillState().getState() == TreadmillState.STANDBY ||
        event.getTreadmillState().getState() == TreadmillState.DECELERATION_STOP ||
        event.getTreadmillState().getState() == TreadmillState.STOP) {
      countDownTimer.cancel();
      finish();
    }
  }

  public void onEvent(TreadmillErrorEvent event) {
    countDownTimer.cancel();
    finish();
  }

  /**
   * 获取Intent传递进来的计划模型
   *
   * @param bundle bundle
   * @return 计划模型
   */
  public final PlanModel getPlanModel(Bundle bundle) {
    // Null extras give a null plan model. So does a missing KEY_START_PLAN_MODEL entry.
    if (bundle != null) {
      PlanModel startPlanModel = bundle.getParcelable("KEY_START_PLAN_MODEL");
      return startPlanModel;
    }
    return null;
  }

  /**
   * super.onKeyDown is never called. Every key press, back included, skips the activity's default
   * handling.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      // 禁掉back键
      return false;
    }
    return false;
  }
}
