/*
 * Steps through SetInformationActivity's seven profile pages, checking that each choice is stored
 * and shapes the pages after it and that the profile upload leads on to the beginner guide. The
 * pages live in the activity's fragments list, and currentPosition points at the one shown. The
 * next and back buttons move that index and hide the other pages. The last part calls the avatar
 * fragment's upload directly, answers the captured request by hand, and checks the login state and
 * that the activity finishes.
 */
package com.eldevik.treadmill.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.ui.guide.setInformation.BirthdaySelectionFragment;
import com.eldevik.treadmill.ui.guide.setInformation.GenderSelectionFragment;
import com.eldevik.treadmill.ui.guide.setInformation.GuideDeviceSelectFragment;
import com.eldevik.treadmill.ui.guide.setInformation.HeightSelectionFragment;
import com.eldevik.treadmill.ui.guide.setInformation.NicknameFragment;
import com.eldevik.treadmill.ui.guide.setInformation.UserAvatarFragment;
import com.eldevik.treadmill.ui.guide.setInformation.WeightSelectionFragment;
import com.eldevik.treadmill.view.picker.StartFragmentPickView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetInformationActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void pagesRunFromDeviceToAvatarAndTheUploadEndsInTheBeginnerGuide() throws Exception {
        FakeBackend backend = FakeBackend.install();
        // Sets a tall phone screen before the activity is built, so the pickers get the real sizes
        // the height checks below rely on.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        SetInformationActivity activity = Robolectric.buildActivity(SetInformationActivity.class).setup().get();
        // Lets the fragment transactions commit so all seven pages exist before they are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, activity.fragments.size());
        assertTrue(activity.fragments.get(0) instanceof GuideDeviceSelectFragment);
        assertTrue(activity.fragments.get(1) instanceof GenderSelectionFragment);
        assertTrue(activity.fragments.get(5) instanceof NicknameFragment);
        assertTrue(activity.fragments.get(6) instanceof UserAvatarFragment);
        assertFalse(activity.fragments.get(0).isHidden());

        ((GuideDeviceSelectFragment) activity.fragments.get(0)).binding.ellipticalButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AppMachinePreference.getAppStatusType());
        assertEquals(1, activity.currentPosition);
        assertTrue(activity.fragments.get(0).isHidden());
        assertFalse(activity.fragments.get(1).isHidden());

        ((GenderSelectionFragment) activity.fragments.get(1)).genderPickView.setSelected(activity.getString(R.string.gender_female));
        activity.fragments.get(1).nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserInfoManager.SEX_FEMALE, UserInfoManager.getSex());
        // a woman is pictured on the pages after it
        assertEquals(R.mipmap.information_woman, shadowOf(((HeightSelectionFragment) activity.fragments.get(2))
                .informationHighBackground.getDrawable()).getCreatedFromResId());
        assertEquals(2, activity.currentPosition);
        // the height wheel's text is a ninth of its height: "163cm" (about three of those wide) fits
        StartFragmentPickView height = ((HeightSelectionFragment) activity.fragments.get(2)).heightPickView;
        // For example, if the wheel is 900 px tall, its text is 100 px and the width must be more
        // than 300 px.
        assertTrue(height.getWidth() > height.getHeight() / 3);
        activity.fragments.get(2).nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the weight page shows its grams picker, the birthday page its month and day pickers
        assertTrue(((WeightSelectionFragment) activity.fragments.get(3)).gramPickView.getHeight() > 0);
        assertNotNull(activity.fragments.get(3).getView().getBackground()); // under the white chosen value
        assertEquals(R.drawable.female, shadowOf(((WeightSelectionFragment) activity.fragments.get(3))
                .sexImageView.getDrawable()).getCreatedFromResId());
        activity.fragments.get(3).nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.birthday_woman, shadowOf(((BirthdaySelectionFragment) activity.fragments.get(4))
                .birthdayBackground.getDrawable()).getCreatedFromResId());
        assertTrue(activity.fragments.get(4).getView().findViewById(R.id.secondPicker).getHeight() > 0);
        assertTrue(activity.fragments.get(4).getView().findViewById(R.id.thirdPicker).getHeight() > 0);
        // Going back from the birthday page sets the index to 3, the weight page, without any
        // idling.
        activity.fragments.get(4).backButton.performClick();
        assertEquals(3, activity.currentPosition);

        // The profile values are set directly, and the body assertions below expect uploadAvatar
        // to send them.
        UserInfoManager.setUserid("42");
        UserInfoManager.setNickName("Ann");
        UserAvatarFragment avatar = (UserAvatarFragment) activity.fragments.get(6);
        avatar.uploadAvatar();
        // The update is the first captured request. The cast to CookieRequest lets the test
        // deliver a reply by hand below.
        CookieRequest sent = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(sent.getUrl().endsWith("app/user/update"));
        JSONObject body = new JSONObject(new String(sent.getBody(), "UTF-8"));
        assertEquals("Ann", body.getString("nickname"));
        assertEquals("42", body.getString("user_id"));
        assertEquals(UserInfoManager.getSex(), body.getInt("sex"));

        // Delivering the reply by hand runs the request's response handling. After the looper
        // idles, the login state must be NEED_BEGINNER_GUIDE and the activity must be finishing.
        sent.deliverResponse(new JSONObject("{\"resultCode\":\"000000\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppEnum.LoginState.NEED_BEGINNER_GUIDE, AppPreferenceManager.getLoginState());
        assertTrue(activity.isFinishing());
    }
}
