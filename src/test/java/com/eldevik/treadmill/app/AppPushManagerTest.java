/*
 * Follows a push tap from its payload to the page it opens. createPushIntent chooses its target by
 * login state. Logged in, it targets HomepageActivity and carries the payload JSON under
 * KEY_PUSH_DATA; logged out, it targets MainActivity without the payload. dispatchPushAction with
 * action_id 3 opens the web view on the payload's url and starts nothing when the url is missing.
 */
package com.eldevik.treadmill.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eldevik.treadmill.activity.main.TreadmillWebViewActivity;
import com.eldevik.treadmill.data.entity.push.PushAction;
import com.eldevik.treadmill.ui.home.HomepageActivity;
import com.eldevik.treadmill.ui.home.MainActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPushManagerTest {

    @Test
    public void aTappedPushOpensItsLinkForALoggedInUser() {
        String custom = "{\"action_id\":3,\"url\":\"https://news.example/spring-run\"}";
        // Login state is read when the intent is built, so it has to be set before each
        // createPushIntent call.
        AppPreferenceManager.setLoginState(AppEnum.LoginState.LOGIN_SUCCEED);
        Intent tapped = CoreUtils.createPushIntent(RuntimeEnvironment.getApplication(), custom);
        assertEquals(HomepageActivity.class.getName(), tapped.getComponent().getClassName());

        // A plain Activity is enough as the launching context; its shadow records every activity
        // started from it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PushAction action = new Gson().fromJson(tapped.getStringExtra("KEY_PUSH_DATA"), PushAction.class);
        AppPushManager.dispatchPushAction(home, action);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(TreadmillWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://news.example/spring-run", page.getStringExtra("web_view_url"));

        // A payload without a link opens nothing.
        AppPushManager.dispatchPushAction(home, new Gson().fromJson("{\"action_id\":3}", PushAction.class));
        // getNextStartedActivity removes the intent it returns, so null here means the second
        // dispatch started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        // Logged out, the tap only starts the app; the payload is dropped.
        AppPreferenceManager.setLoginState(AppEnum.LoginState.NOT_LOGIN);
        // The payload is the same as before; only the login state differs.
        Intent start = CoreUtils.createPushIntent(RuntimeEnvironment.getApplication(), custom);
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        assertNull(start.getStringExtra("KEY_PUSH_DATA"));
    }
}
