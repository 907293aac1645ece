/*
 * Stand-in for DanmakuFlameMaster's DrawHandler (master.flame.danmaku, not served); only its
 * Callback, through which a danmaku view reports, is used.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
