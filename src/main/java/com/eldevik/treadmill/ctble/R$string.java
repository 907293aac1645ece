/*
 * Holds the integer resource identifier for the application's name string.
 */
package com.eldevik.treadmill.ctble;

public final class R$string {
  public static final int app_name = 2131820683;
}
