/*
 * Status picker page of the menstruation settings: it shows one image for the status stored by
 * AppPreferenceManager and lets the user pick a new status. refreshStatusImages caches the stored
 * record in menstruation and menstruationInfo on each resume and each time the fragment is shown
 * again, and onViewClicked reads that cache. Tapping the status that is already current only
 * returns to the setting fragment. Otherwise not-come and in-menstruation open a
 * MenstruationPopWindow, pregnant asks for confirmation, and the confirm button sends a status
 * update at once. Every return goes through MenstruationSettingActivity.showSettingFragment.
 */
package com.eldevik.treadmill.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.setting.MenstruationSettingActivity;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.userinfo.Menstruation;
import com.eldevik.treadmill.data.entity.userinfo.MenstruationInfo;
import com.eldevik.treadmill.data.process.calendar.MenstruationNetUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.view.picker.MenstruationPopWindow;

import java.util.ArrayList;
import java.util.List;

public class MenstruationStatusFragment extends Fragment {

  public Unbinder unbinder;
  @BindView(R.id.menstruation_image_view)
  public ImageView inMenstruationImageView;
  @BindView(R.id.no_menstruation_image_view)
  public ImageView noMenstruationImageView;
  @BindView(R.id.not_come_menstruation_image_view)
  public ImageView notComeImageView;
  @BindView(R.id.pregnant_image_view)
  public ImageView pregnantImageView;

  /**
   * Both are cached by refreshStatusImages. menstruationInfo is assigned only when the record has
   * info, so otherwise it keeps an older value.
   */
  public Menstruation menstruation;
  public MenstruationInfo menstruationInfo;


  public static MenstruationStatusFragment newInstance() {
    return new MenstruationStatusFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(2131493132, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshStatusImages();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    if (!hidden) {
      refreshStatusImages();
    }
  }

  /**
   * A null record leaves the images as they were. NO_INFO hides all four images, each other known
   * status shows only its own image, and an unknown status changes nothing.
   */
  public final void refreshStatusImages() {
    menstruation = AppPreferenceManager.getMenstruation();
    if (menstruation != null) {
      if (menstruation.getMenstruation_info() != null) {
        menstruationInfo = menstruation.getMenstruation_info();
      }
      switch (menstruation.getStatus()) {
        case Menstruation.RESPONSE_STATUS_NO_INFO:
          inMenstruationImageView.setVisibility(View.GONE);
          notComeImageView.setVisibility(View.GONE);
          pregnantImageView.setVisibility(View.GONE);
          noMenstruationImageView.setVisibility(View.GONE);
          break;
        case Menstruation.RESPONSE_STATUS_NOT_COME:
          inMenstruationImageView.setVisibility(View.GONE);
          notComeImageView.setVisibility(View.VISIBLE);
          pregnantImageView.setVisibility(View.GONE);
          noMenstruationImageView.setVisibility(View.GONE);
          break;
        case Menstruation.RESPONSE_STATUS_IN_MENSTRUATION:
          inMenstruationImageView.setVisibility(View.VISIBLE);
          notComeImageView.setVisibility(View.GONE);
          pregnantImageView.setVisibility(View.GONE);
          noMenstruationImageView.setVisibility(View.GONE);
          break;
        case Menstruation.RESPONSE_STATUS_NO_MENSTRUATION:
          inMenstruationImageView.setVisibility(View.GONE);
          notComeImageView.setVisibility(View.GONE);
          pregnantImageView.setVisibility(View.GONE);
          noMenstruationImageView.setVisibility(View.VISIBLE);
          break;
        case Menstruation.RESPONSE_STATUS_PREGNANT:
          inMenstruationImageView.setVisibility(View.GONE);
          notComeImageView.setVisibility(View.GONE);
          pregnantImageView.setVisibility(View.VISIBLE);
          noMenstruationImageView.setVisibility(View.GONE);
          break;
        default:
          break;
      }
    }

  }

  @OnClick({R.id.not_come, R.id.in_menstruation, R.id.pregnant, R.id.button_confirm})
  public void onViewClicked(View view) {
    // Clicks are ignored when the fragment is detached or CoreUtils.isActivityUnusable reports
    // true, since every branch needs the activity.
    if (isAdded() && !CoreUtils.isActivityUnusable(getActivity())) {
      switch (view.getId()) {
        case R.id.not_come:
          // Tapping the row of the current status only returns to the settings page. Any other
          // status opens its picker or dialog.
          if (menstruation != null) {
            if (menstruation.getStatus() == Menstruation.RESPONSE_STATUS_NOT_COME) {
              finishSetting();
              return;
            }
          }
          // Reads menstruationInfo, so nothing opens until a record with an info object is loaded.
          if (menstruationInfo == null) {
            break;
          }
          // Opens the LastDate picker with the status fragment tag and the stored end_date;
          // noMenstruationImageView is the view handed to it.
          new MenstruationPopWindow(getActivity(),
                  MenstruationSettingFragment.PopWindowType.LastDate,
                  MenstruationSettingActivity.MENSTRUATION_STATUS_FRAGMENT_TAG,
                  noMenstruationImageView,
                  menstruationInfo.getEnd_date());
          break;

        case R.id.in_menstruation:
          if (menstruation != null) {
            if (menstruation.getStatus() == Menstruation.RESPONSE_STATUS_IN_MENSTRUATION) {
              finishSetting();
              return;
            }
          }
          /**
           *  数据校验
           *  月经开始天数不能大于月经持续天数
           */
          if (menstruationInfo == null) {
            break;
          }
          // Same list as the DayOfDuration picker in MenstruationSettingFragment: days 1 to
          // duration, so duration 5 gives 1 to 5, with menstrual_days + 1 preselected.
          List<String> DayOfDuration = new ArrayList<>();
          for (int i = 1; i <= menstruationInfo.getDuration(); i++) {
            DayOfDuration.add(String.valueOf(i));
          }
          new MenstruationPopWindow(getActivity(),
                  MenstruationSettingFragment.PopWindowType.DayOfDuration,
                  MenstruationSettingActivity.MENSTRUATION_STATUS_FRAGMENT_TAG,
                  noMenstruationImageView,
                  DayOfDuration,
                  String.valueOf(menstruationInfo.getMenstrual_days() + 1));
          break;

        case R.id.pregnant:
          if (menstruation != null) {
            if (menstruation.getStatus() == Menstruation.RESPONSE_STATUS_PREGNANT) {
              finishSetting();
              return;
            }
          }
          // The status changes only if the user presses OK in the dialog.
          showClearConfirmDialog();
          break;

        case R.id.button_confirm:
          if (menstruation != null) {
            if (menstruation.getStatus() == Menstruation.RESPONSE_STATUS_NO_MENSTRUATION) {
              finishSetting();
              return;
            }
          }
          // Sends code 4 through MenstruationNetUtils, then returns to the setting fragment.
          MenstruationNetUtils.updateStatus(4);
          finishSetting();
          break;
      }
    }

  }

  public final void showClearConfirmDialog() {
    // Only the OK button gets a listener: it sends code 3 and returns to the setting fragment. The
    // other button gets null.
    View.OnClickListener buttonOKOnClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MenstruationNetUtils.updateStatus(3);
        finishSetting();
      }
    };

    // Checked after the listener is built and before the dialog is created, because the dialog
    // needs the activity.
    if (CoreUtils.isActivityUnusable(getActivity())) {
      return;
    }
    DialogUtil.createConfirmPopWindow(inMenstruationImageView, getActivity(),
            getString(2131821429),
            getString(2131821431),
            getString(2131822418),
            buttonOKOnClickListener,
            getString(2131820809),
            null);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * The cast assumes the host is MenstruationSettingActivity. Nothing happens when the activity is
   * unusable.
   */
  public final void finishSetting() {
    if (!CoreUtils.isActivityUnusable(getActivity())) {
      ((MenstruationSettingActivity) getActivity()).showSettingFragment();
    }
  }
}
