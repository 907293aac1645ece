/*
 * Stand-in for DanmakuFlameMaster's IDanmakus (master.flame.danmaku, not served): a set of danmaku.
 */
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    Collection<BaseDanmaku> getCollection();
}
