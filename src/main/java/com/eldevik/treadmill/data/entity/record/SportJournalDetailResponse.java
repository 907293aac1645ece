/*
 * Carries distance_nodes as a List, whereas DistanceNodesResponse uses an array.
 */
package com.eldevik.treadmill.data.entity.record;

import com.eldevik.treadmill.data.entity.ranking.DistanceNode;

import java.util.List;

public class SportJournalDetailResponse {
    public List<DistanceNode> distance_nodes;
}
