/*
 * Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku, not served): a view that
 * keeps its danmaku and, once started, moves each one from the right edge to the left over its
 * duration, in the first free line, measuring and drawing it with the context's stuffer (plain
 * text without one). It draws on the UI thread; pause and resume stop and continue its clock.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Keeps danmaku in a list guarded by its own lock. While started, each onDraw computes the play
 * time from uptime minus clockStart, or pausedTime while paused, and walks the list. A danmaku not
 * yet due sets waiting. One past its duration is removed and released. Any other is measured and
 * given a line the first time it shows, then drawn at a left edge that slides from the view width
 * to minus its width. Another frame is posted while not paused and danmaku remain or wait. Unlike
 * DanmakuFlameMaster's view, whose drawing cache setting takes effect, here it has no effect.
 */
public class DanmakuView extends View {
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> lines = new HashMap<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean drawingCacheEnabled;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    /** Uptime at play time 0, while running. */
    private long clockStart;
    /** Play time at the pause, while paused. */
    private long pausedTime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes the parser's danmaku and the settings, then reports prepared on the UI thread.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        IDanmakus parsed = parser == null ? null : parser.getDanmakus();
        synchronized (danmakus) {
            if (parsed != null) {
                danmakus.addAll(parsed.getCollection());
            }
        }
        mainHandler.post(() -> {
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * The stand-in draws each danmaku directly, so the cache setting is only kept.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCacheEnabled = enable;
    }

    /**
     * Starts the clock at 0.
     */
    public void start() {
        clockStart = SystemClock.uptimeMillis();
        started = true;
        paused = false;
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            pausedTime = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (started && paused) {
            clockStart = SystemClock.uptimeMillis() - pausedTime;
            paused = false;
            invalidate();
        }
    }

    /**
     * Stops and lets go of every danmaku.
     */
    public void release() {
        started = false;
        prepared = false;
        mainHandler.removeCallbacksAndMessages(null);
        synchronized (danmakus) {
            for (BaseDanmaku danmaku : danmakus) {
                releaseResource(danmaku);
            }
            danmakus.clear();
            lines.clear();
        }
        if (config != null && config.getCacheStuffer() != null) {
            config.getCacheStuffer().clearCaches();
        }
    }

    /**
     * @return the play time in ms; 0 before start.
     */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? pausedTime : SystemClock.uptimeMillis() - clockStart;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        synchronized (danmakus) {
            if (config != null && config.isDuplicateMergingEnabled() && item.text != null) {
                for (BaseDanmaku shown : danmakus) {
                    if (item.text.toString().equals(String.valueOf(shown.text))) {
                        return;
                    }
                }
            }
            danmakus.add(item);
        }
        postInvalidate();
    }

    private void releaseResource(BaseDanmaku danmaku) {
        BaseCacheStuffer stuffer = config == null ? null : config.getCacheStuffer();
        if (stuffer != null && stuffer.getProxy() != null) {
            stuffer.getProxy().releaseResource(danmaku);
        }
    }

    private float textScale() {
        return config == null ? 1f : config.getScaleTextSize();
    }

    private void measure(BaseDanmaku danmaku) {
        BaseCacheStuffer stuffer = config == null ? null : config.getCacheStuffer();
        if (stuffer != null) {
            if (stuffer.getProxy() != null) {
                stuffer.getProxy().prepareDrawing(danmaku, false);
            }
            stuffer.measure(danmaku, textPaint, false);
        }
        if (!danmaku.isMeasured()) {
            float size = (danmaku.textSize > 0 ? danmaku.textSize : 25f) * textScale();
            textPaint.setTextSize(size);
            String text = danmaku.text == null ? "" : danmaku.text.toString();
            danmaku.paintWidth = textPaint.measureText(text) + 2 * danmaku.padding;
            danmaku.paintHeight = textPaint.getFontSpacing() + 2 * danmaku.padding;
        }
    }

    /**
     * The first line whose last danmaku has fully entered the view; when none is free, the line
     * whose last danmaku has come in furthest.
     */
    private int chooseLine(BaseDanmaku danmaku, Map<Integer, Float> lineRightEdges) {
        int maxLines = Math.max(1, (int) (getHeight() / Math.max(1f, danmaku.paintHeight)));
        Integer limit = config == null ? null : config.getMaximumLines().get(danmaku.getType());
        if (limit != null && limit > 0) {
            maxLines = Math.min(maxLines, limit);
        }
        int best = 0;
        float bestEdge = Float.MAX_VALUE;
        for (int line = 0; line < maxLines; line++) {
            Float edge = lineRightEdges.get(line);
            if (edge == null || edge < getWidth()) {
                return line;
            }
            if (edge < bestEdge) {
                bestEdge = edge;
                best = line;
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        boolean finished = false;
        boolean waiting = false;
        synchronized (danmakus) {
            Map<Integer, Float> lineRightEdges = new HashMap<>();
            Iterator<BaseDanmaku> iterator = danmakus.iterator();
            while (iterator.hasNext()) {
                BaseDanmaku danmaku = iterator.next();
                long elapsed = now - danmaku.getTime();
                if (elapsed < 0) {
                    waiting = true;
                    continue;
                }
                if (elapsed > danmaku.duration) {
                    iterator.remove();
                    lines.remove(danmaku);
                    releaseResource(danmaku);
                    finished = danmakus.isEmpty();
                    continue;
                }
                Integer line = lines.get(danmaku);
                if (line == null) {
                    measure(danmaku);
                    line = chooseLine(danmaku, lineRightEdges);
                    lines.put(danmaku, line);
                    if (callback != null) {
                        callback.danmakuShown(danmaku);
                    }
                }
                float left = getWidth() - (getWidth() + danmaku.paintWidth) * elapsed / danmaku.duration;
                float top = line * danmaku.paintHeight;
                Float edge = lineRightEdges.get(line);
                lineRightEdges.put(line, Math.max(edge == null ? -Float.MAX_VALUE : edge, left + danmaku.paintWidth));
                draw(danmaku, canvas, left, top);
            }
        }
        if (finished && callback != null) {
            callback.drawingFinished();
        }
        if (!paused && (waiting || !danmakus.isEmpty())) {
            postInvalidateOnAnimation();
        }
    }

    private void draw(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        BaseCacheStuffer stuffer = config == null ? null : config.getCacheStuffer();
        if (stuffer != null) {
            stuffer.drawDanmaku(danmaku, canvas, left, top, false, displayerConfig);
            return;
        }
        textPaint.setTextSize((danmaku.textSize > 0 ? danmaku.textSize : 25f) * textScale());
        textPaint.setColor(danmaku.textColor);
        if (danmaku.textShadowColor != 0) {
            textPaint.setShadowLayer(3f, 0, 0, danmaku.textShadowColor);
        } else {
            textPaint.clearShadowLayer();
        }
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        canvas.drawText(text, left + danmaku.padding, top + danmaku.padding - textPaint.ascent(), textPaint);
    }
}
