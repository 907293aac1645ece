package com.eldevik.treadmill.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void theMessageGroupsOpenAboveTheTwoHelpDeskEntries() throws Exception {
        FakeBackend backend = FakeBackend.install();
        backend.answers.put("notification/msg-grps",
                "{\"resultCode\":\"000000\",\"data\":{\"msg_grps\":[{\"grp\":3,\"title\":\"Notices\"}]}}");

        // Android starts the manifest's providers (Picasso's, which the group icons need) before the screens
        FakeBackend.startProviders();
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        MessageListFragment list = (MessageListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.system_message_nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(3, list.messageGroups.size());
        assertEquals("Notices", list.messageGroups.get(0).title);
        assertEquals(101, list.messageGroups.get(1).grp);
        assertEquals(3, list.binding.systemMessageRecyclerView.getAdapter().getItemCount());
    }
}
