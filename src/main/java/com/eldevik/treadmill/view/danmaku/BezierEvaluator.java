/*
 * Cubic Bezier evaluator for property animation: it interpolates a PointF between the animator's
 * start and end values, bending the path toward two fixed control points given to the constructor.
 */
package com.eldevik.treadmill.view.danmaku;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    public PointF StartControl;
    public PointF endControl;
    public BezierEvaluator(PointF start, PointF end) {
        this.StartControl = start;
        this.endControl = end;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue){
        // Weights are (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3; at t = 0.5 they are 0.125, 0.375,
        // 0.375 and 0.125, and t = 0 or 1 returns the start or end point exactly.
        float timeLeft = 1.0f - t;
        PointF point = new PointF();//结果

        point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                + 3 * timeLeft * timeLeft * t * (StartControl.x)
                + 3 * timeLeft * t * t * (endControl.x)
                + t * t * t * (endValue.x);

        point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                + 3 * timeLeft * timeLeft * t * (StartControl.y)
                + 3 * timeLeft * t * t * (endControl.y)
                + t * t * t * (endValue.y);
        return point;
    }
}
