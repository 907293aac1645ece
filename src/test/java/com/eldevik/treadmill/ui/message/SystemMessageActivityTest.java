/*
 * Opens the system-message screen with canned notification replies and checks the fragments of its
 * navigation graph. These are the group list, the rating page reached from it, and a group's
 * message list with paging. Each list fragment is found through the nav host's child fragment
 * manager, whose primary navigation fragment is the one on screen after each navigate. The main
 * looper is idled after every start or navigate so replies and transactions have run.
 */
package com.eldevik.treadmill.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.message.SystemMessageBean;
import com.eldevik.treadmill.ui.message.feedback.FeedBackCompleteFragment;
import com.eldevik.treadmill.ui.message.notify.NotifyListFragment;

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
        // One group from the server plus two more entries give three; the server's group comes
        // first and the entry at index 1 has grp 101.
        assertEquals(3, list.messageGroups.size());
        assertEquals("Notices", list.messageGroups.get(0).title);
        assertEquals(101, list.messageGroups.get(1).grp);
        assertEquals(3, list.binding.systemMessageRecyclerView.getAdapter().getItemCount());
        // Nothing shows or hides the empty-list line, so it must not sit under the groups.
        assertEquals(View.GONE, list.getView().findViewById(R.id.noMessageTextView).getVisibility());

        // A ticket's rating shows its five stars in one row before any is tapped.
        Bundle ticket = new Bundle();
        ticket.putSerializable("jump_constants_system_message_entity", new SystemMessageBean());
        // An empty SystemMessageBean is enough to open the rating page.
        NavHostFragment.findNavController(list).navigate(R.id.feedBackCompleteFragment, ticket);
        shadowOf(Looper.getMainLooper()).idle();
        FeedBackCompleteFragment rating = (FeedBackCompleteFragment) list.getParentFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(rating.binding.satisfiedImage5.getDrawable());
        // Equal tops for the first and fifth star mean all five sit on one row rather than
        // wrapping.
        assertEquals(rating.binding.satisfiedImage1.getTop(), rating.binding.satisfiedImage5.getTop());
    }

    @Test
    public void aGroupLoadsItsNextPageAfterTheMessagesShown() throws Exception {
        FakeBackend backend = FakeBackend.install();
        StringBuilder page = new StringBuilder("{\"resultCode\":\"000000\",\"data\":{\"msgs\":[");
        // Builds a page of ten messages, Notice 0 to Notice 9, with a comma before every item but
        // the first so the JSON array stays valid.
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"title\":\"Notice ").append(i).append("\"}");
        }
        // Every msg-list request gets this same page, so each load adds ten more.
        backend.answers.put("notification/msg-list", page.append("]}}").toString());
        FakeBackend.startProviders();
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.system_message_nav_host);
        Bundle group = new Bundle();
        group.putInt("jump_constants_system_message_grp_id", 3);
        host.getNavController().navigate(R.id.notifyListFragment, group);
        shadowOf(Looper.getMainLooper()).idle();
        NotifyListFragment list = (NotifyListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(10, list.messages.size());

        // Triggers the adapter's load-more as if the list had been scrolled to its end.
        list.adapter.getLoadMoreModule().loadMoreToLoading();
        shadowOf(Looper.getMainLooper()).idle();
        // The next page is requested from offset 10, the count already shown, and the list grows
        // from 10 to 20.
        assertEquals("10", backend.last("notification/msg-list").url().queryParameter("offset"));
        assertEquals(20, list.messages.size());
    }
}
