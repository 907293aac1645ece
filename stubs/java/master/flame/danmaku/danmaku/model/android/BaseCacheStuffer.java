/*
 * Stand-in for DanmakuFlameMaster's BaseCacheStuffer (master.flame.danmaku, not served): measures
 * and draws one danmaku; its Proxy is told before a danmaku is drawn and after it is gone.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy mProxy;

    /**
     * Sets paintWidth and paintHeight of the danmaku.
     */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void clearCaches();

    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
            boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig);

    public void setProxy(Proxy adapter) {
        mProxy = adapter;
    }

    public Proxy getProxy() {
        return mProxy;
    }
}
