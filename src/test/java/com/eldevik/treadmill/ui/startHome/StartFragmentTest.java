/*
 * Opens HomepageActivity with FakeBackend answering network calls and checks StartFragment's
 * machine picker. The stored status type picks the first title and container; choosing an entry
 * from the popup list stores the new type, retitles the fragment and swaps the child container in
 * frame_layout. pages() confirms that each container's ViewPager2 actually built pages, and
 * FakeBackend's log shows the elliptical home list was requested.
 */
package com.eldevik.treadmill.ui.startHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.ui.home.HomepageActivity;
import com.eldevik.treadmill.ui.startHome.elliptical.StartEllipticalContainerFragment;
import com.eldevik.treadmill.ui.startHome.treadmill.StartTreadmillContainerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartFragmentTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    /**
     * Depth-first search that returns the first ListView under the view, the view itself included,
     * or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The pages that the container's ViewPager2 has made. */
    private static int pages(Fragment container) {
        ViewPager2 pager = container.requireView().findViewById(R.id.view_pager_content);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, so that
        // child's count is the number of pages laid out.
        return ((RecyclerView) pager.getChildAt(0)).getChildCount();
    }

    @Test
    public void pickingEllipticalStoresTheTypeSwapsTheContainerAndLoadsItsHomeData() throws Exception {
        FakeBackend backend = FakeBackend.install();
        // With type 1 stored, the start screen opens with the rowing title.
        AppMachinePreference.setAppStatusType(1);
        HomepageActivity activity = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StartFragment start = (StartFragment) activity.fragments.get(0);
        assertEquals(activity.getString(R.string.machine_rowing), start.binding.titleText.getText().toString());
        assertTrue(pages(start.getChildFragmentManager().findFragmentById(R.id.frame_layout)) > 0);

        start.binding.deviceTypeLayout.performClick();
        // The picker is a popup window, so its list is found in the latest popup's content and not
        // in the activity's views.
        ListView machines = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Position and id are both 2; a null view is accepted because only the position is used to
        // choose the machine.
        machines.performItemClick(null, 2, 2);
        // Lets the container swap and the home-data request finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, AppMachinePreference.getAppStatusType());
        assertEquals(activity.getString(R.string.machine_elliptical), start.binding.titleText.getText().toString());
        assertTrue(start.getChildFragmentManager().findFragmentById(R.id.frame_layout) instanceof StartEllipticalContainerFragment);
        assertTrue(pages(start.getChildFragmentManager().findFragmentById(R.id.frame_layout)) > 0);
        assertEquals(View.GONE, start.binding.calendarIcon.getVisibility());
        assertTrue(backend.last("gfit-elliptical-inf/app/home/list") != null);

        start.binding.deviceTypeLayout.performClick();
        // Position 0 switches back to the treadmill container, showing that the swap works in both
        // directions.
        findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.getChildFragmentManager().findFragmentById(R.id.frame_layout) instanceof StartTreadmillContainerFragment);
        assertTrue(pages(start.getChildFragmentManager().findFragmentById(R.id.frame_layout)) > 0);
    }
}
