/*
 * Carries the Android View of a selected calendar day; getViews returns that single View.
 */
package com.eldevik.treadmill.data.entity.event;

import android.view.View;

public class OnCalendarDaySelectedEvent {

    private View view;

    public OnCalendarDaySelectedEvent(View view) {
        this.view = view;
    }

    public View getViews() {
        return view;
    }
}
