/*
 * Reports a treadmill state transition, holding both the previous and the new TreadmillState in
 * final fields.
 */
package com.eldevik.treadmill.data.entity.event;

import com.eldevik.treadmill.data.constant.TreadmillState;

public class TreadmillStateEvent {

    // <editor-fold desc="Fields">
    private final TreadmillState mTreadmillState;
    private final TreadmillState mPreviousTreadmillState;

    // </editor-fold>

    public TreadmillStateEvent(TreadmillState previousState, TreadmillState treadmillState) {
        // The constructor takes the previous state first and the new one second. Since both share
        // one type, swapping the arguments compiles and silently reverses the transition.
        mTreadmillState = treadmillState;
        mPreviousTreadmillState = previousState;
    }

    // <editor-fold desc="Getter">
    public TreadmillState getTreadmillState() {
        return mTreadmillState;
    }
    public TreadmillState getPreviousTreadmillState(){
        return mPreviousTreadmillState;
    }
    // </editor-fold>

}
