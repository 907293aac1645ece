/*
 * Shows the chosen free-run target and the user's total distance in the run info bar, and starts a
 * free run. updateRunInfo reads the current target each time by creating a FreeRunViewModel for
 * the Free type. It runs at init, after every user-info update and as the callback of the target
 * dialog. In plain free mode it needs distanceText, which only onUserInfoChanged sets; until then
 * it requests statistics and returns without drawing. Distance and time modes fill one slot of the
 * bar and set the other to "0". Interval modes may first fetch their data and then draw through
 * updateIntervalInfo.
 */
package com.eldevik.treadmill.ui.startHome.treadmill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.eldevik.treadmill.data.process.start.FreeRunViewModel;
import com.eldevik.treadmill.databinding.FragmentStartFreeRunBinding;
import com.eldevik.treadmill.dialog.HomeTargetSelectDialog;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.ui.home.HomepageActivity;
import com.eldevik.treadmill.ui.sport.running.StartRunManager;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.NumberUtils;
import com.eldevik.treadmill.view.home.RunInfoBarView;
import com.eldevik.treadmill.viewmodels.home.HomeViewModel;

import java.util.Locale;

/**
 * 开始运动自由跑
 */
public class StartTreadmillFreeRunFragment extends BaseDataBindingFragment<FragmentStartFreeRunBinding> {
  public HomeViewModel homeViewModel;
  /**
   * Null until the first user-info update; afterwards the total distance divided by 1000 and
   * formatted with one decimal.
   */
  public String distanceText;
  /**
   * Created on the first tap and reused for later taps.
   */
  public HomeTargetSelectDialog targetDialog;
  @Override
  public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return R.layout.fragment_start_free_run;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    homeViewModel = ((HomepageActivity) activity).homeViewModel;
    initClickListeners();
    observeUserInfo();
  }

  public final void initClickListeners() {
    binding.startButton.setOnStartButtonClickListener(this::onStartClick);
    binding.runInfoBar.setTopButtonClickListener(this::onTopButtonClick);
    binding.startButton.setButtonStyle(1);
    // Runs before observeUserInfo, so on the first pass distanceText is still null and plain free
    // mode only asks for statistics.
    updateRunInfo();
  }

  private void onStartClick() {
    // Resets the stored start time to 0 before a new run starts.
    AppPreferenceManager.setStartRunTime(0);
    // A new FreeRunViewModel is built at click time, so the plan follows the mode last chosen in
    // the target dialog.
    StartRunManager.getInstance().start(getActivity(), StartRunManager.RunType.Free,
            FreeRunViewModel.create(StartRunManager.RunType.Free).getPlanModel());
  }

  private void onTopButtonClick(View v) {
    showTargetDialog();
  }

  public final void observeUserInfo(){
    homeViewModel.getUserInfoLiveData().observe(getViewLifecycleOwner(), this::onUserInfoChanged);
  }

  private void onUserInfoChanged(UserInfoPage userInfoPage) {
    // Converts the total distance to a double before dividing; for example 12345 becomes 12.345
    // before formatting.
    double distance = ((double) userInfoPage.total_statistic.getDistance()) / 1000;
    distanceText = NumberUtils.oneDecimalFormat.format(distance);
    updateRunInfo();
  }

  public final void showTargetDialog() {
    if (targetDialog == null) {
      // updateRunInfo is the dialog's callback, so the bar is redrawn after the user picks a
      // target.
      targetDialog = new HomeTargetSelectDialog(StartRunManager.RunType.Free, this::updateRunInfo);
    }
    DialogUtil.showDialogFragment(targetDialog,getActivity(),targetDialog.getTag());
  }

  public final void updateRunInfo() {
    FreeRunViewModel viewModel = FreeRunViewModel.create(StartRunManager.RunType.Free);
    if (viewModel.getSportMode() == SportMode.FREE_RUN_FREE) {
      if (distanceText == null) {
        homeViewModel.loadStatistics();
        return;
      }
      binding.runInfoBar.setTopButtonText(viewModel.getDetail());
      // In plain free mode the button shows the mode detail, and the bar shows "0" with the total
      // distance.
      binding.runInfoBar.updateTopInfo(RunInfoBarView.TopType.AllDistance, "0", distanceText);
    } else {
      updateRunInfoByMode(viewModel);
    }
  }

  public final void updateRunInfoByMode(FreeRunViewModel free){
    // The distance mode puts the detail in the distance slot and "0" for time; the time mode does
    // the reverse. A mode that matches none of these branches leaves the bar unchanged.
    if (free.getSportMode() == SportMode.FREE_RUN_DISTANCE) {
      binding.runInfoBar.updateTopInfo(RunInfoBarView.TopType.Distance, "0",
              free.getDetail());
      binding.runInfoBar.setTopButtonText(free.getModeLabel());
    } else if (free.getSportMode() == SportMode.FREE_RUN_TIME) {
      binding.runInfoBar.updateTopInfo(RunInfoBarView.TopType.Time, free.getDetail(), "0");
      binding.runInfoBar.setTopButtonText(free.getModeLabel());
    } else if (free.getSportMode().isFreeRunInterval()) {
      // Non-empty distance and duration texts mean the interval data is already there; otherwise
      // it is requested, and updateIntervalInfo draws the bar when the data arrives.
      if (!free.getDistanceText().equals("") && !free.getDurationMinutes().equals("")) {
        binding.runInfoBar.updateTopInfo(RunInfoBarView.TopType.TimeAndDistance, free.getDurationMinutes(),
                free.getDistanceText());
        // The button text is the mode label and the detail joined by a hyphen, formatted with a
        // fixed locale.
        binding.runInfoBar.setTopButtonText(String.format(Locale.CHINA, "%s-%s", free.getModeLabel(), free.getDetail()));
      } else {
        free.requestIntervalRunData(this::updateIntervalInfo);
      }
    }
  }
  /**
   * Callback for the interval request; it draws the same slots and button text as the branch that
   * already has the data.
   */
  public final void updateIntervalInfo(FreeRunViewModel free) {
    binding.runInfoBar.updateTopInfo(RunInfoBarView.TopType.TimeAndDistance, free.getDurationMinutes(),
            free.getDistanceText());
    binding.runInfoBar.setTopButtonText(String.format(Locale.CHINA, "%s-%s", free.getModeLabel(), free.getDetail()));
  }

}
