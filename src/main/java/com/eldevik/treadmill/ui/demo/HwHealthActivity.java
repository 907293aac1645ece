/*
 * Offers a test screen for the health integration. One button asks for Huawei ID authorization
 * with health-data scopes, two buttons start and stop heart-rate reading through HwHealthUtils,
 * and one starts HiHealthService on HarmonyOS only. requestHuaweiHealthAuth builds the scopes and
 * auth parameters, gets an auth service and tries silent sign-in first. Only when that fails with
 * an ApiException does it launch the interactive sign-in screen.
 */
package com.eldevik.treadmill.ui.demo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.ActivityHwHealthBinding;
import com.eldevik.treadmill.harmony.HarmonyUtils;
import com.eldevik.treadmill.harmony.HiHealthService;
import com.eldevik.treadmill.ui.heartdevice.hw.HwHealthUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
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

public class HwHealthActivity extends AppCompatActivity {

    public ActivityHwHealthBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hw_health);

        binding.signinButton.setOnClickListener(this::onAuthorizeClick);
        binding.heartButton.setOnClickListener(v -> {
            HwHealthUtils.startHeartRateReading();
        });
        // Wired to stopHeartRateReading, whatever the button's id suggests.
        binding.sexButton.setOnClickListener(v -> {
            HwHealthUtils.stopHeartRateReading();
        });
        binding.startServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On other systems the click does nothing.
                if (HarmonyUtils.isHarmonyOs()) {
                    Intent intent = new Intent(HwHealthActivity.this, HiHealthService.class);
                    startService(intent);
                }
            }
        });
    }

    private void onAuthorizeClick(View v) {
        requestHuaweiHealthAuth();
    }

    public final void requestHuaweiHealthAuth() {
        List<Scope> scopeList = new ArrayList<>();
        scopeList.add(new Scope("https://www.huawei.com/healthkit/heightweight.read"));          // 读权限
        scopeList.add(new Scope("https://www.huawei.com/healthkit/heightweight.write"));              // 写权限
        // The remaining scopes ask for read access only; height and weight is the one data type
        // also requested with write access.
        scopeList.add(new Scope("https://www.huawei.com/healthkit/step.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/distance.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/speed.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/calories.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/location.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/heartrate.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/extend/hearthealthsleep.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/extend/healthbehavior.read"));

        // Starts from the library's default request parameters, then adds requests for an ID token
        // and an access token along with the scopes above.
        HuaweiIdAuthParamsHelper authParamsHelper = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM);

        HuaweiIdAuthParams authParams = authParamsHelper.setIdToken().setAccessToken().setScopeList(scopeList).createParams();

        // Built with the application context; the failure listener reuses this same service to get
        // the sign-in intent.
        HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(getApplicationContext(), authParams);

        //静默登陆
        Task<AuthHuaweiId> authHuaweiIdTask = authService.silentSignIn();
        // Silent sign-in completes without any UI when the account has already been authorized;
        // here success is only logged.
        authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId huaweiId) {
                // 处理登录成功情况
                Log.d("HwHealthActivity", "onSuccess: ");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Failures that are not an ApiException are ignored: nothing is logged and no
                // sign-in screen is started.
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    Log.i("HwHealthActivity", "sign failed status:" + apiException.getStatusCode());
                    Log.i("HwHealthActivity", "begin sign in by intent");
                    //静默登陆失败，调getSignInIntent()触发登录界面返回登录Id
                    Intent signInIntent = authService.getSignInIntent();
                    // Request code 200 tags the interactive sign-in result when it comes back
                    // through onActivityResult.
                    startActivityForResult(signInIntent, 200);

                }
            }
        });
    }


}
