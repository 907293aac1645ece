/*
 * Immutable pair of a distance mark and its duration, with both fields marked @Expose for Gson and
 * the class Serializable.
 */
package com.eldevik.treadmill.data.entity.ranking;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DistanceNode implements Serializable {
    @Expose
    public final int distance_node;
    @Expose
    public final int duration;

    public DistanceNode(int distance_node, int duration) {
        this.distance_node = distance_node;
        this.duration = duration;
    }

}
