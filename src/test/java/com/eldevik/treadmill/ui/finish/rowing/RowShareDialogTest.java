/*
 * Checks that the rowing and elliptical share dialogs rebuild their cards from the records they
 * were given after their host activity is recreated, even with RowShareDialog's static fields
 * cleared. Both dialogs are shown in one FragmentActivity under the tags "row" and "elliptical".
 * The activity is then recreated, and each restored fragment is found again by its tag so its
 * distance text can be read.
 */
package com.eldevik.treadmill.ui.finish.rowing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.db.row.RowRecordBean;
import com.eldevik.treadmill.data.entity.record.RowingShareDetail;
import com.eldevik.treadmill.data.entity.record.ShareDetailData;
import com.eldevik.treadmill.ui.finish.elliptical.EllipticalShareDialog;
import com.eldevik.treadmill.utils.DialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RowShareDialogTest {
    @Test
    public void theShareCardsAreBuiltAgainWithTheirRecordsAfterTheAppWasClosed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        RowingShareDetail rowDetail = new RowingShareDetail();
        rowDetail.courseName = "Free rowing";
        RowRecordBean row = new RowRecordBean();
        row.distance = 1500;
        // RowShareDialog gets its detail and record through newInstance, while
        // EllipticalShareDialog below gets them through setData after it is created. The test
        // covers both paths through recreation.
        DialogUtil.showDialogFragment(RowShareDialog.newInstance(rowDetail, row), controller.get(), "row");
        ShareDetailData ellipticalDetail = new ShareDetailData();
        ellipticalDetail.courseName = "Free elliptical";
        EllipticalRecordBean elliptical = new EllipticalRecordBean();
        elliptical.distance = 2500;
        EllipticalShareDialog ellipticalDialog = EllipticalShareDialog.newInstance();
        ellipticalDialog.setData(ellipticalDetail, elliptical);
        DialogUtil.showDialogFragment(ellipticalDialog, controller.get(), "elliptical");
        // Idling the main looper runs the pending fragment transactions, so both dialogs are
        // attached before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // The system kills the app and builds the screen again: the statics start out empty.
        RowShareDialog.shareDetail = null;
        RowShareDialog.recordBean = null;
        // recreate tears the activity down and builds a new one, restoring its fragments. The
        // dialogs found by tag afterwards are therefore new instances.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RowShareDialog rowDialog = (RowShareDialog) controller.get().getSupportFragmentManager().findFragmentByTag("row");
        // The distance is shown in kilometres with two decimals: 1500 m shows as "1.50", and the
        // elliptical's 2500 m shows as "2.50".
        assertEquals("1.50", rowDialog.binding.distanceText.getText().toString());
        ellipticalDialog = (EllipticalShareDialog) controller.get().getSupportFragmentManager().findFragmentByTag("elliptical");
        assertEquals("2.50", ellipticalDialog.binding.distanceText.getText().toString());
    }
}
