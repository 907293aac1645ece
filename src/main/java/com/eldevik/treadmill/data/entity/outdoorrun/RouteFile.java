package com.eldevik.treadmill.data.entity.outdoorrun;

import java.util.List;

/**
 * The route of an outdoor run as it is uploaded: its segments in order.
 */
public class RouteFile {
    private List<RouteInfo> route_info;

    public void setRouteInfo(List<RouteInfo> routeInfo) {
        this.route_info = routeInfo;
    }
}
