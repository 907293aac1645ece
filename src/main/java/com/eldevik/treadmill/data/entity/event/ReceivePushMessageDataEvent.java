/*
 * Wraps a PushAction as an event. setPushAction can swap the payload after construction, so
 * receivers see the value set last.
 */
package com.eldevik.treadmill.data.entity.event;

import com.eldevik.treadmill.data.entity.push.PushAction;

public class ReceivePushMessageDataEvent {

    private PushAction pushAction;

    public ReceivePushMessageDataEvent(PushAction pushAction) {
        this.pushAction = pushAction;
    }

    public PushAction getPushAction() {
        return pushAction;
    }

    public void setPushAction(PushAction pushAction) {
        this.pushAction = pushAction;
    }
}
