/*
 * Wraps one integer treadmill state code in a holder that exposes it only through a getter, and
 * lists the known codes as constants; the constructor accepts any int, so a value missing from the
 * list, such as 9, is kept as given.
 */
package com.eldevik.treadmill.data.constant;

/**
 * @class: TreadmillState
 * @description: 跑步机的状态
 */

public class TreadmillState
{

    public static final int UNKNOWN = -1;
    public static final int STANDBY = 0;
    public static final int SAFETY_SWITCH_ABSCISSION = 1;/*安全开关脱扣*/
    public static final int PREPARE_RUNNING = 2;
    public static final int ACCELERATION_START= 3;
    public static final int RUNNING = 4;
    public static final int DECELERATION_PAUSE= 5;
    public static final int DECELERATION_STOP= 6;
    public static final int ERROR= 7;
    public static final int STOP= 8;
    public static final int PAUSE= 65;
    public static final int SLEEP= 10;/*睡眠中*/


    private int mState;

    public TreadmillState(int state){
        mState = state;
    }

    public int getState() {
        return mState;
    }


}
