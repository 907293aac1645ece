/*
 * Start screen for an outdoor run. It shows the user's total distance or the chosen target in the
 * info bar, tracks GPS state and accuracy in a top hint, and launches the running page. initView
 * takes the activity's shared HomeViewModel, registers with EventBus for LocationAccuracyEvent,
 * builds the views and starts GPS through GPSHelper. Choosing a target in the dialog calls
 * updateRunInfo, which sets runStarted so later user-info updates stop overwriting the bar. The
 * start button launches the run only while GPS is on, passing the target from FreeRunViewModel in
 * a Bundle; otherwise it opens the system location settings.
 */
package com.eldevik.treadmill.ui.startHome.treadmill;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.event.LocationAccuracyEvent;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.eldevik.treadmill.data.process.start.FreeRunViewModel;
import com.eldevik.treadmill.databinding.FragmentStartOutdoorRunBinding;
import com.eldevik.treadmill.dialog.HomeTargetSelectDialog;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.ui.home.HomepageActivity;
import com.eldevik.treadmill.ui.sport.running.StartRunManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.GPSHelper;
import com.eldevik.treadmill.utils.NumberUtils;
import com.eldevik.treadmill.view.home.RunInfoBarView;
import com.eldevik.treadmill.view.top.TopHintView;
import com.eldevik.treadmill.viewmodels.home.HomeViewModel;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class StartTreadmillOutdoorRunFragment extends BaseDataBindingFragment<FragmentStartOutdoorRunBinding> {

    public HomeViewModel homeViewModel;

    public GPSHelper gpsHelper;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_start_outdoor_run;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity, and
        // the view model is shared with the activity rather than created here.
        HomepageActivity homepageActivity = (HomepageActivity) activity;
        homeViewModel = homepageActivity.homeViewModel;
        // greenrobot EventBus throws if the same subscriber registers twice, so the check keeps a
        // repeated initView from failing; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        observeUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getContext(), "umeng_1_1_3_1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void initViews() {
        binding.startButton.setButtonStyle(1);
        binding.startButton.setOnStartButtonClickListener(() -> {
            onStartClick();
        });
        binding.runInfoBar.setTopButtonClickListener(v -> {
            onTopButtonClick(v);
        });
        // The hint starts as the GPS-off error and is replaced once onEvent receives accuracy
        // readings.
        binding.topHintView.showWithResource(TopHintView.Type.Error, R.string.gps_off);
        binding.topHintView.setCallback(() -> {
            onLocationHintClick();
        });
        // initGps runs every time the view is built, and onDestroyView releases the helper it
        // creates.
        initGps();
    }

    private void onTopButtonClick(View view) {
        showTargetDialog();
    }

    private void onLocationHintClick() {
        // startActivity throws when the fragment is not attached, so the click does nothing in
        // that state.
        if (isAdded()) {
            openLocationSettings();
        }
    }

    public final void observeUserInfo() {
        homeViewModel.getUserInfo().observe(getViewLifecycleOwner(), new Observer<UserInfoPage>() {
            @Override
            public void onChanged(UserInfoPage userInfoPage) {
                // Once a target has been chosen, runStarted stays true and the bar keeps the
                // target instead of switching back to total distance.
                if (!runStarted) {
                    // total distance is shown in kilometres
                    distanceText = NumberUtils.twoDecimalFormat.format(userInfoPage.total_statistic.getDistance() / 1000.0);
                    // For a stored distance of 12340 the text is 12.34; it is also cached in
                    // distanceText for updateRunInfo's free mode.
                    binding.runInfoBar.updateTopInfo(RunInfoBarView.TopType.AllDistance, "0", distanceText);
                }
            }
        });
    }

    /**
     * Only updateRunInfo sets this, and nothing here resets it.
     */
    public boolean runStarted = false;
    public String distanceText;

    public final void updateRunInfo() {
        runStarted = true;
        FreeRunViewModel freeRunViewModel = FreeRunViewModel.create(StartRunManager.RunType.Outdoor);
        if (freeRunViewModel.getSportMode() == SportMode.OUTDOOR_FREE) {
            // distanceText is still null here if user info has not arrived yet.
            binding.runInfoBar.updateTopInfo(RunInfoBarView.TopType.AllDistance, "0", distanceText);
        } else if (freeRunViewModel.getSportMode() == SportMode.OUTDOOR_DISTANCE) {
            binding.runInfoBar.updateTopInfo(RunInfoBarView.TopType.Distance, "0", freeRunViewModel.getDetail());
        } else if (freeRunViewModel.getSportMode() == SportMode.OUTDOOR_TIME) {
            // Splitting on the minute string keeps the number before it, so a detail of 30
            // followed by that string gives times[0] = 30; without the string, times[0] is the
            // whole detail.
            String[] times = freeRunViewModel.getDetail().split(getContext().getString(R.string.minute));
            binding.runInfoBar.updateTopInfo(RunInfoBarView.TopType.Time, times[0], "0");
        }
        binding.runInfoBar.setTopButtonText(freeRunViewModel.getModeLabel());
    }

    public HomeTargetSelectDialog targetSelectDialog;

    public final void showTargetDialog() {
        // The dialog is built once and reused on later clicks, and its listener refreshes the bar
        // after each selection.
        if (targetSelectDialog == null) {
            targetSelectDialog = new HomeTargetSelectDialog(StartRunManager.RunType.Outdoor, new HomeTargetSelectDialog.SelectListener() {
                @Override
                public void onSelected() {
                    updateRunInfo();
                }
            });
        }
        DialogUtil.showDialogFragment(targetSelectDialog, getActivity(), targetSelectDialog.getTag());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (gpsHelper != null) {
            gpsHelper.release();
        }
    }

    public final void onStartClick() {
        // The start time is reset even when GPS is off and the settings screen opens instead.
        AppPreferenceManager.setStartRunTime(0);
        // gpsHelper is created in initGps during initViews, so this assumes the view has been
        // initialised.
        if (gpsHelper.isGpsEnabled()) {
            launchRunPage();
            MobclickAgent.onEvent(getContext(), "umeng_1_1_3_1");
        } else {
            openLocationSettings();
        }
    }

    public final void launchRunPage() {
        FreeRunViewModel freeRunViewModel = FreeRunViewModel.create(StartRunManager.RunType.Outdoor);
        Bundle bundle = new Bundle();
        // A detail of 2.5 becomes 2500; Float.valueOf throws NumberFormatException on non-numeric
        // text, and free mode adds no key, leaving the bundle empty.
        if (freeRunViewModel.getSportMode() == SportMode.OUTDOOR_DISTANCE) {
            // kilometres to metres
            bundle.putInt("distance", (int) (Float.valueOf(freeRunViewModel.getDetail()) * 1000.0F));
        } else if (freeRunViewModel.getSportMode() == SportMode.OUTDOOR_TIME) {
            // minutes to seconds
            String[] times = freeRunViewModel.getDetail().split(getContext().getString(R.string.minute));
            // A detail of 30 followed by the minute string splits to "30 ", trims to 30 and
            // becomes 1800 seconds; non-numeric text throws NumberFormatException.
            bundle.putInt("duration", Integer.parseInt(times[0].trim()) * 60);
        }
        // When the fragment is detached, getActivity is null and the run page is simply not
        // opened.
        if (getActivity() != null) {
            CoreUtils.launchOutdoorRunning(getActivity(), bundle);
        }
    }

    public void initGps() {
        gpsHelper = new GPSHelper(getContext(), new GPSHelper.GPSCallback() {
            @Override
            public void onGpsStatusChanged(boolean isGpsOpen) {
                // When GPS turns on, the hint is left to later accuracy events; when it turns off,
                // the GPS-off error returns.
                if (isGpsOpen) {
                    gpsHelper.startLocationUpdates();
                } else {
                    binding.topHintView.showWithResource(TopHintView.Type.Error, R.string.gps_off);
                }
            }
        });
        // If GPS is off now, updates wait until the callback reports it switched on.
        if (gpsHelper.isGpsEnabled()) {
            gpsHelper.startLocationUpdates();
        }
    }

    public void openLocationSettings() {
        Toast.makeText(AppHolder.getContext(), AppHolder.getContext().getString(R.string.go_settings_gps), Toast.LENGTH_LONG).show();
        Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(gpsIntent);
    }

    /**
     * greenrobot EventBus 2 calls this by its onEvent name for each posted LocationAccuracyEvent,
     * and the isAdded check keeps it from touching the binding after detach.
     */
    public void onEvent(LocationAccuracyEvent locationAccuracyEvent) {
        if (isAdded()) {
            float accuracy = locationAccuracyEvent.getAccuracy();
            // Values between 0.01 and 10 hide the hint, 10 up to 20 give the gps_check warning,
            // and anything else gives gps_bad, so 15 warns with gps_check while 25 or 0 show
            // gps_bad.
            if (accuracy > 0.01 && accuracy < 10.0F) {
                binding.topHintView.showWithText(TopHintView.Type.Hide, "");
            } else if (accuracy > 0.01 && accuracy < 20.0F) {
                binding.topHintView.showWithResource(TopHintView.Type.Warning, R.string.gps_check);
            } else {
                binding.topHintView.showWithResource(TopHintView.Type.Warning, R.string.gps_bad);
            }
        }
    }
}
