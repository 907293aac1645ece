/*
 * Returns true when any given int is zero, and false for an empty argument list.
 */
package com.eldevik.treadmill.view.blur;

public final class Helper {
    public static boolean hasZero(int... params){
        for (int param:params) {
            if (param==0){
                return true;
            }
        }
        return false;
    }
}
