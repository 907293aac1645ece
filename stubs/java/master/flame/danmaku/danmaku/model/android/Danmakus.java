/*
 * Stand-in for DanmakuFlameMaster's Danmakus (master.flame.danmaku, not served): a list of danmaku.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public Collection<BaseDanmaku> getCollection() {
        return items;
    }
}
