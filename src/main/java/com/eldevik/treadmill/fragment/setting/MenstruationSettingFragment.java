/*
 * Detail page of the menstruation settings. It shows the status stored by AppPreferenceManager
 * and, depending on that status, the end date, current day, duration and cycle rows. The views are
 * refreshed in onResume and whenever a RefreshMenstruationEvent arrives between onStart and
 * onStop. Tapping a row opens a MenstruationPopWindow whose options come from the cached
 * menstruationInfo. The back button asks MenstruationSettingActivity to show its status fragment.
 * menstruationInfo is the state shared between the refresh and the pickers.
 */
package com.eldevik.treadmill.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.setting.MenstruationSettingActivity;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.event.RefreshMenstruationEvent;
import com.eldevik.treadmill.data.entity.userinfo.Menstruation;
import com.eldevik.treadmill.data.entity.userinfo.MenstruationInfo;
import com.eldevik.treadmill.view.picker.MenstruationPopWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MenstruationSettingFragment extends Fragment {

  public Unbinder unbinder;
  @BindView(R.id.menstruation_status_text_view)
  public TextView menstruationStatusTextView;
  @BindView(R.id.menstruation_end_date_text_view)
  public TextView menstruationEndDateTextView;
  @BindView(R.id.menstruation_duration_text_view)
  public TextView menstruationDurationTextView;
  @BindView(R.id.menstruation_period_text_view)
  public TextView menstruationPeriodTextView;
  @BindView(R.id.end_date_layout)
  public RelativeLayout menstruationEndDateLayout;
  @BindView(R.id.menstruation_day_of_duration_layout)
  public RelativeLayout menstruationDayOfDurationLayout;
  @BindView(R.id.menstruation_duration_layout)
  public RelativeLayout menstruationDurationLayout;
  @BindView(R.id.menstruation_period_layout)
  public RelativeLayout menstruationPeriodLayout;
  @BindView(R.id.menstruation_tittle_info)
  public TextView menstruationTitleInfoTextView;
  @BindView(R.id.menstruation_day_of_duration_text_view)
  public TextView menstruationDayOfDurationTextView;

  /**
   * Set only by updateMenstruationView when the stored record has an info object. If a later
   * record has none, the previous value stays and the pickers keep using it.
   */
  public MenstruationInfo menstruationInfo;


  @Override
  public void onResume() {
    super.onResume();
    updateMenstruationView();
  }

  public final void updateMenstruationView() {
    // A null record leaves every view as it was. A record without info still updates the status
    // text and row visibility.
    Menstruation menstruation = AppPreferenceManager.getMenstruation();
    if (menstruation != null) {
      setStatusViews(menstruation.getStatus());
      if (menstruation.getMenstruation_info() != null) {
        menstruationInfo = menstruation.getMenstruation_info();
        showEndDate(menstruationInfo.getEnd_date());
        // Cycle and duration share one format string, each filled with a single number.
        menstruationPeriodTextView.setText(String.format(Locale.CHINA, getResources().getString(2131821613), menstruationInfo.getCycle()));
        menstruationDurationTextView.setText(String.format(Locale.CHINA, getResources().getString(2131821613), menstruationInfo.getDuration()));
        // The day is shown as menstrual_days + 1, so a stored 0 reads as day 1. The DayOfDuration
        // picker preselects with the same offset.
        menstruationDayOfDurationTextView.setText(String.format(Locale.CHINA, getResources().getString(2131822089), menstruationInfo.getMenstrual_days() + 1));
      }
    }
  }

  public static MenstruationSettingFragment newInstance() {
    return new MenstruationSettingFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(2131493131, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered only while started, so events that arrive while stopped are not delivered and the
    // onResume refresh catches up instead. Keep this paired with the unregister in onStop.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 事件总线监听：刷新此页面
   * */
  public void onEvent(RefreshMenstruationEvent event) {
    // This EventBus finds the handler by its onEvent name and event type, so renaming the method
    // stops delivery. The isAdded check skips refreshes while detached, where getResources would
    // throw.
    if (isAdded()) {
      updateMenstruationView();
    }
  }

  /**
   * MenstruationSettingFragment_ViewBinding wires these five ids to this method. Each row id opens
   * its picker, and the back button leaves the page.
   */
  @OnClick({R.id.end_date_layout, R.id.menstruation_day_of_duration_layout, R.id.menstruation_duration_layout, R.id.menstruation_period_layout, R.id.menstruation_info_back_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.end_date_layout:
        showPopWindow(PopWindowType.LastDate, MenstruationSettingActivity.MENSTRUATION_SETTING_FRAGMENT_TAG);
        break;
      case R.id.menstruation_day_of_duration_layout:
        showPopWindow(PopWindowType.DayOfDuration, MenstruationSettingActivity.MENSTRUATION_SETTING_FRAGMENT_TAG);
        break;
      case R.id.menstruation_duration_layout:
        showPopWindow(PopWindowType.Duration, MenstruationSettingActivity.MENSTRUATION_SETTING_FRAGMENT_TAG);
        break;
      case R.id.menstruation_period_layout:
        showPopWindow(PopWindowType.Cycle, MenstruationSettingActivity.MENSTRUATION_SETTING_FRAGMENT_TAG);
        break;
      case R.id.menstruation_info_back_btn:
        notifyActivityBack();
        break;
      default:
        break;
    }
  }

  /**
   *
   * @param type   弹窗显示内容类型
   * @param popwindowFromWhichFragment    从哪个fragment调起弹窗
   */
  public void showPopWindow(PopWindowType type, String popwindowFromWhichFragment) {
    // Each case only constructs a MenstruationPopWindow and keeps no reference to it. Every case
    // reads menstruationInfo and passes one of its values as the last argument; list entries and
    // that value are plain decimal strings.
    switch (type) {
      case LastDate:
        // LastDate passes the stored end_date number instead of an option list.
        new MenstruationPopWindow(getActivity(),
                PopWindowType.LastDate,
                popwindowFromWhichFragment,
                menstruationPeriodTextView,
                menstruationInfo.getEnd_date());
        break;
      case Duration:
        List<String> menstruationDate = new ArrayList<>();
        /**
         *  数据校验
         *  月经天数的天数不能超过 14天并且 大于等于2天
         */
        int menstruationDayStartNum = 2;
        // Options run from 2, or from menstrual_days + 1 when that is positive, up to 14, so no
        // duration below the day already reached is offered. Example: menstrual_days 4 gives 5 to
        // 14, 0 gives 2 to 14, and 14 or more gives an empty list.
        if (menstruationInfo.getMenstrual_days() > 0) {
          menstruationDayStartNum = menstruationInfo.getMenstrual_days() + 1;
        }

        for (int i = menstruationDayStartNum; i <= 14; i++) {
          menstruationDate.add(String.valueOf(i));
        }
        new MenstruationPopWindow(getActivity(),
                PopWindowType.Duration,
                popwindowFromWhichFragment,
                menstruationPeriodTextView,
                menstruationDate,
                String.valueOf(menstruationInfo.getDuration()));
        break;

      case DayOfDuration:
        /**
         *  数据校验
         *  月经开始天数不能大于月经持续天数
         */
        List<String> DayOfDuration = new ArrayList<>();
        // Offers days 1 to the stored duration, so duration 6 gives 1 to 6, and a duration of 0 or
        // less gives an empty list. The preselected value uses the same +1 offset as the display.
        for (int i = 1; i <= menstruationInfo.getDuration(); i++) {
          DayOfDuration.add(String.valueOf(i));
        }
        new MenstruationPopWindow(getActivity(),
                PopWindowType.DayOfDuration,
                popwindowFromWhichFragment,
                menstruationPeriodTextView,
                DayOfDuration,
                String.valueOf(menstruationInfo.getMenstrual_days() + 1));
        break;

      case Cycle:
        /**
         *  月经周期可选 15 到 100 天
         */
        List<String> menstruationCycle = new ArrayList<>();
        // The bound i < 101 makes 100 the last option, 86 entries in all.
        for (int i = 15; i < 101; i++) {
          menstruationCycle.add(String.valueOf(i));
        }
        new MenstruationPopWindow(getActivity(),
                PopWindowType.Cycle,
                popwindowFromWhichFragment,
                menstruationPeriodTextView,
                menstruationCycle,
                String.valueOf(menstruationInfo.getCycle()));
        break;
      default:
        break;
    }

  }

  /**
   * The cast assumes the host is MenstruationSettingActivity. When getActivity is null, nothing
   * happens.
   */
  public final void notifyActivityBack() {
    if (getActivity() != null) {
      ((MenstruationSettingActivity) getActivity()).showStatusFragment();
    }
  }

  /**
   * The codes match the images in MenstruationStatusFragment. NO_INFO, PREGNANT and
   * NO_MENSTRUATION hide every detail row. NOT_COME shows the end date row, and IN_MENSTRUATION
   * shows the day-of-duration row instead. Unknown codes leave the views as they were.
   */
  public final void setStatusViews(int status) {
    switch (status) {
      case Menstruation.RESPONSE_STATUS_NO_INFO:
        menstruationStatusTextView.setText(2131821436);
        menstruationEndDateLayout.setVisibility(View.GONE);
        menstruationDayOfDurationLayout.setVisibility(View.GONE);
        menstruationDurationLayout.setVisibility(View.GONE);
        menstruationPeriodLayout.setVisibility(View.GONE);
        menstruationTitleInfoTextView.setVisibility(View.GONE);
        break;
      case Menstruation.RESPONSE_STATUS_NO_MENSTRUATION:
        menstruationStatusTextView.setText(2131821437);
        menstruationEndDateLayout.setVisibility(View.GONE);
        menstruationDayOfDurationLayout.setVisibility(View.GONE);
        menstruationDurationLayout.setVisibility(View.GONE);
        menstruationPeriodLayout.setVisibility(View.GONE);
        menstruationTitleInfoTextView.setVisibility(View.GONE);
        break;
      case Menstruation.RESPONSE_STATUS_IN_MENSTRUATION:
        menstruationStatusTextView.setText(2131821434);
        menstruationEndDateLayout.setVisibility(View.GONE);
        menstruationDayOfDurationLayout.setVisibility(View.VISIBLE);
        menstruationDurationLayout.setVisibility(View.VISIBLE);
        menstruationPeriodLayout.setVisibility(View.VISIBLE);
        menstruationTitleInfoTextView.setVisibility(View.VISIBLE);
        break;
      case Menstruation.RESPONSE_STATUS_NOT_COME:
        menstruationStatusTextView.setText(2131821435);
        menstruationEndDateLayout.setVisibility(View.VISIBLE);
        menstruationDayOfDurationLayout.setVisibility(View.GONE);
        menstruationDurationLayout.setVisibility(View.VISIBLE);
        menstruationPeriodLayout.setVisibility(View.VISIBLE);
        menstruationTitleInfoTextView.setVisibility(View.VISIBLE);
        break;
      case Menstruation.RESPONSE_STATUS_PREGNANT:
        /**
         * 类容与无月经一样
         * */
        menstruationStatusTextView.setText(2131821438);
        menstruationEndDateLayout.setVisibility(View.GONE);
        menstruationDayOfDurationLayout.setVisibility(View.GONE);
        menstruationDurationLayout.setVisibility(View.GONE);
        menstruationPeriodLayout.setVisibility(View.GONE);
        menstruationTitleInfoTextView.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  /**
   * The argument is in seconds. Widening to long before multiplying by 1000 keeps values such as
   * 1,600,000,000 from overflowing int. Calendar uses the default time zone and MONTH is
   * zero-based, hence the +1; only month and day are shown.
   */
  public final void showEndDate(int timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(((long) timestamp) * 1000);
    int month = calendar.get(Calendar.MONTH) + 1;
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    String strDate = String.format(Locale.CHINA, getString(2131821474), month, day);
    menstruationEndDateTextView.setText(strDate);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Sets the bound views back to null and removes the click listeners the binding attached.
    unbinder.unbind();
  }

  /**
   * None has no case in showPopWindow and falls to default, opening nothing.
   * MenstruationStatusFragment also passes LastDate and DayOfDuration to MenstruationPopWindow.
   */
  public enum PopWindowType {
    None,

    /**
     * 月经结束日期
     */
    LastDate,

    /**
     * 经期天数
     */
    Duration,

    /**
     * 来经第几天
     */
    DayOfDuration,

    /**
     * 月经周期
     */
    Cycle
  }
}
