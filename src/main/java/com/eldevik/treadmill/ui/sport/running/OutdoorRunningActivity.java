/*
 * Runs an outdoor-run screen on an AMap map: `setupContent` wires the views and starts a
 * five-second countdown, after which `locationModel.start()` begins tracking and the inherited
 * location callbacks update the text fields, markers and route lines. A `ShowPauseWindowEvent`
 * from EventBus opens a full-screen pause popup. Ending from there either asks to exit without
 * saving, for short runs, or calls `finishRun`. `finishRun` uploads the record, draws the route,
 * screenshots the map, uploads the screenshot and then opens the finish screen. The `finishing`
 * and `uploadFinished` flags are shared by these steps so that the swipe layout is not restored
 * mid-finish and the finish screen is launched once.
 */
package com.eldevik.treadmill.ui.sport.running;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.entity.event.ShowPauseWindowEvent;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.oss.OssUploadSync;
import com.eldevik.treadmill.ui.finish.treadmill.TreadmillNewFinishActivity;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.MapScreenShotListener;
import com.eldevik.treadmill.utils.NumberUtils;
import com.eldevik.treadmill.utils.PopupWindowUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.view.SwipeLayout;
import com.eldevik.treadmill.view.sport.VoiceWindow;
import com.eldevik.treadmill.viewmodels.RecordViewModel;
import com.jakewharton.rxbinding.view.RxView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class OutdoorRunningActivity extends BaseLocationActivity {

    /**
     * Set before the pause popup is dismissed on exit or finish, so that `onPauseWindowDismissed`
     * does not bring the map swipe layout back.
     */
    private boolean finishing = false;
    private SwipeLayout mapSwipeLayout;
    private PopupWindow pausePopup;
    private Marker currentMarker;
    private RecordViewModel recordViewModel;
    /**
     * Latches the first upload or screenshot outcome so `startFinishActivity` is not reached a
     * second time by a later callback.
     */
    private boolean uploadFinished;
    private QMUITipDialog tipDialog;

    // UI references
    private TextView distanceView;
    private TextView speedView;
    private TextView durationView;
    private ImageView stateIcon;
    private ImageView voiceButton;

    // Hardware keys are swallowed during a run
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onLocationFailed() {
    }

    @Override
    public void onCurrentLocationChanged(LatLng point) {
        // Recentres on each new fix at zoom 18 with no tilt or rotation, animating over 1.5
        // seconds.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(point, 18f, 0, 0)), 1500L, null);
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(2131492900);

        // Set translucent status bar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Initialize UI references
        distanceView = findViewById(R.id.distance);
        speedView = findViewById(R.id.speed);
        durationView = findViewById(R.id.time);
        stateIcon = findViewById(R.id.state_icon);
        voiceButton = findViewById(R.id.iv_voice);

        // ViewModel
        recordViewModel = new ViewModelProvider(this).get(RecordViewModel.class);

        // Click listeners
        voiceButton.setOnClickListener(this::onVoiceButtonClick);
        // The stop button only redraws the route; ending a run goes through the pause popup's end
        // button.
        findViewById(R.id.stop_button).setOnClickListener(this::onStopButtonClick);

        // Tip dialog
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(getString(2131822085));
        // Built once here and reused by `finishRun`, which shows it, and by the upload callbacks,
        // which dismiss it.
        tipDialog = builder.create();

        // Swipe layout
        mapSwipeLayout = findViewById(R.id.custom_map_swipe_layout);

        // Start countdown
        startCountdown();

        // Registration is paired with the unregister in `onDestroy`; while registered, `onEvent`
        // receives pause requests.
        EventBus.getDefault().register(this);
    }

    private void onVoiceButtonClick(View v) {
        showVoiceWindow();
    }

    private void onStopButtonClick(View v) {
        locationModel.showRouteOnMap(aMap);
    }

    /**
     * Swiping is locked until the countdown ends. Tracking does not start until then, so no
     * distance is recorded during the count.
     */
    private void startCountdown() {
        TextView countdownBtn = findViewById(R.id.countDown);
        mapSwipeLayout.setSwipeLayouIsScroll(false);
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            // Ticks start at 0 s and come every second, so the label reads 5, 4, 3, 2, 1, and on
            // the sixth tick (at 5 s) the value is 0 and tracking starts.
            private int remainingSeconds = 5;

            @Override
            public void run() {
                // The `Timer` runs on its own thread, so each tick is posted to the UI thread
                // before touching views.
                runOnUiThread(() -> updateCountdown(countdownBtn));
            }

            private void updateCountdown(TextView btn) {
                if (remainingSeconds == 0) {
                    mapSwipeLayout.setSwipeLayouIsScroll(true);
                    findViewById(R.id.progress_left).setVisibility(View.INVISIBLE);
                    btn.setVisibility(View.INVISIBLE);
                    locationModel.start();
                    // Cancels the timer and its thread, so no later tick runs.
                    timer.cancel();
                } else {
                    btn.setText(String.valueOf(remainingSeconds));
                    remainingSeconds--;
                }
            }

        };
        // No initial delay, so the first number appears at once.
        timer.schedule(task, 0, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        restartLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map swipe layout is visible only while the activity is in the foreground.
        mapSwipeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapSwipeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A popup still attached to the window is dismissed as the activity goes away.
        if (pausePopup != null && pausePopup.isShowing()) {
            pausePopup.dismiss();
        }
    }

    private void showPauseWindow() {
        // Inflate popup layout
        View contentView = LayoutInflater.from(this).inflate(2131493344, null);
        // Create popup window
        if (pausePopup == null) {
            // The popup is created once, with the first inflated view, and reused on later calls.
            pausePopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    true);
        }
        // A second pause event while the popup is up changes nothing.
        if (pausePopup.isShowing()) {
            return;
        }
        // Set popup button listeners
        contentView.findViewById(R.id.ivCancelStop).setOnClickListener(this::onPauseWindowCloseClick);
        // `throttleFirst` drops taps within two seconds of the first, so a double tap cannot start
        // `finishRun` twice.
        RxView.clicks(contentView.findViewById(R.id.txtEndSport))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onEndRequested);
        // Set dismiss listener
        pausePopup.setOnDismissListener(this::onPauseWindowDismissed);
        // Show delayed
        new Handler().postDelayed(() -> showPauseWindowAt(contentView), 50);
    }

    private void onPauseWindowCloseClick(View v) {
        pausePopup.dismiss();
    }

    private void onEndRequested(Void x) {
        // A run under 10 distance units asks to quit without saving. For example, 8 leads to the
        // dialog, while 25 goes straight to `finishRun`.
        if (locationModel.getTotalDistance() < 10) {
            showExitConfirmDialog();
        } else {
            finishRun();
        }
    }

    private void onPauseWindowDismissed() {
        if (!finishing) {
            showSwipeLayout();
        }
    }

    private void showPauseWindowAt(View contentView) {
        pausePopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        hideSwipeLayout();
    }

    private void showExitConfirmDialog() {
        AlertDialog dialog = DialogUtil.createDefaultWarnDialog(
                this, getString(2131820966),
                this::onExitConfirmed, null);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Quits without upload or finish screen: tracking is released and the activity closed.
     */
    private void onExitConfirmed(View v) {
        finishing = true;
        locationModel.release();
        releaseLocation();
        finish();
    }

    private void finishRun() {
        finishing = true;
        // `finishing` is set before `pausePopup.dismiss()` below, so the dismiss listener leaves
        // the swipe layout hidden.
        locationModel.finish();
        // Upload treadmill record
        recordViewModel.getCountResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });
        recordViewModel.uploadTreadmillRecord();

        // Hide popup
        pausePopup.dismiss();
        releaseLocation();
        // The whole route is drawn before the screenshot. The tip dialog then covers the 2-second
        // wait before `uploadMapScreenshot` runs.
        locationModel.showRouteOnMap(aMap);
        // Show progress dialog
        tipDialog.show();
        // Take the map screenshot after a short delay
        new Handler().postDelayed(this::uploadMapScreenshot, 2000);
    }

    private void uploadMapScreenshot() {
        // The screenshot listener is given the record's time, which is also used as `dateId` for
        // the upload.
        aMap.getMapScreenShot(new MapScreenShotListener(new MapScreenShotListener.MapScreenShotCallback() {
            @Override
            public void onSuccess(String screenShotUri) {
                String userId = UserInfoManager.getUserid();
                String dateId = String.valueOf(locationModel.getRecordInfo().time);

                new OssUploadSync(new OssUploadSync.OssUploadInterface() {
                    @Override
                    public void onIconAsyncUploadSuccess() {
                        // Success and failure of the screenshot upload both lead to the finish
                        // screen; the flag makes sure only the first of them does.
                        if (!uploadFinished) {
                            uploadFinished = true;
                            finishUpload();
                        }
                    }

                    @Override
                    public void onIconAsyncUploadFailure() {
                        if (!uploadFinished) {
                            uploadFinished = true;
                            finishUpload();
                        }
                    }

                    private synchronized void finishUpload() {
                        tipDialog.dismiss();
                        startFinishActivity(screenShotUri);
                    }
                }).uploadRecordMap(screenShotUri, userId, dateId);
            }

            @Override
            public void onFailure(String error) {
                // When the screenshot itself fails, the finish screen still opens, but without a
                // file name.
                Toast.makeText(OutdoorRunningActivity.this, error, Toast.LENGTH_SHORT).show();
                tipDialog.dismiss();
                if (!uploadFinished) {
                    startFinishActivity(null);
                    uploadFinished = true;
                }
            }
        }, locationModel.getRecordInfo().time));
    }

    /**
     * A null `fileName` leaves out both the file name and the speech instruction list. The record
     * time and distance nodes are always passed.
     */
    private void startFinishActivity(String fileName) {
        Bundle extras = new Bundle();
        extras.putInt("KEY_RUN_RECORD_INFO_TIME", (locationModel.getRecordInfo()).time);
        extras.putBoolean("KEY_TO_COMPLETE_ACTIVITY_IS_FROM_HISTORY", false);
        if (fileName != null) {
            extras.putString("fileName", fileName);
            extras.putIntegerArrayList("KEY_TO_FINISH_SPEAK_LIST", locationModel.getInstructionIds());
        }
        extras.putSerializable("KEY_TO_COMPLETE_ACTIVITY_DISTANCE_NODE_LIST", locationModel.getDistanceNodes());
        Intent intent = new Intent(this, TreadmillNewFinishActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
        // Closes this activity so going back from the finish screen does not return to the run.
        finish();
    }

    // EventBus callback
    public void onEvent(ShowPauseWindowEvent event) {
        showPauseWindow();
    }

    @Override
    public void onLocationUpdating() {
        stateIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAccuracyLevelChanged(int level) {
        // Level 3 and level 2 each have their own icon; every other value falls back to a third
        // icon.
        switch (level) {
            case 3:
                stateIcon.setImageResource(2131165746);
                break;
            case 2:
                stateIcon.setImageResource(2131165745);
                break;
            default:
                stateIcon.setImageResource(2131165747);
                break;
        }
    }

    @Override
    public void onDurationUpdated(String durationText) {
        durationView.setText(durationText);
    }

    @Override
    public void onFirstLocation(LatLng latLng) {
        // The start marker is not kept in `currentMarker`, so it stays on the map while the
        // position marker moves.
        aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(2131165749)));
    }

    @Override
    public void onSegmentAdded(LatLng latLng) {
        // Only one position marker is kept: the previous one is removed before the new one is
        // added, which is also the case in `onStopped`.
        if (currentMarker != null) {
            currentMarker.remove();
        }
        currentMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(2131165748)));
    }

    @Override
    public void onStopped(LatLng latLng) {
        if (currentMarker != null) {
            currentMarker.remove();
        }
        currentMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(2131165743)));
    }

    @Override
    public void onDistanceUpdated(float distance) {
        // The value is divided by 1000 before formatting, so 1234.5 becomes 1.2345 before the
        // two-decimal formatter is applied.
        distanceView.setText(NumberUtils.twoDecimalFormat.format(distance / 1000.0));
    }

    @Override
    public void onSpeedUpdated(float speed) {
        speedView.setText(NumberUtils.oneDecimalFormat.format(speed));
    }

    @Override
    public void onPathUpdated(LatLng start, LatLng end, boolean stopped) {
        // Each update adds one two-point line. Stopped stretches use a colour resource and moving
        // stretches use green, both at z-index 20 so they draw above lower layers.
        if (stopped) {
            aMap.addPolyline(new PolylineOptions().add(start, end)
                    .color(ContextCompat.getColor(this, 2131034529))
                    .zIndex(20));
        } else {
            aMap.addPolyline(new PolylineOptions().add(start, end)
                    .color(Color.parseColor("#00f48b"))
                    .zIndex(20));
        }
    }

    private void showVoiceWindow() {
        int width = ScreenUtils.dp2px(this, 233);

        int height = ScreenUtils.dp2px(this, 300);

        View contentView = LayoutInflater.from(this).inflate(2131493345, null);

        VoiceWindow.VoiceWindowInterface listener = new VoiceWindow.VoiceWindowInterface() {
            @Override
            public boolean isCompleteVoice() {
                return locationModel.isAudioEnabled();
            }

            @Override
            public void setVoiceMode(boolean isAllowed) {
                locationModel.setAudioEnabled(isAllowed);
                // The chosen mode is written to preferences as well as to the location model.
                AppPreferences.putBoolean2("VOICE_ISALLOWED", isAllowed);
            }

            @Override
            public void selectSimpleVoice() {
                voiceButton.setImageResource(2131165752);
            }

            @Override
            public void selectCompleteVoice() {
                voiceButton.setImageResource(2131165751);
            }
        };

        VoiceWindow voiceWindow = new VoiceWindow(listener, contentView, width, height);

        new Handler().postDelayed(() -> showVoiceWindowAt(voiceWindow, width, height), 50);
    }

    private void showVoiceWindowAt(VoiceWindow window, int width, int height) {
        View progressLeft = findViewById(R.id.progress_left);
        progressLeft.setVisibility(View.VISIBLE);

        int screenWidth = ScreenUtils.getScreenWidth(this);

        int screenHeight = ScreenUtils.getScreenHeight(this);

        PopupWindowUtils.setupPopupWindow(window);
        window.setOnDismissListener(this::onVoiceWindowDismissed);
        // The window is centred on the screen. For example, if `dp2px` gives 699 px wide on a 1080
        // px screen, x is (1080 − 699) / 2 = 190.
        window.showAtLocation(progressLeft, Gravity.NO_GRAVITY,
                (screenWidth - width) / 2,
                (screenHeight - height) / 2);
    }

    private void onVoiceWindowDismissed() {
        findViewById(R.id.progress_left).setVisibility(View.GONE);
    }
}
