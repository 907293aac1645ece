/*
 * Wraps an AppConfigResponse as an event. The private reference is set by the constructor and has
 * no setter, only a getter.
 */
package com.eldevik.treadmill.data.entity.event;

import com.eldevik.treadmill.data.entity.start.AppConfigResponse;

public class AppConfigEvent {
    private AppConfigResponse appConfigResponse;

    public AppConfigEvent(AppConfigResponse appConfigResponse) {
        this.appConfigResponse = appConfigResponse;
    }

    public AppConfigResponse getAppConfigResponse() {
        return appConfigResponse;
    }
}
