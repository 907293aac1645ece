/*
 * Launches a Huawei CaaS video call to a phone number taken from the "phone" query parameter of
 * the launching URI, prefixed with "+86". onCreate fills the shared phoneNumber field and asks the
 * CaasKitHelper singleton to start the service asynchronously. On initSuccess the handler and
 * callbacks are stored on the helper, and a call is scheduled 100 ms later on the main looper. The
 * activity closes its whole task on init failure, on an empty number, on an unsupported ability
 * result, or once makeCall returns 0. onDestroy releases the service.
 */
package com.eldevik.treadmill.harmony.casskit;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.databinding.ActivityCaasKitBinding;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.caas.caasservice.HwCaasHandler;
import com.huawei.caas.caasservice.HwCaasServiceCallBack;
import com.huawei.caas.caasservice.HwCaasUtils;
import com.huawei.caas.caasservice.HwCallAbilityCallBack;
import com.huawei.caas.caasservice.HwMakeCallCallBack;

public class HwCaasKitActivity extends AppCompatActivity {
    /**
     * Set to an empty string at the start of onCreate and read later by the callbacks; while it is
     * empty, scheduleCall posts nothing.
     */
    public String phoneNumber;
    /**
     * Requested in onCreate with request code 101; the call flow starts right after the request
     * without waiting for the user's answer.
     */
    public final String[] permissions = new String[] {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Codes 0 and 3001 both go on to scheduleCall. Any other code shows a toast for 3000, 3002 or
     * 3004 (no toast otherwise) and then closes the task. The toast and finish are posted to the
     * UI thread.
     */
    public HwCallAbilityCallBack callAbilityCallBack = new HwCallAbilityCallBack() {
        @Override
        public void callAbilityResult(String phoneNumberSha256, int retCode) {
            Log.e("CaasKitActivity", "HwCallAbilityCallBack:phoneNumberSha256:" + 
                    phoneNumberSha256 + " retCode:" + retCode);
            //关键回调处理CODE
            if (retCode == 0) {//表示号码支持通话。
                //咨询能力应答成功，则开始拨打电话。
                scheduleCall();
                System.out.println("retCode"+retCode);
            } else if(retCode == 3001){//表示当前应用不在前台。
                // 咨询能力应答成功，则开始拨打电话。
                scheduleCall();
                System.out.println("retCode"+retCode);
            } else{
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (retCode) {
                            case 3000:
                                ToastUtils.showShort( "网络错误，查询失败。");
                                break;
                            case 3001:
                                ToastUtils.showShort( "当前应用不在前台.");
                                break;
                            case 3002:
                                ToastUtils.showShort( "该号码对应的查询能力（畅连通话/号码隐藏）不支持。");
                                break;
                            case 3004:
                                ToastUtils.showShort("畅连通话未开启");
                                break;
                            default:
                                break;
                        }
                        finishActivity();
                    }
                });
            }
        }
    };

    public final HwCaasServiceCallBack caasServiceCallBack
            = new HwCaasServiceCallBack() {
        @Override
        public void initSuccess(HwCaasHandler caasHandler) {
            Log.e("CaasKitActivity", "HwCaasServiceCallBack:initSuccess.");
            // Everything is stored on the singleton before the number check, so the helper is
            // fully set up even if the activity closes next.
            CaasKitHelper.getInstance().setCaasHandler(caasHandler);
            CaasKitHelper.getInstance().setCallAbilityCallBack(callAbilityCallBack);
            CaasKitHelper.getInstance().setMakeCallCallBack(new HwMakeCallCallBack() {
                @Override
                public void makeCallResult(String number, int retCode) {
                    //拨打电话的接口回调
                    Log.e("CaasKitActivity", "number: " + number + " retCode: " + retCode);
                }
            });

            // An empty number means the URI had no "phone" parameter or no data at all, so the
            // activity closes without calling.
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.showShort("您所拨打的号码为空，请重试");
                finishActivity();
                return;
            }

            scheduleCall();
        }

        @Override
        public void initFail(int retCode) {
            Log.e("CaasKitActivity", "HwCaasServiceCallBack:initFail:retCode: " + retCode);
            ToastUtils.showShort("拨号初始化失败，请稍后再试！");
            finishActivity();
        }

        @Override
        public void releaseSuccess() {
            Log.e("CaasKitActivity", "HwCaasServiceCallBack:releaseSuccess");
            // Clearing the stored handler stops later helper calls from using a released service.
            CaasKitHelper.getInstance().setCaasHandler(null);
        }
    };

    public final void finishActivity() {
        // Ends the activity and also removes its task, so nothing is left in recents.
        finishAndRemoveTask();
    }

    public final void scheduleCall() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Nothing is posted when the number is empty, so in that case the activity stays open.
            new Handler(getMainLooper()).postDelayed(this::makeCall, 100);
        }
    }

    private void makeCall() {
        int retCode = CaasKitHelper.getInstance().makeCall(phoneNumber, HwCaasUtils.CallType.VIDEO_CALL);
        // Only a return code of 0 closes the activity; any other code is only logged, and the
        // screen stays open.
        if (retCode == 0) {
            finishActivity();
        }
        Log.e("CaasKitActivity", "makeCall:retCode: " +retCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        this.requestPermissions(permissions, 101);
        ActivityCaasKitBinding binding = DataBindingUtil.setContentView(this, 2131492903);
        // The number is reset before parsing, so a launch without usable data falls into the
        // empty-number branch of initSuccess.
        phoneNumber = "";
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            String phone = data.getQueryParameter("phone");
            if (phone != null) {
                // For example, "phone=123" gives "+86123".
                phoneNumber = "+86" + phone;
            }
        }
        // Initialization is asynchronous; its result arrives in caasServiceCallBack.
        CaasKitHelper.getInstance().initCaasService(caasServiceCallBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("CaasKitActivity", "onDestroy.");
        // Pairs with the init in onCreate; if releaseSuccess is reported, it clears the stored
        // handler.
        CaasKitHelper.getInstance().release();
    }
}
