/*
 * Stand-in for DanmakuFlameMaster's DanmakuTimer (master.flame.danmaku, not served): the play time
 * of a danmaku view, in ms.
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        long elapsed = curr - currMillisecond;
        currMillisecond = curr;
        return elapsed;
    }
}
