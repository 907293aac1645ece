/*
 * Holds a response's distance_nodes array alongside an errno string field.
 */
package com.eldevik.treadmill.data.entity.record;

import com.eldevik.treadmill.data.entity.ranking.DistanceNode;

public class DistanceNodesResponse {
    public DistanceNode[] distance_nodes;
    public String errno;
}
