/*
 * A RelativeLayout that plays a floating praise-icon animation: each startPraiseAnimation call
 * adds a new ImageView at the bottom center, fades and scales it in, then moves it along a random
 * cubic Bezier curve toward the top edge while it fades and shrinks. Sizes cached by onMeasure
 * give the start point and the random control points, so the layout should be measured before
 * animating. When an animation ends its image is removed and the dismiss callback, if set, is
 * notified; several icons can be in flight at once.
 */
package com.eldevik.treadmill.view.danmaku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eldevik.treadmill.R;

import java.util.Random;

public class PeriscopeLayout extends RelativeLayout {

    //插值器  线性
    public Interpolator linearInterpolator = new LinearInterpolator();

    public Interpolator accelerateInterpolator = new AccelerateInterpolator();

    public Interpolator decelerateInterpolator = new DecelerateInterpolator();

    public Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Filled by init with the four interpolators; createAnimator picks one at random per icon.
     */
    public Interpolator[] interpolators;

    public Drawable praiseDrawable;

    /**
     * Copied from the last onMeasure, and 0 before the first measure pass.
     */
    public int measuredWidth;

    public int measuredHeight;

    public Random random = new Random();

    public int drawableWidth;

    public int drawableHeight;

    /**
     * One instance shared by every spawned image; it places each icon at bottom center until the
     * Bezier listener starts setting X and Y directly.
     */
    public LayoutParams imageLayoutParams;

    public PraiseAnimDismissCallBack dismissCallBack;
    /**
     * Holds only the most recently created Bezier animator; each createBezierAnimator call
     * overwrites it.
     */
    public ValueAnimator bezierAnimator;

    /**
     * Sets the callback that AnimEndListener calls after each icon is removed.
     */
    public void setRemoveTextContent(PraiseAnimDismissCallBack PraiseAnimDismissCallBack) {
        this.dismissCallBack = PraiseAnimDismissCallBack;
    }

    public interface PraiseAnimDismissCallBack {
        void onDismiss();
    }

    public PeriscopeLayout(Context context) {
        super(context);
        init();
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化数据
     */
    public final void init() {
        //获取资源文件
        praiseDrawable = getResources().getDrawable(R.drawable.praise);

        //获取resource的高度值
        drawableHeight = praiseDrawable.getIntrinsicHeight();
        drawableWidth = praiseDrawable.getIntrinsicWidth();

        //控制图片的宽高
        imageLayoutParams = new LayoutParams(drawableWidth, drawableHeight);
        imageLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);
        imageLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);

        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    /**
     * 开始做动画
     */
    public void startPraiseAnimation() {
        // A new ImageView per call, so overlapping calls animate separate icons.
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(praiseDrawable);
        imageView.setLayoutParams(imageLayoutParams);
        addView(imageView);

        //实现动画的创建
        Animator set = createAnimator(imageView);

        //动画监听
        set.addListener(new AnimEndListener(imageView));
        set.start();
    }

    public final Animator createAnimator(View target) {
        //放大动画效果
        AnimatorSet enter = createEnterAnimator(target);
        //左右飘动的贝塞尔曲线
        ValueAnimator bezierValueAnimator = createBezierAnimator(target);

        AnimatorSet outAnimtor = createExitAnimator(target);

        //动画效果的集合
        AnimatorSet finalSet = new AnimatorSet();
        // AnimatorSet records each playSequentially pair as an ordering rule, so both the Bezier
        // drift and the exit shrink start when the enter animation ends and then run together.
        finalSet.playSequentially(enter);
        finalSet.playSequentially(enter, bezierValueAnimator);
        finalSet.playSequentially(enter, outAnimtor);
        // nextInt(4) returns 0 to 3, one index per entry in interpolators; the set passes this
        // interpolator on to its child animations.
        finalSet.setInterpolator(interpolators[random.nextInt(4)]);

        finalSet.setTarget(target);
        return finalSet;
    }

    /**
     * 实现放大动画效果
     */
    public final AnimatorSet createEnterAnimator(View target) {

        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, SCALE_X, .2f, 1f);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, SCALE_Y, .2f, 1f);

        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(300);
        enter.setInterpolator(new LinearInterpolator());

        enter.playTogether(alpha, scaleX, scaleY);
        enter.setTarget(target);
        return enter;
    }


    /**
     * 贝塞尔曲线动画效果
     */
    public final ValueAnimator createBezierAnimator(View target) {
        // The first control point has its y halved by randomPoint(2), keeping it closer to the
        // top, while the second uses the full range.
        BezierEvaluator evaluator = new BezierEvaluator(randomPoint(2), randomPoint(1));
        // Before layout getWidth() is 0 and nextInt(0) would throw, so the end x is then drawn
        // from 0 to 199 instead of across the view's width.
        if (getWidth() <= 0) {
            // The start point is the icon's bottom-center position from the cached sizes: width
            // 1080, height 600 and an 80-pixel icon start at (500, 520); the end point is on the
            // top edge, y = 0.
            bezierAnimator = ValueAnimator.ofObject(evaluator, new PointF((measuredWidth - drawableWidth) / 2, measuredHeight - drawableHeight), new PointF(Math.abs(random.nextInt(200)), 0));
        } else {
            bezierAnimator = ValueAnimator.ofObject(evaluator, new PointF((measuredWidth - drawableWidth) / 2, measuredHeight - drawableHeight), new PointF(Math.abs(random.nextInt(getWidth())), 0));
        }
        bezierAnimator.addUpdateListener(new BezierListener(target));
        bezierAnimator.setTarget(target);
        // The 2000 ms drift matches the exit duration, so both finish together after the 300 ms
        // enter.
        bezierAnimator.setDuration(2000);

        return bezierAnimator;
    }

    public class BezierListener implements ValueAnimator.AnimatorUpdateListener {

        public View target;

        public BezierListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {


            PointF pointF = (PointF) animation.getAnimatedValue();
            // Position is set absolutely on each frame, so the layout rules only decide where the
            // icon sits during the enter animation.
            target.setX(pointF.x);
            target.setY(pointF.y);

            target.setAlpha(1 - animation.getAnimatedFraction());
        }
    }


    /**
     * 制造一个随机的点(控制点和结束点)
     */
    public final PointF randomPoint(int i) {
        PointF pointF = new PointF();
        // Math.abs keeps the bound positive for sizes under 100. An unmeasured 0 gives 0..99, and
        // a size of exactly 100 uses bound 1, giving 0.
        pointF.x = random.nextInt(Math.max(1, Math.abs(measuredWidth - 100)));
        pointF.y = random.nextInt(Math.max(1, Math.abs(measuredHeight - 100))) / i;
        return pointF;
    }

    /**
     * 实现消失动画效果
     */
    public final AnimatorSet createExitAnimator(View target) {

        // Exit shrinks and fades back to 20% over 2000 ms, running alongside the Bezier drift.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0.2f);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, SCALE_X, 1f, .2f);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, SCALE_Y, 1f, .2f);

        AnimatorSet exit = new AnimatorSet();
        exit.setDuration(2000);
        exit.setInterpolator(new LinearInterpolator());

        exit.playTogether(alpha, scaleX, scaleY);
        exit.setTarget(target);
        return exit;
    }

    public class AnimEndListener extends AnimatorListenerAdapter {

        public View view;

        public AnimEndListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // The icon is removed before the callback runs, so the callback sees the layout
            // without it.
            removeView(view);
            if (dismissCallBack != null) {
                dismissCallBack.onDismiss();
            }
        }
    }

}
