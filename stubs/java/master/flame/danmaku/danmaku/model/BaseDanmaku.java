/*
 * Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku, not served): one comment
 * flying across the screen, with its text, style, the size its stuffer measured and the time it
 * appears.
 */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    private final int type;
    private long time;
    /** How long it takes to cross the view, in ms. */
    public long duration;
    public CharSequence text;
    /** Data the app attaches for its own stuffer. */
    public Object obj;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int padding;
    public byte priority;
    /** Measured size; -1 until measured. */
    public float paintWidth = -1;
    public float paintHeight = -1;

    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isMeasured() {
        return paintWidth >= 0 && paintHeight >= 0;
    }
}
