/*
 * Tests the login view model and the login screen against canned backend replies. The cases are
 * mail login and register, the password-reset code and reset, a refused code request in the
 * forgot-password screen, and the two social sign-in buttons. Each test gets a freshly installed
 * backend and a new view model from setUp, and tearDown uninstalls the backend. Each call is
 * followed by idling the main looper so replies reach the live data, toasts and views before they
 * are read.
 */
package com.eldevik.treadmill.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.userinfo.LoginResponseBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.facebook.FacebookActivity;
import com.sina.weibo.sdk.web.WebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private FakeBackend backend;
    private LoginViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = FakeBackend.install();
        viewModel = new LoginViewModel();
    }

    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void mailLoginSendsThePassportAndRegisterMarksANewUser() throws Exception {
        // Two canned replies: login returns token tok-1 and user 42 with is_new_user 0, and
        // register returns user 43 with is_new_user 1, so only the register path should mark a new
        // user.
        backend.answers.put("passport/login", "{\"resultCode\":\"000000\",\"data\":{\"nickname\":\"Ann\","
                + "\"access_token\":\"tok-1\",\"user_id\":42,\"is_new_user\":0}}");
        backend.answers.put("passport/register", "{\"resultCode\":\"000000\",\"data\":{\"user_id\":43,\"is_new_user\":1}}");

        viewModel.getLoginResultLiveData();
        viewModel.loginWithMail("ann@mail.com", "secret1");
        shadowOf(Looper.getMainLooper()).idle();
        okhttp3.Request sent = backend.last("passport/login");
        assertEquals("POST", sent.method());
        JSONObject body = new JSONObject(backend.bodies.get(sent));
        assertEquals("ann@mail.com", body.getString("passport"));
        assertEquals("mail", body.getString("platform"));
        assertEquals("secret1", body.getString("password"));
        // app_id is not passed by the caller; the view model adds it to the body itself.
        assertEquals(1, body.getInt("app_id"));
        LoginResponseBean result = viewModel.getLoginResultLiveData().getValue();
        assertEquals("tok-1", result.access_token);
        assertEquals(42L, result.user_id);
        // Besides the live data, a successful login stores the platform and the account in
        // UserInfoManager.
        assertEquals("mail", UserInfoManager.getLoginPlatForm());
        assertEquals("ann@mail.com", UserInfoManager.getAccount());

        viewModel.getMailRegisteredLiveData();
        viewModel.registerWithMail("bob@mail.com", "secret2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bob@mail.com", new JSONObject(backend.bodies.get(backend.last("passport/register"))).getString("passport"));
        assertEquals(Boolean.TRUE, viewModel.getMailRegisteredLiveData().getValue());
        // The numeric user_id 43 from the reply comes back from getUserid as the string "43".
        assertEquals("43", UserInfoManager.getUserid());
        // is_new_user 1 moves the stored login state to NEED_SET_INFORMATION.
        assertEquals(AppEnum.LoginState.NEED_SET_INFORMATION, AppPreferenceManager.getLoginState());
    }

    @Test
    public void passwordResetSendsTheMailCodeAndStartsTheCountdown() throws Exception {
        backend.answers.put("verifycode_sign", "{\"resultCode\":\"000000\",\"data\":1}");
        viewModel.getCountdownLiveData();
        viewModel.requestVerifyCode("ann@mail.com", "mail");
        shadowOf(Looper.getMainLooper()).idle();
        okhttp3.Request code = backend.last("verifycode_sign");
        // The code request carries passport and platform as URL query parameters, not in a body.
        assertEquals("ann@mail.com", code.url().queryParameter("passport"));
        assertEquals("mail", code.url().queryParameter("platform"));
        // A successful code request starts the countdown at 60.
        assertEquals(Integer.valueOf(60), viewModel.getCountdownLiveData().getValue());

        // A refused code shows the server's message, not success.
        backend.answers.put("passport/resetpassword", "{\"resultCode\":\"300002\",\"resultMsg\":\"Wrong code\"}");
        viewModel.resetPassword("ann@mail.com", "123456", "secret9");
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject reset = new JSONObject(backend.bodies.get(backend.last("passport/resetpassword")));
        assertEquals("123456", reset.getString("verifycode"));
        assertEquals("secret9", reset.getString("new_password"));
        // The toast's text is read from the android.R.id.message view of its layout.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Wrong code", toast.getText().toString());
    }

    @Test
    public void aFailedCodeRequestFreesTheSendButtonAgain() throws Exception {
        FakeBackend.startProviders();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.showForgetPasswordFragment();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the first ForgetPasswordFragment among the activity's fragments; get throws if
        // showForgetPasswordFragment added none.
        ForgetPasswordFragment fragment = (ForgetPasswordFragment) activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof ForgetPasswordFragment).findFirst().get();
        // This reply has a different result code from the other canned answers and carries a
        // message, so the code request fails.
        backend.answers.put("verifycode_sign", "{\"resultCode\":\"100001\",\"resultMsg\":\"Try later\"}");
        fragment.binding.mailAccountEdit.setText("ann@mail.com");
        fragment.binding.verificationButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the failure the send button must be enabled again rather than left disabled.
        assertTrue(fragment.binding.verificationButton.isEnabled());
    }

    @Test
    public void loginScreenOpensWithFacebookOutsideChinaAndItsButtonOpensFacebookSignIn() throws Exception {
        FakeBackend.startProviders();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.facebookTextView).getVisibility());
        activity.findViewById(R.id.facebookLoginButton).performClick();
        assertEquals(FacebookActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weiboSignInOpensWeibosSignInPage() throws Exception {
        FakeBackend.startProviders();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The view model from setUp starts the sign-in with the activity passed in, and the page
        // it opens is read from that activity's shadow.
        viewModel.startWeiboLogin(activity);
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
