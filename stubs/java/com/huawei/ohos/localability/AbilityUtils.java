/*
 * Stand-in for HarmonyOS' AbilityUtils (com.huawei.ohos.localability, not served). Abilities live
 * on HarmonyOS, which is not here, so a connection is never made.
 */
package com.huawei.ohos.localability;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class AbilityUtils {
    /**
     * @return false: the ability cannot be reached, and the connection is never called.
     */
    public static boolean connectAbility(Context context, Intent intent, ServiceConnection connection) {
        return false;
    }
}
