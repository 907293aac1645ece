/*
 * Serializable wrapper around a growable DistanceNode list whose one field is exposed to Gson;
 * getDistanceNodeList returns the live list, so changes made through it show here.
 */
package com.eldevik.treadmill.data.entity.ranking;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DistanceNodeList implements Serializable {
    @Expose
    private final List<DistanceNode> distanceNodeList = new ArrayList<>();

    public List<DistanceNode> getDistanceNodeList() {
        return distanceNodeList;
    }

    public void add(DistanceNode distanceNode) {
        distanceNodeList.add(distanceNode);
    }

    public void addAll(DistanceNode[] distanceNodes) {
        // A null or empty array adds nothing; otherwise each element, null ones included, is
        // appended in array order.
        if (distanceNodes == null) {
            return;
        }
        if (distanceNodes.length == 0) {
            return;
        }
        for (DistanceNode element : distanceNodes) {
            add(element);
        }
    }

    public void addAll(List<DistanceNode> distanceNodes) {
        // Passes the list straight to ArrayList.addAll, which throws NullPointerException when
        // given null.
        distanceNodeList.addAll(distanceNodes);
    }


}
