/*
 * Stand-in for the Weibo SDK 4.x Utility (com.sina.weibo.sdk; the served core 11.11.1 has no such
 * class): makes the unique ids that identify shared objects.
 */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
