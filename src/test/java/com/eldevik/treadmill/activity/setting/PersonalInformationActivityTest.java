/*
 * Checks the personal information screen and the full-size portrait screen under Robolectric, with
 * FakeBackend capturing requests. The first test finds the nickname and sex rows by itemType and
 * edits the nickname through its dialog. It then checks that the value is stored locally at once,
 * while the update request goes out only when the activity is torn down. The second test swaps the
 * static OSS client for a proxy that answers getObject with an in-memory PNG. It then polls the
 * main looper until the downloaded portrait is on screen.
 */
package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.setting.PersonalInformationListItem;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.eldevik.treadmill.utils.SettingDialogUtils;
import com.eldevik.treadmill.view.picker.PickerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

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
    /**
     * Uninstalling after every test keeps captured requests and canned answers from one test out
     * of the next.
     */
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void editedNicknameIsSavedAndUploadedWithoutWeightOnLeaving() throws Exception {
        FakeBackend backend = FakeBackend.install();
        UserInfoManager.setUserid("42");
        UserInfoManager.setSex(UserInfoManager.SEX_MALE);
        ActivityController<PersonalInformationActivity> controller = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.personal_information_list_view);
        String boy = controller.get().getString(R.string.boy);
        // These stay at -1 and null if no row of that type exists, and the later click or itemText
        // read then fails the test.
        int nicknameRow = -1;
        PersonalInformationListItem sexRow = null;
        // Scans every adapter row, taking itemType 1 as the nickname row and 2 as the sex row; if
        // a type repeats, the last match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((PersonalInformationListItem) list.getAdapter().getItem(i)).itemType == 1) {
                nicknameRow = i;
            } else if (((PersonalInformationListItem) list.getAdapter().getItem(i)).itemType == 2) {
                sexRow = (PersonalInformationListItem) list.getAdapter().getItem(i);
            }
        }
        assertEquals(boy, sexRow.itemText);
        // Draining the main looper lets the ListView lay out its children before their height is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        // The click goes through the list's item listener with a null view, so the row is chosen
        // by position alone.
        list.performItemClick(null, nicknameRow, nicknameRow);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Runner Ann");
        // the dialogs are painted white: their title, typed text and chosen value are dark
        assertTrue(Color.luminance(((TextView) dialog.findViewById(R.id.titleTextView)).getCurrentTextColor()) < 0.5f);
        assertTrue(Color.luminance(((EditText) dialog.findViewById(R.id.edit_text)).getCurrentTextColor()) < 0.5f);
        // The height picker is built directly, outside any dialog, to check its title text and
        // that its first wheel paints through a color filter.
        android.view.View height = SettingDialogUtils.createHeightDialog(controller.get(), controller.get());
        assertEquals("Set height", ((TextView) height.findViewById(R.id.titleTextView)).getText().toString());
        assertTrue(((PickerView) height.findViewById(R.id.firstPicker)).paint.getColorFilter() != null);
        // Confirming must store the nickname and close the dialog without sending anything yet.
        dialog.findViewById(R.id.ButtonOkay).performClick();
        assertEquals("Runner Ann", UserInfoManager.getNickName());
        assertEquals(boy, sexRow.itemText); // the rows are refreshed after an edit
        assertFalse(dialog.isShowing());
        assertTrue(backend.volleyRequests.isEmpty());

        // Tearing the activity down is what sends the profile update, so the first captured
        // request must be it.
        controller.pause().stop().destroy();
        CookieRequest sent = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(sent.getUrl().endsWith("app/user/update"));
        JSONObject body = new JSONObject(new String(sent.getBody(), "UTF-8"));
        assertEquals("Runner Ann", body.getString("nickname"));
        // Weight was not edited here and must be absent from the update body.
        assertFalse(body.has("weight"));
    }

    @Test
    public void theFullSizeAvatarIsShownOnceItIsDownloaded() throws Exception {
        FakeBackend.install();
        // A 40 by 40 ARGB_8888 bitmap compressed to PNG at quality 100 gives real image bytes that
        // the activity can decode.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // OSS holds the portrait: the download answers with it
        Field field = OssDownloadManager.class.getDeclaredField("ossClient");
        field.setAccessible(true);
        // ossClient is a private static field, so it is read and written with null as the target;
        // the client read here keeps serving every call except getObject.
        OSS fake = (OSS) field.get(null);
        // The dynamic proxy implements OSS: getObject returns a result whose content stream is the
        // PNG bytes, and any other method is invoked on the original client.
        field.set(null, Proxy.newProxyInstance(OSS.class.getClassLoader(), new Class<?>[]{OSS.class}, (proxy, method, args) -> {
            if (!method.getName().equals("getObject")) {
                return method.invoke(fake, args);
            }
            GetObjectResult result = new GetObjectResult();
            result.setObjectContent(new ByteArrayInputStream(png.toByteArray()));
            return result;
        }));
        // Any cached portrait for user 77 is deleted so the activity has to download it instead of
        // reading it from disk.
        new File(FileConstants.ORIGINAL_ICON_PATH + "77").delete();

        OriginalIconActivity activity = Robolectric.buildActivity(OriginalIconActivity.class,
                new Intent().putExtra("KEY_USER_ID", "77")).setup().get();
        // Polls up to 200 times, 10 ms apart (about 2 seconds), idling the main looper each time
        // so work posted back from the download thread can run.
        for (int i = 0; i < 200 && activity.iconView.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The portrait must be written under ORIGINAL_ICON_PATH followed by the user id before it
        // is shown.
        assertTrue(new File(FileConstants.ORIGINAL_ICON_PATH + "77").exists());
        assertTrue(activity.iconView.getDrawable() != null);
        assertFalse(activity.isFinishing());
    }
}
