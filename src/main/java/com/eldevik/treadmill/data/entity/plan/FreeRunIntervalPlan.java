package com.eldevik.treadmill.data.entity.plan;

import java.util.List;

/**
 * An interval plan (guide run, video sport, free interval run): its lessons, of which the first
 * is run.
 */
public class FreeRunIntervalPlan {
    private List<Lesson> lessons;

    public List<Lesson> getLessons() {
        return lessons;
    }
}
