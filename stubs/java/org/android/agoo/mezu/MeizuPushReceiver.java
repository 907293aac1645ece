/*
 * Stand-in for Umeng's Meizu push receiver (org.android.agoo.mezu, not served). Meizu push
 * messages come from Meizu's push service, which is not here; a broadcast that still reaches the
 * receiver carries nothing for the app, so it is ignored.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
