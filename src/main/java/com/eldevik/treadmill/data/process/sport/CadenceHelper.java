/*
 * Estimates running cadence in steps per minute from the last ten step-count samples, using the
 * change in cumulative steps and in timestamps between the oldest and newest entries.
 */
package com.eldevik.treadmill.data.process.sport;

import java.util.Deque;
import java.util.concurrent.LinkedBlockingDeque;

public class CadenceHelper {

    public Deque<CadenceData> cadenceDataLinkedBlockingDeque = new LinkedBlockingDeque<>();

    public void addStepSample(int sampleStep) {
        cadenceDataLinkedBlockingDeque.addLast(new CadenceData(System.currentTimeMillis(), sampleStep));
        // Keeps at most ten samples by dropping the oldest.
        if (cadenceDataLinkedBlockingDeque.size() > 10) {
            cadenceDataLinkedBlockingDeque.removeFirst();
        }
    }

    public int getCadence() {
        int cadence = 0;
        // Returns 0 when there are no samples, when the step count has not changed, or when the
        // timestamps are equal. For example, 30 more steps over 9000 ms gives 30 * 60000 / 9000 =
        // 200; any result above 500 becomes 0.
        if (cadenceDataLinkedBlockingDeque.size() != 0 && cadenceDataLinkedBlockingDeque.getLast().steps - cadenceDataLinkedBlockingDeque.getFirst().steps != 0
                && cadenceDataLinkedBlockingDeque.getLast().timestamp - cadenceDataLinkedBlockingDeque.getFirst().timestamp != 0) {
            cadence = (int) ((cadenceDataLinkedBlockingDeque.getLast().steps - cadenceDataLinkedBlockingDeque.getFirst().steps) * 60000 / (cadenceDataLinkedBlockingDeque.getLast().timestamp - cadenceDataLinkedBlockingDeque.getFirst().timestamp));
            if (cadence > 500) {
                cadence = 0;
            }
        }
        return cadence;
    }

    public class CadenceData {
        public long timestamp;
        public int steps;

        public CadenceData(long timestamp, int steps) {
            this.timestamp = timestamp;
            this.steps = steps;
        }
    }

}
