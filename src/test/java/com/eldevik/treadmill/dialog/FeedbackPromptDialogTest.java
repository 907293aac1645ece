/*
 * Robolectric test that shows FeedbackPromptDialog in a bare AppCompatActivity and checks its
 * text, its background and its width. It then checks that the dialog dismisses itself, and fires
 * its dismiss listener, only once two seconds of main-looper time have passed.
 */
package com.eldevik.treadmill.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackPromptDialogTest {
    @Test
    public void unfinishedPromptShowsItsTextAndClosesAfterTwoSeconds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeedbackPromptDialog dialog = new FeedbackPromptDialog();
        // The listener is a lambda and cannot assign a local boolean, so the flag is held in an
        // AtomicBoolean.
        AtomicBoolean dismissed = new AtomicBoolean();
        dialog.setDismissListener(() -> dismissed.set(true));
        dialog.show(activity.getSupportFragmentManager(), "feedback");
        // Runs the pending main-looper tasks so the show transaction commits and the view exists
        // and is laid out before its text and width are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(2131821260), dialog.feedbackTextView.getText().toString());
        // the sentence sits on a panel with the room of most of the screen, not of its first word
        assertNotNull(dialog.getView().getBackground());
        // Compares the text view with half the window's decor width: on a 1080-pixel window the
        // text view must be wider than 540 pixels.
        assertTrue(dialog.feedbackTextView.getWidth() > activity.getWindow().getDecorView().getWidth() / 2);
        // Checked before the clock moves, to prove the dismissal is delayed and not done on show.
        assertFalse(dismissed.get());
        // Advances the paused main looper's clock by two seconds, which runs the delayed
        // dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(dismissed.get());
        assertFalse(dialog.isAdded());
    }
}
