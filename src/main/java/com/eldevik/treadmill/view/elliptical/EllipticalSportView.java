/*
 * Draws a scrolling sine wave on a transparent SurfaceView from a background thread, with a
 * glowing dot at the wave's newest drawn point. The surface callbacks start and stop the thread.
 * Each loop pass sleeps 20 ms and, while isElliptical is set, draws one or more frames. Each frame
 * rebuilds the path from a queue of at most 180 y-values, then appends the next sample from the
 * sine of a phase that advances with currentSpeed. currentSpeed eases toward the level given to
 * setSpeed. onMeasure must run before drawing, because it sets the sizes, gradient and paints.
 */
package com.eldevik.treadmill.view.elliptical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.LinkedList;

public class EllipticalSportView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public float viewWidth;
    public float viewHeight;
    /**
     * Horizontal distance between neighbouring samples, viewWidth / 180, so a full queue of 180
     * points spans the width.
     */
    public float stepX;

    public SurfaceHolder surfaceHolder;
    public Paint linePaint;
    public Path path;
    public LinearGradient gradient;
    /**
     * Sine angle in degrees for the next sample; each frame adds currentSpeed / 100, so at 100 a
     * wave cycle takes 360 frames and a full queue shows half a cycle.
     */
    public float phase;
    public float amplitude;
    /**
     * Wave y-values, oldest first; a sample's index times stepX gives its x.
     */
    public LinkedList<Float> points;
    /**
     * Written by the surface callbacks on the UI thread and read by the draw thread, hence
     * volatile; clearing it ends run().
     */
    public volatile boolean running;
    public Thread drawThread;
    public Paint dotPanit;
    public Paint brindPaint;
    /**
     * End point of the last built path, where drawDots places the dot.
     */
    public float lastX;
    public float lastY;
    public int speedLevel;
    /**
     * Eased speed, 100 per level; each sample moves it by 1 toward speedLevel * 100.
     */
    public float currentSpeed = 100;
    public boolean isElliptical;

    public EllipticalSportView(Context context) {
        this(context, null);
    }

    public EllipticalSportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipticalSportView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        points = new LinkedList<>();
        phase = 0;
        speedLevel = 1;
        running = false;
        isElliptical = false;

        initSurface();
    }

    public final void initSurface() {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        isElliptical = true;
        // Placing the surface above the window, together with the TRANSLUCENT format, lets the
        // cleared pixels show what lies behind the view.
        setZOrderOnTop(true);
        points.clear();
        //修改线条路径
        path = new Path();

        //设置背景透明
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
    }

    public final void createGradient() {
        int[] gradientColors = new int[]{
                Color.parseColor("#00000000"),
                Color.parseColor("#555DECB3"),
                Color.parseColor("#FF5DECB3")
        };

        float[] gradientPositions = new float[]{0f, 0.5f, 1f};
        // Fades from transparent at (30, 0) to opaque green at (viewWidth - 60, viewHeight), so
        // the oldest, left part of the line fades out; it must exist before initPaints attaches
        // it.
        gradient = new LinearGradient(30, 0, viewWidth - 60, viewHeight, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Setup runs only while the queue is empty, so measure passes during drawing leave a
        // running wave untouched.
        if (points.size() == 0) {
            // Keeps 50 px free at the right; amplitude, half the height, is the wave's midline.
            viewWidth = getMeasuredWidth() - 50;
            viewHeight = getMeasuredHeight();
            amplitude = viewHeight / 2;
            resetPoints();
            createGradient();
            initPaints();
        }
    }

    public final void resetPoints() {
        points.clear();
        stepX = viewWidth / 180;
    }

    public final void updatePath() {
        path.reset();

        float preXPoint = 0;
        float preYPoint = 0;
        for (int i = 0; i < points.size(); i++) {
            float yPoint = points.get(i);
            float xPoint = i * stepX;

            if (i == 0) {
                path.moveTo(xPoint, yPoint);
                preXPoint = xPoint;
                preYPoint = yPoint;
                continue;
            }

            // The control point is the midpoint of the previous and current sample, e.g. (0, 40)
            // and (stepX, 60) use (stepX / 2, 50).
            float ctrlXPoint = (preXPoint + xPoint) / 2;
            float ctrlYPoint = (preYPoint + yPoint) / 2;
            path.quadTo(ctrlXPoint, ctrlYPoint, xPoint, yPoint);
            preXPoint = xPoint;
            preYPoint = yPoint;
        }

        lastX = preXPoint;
        lastY = preYPoint;


        // Dropping the oldest sample first keeps at most 180 entries, so a full wave shifts left
        // by one stepX per frame.
        if (points.size() >= 180) {
            points.removeFirst();
        }

        // The new sample is added after the path is built, so it first appears in the next frame.
        points.add(getYPoint());
    }

    public final void initPaints() {
        //初始化画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
        //修改线条粗细
        linePaint.setStrokeWidth(ScreenUtils.dp2px(getContext(), 6));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setShader(gradient);

        dotPanit = new Paint(Paint.FILTER_BITMAP_FLAG);
        dotPanit.setStyle(Paint.Style.FILL);
        dotPanit.setStrokeWidth(ScreenUtils.dp2px(getContext(), 16));
        dotPanit.setColor(Color.parseColor("#D2FFB6"));
        dotPanit.setAntiAlias(true);

        brindPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        brindPaint.setStyle(Paint.Style.FILL);
        brindPaint.setStrokeWidth(ScreenUtils.scaleSize(getContext(), 16));
        brindPaint.setColor(Color.parseColor("#55D2FFB6"));
        brindPaint.setAntiAlias(true);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //设置为真
        running = true;
        //开启线程
        drawThread = new Thread(this);
        // A new thread starts for each created surface; running is set first so its loop does not
        // exit at once.
        drawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //surface销毁时，将线程变为假
        running = false;
        // Joining waits for the loop to end, so no frame locks a canvas after the surface is gone;
        // an interrupted wait restores the interrupt flag.
        Thread thread = drawThread;
        drawThread = null;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        while (running) {
            try {
                if (isElliptical) {
                    // higher speeds draw more frames per tick
                    int count = (int) ((currentSpeed + 100) / 200);
                    for (int i = 0; i < count; i++) {
                        drawFrame();
                    }
                }

                // The pause also runs while isElliptical is false, so the thread idles instead of
                // exiting.
                Thread.sleep(20);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void drawFrame() {
        // Rechecked per frame because surfaceDestroyed may clear running in the middle of a batch.
        if (!running || surfaceHolder == null) {
            return;
        }

        Canvas mCanvas = surfaceHolder.lockCanvas();
        if (mCanvas != null) {
            try {
                mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                drawCurve(mCanvas);
                drawDots(mCanvas);

                // The phase advances only when both draws finish without throwing.
                phase += (currentSpeed / 100);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Posting in finally releases the locked canvas even when drawing throws.
                    surfaceHolder.unlockCanvasAndPost(mCanvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void drawDots(Canvas canvas) {
        // The 12 dp translucent halo goes down first, then the 6 dp core on top.
        canvas.drawCircle(lastX, lastY, ScreenUtils.dp2px(getContext(), 12), brindPaint);
        canvas.drawCircle(lastX, lastY, ScreenUtils.dp2px(getContext(), 6), dotPanit);
    }

    public final void drawCurve(Canvas canvas) {
        try {
            updatePath();
            canvas.drawPath(path, linePaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private float getYPoint() {
        double yPos = Math.sin(Math.toRadians(phase));
        // ease the current speed towards the target speed level
        if (currentSpeed > speedLevel * 100) {
            currentSpeed -= 1;
        } else {
            currentSpeed += 1;
        }
        // Scaling by 10/12 keeps samples between amplitude / 6 and 11 * amplitude / 6; a 240 px
        // view with amplitude 120 gives 20 to 220.
        float result = (float) (amplitude * yPos * 10 / 12 + amplitude);
        return result;
    }

    public void setSpeed(int speed) {
        // Clamps the level to 1 through 10; getYPoint turns it into a target speed of level * 100.
        if (speed > 10) {
            speedLevel = 10;
        } else {
            speedLevel = Math.max(speed, 1);
        }
    }

    public void setElliptical(boolean isElliptical) {
        // False stops new frames while the thread keeps looping.
        this.isElliptical = isElliptical;
    }
}
