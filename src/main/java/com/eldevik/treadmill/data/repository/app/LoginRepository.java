/*
 * Builds login, password-reset and account-status requests. Login and reset bodies are JSON
 * objects posted as application/json. Each login body adds a language flag of "ch" or "en" plus
 * app_id 1. Every call ends with the result transformer so subscribers get the unwrapped payload.
 * Most also apply the scheduling transformer, in varying order, while loginByPlatform applies
 * none.
 */
package com.eldevik.treadmill.data.repository.app;

import android.text.TextUtils;

import com.eldevik.treadmill.data.entity.userinfo.LoginResponseBean;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.utils.KeyedDigestUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginRepository {

    public static LoginRepository instance = null;

    public static LoginRepository getInstance() {
        if (instance == null) {
            instance = new LoginRepository();
        }
        return instance;
    }

    /**
     * 通过平台登录
     */
    public Observable<LoginResponseBean> loginByPlatform(String passport, String platform, String password, String verifyCode, String openid, String accessToken, String unionId) {
        // 创建JSON对象
        JsonObject jsonObject = new JsonObject();
        // Each field is added only when it is non-empty, so callers pass null or "" for fields a
        // given platform does not use.
        if (!TextUtils.isEmpty(passport)) {
            jsonObject.addProperty("passport", passport);
        }
        if (!TextUtils.isEmpty(platform)) {
            jsonObject.addProperty("platform", platform);
        }
        if (!TextUtils.isEmpty(password)) {
            jsonObject.addProperty("password", password);
        }
        if (!TextUtils.isEmpty(verifyCode)) {
            jsonObject.addProperty("verifycode", verifyCode);
        }
        // A non-empty openid is written to the passport key after passport itself, and Gson's
        // addProperty replaces an existing key. So openid wins: passport "a" with openid "b" sends
        // passport "b".
        if (!TextUtils.isEmpty(openid)) {
            jsonObject.addProperty("passport", openid);
        }
        if (!TextUtils.isEmpty(unionId)) {
            jsonObject.addProperty("unionid", unionId);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            jsonObject.addProperty("access_token", accessToken);
        }
        // Any locale that is not Chinese falls back to "en".
        jsonObject.addProperty("lang", LanguageUtils.isChinese() ? "ch" : "en");
        jsonObject.addProperty("app_id", 1);

        String jsonStr = jsonObject.toString();

        // 创建包含RAW内容的RequestBody，MediaType为JSON
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);

        return  RetrofitClient.getInstance().getApiService()
                .loginByPlatform(requestBody)
                .compose(RxResultCompat.transformResult());
    }

    /**
     * 微信登录
     */
    public Observable<LoginResponseBean> loginWithWechat(String openId, String accessToken, String unionId) {
        // 创建JSON对象
        JsonObject jsonObject = new JsonObject();
        // All fields are added without checks. A null argument becomes a JSON null here, whereas
        // loginByPlatform leaves empty fields out.
        jsonObject.addProperty("passport", openId);
        jsonObject.addProperty("platform", "wechat");
        jsonObject.addProperty("lang", LanguageUtils.isChinese() ? "ch" : "en");
        jsonObject.addProperty("app_id", 1);
        jsonObject.addProperty("access_token", accessToken);
        jsonObject.addProperty("unionid", unionId);

        String jsonStr = jsonObject.toString();

        // 创建包含RAW内容的RequestBody，MediaType为JSON
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);

        return  RetrofitClient.getInstance().getApiService()
                .loginWithWechat(requestBody)
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResult());
    }

    /**
     * 重置密码
     */
    public Observable<Integer> resetPassword(String passport, String newPassword, String verifyCode) {
        // 创建JSON对象
        JsonObject jsonObject = new JsonObject();
        // The reset body carries no lang or app_id, unlike the login bodies.
        jsonObject.addProperty("passport", passport);
        jsonObject.addProperty("new_password", newPassword);
        jsonObject.addProperty("verifycode", verifyCode);
        String jsonStr = jsonObject.toString();

        // 创建包含RAW内容的RequestBody，MediaType为JSON
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);
        return  RetrofitClient.getInstance().getApiService()
                .resetPassword(requestBody)
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResult());
    }

    /**
     * 获取平台状态
     */
    public Observable<Integer> getPassportStatus(String passport, String platform) {
        // verifiedMobile stays null for any platform other than "phone", so only phone passports
        // are sent with a digest. platform must be non-null, because equals is called on it.
        String verifiedMobile = null;
        if (platform.equals("phone")) {
            verifiedMobile = KeyedDigestUtils.digest(passport);
        }
        return RetrofitClient.getInstance().getApiService()
                .getPassportStatus(passport, platform, verifiedMobile)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());
    }

    /**
     * 通过邮箱登录
     */
    public Observable<LoginResponseBean> loginByMail(String passport, String passWord) {
        // 创建JSON对象
        JsonObject jsonObject = new JsonObject();
        // The platform is fixed to "mail"; the caller supplies only the address and password.
        jsonObject.addProperty("passport", passport);
        jsonObject.addProperty("platform", "mail");
        jsonObject.addProperty("password", passWord);
        jsonObject.addProperty("app_id", 1);
        jsonObject.addProperty("lang", LanguageUtils.isChinese() ? "ch" : "en");
        String jsonStr = jsonObject.toString();

        // 创建包含RAW内容的RequestBody，MediaType为JSON
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);

        return  RetrofitClient.getInstance().getApiService()
                .loginByMail(requestBody)
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResult());
    }
}
