/*
 * Shows the voice-assistant instructions and a switch that turns voice control on or off. The
 * instruction texts depend on the app status type: type 2 hides the second title/content pair and
 * uses its own strings. Turning the switch on checks RECORD_AUDIO first, and the preference
 * becomes true only once the permission is held or granted. A denial turns the switch back off and
 * shows a toast. Turning it off stores false at once.
 */
package com.eldevik.treadmill.activity.setting;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.netRetrofit.ApiDisposableObserver;
import com.eldevik.treadmill.databinding.ActivityVoiceControlSettingBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingActivity;
import com.eldevik.treadmill.utils.PermisstionUtilOld;
import com.eldevik.treadmill.utils.app.PermissionUtil;

/**
 * Description：语音设置
 */

public class VoiceControlSettingActivity extends BaseDataBindingActivity<ActivityVoiceControlSettingBinding> {

  @Override
  public int getLayoutId() {
    return R.layout.activity_voice_control_setting;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    initViews();
  }

  public final void initViews() {
    binding.topBar.setTitle(getString(R.string.text_training_instruction_voice_assistant));
    binding.topBar.addLeftImageButton(R.drawable.md_back, R.id.back_day_button).setOnClickListener(this::onBackClick);
    // Status type 2 uses a single instruction pair. Any other value shows both pairs with the
    // start, pause and stop button texts.
    if (AppMachinePreference.getAppStatusType() == 2) {
      binding.title2Text.setVisibility(View.GONE);
      binding.content2Text.setVisibility(View.GONE);
      binding.title1Text.setText(R.string.text_voice_assistant_instruction7);
      binding.content1Text.setText(R.string.text_voice_assistant_instruction6);
      binding.titleText.setText(R.string.text_start_end_instruction);
      binding.contentText.setText(R.string.text_voice_assistant_instruction8);
    } else {
      binding.title2Text.setVisibility(View.VISIBLE);
      binding.content2Text.setVisibility(View.VISIBLE);
      binding.title1Text.setText(R.string.text_start_button_instruction);
      binding.content1Text.setText(R.string.text_pause_continue_recommendation);
      binding.titleText.setText(R.string.text_pause_button_instruction);
      binding.contentText.setText(R.string.text_stop_button_instruction);
    }
    // Runs after the texts are set. It does not depend on them.
    initVoiceSwitch();
  }

  private void onBackClick(View v) {
    finish();
  }

  public final void initVoiceSwitch() {
    // The stored state is applied before the listener is attached, so opening the screen with
    // voice control on does not start a permission request.
    binding.switchCompat.setChecked(AppPreferenceManager.isVoiceControlOpen());
    binding.switchCompat.setOnCheckedChangeListener(this::onVoiceSwitchChanged);
  }

  private void onVoiceSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    // The preference is not written here when turning on. It is written only after the permission
    // check in requestRecordPermission succeeds.
    if (isChecked) {
      //申请语音权限
      requestRecordPermission();
    } else {
      AppPreferenceManager.setVoiceControlOpen(false);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The result is also passed to PermisstionUtilOld, besides the base class.
    PermisstionUtilOld.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  public final void requestRecordPermission() {
    boolean isGranted = PermissionUtil.hasPermission(VoiceControlSettingActivity.this, Manifest.permission.RECORD_AUDIO);
    if (!isGranted) {
      // The result arrives through onResult: true when the user granted RECORD_AUDIO, false
      // otherwise.
      PermissionUtil.requestPermission(VoiceControlSettingActivity.this, Manifest.permission.RECORD_AUDIO).subscribe(new ApiDisposableObserver<Boolean>() {
        @Override
        public void onResult(Boolean aBoolean) {
          if (aBoolean) {
            AppPreferenceManager.setVoiceControlOpen(true);
          } else {
            // Unchecking fires onVoiceSwitchChanged again with isChecked false, which stores
            // false. The switch and the preference end up matching.
            binding.switchCompat.setChecked(false);
            AppToast.showToastById(R.string.microphone_permission_denied);
          }
        }
      });
    } else {
      // The permission is already held, so the preference is stored without any prompt.
      AppPreferenceManager.setVoiceControlOpen(true);
    }
  }


}
