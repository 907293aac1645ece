/*
 * Checks token refresh on an expired-token answer. A user info upload gets resultCode 400400,
 * which sends a refresh request carrying the current token, and a successful refresh stores the
 * new token and resends the same request object. A second 400400 whose refresh fails with 400500
 * logs the user out, clears the token and starts MainActivity without resending. FakeBackend
 * records the Volley requests that are sent.
 */
package com.eldevik.treadmill.data.oldnet.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.oldnet.userinfo.UploadUserInfoNet;
import com.eldevik.treadmill.ui.home.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefreshTokenNetTest {
    @After
    public void tearDown() throws Exception {
        // Removes the fake backend installed by the test.
        FakeBackend.uninstall();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestResentButAFailedRefreshLogsOut() throws Exception {
        FakeBackend backend = FakeBackend.install();
        AppPreferenceManager.setAccessToken("tok-1");
        AppPreferenceManager.setLoginState(AppEnum.LoginState.LOGIN_SUCCEED);

        // buildRequest builds the upload request, and its responses are then delivered by hand.
        CookieRequest original = new UploadUserInfoNet(null).buildRequest(false);
        original.deliverResponse(new JSONObject("{\"resultCode\":\"400400\"}"));
        CookieRequest refresh = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(refresh.getUrl().contains("passport/refreshtoken?refresh_token=tok-1"));
        refresh.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":\"tok-2\"}"));
        assertEquals("tok-2", AppPreferenceManager.getAccessToken());
        // The resent request is the same object, queued second after the refresh.
        assertSame(original, backend.volleyRequests.get(1));

        original.deliverResponse(new JSONObject("{\"resultCode\":\"400400\"}"));
        ((CookieRequest) backend.volleyRequests.get(2)).deliverResponse(new JSONObject("{\"resultCode\":\"400500\"}"));
        // There are three requests in all, because the failed refresh is not followed by a resend
        // of the original.
        assertEquals(3, backend.volleyRequests.size());
        assertEquals(AppEnum.LoginState.NOT_LOGIN, AppPreferenceManager.getLoginState());
        assertEquals("", AppPreferenceManager.getAccessToken());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
