/*
 * Carries an Event value and an optional PlanModel. The one-argument constructor leaves the plan
 * null.
 */
package com.eldevik.treadmill.data.entity.event;

import com.eldevik.treadmill.data.process.sport.PlanModel;

public class TreadmillStartEvent {

    // <editor-fold desc="Fields">
    private Event event;

    private PlanModel planModel;
    // </editor-fold>

    public TreadmillStartEvent(Event event, PlanModel planModel) {
        this.event = event;
        this.planModel = planModel;
    }

    /**
     * Leaves planModel null, so callers of getPlanModel must handle null.
     */
    public TreadmillStartEvent(Event event) {
        this.event = event;
    }

    // <editor-fold desc="Getter">
    public Event getEvent() {
        return event;
    }

    public PlanModel getPlanModel() {
        return planModel;
    }
    // </editor-fold>


    public enum Event {
        ShowBindDialog,
        ShowSearchFailureDialog,
        StartTreadmill,
    }

}
