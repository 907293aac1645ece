/*
 * Bundles a session start_timestamp with a list of Journals samples; both constructors only store
 * their arguments, so the caller owns the list and its order.
 */
package com.eldevik.treadmill.data.entity.record.elliptical;

import java.util.List;

public class EllipticalJournalUploadBean {
    public List<Journals> journals;
    public int start_timestamp;

    public EllipticalJournalUploadBean(List<Journals> journals, int start_timestamp) {
        this.journals = journals;
        this.start_timestamp = start_timestamp;
    }

    /**
     * One sample of timestamp, duration, speed, rate, resis and distance, passed as ints to the
     * constructor in that order.
     */
    public static class Journals {
        public int timestamp;
        public int duration;
        public int speed;
        public int rate;
        public int resis;
        public int distance;

        public Journals(int timestamp, int duration, int speed, int rate, int resis, int distance) {
            this.timestamp = timestamp;
            this.duration = duration;
            this.speed = speed;
            this.rate = rate;
            this.resis = resis;
            this.distance = distance;
        }
    }
}
