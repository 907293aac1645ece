package com.eldevik.treadmill.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three "typing" dots shown before a chat bubble. Once attached, the dots light up in turn for
 * two rounds; then the view hides itself and calls the AnimationEndInterface.
 */
public class LoadingDots extends View {

    public interface AnimationEndInterface {
        void onAnimationEnd();
    }

    public static final int DOT_COUNT = 3;
    public static final long STEP_DURATION = 200;
    public static final int ROUNDS = 2;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    public int activeDot;
    public AnimationEndInterface animationEndListener;

    public LoadingDots(Context context) {
        this(context, null);
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#999999"));
    }

    public void setAnimationEndListener(AnimationEndInterface listener) {
        animationEndListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once; a view attached again after its animation stays as it is.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofInt(0, DOT_COUNT * ROUNDS);
        animator.setDuration(STEP_DURATION * DOT_COUNT * ROUNDS);
        animator.addUpdateListener(animation -> {
            activeDot = (int) animation.getAnimatedValue() % DOT_COUNT;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        if (animator != null && animator.isStarted()) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The dots share the width equally; the lit one is opaque and a little larger.
        float cellWidth = getWidth() / (float) DOT_COUNT;
        float radius = Math.min(cellWidth, getHeight()) / 4f;
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setAlpha(i == activeDot ? 255 : 100);
            float r = i == activeDot ? radius * 1.3f : radius;
            canvas.drawCircle(cellWidth * i + cellWidth / 2f, getHeight() / 2f, r, paint);
        }
    }
}
