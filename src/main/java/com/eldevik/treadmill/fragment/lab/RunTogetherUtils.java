/*
 * Converts a runner's distance into a point on an oval running track, then maps that point into a
 * view's pixel box. getPosition returns track coordinates with y pointing up. Position.mapToScreen
 * shifts them into a 203.66 by 103.66 box, flips y and scales to the given size.
 */
package com.eldevik.treadmill.fragment.lab;

public class RunTogetherUtils {
    // Maps a distance on a 400 m track (two 100 m straights joined by semicircles of radius 100/pi)
    // to a point; randY pushes the point outward from the inner lane.
    public static Position getPosition(double distance, int randX, int randY, int userId) {
        // randX shifts the start along the lap, so distance 450 with randX 0 gives 50, on the
        // first straight. A negative sum keeps its sign under % and ends in the
        // IllegalStateException.
        double curDistance = (distance + ((double) randX)) % 400.0d;
        // A randY of 100 gives an offset of 20 units, exactly the margin that translate adds, so
        // the point lands on the edge of the box.
        double offset = (((double) randY) * 20.0d) / 100.0d;
        double r = offset + 31.830988618379067d;
        double x, y;
        if (0.0d <= curDistance && curDistance <= 100.0d) {
            x = curDistance;
            y = -offset;
        } else if (100.0d < curDistance && curDistance < 200.0d) {
            // Halfway round the curve, at 150, the angle is 90 degrees, which gives x = 100 + r
            // and y at the height of the curve centre.
            double radians = toRadians(((curDistance - 100.0d) * 180.0d) / 100.0d);
            x = 100.0d + (Math.sin(radians) * r);
            y = 31.830988618379067d - (Math.cos(radians) * r);
        } else if (200.0d <= curDistance && curDistance < 300.0d) {
            x = 300.0d - curDistance;
            y = 63.66197723675813d + offset;
        } else if (300.0d <= curDistance && curDistance <= 400.0d) {
            double radians = toRadians(((curDistance - 300.0d) * 180.0d) / 100.0d);
            x = -(Math.sin(radians) * r);
            y = (Math.cos(radians) * r) + 31.830988618379067d;
        } else {
            throw new IllegalStateException();
        }
        return new RunTogetherUtils.Position(x, y, userId);
    }

    public static double toRadians(double angdeg) {
        return (Math.PI * angdeg) / 180.0d;
    }

    public static class Position {
        public double x;
        public double y;
        public int userId;

        public Position(double x, double y, int userId) {
            this.x = x;
            this.y = y;
            this.userId = userId;
        }

        public final RunTogetherUtils.Position translate() {
            this.x = (this.x + 20.0d) + 31.830988618379067d;
            this.y += 20.0d;
            return this;
        }

        public final RunTogetherUtils.Position flipY() {
            this.y = 103.66197723675813d - this.y;
            return this;
        }

        public final RunTogetherUtils.Position scale(int width, int height) {
            this.x = (this.x * ((double) width)) / 203.66197723675813d;
            this.y = (this.y * ((double) height)) / 103.66197723675813d;
            return this;
        }

        public RunTogetherUtils.Position mapToScreen(int width, int height) {
            // The order matters: translate brings x into 0..203.66 and y into 0..103.66, flipY
            // mirrors within that height, and scale divides by those same sizes. For example, (50,
            // 0) becomes (101.83, 20), then (101.83, 83.66), then sits at half the width.
            translate();
            flipY();
            scale(width, height);
            return this;
        }
    }
}
