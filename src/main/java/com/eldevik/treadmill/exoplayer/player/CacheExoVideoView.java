/*
 * Plays one URL on a TextureView through an ExoMediaPlayer wrapper, tracking playState and
 * notifying every state listener on each change. start() drives a small state machine: from idle
 * or error it calls openVideo, which gives the wrapper a fresh MediaPlayer, picks the source in
 * resolveSource (cached file, or the URL plus a background preload) and prepares asynchronously.
 * onPrepared then applies pendingSeek and plays if startRequested is set. Mute, looping, seek and
 * surface set before a player exists are kept in fields and applied when it is created or
 * prepared, and RenderView sizes the picture from videoWidth, videoHeight and screenScale.
 */
package com.eldevik.treadmill.exoplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.eldevik.treadmill.exoplayer.cache.OnDownloadListener;
import com.eldevik.treadmill.exoplayer.cache.PreloadManager;
import com.eldevik.treadmill.exoplayer.listener.CachePercentListener;
import com.eldevik.treadmill.exoplayer.listener.OnVideoViewStateChangeListener;
import com.eldevik.treadmill.exoplayer.listener.VideoProgressListener;
import com.eldevik.treadmill.exoplayer.manager.ProgressManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Video view playing one URL through an ExoMediaPlayer onto a TextureView. With a cache folder
 * set (setCacheFile) and caching enabled, a cached video plays from its file; otherwise it
 * streams while PreloadManager writes it to the folder and reports the cached share.
 */
public class CacheExoVideoView extends FrameLayout implements ExoMediaPlayer.PlayerEventListener,
        TextureView.SurfaceTextureListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    /**
     * Scale types of setScreenScale.
     */
    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    /**
     * Created lazily by openVideo unless setCustomMediaPlayer supplied one; the same wrapper is
     * reused across opens, each open giving it a new MediaPlayer.
     */
    public ExoMediaPlayer mediaPlayer;
    public RenderView renderView;
    /**
     * Set while the TextureView has a surface texture; openVideo attaches it to a new player, and
     * onSurfaceTextureAvailable attaches one that arrives later.
     */
    public Surface surface;
    public String url;
    /**
     * Written through setPlayState so listeners hear of each change; restart is the one place that
     * writes it directly, to IDLE without notifying.
     */
    public int playState = STATE_IDLE;
    /**
     * True from openVideo's initPlayer until releasePlayer: it means a MediaPlayer exists, not
     * that it is prepared; isInPlaybackState adds the state check.
     */
    public boolean playerReady;
    /**
     * Set by start, cleared by pause, release, onError and onPrepared; it makes onPrepared begin
     * playback exactly once.
     */
    public boolean startRequested;
    /**
     * Milliseconds to seek to once prepared; onPrepared applies it only when above 0 and then
     * zeroes it.
     */
    public long pendingSeek;
    public String errorMessage;
    public boolean muted;
    public boolean looping;
    public int screenScale = SCREEN_SCALE_DEFAULT;
    /**
     * 0 until onVideoSizeChanged reports a size; while the height is 0 RenderView fills its
     * parent, except under the 16:9 and 4:3 scales.
     */
    public int videoWidth;
    public int videoHeight;
    public boolean cacheEnabled = true;
    public PreloadManager cacheServer;
    /**
     * Copied before each notification in setPlayState; a listener added twice is called twice.
     */
    public final List<OnVideoViewStateChangeListener> stateChangeListeners = new ArrayList<>();
    public CachePercentListener cachePercentListener;
    public VideoProgressListener progressListener;

    public CacheExoVideoView(Context context) {
        this(context, null);
    }

    public CacheExoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CacheExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        renderView = new RenderView(context);
        // The view itself receives the texture callbacks, so surface follows the texture's
        // lifetime.
        renderView.setSurfaceTextureListener(this);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setCustomMediaPlayer(ExoMediaPlayer player) {
        mediaPlayer = player;
    }

    /**
     * Only read by the next openVideo, not by a player already open. Clearing the shared progress
     * makes a later restart(false) start this URL from 0.
     */
    public void setUrl(String url) {
        this.url = url;
        ProgressManager.getInstance().clearSavedProgress();
    }

    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * The folder the video is cached in.
     */
    public void setCacheFile(File cacheDir) {
        // Each call makes a new PreloadManager for the given folder and replaces the one held
        // before.
        cacheServer = new PreloadManager();
        cacheServer.initCache(cacheDir);
    }

    /**
     * Null until a cache folder is set, and while caching is disabled.
     */
    public PreloadManager getCacheServer() {
        return cacheEnabled ? cacheServer : null;
    }

    public void setCachePercentListener(CachePercentListener listener) {
        cachePercentListener = listener;
    }

    public void setProgressListener(VideoProgressListener listener) {
        progressListener = listener;
    }

    public void setStateChangeListener(OnVideoViewStateChangeListener listener) {
        // Replaces every listener, including ones added through addOnStateChangeListener, with
        // this single one.
        stateChangeListeners.clear();
        stateChangeListeners.add(listener);
    }

    public void setOnStateChangeListener(OnVideoViewStateChangeListener listener) {
        setStateChangeListener(listener);
    }

    public void addOnStateChangeListener(OnVideoViewStateChangeListener listener) {
        stateChangeListeners.add(listener);
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        addOnStateChangeListener(listener);
    }

    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
        // Only re-measures; RenderView.onMeasure reads screenScale.
        renderView.requestLayout();
    }

    public void setMute(boolean mute) {
        // Stored so openVideo applies it to the next player; applied now only while a player
        // exists.
        muted = mute;
        if (playerReady) {
            mediaPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        }
    }

    public boolean isMuted() {
        return muted;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (playerReady) {
            mediaPlayer.setLooping(looping);
        }
    }

    /**
     * Loads the URL and plays it once it is ready; on a prepared or paused video it plays on.
     */
    public void prepare() {
        start();
    }

    public void start() {
        // From IDLE or ERROR it opens the video and marks it to play once prepared; while
        // PREPARING it only marks it; while PLAYING it does nothing; from PREPARED, PAUSED,
        // PLAYBACK_COMPLETED, BUFFERING or BUFFERED it starts the player directly and reports
        // PLAYING.
        switch (playState) {
            case STATE_IDLE:
            case STATE_ERROR:
                startRequested = true;
                openVideo();
                break;
            case STATE_PREPARING:
                startRequested = true;
                break;
            case STATE_PLAYING:
                break;
            default:
                mediaPlayer.start();
                setPlayState(STATE_PLAYING);
                break;
        }
    }

    public void pause() {
        // Clearing the request first means a pause during PREPARING stops onPrepared from starting
        // playback, though nothing is playing yet.
        startRequested = false;
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Loads the URL again and plays from the start, or from the last saved progress when reset
     * is false.
     */
    public void restart(boolean reset) {
        // Read before releasePlayer, which leaves pendingSeek alone, so onPrepared of the new
        // player seeks there; a saved 42000 resumes at 42 s, while 0 seeks nowhere.
        pendingSeek = reset ? 0 : ProgressManager.getInstance().getSavedProgress();
        releasePlayer();
        // Set without notifying so start takes its IDLE branch and opens the video again.
        playState = STATE_IDLE;
        start();
    }

    public void stopPlayback() {
        // stop is only called in a playback state; release then drops the player in any state.
        if (isInPlaybackState()) {
            mediaPlayer.stop();
        }
        release();
    }

    public void release() {
        startRequested = false;
        // IDLE is reported only when a player existed, so repeated calls notify once.
        if (playerReady) {
            releasePlayer();
            setPlayState(STATE_IDLE);
        }
    }

    public void seekTo(long position) {
        // Outside a playback state the position is kept for onPrepared: seekTo(5000) while
        // PREPARING seeks to 5 s on prepare, and a later call before that overwrites it.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(position);
        } else {
            pendingSeek = position;
        }
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        // Needs only a player, not a playback state; the value is the wrapper's last buffering
        // update, 0 for a new player.
        return playerReady ? mediaPlayer.getBufferedPercentage() : 0;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public final boolean isInPlaybackState() {
        // Guards the position, duration, seek, pause, resume and stop calls: a player exists and
        // has left preparing without error.
        return playerReady && playState != STATE_ERROR && playState != STATE_IDLE
                && playState != STATE_PREPARING;
    }

    public final void openVideo() {
        // Without a URL nothing happens and the state stays as it was, so start from IDLE leaves
        // startRequested set.
        if (url == null) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new ExoMediaPlayer(getContext());
        }
        // Frees any MediaPlayer of an earlier open before initPlayer replaces it.
        releasePlayer();
        mediaPlayer.initPlayer();
        mediaPlayer.setPlayerEventListener(this);
        // Marked before the source is set so a failed open is still released by the next
        // releasePlayer.
        playerReady = true;
        errorMessage = null;
        mediaPlayer.setLooping(looping);
        mediaPlayer.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
        // Without a surface yet, onSurfaceTextureAvailable attaches it later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        // Any IOException or runtime exception from setting the source or preparing becomes the
        // ERROR state with e.toString() as the message.
        try {
            mediaPlayer.setDataSource(resolveSource());
            mediaPlayer.prepareAsync();
            setPlayState(STATE_PREPARING);
        } catch (IOException | RuntimeException e) {
            onError(e.toString());
        }
    }

    /**
     * The cached file when the video is complete in the cache; else the URL, and the download
     * into the cache is started.
     */
    public final String resolveSource() {
        // Null when caching is disabled or no folder was set, and then the URL plays directly.
        PreloadManager server = getCacheServer();
        if (server == null) {
            return url;
        }
        // A complete cache file plays from disk and reports 100 at once, without starting a
        // download.
        if (server.isCached(url)) {
            notifyCachePercent(100);
            return server.getCacheFile(url).getAbsolutePath();
        }
        // Download callbacks are posted to the view's UI thread before reaching
        // cachePercentListener; the player streams the URL meanwhile.
        server.preload(url, new OnDownloadListener() {
            @Override
            public void onDownloadProgress(int progress) {
                post(() -> notifyCachePercent(progress));
            }

            @Override
            public void onDownloadComplete() {
                post(() -> notifyCachePercent(100));
            }

            @Override
            public void onDownloadError(Exception error) {
                // Playback goes on from the stream; the partial file is resumed next time.
            }
        });
        return url;
    }

    public final void notifyCachePercent(int percent) {
        if (cachePercentListener != null) {
            cachePercentListener.onCachePercentChanged(percent);
        }
    }

    public final void releasePlayer() {
        // The flag makes repeated calls do nothing; the ExoMediaPlayer wrapper itself is kept for
        // the next open.
        if (playerReady) {
            mediaPlayer.release();
            playerReady = false;
        }
    }

    public final void setPlayState(int state) {
        playState = state;
        // Iterates a copy so a listener may add or replace listeners inside its callback without
        // breaking the loop.
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(stateChangeListeners)) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void onPrepared() {
        // PREPARED is reported first, then the pending seek runs, then playback starts and PLAYING
        // is reported; without a start request the state stays PREPARED until start() plays it.
        setPlayState(STATE_PREPARED);
        if (pendingSeek > 0) {
            mediaPlayer.seekTo(pendingSeek);
            pendingSeek = 0;
        }
        if (startRequested) {
            startRequested = false;
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError(String message) {
        errorMessage = message;
        // Cleared so no pending start survives the error; start from ERROR reopens the video.
        startRequested = false;
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onInfo(int what) {
        // Other info codes are ignored; BUFFERED marks the end of a stall and is reported instead
        // of PLAYING.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(STATE_BUFFERING);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(STATE_BUFFERED);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Progress is reported only as often as buffering updates arrive and only in a playback
        // state, with position and duration cast to int milliseconds.
        if (progressListener != null && isInPlaybackState()) {
            progressListener.updateProgress((int) getCurrentPosition(), (int) getDuration(), percent);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // The new size changes the ratio RenderView.onMeasure uses.
        renderView.requestLayout();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Kept even without a player so openVideo can attach it later.
        surface = new Surface(surfaceTexture);
        if (playerReady) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Detached from the player before the surface is released; returning true lets the
        // TextureView release the texture too.
        if (playerReady) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Sizes itself from the parent's size, the video size and the screen scale; the parent
     * centres it and crops what overflows.
     */
    public class RenderView extends TextureView {

        public RenderView(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            float ratio;
            switch (screenScale) {
                case SCREEN_SCALE_16_9:
                    ratio = 16f / 9f;
                    break;
                case SCREEN_SCALE_4_3:
                    ratio = 4f / 3f;
                    break;
                default:
                    // Under DEFAULT, ORIGINAL, MATCH_PARENT, CENTER_CROP or an unknown value the
                    // video's own ratio is used, 0 until its size is known.
                    ratio = videoHeight > 0 ? (float) videoWidth / videoHeight : 0;
                    break;
            }
            // A zero ratio or zero height falls back to the parent's size, which also keeps width
            // / height from dividing by zero.
            if (screenScale == SCREEN_SCALE_MATCH_PARENT || ratio == 0 || height == 0) {
                setMeasuredDimension(width, height);
            } else if (screenScale == SCREEN_SCALE_ORIGINAL) {
                // ORIGINAL uses the video's pixel size whatever the view's size.
                setMeasuredDimension(videoWidth, videoHeight);
            } else if ((screenScale == SCREEN_SCALE_CENTER_CROP) == (ratio > (float) width / height)) {
                // Crop fills the height when the video is wider than the view, fit fills the width.
                setMeasuredDimension((int) (height * ratio), height);
            } else {
                setMeasuredDimension(width, (int) (width / ratio));
            }
        }
    }
}
