/*
 * A RelativeLayout that, when its draw mode is 1, paints a dark filled background and a white
 * one-pixel border around its measured bounds before its children are drawn. setIsDrawPath stores
 * the mode and requests a redraw, and both drawing steps share the one paint that initPaint
 * creates.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WatermarkRelativeLayout extends RelativeLayout {
    public int drawMode = 0;
    public Paint paint;

    public WatermarkRelativeLayout(Context context, AttributeSet attrs){
        super(context,attrs);
        // ViewGroup subclasses skip onDraw by default, so clearing this flag is what lets the
        // background and frame appear.
        setWillNotDraw(false);
        this.initPaint();
    }
    //初始化畫筆
    public final void initPaint(){
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        // drawBackground fills with this paint and drawFrame strokes with it; each sets its own
        // style and colour.
        paint.setStyle(Paint.Style.STROKE);
    }
    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Only mode 1 draws anything; 0 and every other value leave the layout unpainted.
        switch (drawMode){
            case 1:
                drawBackground(canvas);
                drawFrame(canvas);
                break;
        }
    }

    public final void drawBackground(Canvas canvas) {
        paint.setColor(Color.parseColor("#262626"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0,0,getMeasuredWidth(),getMeasuredHeight(),paint);
    }

    public void drawFrame(Canvas canvas){
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // A new Path starts at (0,0), so these four lines trace the rectangle from the top-left
        // corner back to it.
        Path path = new Path();
        path.lineTo(getMeasuredWidth(),0);
        path.lineTo(getMeasuredWidth(),getMeasuredHeight());
        path.lineTo(0,getMeasuredHeight());
        path.lineTo(0,0);
        canvas.drawPath(path,paint);
    }

    public void setIsDrawPath(int mode){
        drawMode =  mode;
        invalidate();
    }
}
