package com.eldevik.treadmill.start;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's media player, but a looping sound plays on once a loop. At a loop's end Robolectric's
 * player starts the sound again, which schedules the next end, and then schedules it once more, so
 * the ends pending doubled with each loop until the phone ran out of memory (a looping video of a
 * second did so in a minute). A start drops the end already pending before it schedules its own.
 */
@Implements(MediaPlayer.class)
public class SoundPlayer extends ShadowMediaPlayer {

    @Override
    public void doStart() {
        Object next = ReflectionHelpers.getField(this, "nextPlaybackEvent");
        if (next != null) {
            getHandler().removeMessages(1, next);
        }
        super.doStart();
    }
}
