/*
 * Stand-in for DanmakuFlameMaster's BaseDanmakuParser (master.flame.danmaku, not served): gives
 * the danmaku a view starts with.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    private IDanmakus danmakus;

    protected abstract IDanmakus parse();

    /**
     * Parses once and keeps the result.
     */
    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }
}
