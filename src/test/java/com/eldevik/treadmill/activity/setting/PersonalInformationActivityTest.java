package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.setting.PersonalInformationListItem;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void editedNicknameIsSavedAndUploadedWithoutWeightOnLeaving() throws Exception {
        FakeBackend backend = FakeBackend.install();
        UserInfoManager.setUserid("42");
        ActivityController<PersonalInformationActivity> controller = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.personal_information_list_view);
        int nicknameRow = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((PersonalInformationListItem) list.getAdapter().getItem(i)).itemType == 1) {
                nicknameRow = i;
            }
        }
        list.performItemClick(null, nicknameRow, nicknameRow);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Runner Ann");
        dialog.findViewById(R.id.ButtonOkay).performClick();
        assertEquals("Runner Ann", UserInfoManager.getNickName());
        assertFalse(dialog.isShowing());
        assertTrue(backend.volleyRequests.isEmpty());

        controller.pause().stop().destroy();
        CookieRequest sent = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(sent.getUrl().endsWith("app/user/update"));
        JSONObject body = new JSONObject(new String(sent.getBody(), "UTF-8"));
        assertEquals("Runner Ann", body.getString("nickname"));
        assertFalse(body.has("weight"));
    }
}
