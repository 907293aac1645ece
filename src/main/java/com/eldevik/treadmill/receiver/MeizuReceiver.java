/*
 * Declares no members of its own; every behaviour is inherited from MeizuPushReceiver.
 */
package com.eldevik.treadmill.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuReceiver extends MeizuPushReceiver {
}
