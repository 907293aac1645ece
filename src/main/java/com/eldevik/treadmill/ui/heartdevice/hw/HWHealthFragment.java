/*
 * Lets the user authorize the app through Huawei ID sign-in for the health data scopes it needs
 * and reflects the outcome on a single bind button. initView seeds isAuthorized from the stored
 * preference, builds authService, then runs a silent sign-in whose outcome overwrites both the
 * flag and the preference. Tapping the button while unauthorized tries a silent sign-in; if that
 * fails with an ApiException the interactive sign-in screen is launched, and its return triggers
 * the silent check again. Every sign-in call uses authService, so buildAuthParams must run first.
 */
package com.eldevik.treadmill.ui.heartdevice.hw;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppUserPreference;
import com.eldevik.treadmill.databinding.FragmentHwHealthBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import java.util.ArrayList;
import java.util.List;

public class HWHealthFragment extends BaseDataBindingFragment<FragmentHwHealthBinding> {

    /**
     * Created in buildAuthParams; null until then.
     */
    public HuaweiIdAuthService authService;
    /**
     * Starts from the stored bound flag so the button shows the bound state before the silent
     * check answers; the check callbacks then replace it.
     */
    public boolean isAuthorized = false;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return R.layout.fragment_hw_health;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isAuthorized = AppUserPreference.isHwHealthBound();
        // Must precede checkAuthStatus, which calls silentSignIn on the service built here.
        buildAuthParams();
        checkAuthStatus();
        initView();
    }

    /**
     * Requests ten health scopes, read and write for height and weight and read-only for the
     * others, and asks for an ID token and access token on top of the default auth parameters.
     */
    public final void buildAuthParams() {
        List<Scope> scopeList = new ArrayList<>();
        scopeList.add(new Scope("https://www.huawei.com/healthkit/heightweight.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/heightweight.write"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/step.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/distance.read"));// 距离
        scopeList.add(new Scope("https://www.huawei.com/healthkit/speed.read"));// 跑步时平均速度
        scopeList.add(new Scope("https://www.huawei.com/healthkit/calories.read"));// 卡路里
        scopeList.add(new Scope("https://www.huawei.com/healthkit/location.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/heartrate.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/extend/hearthealthsleep.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/extend/healthbehavior.read"));

        HuaweiIdAuthParamsHelper authParamsHelper = new HuaweiIdAuthParamsHelper(
                HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM);

        HuaweiIdAuthParams authParams
                = authParamsHelper.setIdToken().setAccessToken().setScopeList(scopeList).createParams();
        authService = HuaweiIdAuthManager.getService(activity, authParams);
    }

    public final void initView() {
        binding.topBar.addLeftImageButton(R.drawable.icon_back_black, R.id.topbar_left_back)
                .setOnClickListener(v -> Navigation.findNavController(v).navigateUp());

        binding.bindButton.setOnClickListener(this::onAuthClicked);
        // Only the bound state restyles the button here; otherwise it keeps its layout appearance
        // until a failed check sets the red authorize label.
        if (isAuthorized) {
            binding.bindButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_color_green));
            binding.bindButton.setText("已绑定");
        }
    }

    /**
     * Does nothing once authorized, so this button cannot unbind.
     */
    private void onAuthClicked(View view) {
        if (!isAuthorized) {
            requestSignIn();
        }
    }

    /**
     * Tries sign-in without any UI first; success and failure arrive asynchronously at the
     * listeners below.
     */
    public final void requestSignIn() {
        Task<AuthHuaweiId> authHuaweiIdTask = authService.silentSignIn();
        authHuaweiIdTask.addOnSuccessListener(this::onSignInSuccess)
                .addOnFailureListener(this::onSignInFailure);
    }

    private void onSignInSuccess(AuthHuaweiId authHuaweiId) {
        Log.d("HWHealthFragment", "onSuccess: ");
        isAuthorized = true;
        binding.bindButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_color_green));
        binding.bindButton.setText("已绑定");
        AppUserPreference.setHwHealthBound(true);
    }

    /**
     * Only an ApiException falls back to the interactive sign-in screen launched for a result; any
     * other exception leaves the flag, button and preference unchanged.
     */
    private void onSignInFailure(Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            Log.i("HWHealthFragment", "sign failed status:" + apiException.getStatusCode());
            Log.i("HWHealthFragment", "begin sign in by intent");
            // start the interface of the account login
            Intent signInIntent = authService.getSignInIntent();
            // The same request code is matched in onActivityResult.
            startActivityForResult(signInIntent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither resultCode nor data is inspected; a fresh silent sign-in decides whether the
        // interactive login worked.
        if (requestCode == 100) {
            checkAuthStatus();
        }
    }

    /**
     * Same silent sign-in as requestSignIn, but a failure here marks the app unbound, shows the
     * authorize label in red and toasts instead of opening the login screen; it runs at startup
     * and after the login screen returns.
     */
    public final void checkAuthStatus() {
        Task<AuthHuaweiId> authHuaweiIdTask = authService.silentSignIn();
        authHuaweiIdTask.addOnSuccessListener(this::onAuthSuccess)
                .addOnFailureListener(this::onAuthFailure);
    }

    /**
     * Keeps the flag, button and stored preference in step, exactly as onSignInSuccess does.
     */
    private void onAuthSuccess(AuthHuaweiId authHuaweiId) {
        isAuthorized = true;
        binding.bindButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_color_green));
        binding.bindButton.setText("已绑定");
        AppUserPreference.setHwHealthBound(true);
    }

    private void onAuthFailure(Exception e) {
        isAuthorized = false;
        binding.bindButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_color_red));
        binding.bindButton.setText("立即授权");
        AppUserPreference.setHwHealthBound(false);
        ToastUtils.showShort("华为运动健康授权失败请重试！");
    }

}
