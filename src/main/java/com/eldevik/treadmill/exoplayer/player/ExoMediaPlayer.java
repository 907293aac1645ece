/*
 * Wraps one android.media.MediaPlayer at a time and forwards its six callbacks to a single
 * PlayerEventListener. initPlayer must run before the control methods: it creates a fresh
 * MediaPlayer with media audio attributes and registers this object for every callback. release
 * frees it and nulls the field, after which only setSurface, isPlaying and release check for a
 * missing player until initPlayer runs again. The last buffering percentage is cached so it can be
 * read without asking the player.
 */
package com.eldevik.treadmill.exoplayer.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

/**
 * The player behind CacheExoVideoView, built on Android's MediaPlayer. Events go to one
 * PlayerEventListener on the thread that created the player.
 */
public class ExoMediaPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnVideoSizeChangedListener {

    public interface PlayerEventListener {
        void onPrepared();

        void onCompletion();

        void onError(String message);

        void onInfo(int what);

        void onBufferingUpdate(int percent);

        void onVideoSizeChanged(int width, int height);
    }

    /**
     * Only the application context is kept, and it is the context used for URI sources.
     */
    public final Context appContext;
    public MediaPlayer mediaPlayer;
    public PlayerEventListener eventListener;
    /**
     * Last value from onBufferingUpdate, 0 after initPlayer or reset.
     */
    public int bufferedPercent;

    public ExoMediaPlayer(Context context) {
        appContext = context.getApplicationContext();
    }

    public void setPlayerEventListener(PlayerEventListener listener) {
        eventListener = listener;
    }

    public void initPlayer() {
        // A new MediaPlayer each time; an earlier one is not released here, so callers release
        // first, as CacheExoVideoView.openVideo does through releasePlayer.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        bufferedPercent = 0;
    }

    /**
     * An http(s) URL, a content URI or a file path.
     */
    public void setDataSource(String path) throws IOException {
        // A path with no scheme such as /sdcard/v.mp4 uses the path overload; an https or content
        // URI goes through the context and Uri overload.
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null) {
            mediaPlayer.setDataSource(path);
        } else {
            mediaPlayer.setDataSource(appContext, uri);
        }
    }

    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void reset() {
        mediaPlayer.reset();
        bufferedPercent = 0;
    }

    public void release() {
        if (mediaPlayer != null) {
            // Nulling the field makes a second release do nothing and lets isPlaying return false.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void seekTo(long time) {
        // Cast to int milliseconds; values above Integer.MAX_VALUE, about 24.8 days, wrap.
        mediaPlayer.seekTo((int) time);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    public int getBufferedPercentage() {
        return bufferedPercent;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (eventListener != null) eventListener.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (eventListener != null) eventListener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Reports what and extra as text, so 1 and -1004 give "MediaPlayer error 1, -1004";
        // returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        if (eventListener != null) eventListener.onError("MediaPlayer error " + what + ", " + extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (eventListener != null) eventListener.onInfo(what);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Stored before forwarding so getBufferedPercentage matches the value the listener
        // receives.
        bufferedPercent = percent;
        if (eventListener != null) eventListener.onBufferingUpdate(percent);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (eventListener != null) eventListener.onVideoSizeChanged(width, height);
    }
}
