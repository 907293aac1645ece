/*
 * Stand-in for DanmakuFlameMaster's DanmakuFactory (master.flame.danmaku, not served): makes
 * danmaku that cross the view in the context's scroll time.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** Crossing time at scroll speed factor 1, in ms. */
    public static final long COMMON_DANMAKU_DURATION = 3800;

    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    /**
     * @return null for types other than BaseDanmaku.TYPE_SCROLL_RL, which the stand-in does not draw.
     */
    public BaseDanmaku createDanmaku(int type) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL) {
            return null;
        }
        return new BaseDanmaku(type, (long) (COMMON_DANMAKU_DURATION * context.getScrollSpeedFactor()));
    }
}
