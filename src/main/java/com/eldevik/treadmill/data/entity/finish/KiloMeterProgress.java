/*
 * Computes a progress fraction from a duration and optionally keeps pace and distance alongside
 * it. The first two constructors apply a curve to whole minutes, while the third divides by a
 * scaled max pace.
 */
package com.eldevik.treadmill.data.entity.finish;

public class KiloMeterProgress {
    private final int duration;
    private float percentage;
    private int pace;
    private int distance;
    
    public KiloMeterProgress(int duration) {
        this.duration = duration;
        // Integer division keeps whole minutes. For example, 150 gives min 2, then 13/(4+13) ≈
        // 0.765, and 0.15 + 0.235·0.85 ≈ 0.35. Zero minutes gives exactly 0.15.
        float min = duration / 60;
        percentage = 13.0f / (min * min + 13.0f);
        percentage = 0.15f + (1 - percentage) * 0.85f;
    }

    public KiloMeterProgress(int duration, int pace, int distance) {
        this.duration = duration;
        this.pace = pace;
        this.distance = distance;
        float min = duration / 60;
        percentage = 13.0f / (min * min + 13.0f);
        percentage = 0.15f + (1 - percentage) * 0.85f;
    }

    public KiloMeterProgress(int duration, int distance ,int maxPace, int type) {
        this.duration = duration;
        this.distance = distance;
        // With maxPace 300 the divisor is 300. Any other maxPace is multiplied by 1.2, so 250 also
        // gives a divisor of 300: duration 150 yields 0.5. Pace stays 0.
        if (maxPace == 300) {
            percentage = duration / (maxPace * 1.0f);
        } else {
            percentage = duration / (maxPace * 1.2f);
        }
    }
   
    
    public float getPercentage() {
        return percentage;
    }

    public int getDuration() {
        return duration;
    }

    public int getPace() {
        return pace;
    }

    public int getDistance() {
        return distance;
    }
}
