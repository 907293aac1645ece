/*
 * Stand-in for DanmakuFlameMaster's AndroidDisplayer (master.flame.danmaku, not served); only its
 * DisplayerConfig, handed to a stuffer when it draws, is used.
 */
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {
    public static class DisplayerConfig {
    }
}
