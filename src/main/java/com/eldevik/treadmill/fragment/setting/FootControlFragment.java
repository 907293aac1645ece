/*
 * Settings page with one switch that turns foot control on or off. loadData sets the switch from
 * AppPreferenceManager and only then attaches the listener. After that, each toggle stores the
 * choice in preferences and uploads it with saveFootControlSetting. The first time the user
 * switches it on, fetchFootControlStatus instead loads text from the API and shows it in a
 * FootControlDialogFragment. That dialog's confirm or close callback settles the switch and the
 * preferences and reports the result with updateFootControlState. The bound views exist only
 * between onCreateView and onDestroyView.
 */
package com.eldevik.treadmill.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.dialog.FootControlDialogFragment;
import com.eldevik.treadmill.ui.base.BasePageFragment;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.kyleduo.switchbutton.SwitchButton;

public class FootControlFragment extends BasePageFragment {

    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it to set the three view fields
     * back to null.
     */
    public Unbinder unbinder;
    @BindView(R.id.switchButton)
    public SwitchButton switchButton;
    @BindView(R.id.foot_control_image_2)
    public ImageView footControlImage2;
    @BindView(R.id.foot_control_image_1)
    public ImageView footControlImage1;

    public static FootControlFragment newInstance() {
        return new FootControlFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493114, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after bind, since it writes to the bound image views.
        updateFootControlImages();
        return view;
    }

    public final void updateFootControlImages() {
        // Chooses one pair of drawables when LanguageUtils.isChinese() is true and the other pair
        // otherwise. Both pairs go to the same two image views.
        if (LanguageUtils.isChinese()) {
            footControlImage1.setImageResource(2131165505);
            footControlImage2.setImageResource(2131165506);
        } else {
            footControlImage1.setImageResource(2131165503);
            footControlImage2.setImageResource(2131165504);
        }
    }

    @Override
    public void loadData() {
        // The state is set before the listener is attached below, so restoring it here does not
        // run onSwitchCheckedChanged or upload anything.
        switchButton.setCheckedImmediately(AppPreferenceManager.isFootControlEnabled());
        // A user who already has foot control on counts as having seen the first-open dialog, so
        // later switch-ons skip it.
        if (switchButton.isChecked()) {
            AppPreferenceManager.setFirstOpenFootControl(false);
        }
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchCheckedChanged(buttonView, isChecked));
    }

    private void onSwitchCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching on for the first time only fetches the dialog text, and the preference stays
        // off until onConfirm sets it. After that, and on every switch-off, the preference is
        // written first. Then the setting is uploaded with status 1 or 0, footControlWay 0 and
        // maxStopCount 1.
        if (isChecked) {
            if (AppPreferenceManager.isFirstOpenFootControl()) {
                fetchFootControlStatus();
            } else {
                AppPreferenceManager.setFootControlEnabled(true);
                saveFootControlSetting(1, 0, 1);
            }
        } else {
            AppPreferenceManager.setFootControlEnabled(false);
            saveFootControlSetting(0, 0, 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void showFootControlDialog(String content) {
        FootControlDialogFragment dialogFragment = FootControlDialogFragment.newInstance(content, new FootControlDialogFragment.footControlCallBack() {
            @Override
            public void onConfirm() {
                // Confirm clears the first-open flag, so later switch-ons go straight to
                // saveFootControlSetting. It reports state 1 through updateFootControlState
                // instead of uploading the full setting.
                switchButton.setChecked(true);
                AppPreferenceManager.setFirstOpenFootControl(false);
                AppPreferenceManager.setFootControlEnabled(true);
                updateFootControlState(1);
            }

            @Override
            public void onClose() {
                // Closing leaves the first-open flag set, so the next switch-on fetches and shows
                // the dialog again.
                switchButton.setChecked(false);
                updateFootControlState(0);
            }
        });
        // The dialog is tagged with this class's simple name in the child fragment manager.
        dialogFragment.show(getChildFragmentManager(), getClass().getSimpleName());
    }

    public void fetchFootControlStatus() {
        RetrofitClient.getInstance().getApiService().getFootControlContent().compose(RxSchedulerHelper.ioToMainThread()).subscribe(new BaseResultCallBack<BaseResult>() {
            @Override
            public void handleResult(BaseResult result) {
                AppLog.logError("onSuccess", result.getData().toString());
                // The dialog opens only when the result code equals this exact string. The data is
                // logged for every result.
                if (result.getResultCode().equals("000000")) {
                    showFootControlDialog(result.getData().toString());
                }
            }
        });
    }

    public void updateFootControlState(int state) {
        // handleResult only logs the response data; the switch and preferences are left as they
        // are.
        RetrofitClient.getInstance().getApiService().updateFootControlState(state).compose(RxSchedulerHelper.ioToMainThread()).subscribe(new BaseResultCallBack<BaseResult>() {
            @Override
            public void handleResult(BaseResult result) {
                AppLog.logError("onSuccess", result.getData().toString());
            }
        });
    }

    public void saveFootControlSetting(int status, int footControlWay, int maxStopCount) {
        // handleResult only logs the response data, so the preference written before this call
        // stays as it is.
        RetrofitClient.getInstance().getApiService().uploadFootControlSetting(status, footControlWay, maxStopCount).compose(RxSchedulerHelper.ioToMainThread()).subscribe(new BaseResultCallBack<BaseResult>() {
            @Override
            public void handleResult(BaseResult result) {
                AppLog.logError("onSuccess", result.getData().toString());
            }
        });
    }

}
