/*
 * Draws a horizontal progress bar: a track colour over the whole view and a progress colour from
 * the left edge over the fraction progress of its width. animateProgress moves progress to a new
 * value over 300 ms. Each animator update stores the value and redraws, and the end listener
 * copies it into startProgress, so the next animation starts where this one stopped.
 */
package com.eldevik.treadmill.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;

public class ViewPagerProgressView extends View {

    public Paint paint;

    /**
     * Field initializers run after the View constructor, so getContext is already available here.
     */
    public int trackColor = ContextCompat.getColor(getContext(), R.color.progressTrackColor);
    public int progressColor = ContextCompat.getColor(getContext(), R.color.MAIN_COLOR);

    public int viewWidth,viewHeight;

    /**
     * Fraction of the width that is filled: 0.4 on a 500 px view fills 0 to 200.
     */
    public float progress ;

    public ValueAnimator animator;

    public  float startProgress;

    public ViewPagerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ViewPagerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint(){
        initAnimator();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setColor(trackColor);
    }

    public final  void  initAnimator(){

        animator = new ValueAnimator();
        animator.setDuration(300);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // startProgress changes only when an animation finishes, which matches
                // animateProgress refusing to start a new one mid-run.
                startProgress = progress;
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                // Each frame queues a redraw so that onDraw picks up the new progress.
                postInvalidate();

            }
        });

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Both branches take the spec size, so viewWidth and viewHeight are the spec sizes in
        // every mode.
        if (widthMode == MeasureSpec.AT_MOST){
            viewWidth =  MeasureSpec.getSize(widthMeasureSpec);
        }else {
            viewWidth =  MeasureSpec.getSize(widthMeasureSpec);
        }

        if (heightMode == MeasureSpec.AT_MOST){
            viewHeight =  MeasureSpec.getSize(heightMeasureSpec);
        }else {
            viewHeight =  MeasureSpec.getSize(heightMeasureSpec);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track is drawn first, then the progress on top of it.
        drawTrack(canvas);
        drawProgress(canvas);

    }

    public final  void  drawProgress(Canvas canvas){

        paint.setColor(progressColor);
        canvas.drawRect(0,0, progress * viewWidth, viewHeight, paint);
        // reset clears the colour and the other paint settings, so each draw method sets its
        // colour before drawing.
        paint.reset();

    }

    public final void  drawTrack(Canvas canvas) {

        paint.setColor(trackColor);
        canvas.drawRect(new Rect(0, 0, viewWidth, viewHeight), paint);
        paint.reset();
    }

    public void  animateProgress(float progress){

        // A call made while an animation runs is ignored, and its target is not queued.
        if (animator != null && !animator.isRunning()){
            // Starts from startProgress, the end value of the last finished animation, which is 0
            // at first.
            animator.setFloatValues(startProgress, progress);
            animator.start();
        }

    }
}
