/*
 * Draws a speech-bubble shape: a white filled rounded rectangle with a triangle bitmap above it as
 * the arrow. The constructors fix the bubble size in dp and load the arrow bitmap, whose height
 * sets where the rectangle starts. onDraw paints the body first and then the arrow, and
 * setTriangleLocationX moves the arrow horizontally and triggers a redraw.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.ScreenUtils;

public class BubbleView extends View {

    private Bitmap mTriangleBitmap;
    private Paint mPaint;
    private float mBubbleWidth = 0 ;
    private float mBubbleHeight = 0;
    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context here.
     */
    private int mCornersRadius = ScreenUtils.dp2px(getContext(), 9.6f); //圆角值
    private int mRectFTopPosition = 0;  //为矩形到顶部的最近点，就是箭头的高度
    private int mTriangleLocationX = 0;

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initSize(context, attrs);
        initResources();
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initSize(context, attrs);
        initResources();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBubble(canvas);
    }//onDraw

    private void initSize(Context context, AttributeSet attrs) {
        mBubbleWidth = ScreenUtils.dp2px(context, 326);
        mBubbleHeight = ScreenUtils.dp2px(context, 95);
    }

    private void drawBubble(Canvas canvas) {
        // The body spans from the arrow height down to the fixed bubble height, so its visible
        // height is 95dp minus the arrow height.
        RectF mRectF = new RectF(0, mRectFTopPosition,mBubbleWidth, mBubbleHeight);
        canvas.drawRoundRect(mRectF, mCornersRadius, mCornersRadius, mPaint);
        // The arrow sits at y 0, in the strip left above the body, at the x offset last given to
        // setTriangleLocationX.
        canvas.drawBitmap(mTriangleBitmap, mTriangleLocationX, 0 , mPaint);
    }

    private void initResources() {
        mTriangleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bitmap_triangle_ffd719,getXXHdpiOptions());
        // Using the decoded height, after density scaling, keeps the body's top edge flush with
        // the arrow's bottom.
        mRectFTopPosition = mTriangleBitmap.getHeight();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#ffffff"));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(ScreenUtils.dp2px(getContext(),1));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setTriangleLocationX(int mTriangleLocationX){
        this.mTriangleLocationX = mTriangleLocationX;
        // invalidate schedules onDraw, so the new arrow position shows on the next frame.
        invalidate();
    }

    private BitmapFactory.Options getXXHdpiOptions(){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Marks the drawable as xxhdpi (480 dpi), so decodeResource scales it to the screen
        // density; on a 240 dpi screen the arrow comes out at half its pixel size.
        options.inDensity = DisplayMetrics.DENSITY_XXHIGH;
        return options;
    }
}
