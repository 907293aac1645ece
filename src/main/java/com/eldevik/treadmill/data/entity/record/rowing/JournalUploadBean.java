/*
 * Rowing payload built through setters rather than a constructor: a start_timestamp plus a list of
 * JournalsBean samples. Each sample holds rhythm where the elliptical Journals holds speed and
 * rate, and otherwise the same timestamp, duration, resis and distance ints.
 */
package com.eldevik.treadmill.data.entity.record.rowing;

import java.util.List;

public class JournalUploadBean {

    private int start_timestamp;
    private List<JournalsBean> journals;

    public int getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(int start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public List<JournalsBean> getJournals() {
        return journals;
    }

    /**
     * The given list is stored by reference, so later changes the caller makes to it show up
     * through getJournals.
     */
    public void setJournals(List<JournalsBean> journals) {
        this.journals = journals;
    }

    /**
     * Every field starts at 0 and is stored by its setter without a range check.
     */
    public static class JournalsBean {
        private int timestamp;
        private int duration;
        private int rhythm;
        private int resis;
        private int distance;

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getRhythm() {
            return rhythm;
        }

        public void setRhythm(int rhythm) {
            this.rhythm = rhythm;
        }

        public int getResis() {
            return resis;
        }

        public void setResis(int resis) {
            this.resis = resis;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }
}
