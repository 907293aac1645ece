/*
 * Draws a vertical touch-driven value picker: the selected entry of a string list sits in a white
 * highlight band, with at most one neighbour above and below and a unit hint at the right.
 * Dragging changes scrollOffset, and each time the offset passes half a row, selectedIndex moves
 * by one. On release, a java.util.Timer task ticks every 10 ms and posts to scrollHandler, which
 * eases the offset back to zero and then reports the selection to the listener. Text sizes come
 * from the measured height, so nothing is drawn before onMeasure runs. The timer is torn down on
 * detach and rebuilt on attach.
 */
package com.eldevik.treadmill.view.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FreeRunPickView extends View {

    /**
     * These are defaults only; onMeasure overwrites both from the view height before anything is
     * drawn.
     */
    private float maxTextSize = 80;
    private float minTextSize = 40;
    /**
     * init replaces this with 5 dp; it is an extra gap between the centre line and each neighbour
     * row.
     */
    private float itemSpacing = 15;
    private List<String> dataList;
    private int viewHeight,viewWidth;
    private Paint paint;
    private int textColor = 0x333333;
    private onSelectListener selectListener;
    /**
     * Vertical drag displacement, in pixels, of the selected text from the centre; positive means
     * dragged downward. While dragging it stays within about half a row pitch (minTextSize * 2.8 /
     * 2), because crossing that bound changes selectedIndex.
     */
    private float scrollOffset=0;
    /**
     * When true, the neighbour above the selection is not drawn.
     */
    private boolean isScroll;
    private float lastTouchY;
    private Timer timer;
    /**
     * Set by onMeasure; onDraw draws nothing until then, because sizes and the centre depend on
     * the measured size.
     */
    private boolean measured = false;
    private int selectedIndex;
    /**
     * The running snap-back task, or null when no snap is in progress; scrollHandler also uses it
     * to decide whether to notify.
     */
    private MyTimerTask scrollTask;

    private boolean textHeightDirty;
    /**
     * Extra height added above and below the text inside the highlight band; init sets it to 25
     * dp.
     */
    private float highlightPadding;
    private float textHeight;

    /**
     * Chooses which hint string drawHint draws.
     */
    private boolean durationPickerView;

    @SuppressLint("unused")
    public FreeRunPickView(Context context){
        super(context);
        init();
    }

    @SuppressLint("unused")
    public FreeRunPickView(Context context, AttributeSet attrs){
        super(context,attrs);
        init();
    }

    @SuppressLint("unused")
    public void setOnSelectListener(onSelectListener listener){
        selectListener=listener;
    }

    private void notifySelect(){
        if(selectListener!=null){
            selectListener.onSelect(dataList.get(selectedIndex));
        }
    }

    public void setData(List<String> data){
        dataList=data;
        // Starts at the middle entry, so both 5 items and 4 items give index 2.
        selectedIndex =data.size()/2;
        invalidate();
    }

    @SuppressLint("unused")
    public void setSelected(int selected){
        // Only stores the index; the change shows on the next redraw.
        selectedIndex =selected;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight =getMeasuredHeight();
        this.viewWidth =getMeasuredWidth();
        // Example: a 600 px tall view gets 100 px for the centred text and about 66.7 px for
        // neighbours, giving a row pitch (minTextSize * 2.8) of about 186.7 px.
        this.maxTextSize = this.viewHeight /6.0f;
        this.minTextSize = maxTextSize/1.5f;
        measured =true;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is null only after a detach. A new one is made, and if the view was left
        // mid-scroll, the snap-back resumes.
        if(timer==null){
            timer=new Timer();
            if(scrollOffset!=0){
                scrollTask=new MyTimerTask(scrollHandler);
                timer.schedule(scrollTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both are cancelled so that no timer thread keeps posting to scrollHandler after the view
        // leaves the window.
        if(scrollTask!=null){
            scrollTask.cancel();
            scrollTask=null;
        }
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }

    private void init(){
        timer=new Timer();
        dataList=new ArrayList<>();
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        textHeightDirty=true;
        itemSpacing= ScreenUtils.dp2px(getContext(), 5);
        highlightPadding=ScreenUtils.dp2px(getContext(),25);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(measured){
            drawSelected(canvas);
        }
    }

    private void drawSelected(Canvas canvas){

        // The fade radius is a quarter of the height; the selected text shrinks and fades as it is
        // dragged away from the centre.
        float sel=this.viewHeight /4.0f;
        float offset=scrollOffset;
        float scale=calculateScale(sel,offset);
        float size=minTextSize+(maxTextSize-minTextSize)*scale;
        paint.setTextSize(size);
        paint.setAlpha((int) (120+135*scale));
        float x= (float) (this.viewWidth/2.0);
        float y= (float) (this.viewHeight /2.0+offset);
        Paint.FontMetricsInt fmi=paint.getFontMetricsInt();
        // Shifts the baseline so the vertical middle of the glyphs, not the baseline, sits on y.
        float baseline= (float) (y-(fmi.bottom/2.0+fmi.top/2.0));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffff"));
        // the highlight box height is measured once from the first selected text
        if (textHeightDirty) {
            Rect rect = new Rect();
            paint.getTextBounds(dataList.get(selectedIndex), 0, dataList.get(selectedIndex).length(), rect);

            textHeight = rect.height();
            textHeightDirty = false;
        }



        // The band stays centred on the view and ignores scrollOffset; only the text inside it
        // moves.
        canvas.drawRect(0, this.viewHeight / 2 - textHeight / 2 - highlightPadding,
                viewWidth, this.viewHeight / 2 + textHeight / 2 + highlightPadding, paint);
        paint.setColor(Color.rgb(0x06, 0xBA, 0x98));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawText(dataList.get(selectedIndex),x,baseline,paint);


        // Draws at most one neighbour per side, and none for an empty list.
        int count = Math.min(1, dataList.size());



        if(!isScroll){
            for (int i = 1; i <=count; i++) {
                drawItem(canvas,i,-1);
            }
        }


        for (int i = 1; i <=count; i++) {
            drawItem(canvas,i,1);
        }

        drawHint(canvas,durationPickerView);
    }

    private void drawHint(Canvas canvas,boolean isDurationPickerView) {
        if (isDurationPickerView){
            // The hint is sized from the width and centred at nine tenths of it, using integer
            // division, so widths of 1080 and 1085 px both give x = 972.
            paint.setTextSize(getMeasuredWidth() / 25);
            paint.setColor(ContextCompat.getColor(getContext(),R.color.gray_666666));
            canvas.drawText(getContext().getString(R.string.manual_running_over),
                    viewWidth / 10 * 9,
                    getMeasuredHeight()/2+15,
                    paint);
        }else {
            paint.setTextSize(getMeasuredWidth() / 25);
            paint.setColor(ContextCompat.getColor(getContext(),R.color.gray_666666));
            canvas.drawText(getContext().getString(R.string.km),
                    viewWidth / 10 * 9,
                    getMeasuredHeight()/2+15,
                    paint);
        }
    }

    private void drawItem(Canvas canvas,int index,int type){
        if(selectedIndex ==0&&type==-1)
            return;
        if(selectedIndex ==dataList.size()-1&&type==1)
            return;
        // Distance of this neighbour from the centre. scrollOffset enters with the side's sign, so
        // a downward drag brings the upper neighbour closer. At 600 px height and zero offset this
        // is 186.7 px, beyond the 150 px radius, so the scale is 0 and the neighbour uses
        // minTextSize and alpha 120.
        float sel=this.minTextSize*2.8f*index+type*scrollOffset;
        float scale=calculateScale(this.viewHeight /4.0f,sel);
        float size=minTextSize+(maxTextSize-minTextSize)*scale;
        paint.setTextSize(size);
        float y= (float) (this.viewHeight /2.0+type*sel)+type* itemSpacing;
        Paint.FontMetricsInt fmi=paint.getFontMetricsInt();
        float baseline= (float) (y-(fmi.bottom/2.0+fmi.top/2.0));
        int pos= selectedIndex +type*index;
        int dataSize = dataList.size();
        // Wraps the position into the list; the early returns above already skip any side that
        // would run past either end.
        pos=(pos+dataSize)%dataSize;
        paint.setColor(ContextCompat.getColor(getContext(),R.color.text_black));
        paint.setAlpha((int) (120+135*scale));
        canvas.drawText(dataList.get(pos),(float) (this.viewWidth/2.0),baseline,paint);
    }

    /**
     * Parabolic falloff, clamped at 0: 1 at the centre and 0 at mrad or beyond. For example, d =
     * 75 and mrad = 150 give 0.75, so alpha is 120 + 135 * 0.75 = 221.
     */
    private float calculateScale(float mrad, float d){
        float result= (float) (1-Math.pow(d/mrad,2));
        return result<0?0:result;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so that the view receives the whole gesture.
        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleTouchUp(event);
                break;
        }
        return true;
    }

    private void handleTouchDown(MotionEvent event){
        // Touching during a snap-back stops it in place, so the new drag continues from the
        // current offset.
        if(scrollTask!=null){
            scrollTask.cancel();
            scrollTask=null;
        }
        lastTouchY=event.getY();
    }

    private void handleTouchMove(MotionEvent event){
        // Once the offset already points past an end (downward at the first entry, upward at the
        // last), further movement is ignored, so the list cannot scroll beyond its ends.
        if(scrollOffset >0&& selectedIndex
                ==0)
            return;
        if(scrollOffset <0&& selectedIndex
                ==dataList.size()-1)
            return;
        float off=event.getY()-lastTouchY;
        scrollOffset +=off;
        // Passing half a pitch moves the selection by one and shifts the offset by a full pitch,
        // keeping the text continuous. With a pitch of 186.7, an offset of 100 selects the
        // previous entry and becomes -86.7.
        if(scrollOffset >(this.minTextSize *2.8f)/2.0f){
            selectedIndex--;
            if(selectedIndex <0)
                selectedIndex =0;
            scrollOffset -=this.minTextSize *2.8f;
        }else if(scrollOffset <(this.minTextSize *2.8f)*-1/2.0f){
            selectedIndex++;
            if(selectedIndex >dataList.size()-1)
                selectedIndex =dataList.size()-1;
            scrollOffset +=this.minTextSize *2.8f;
        }
        lastTouchY=event.getY();
        invalidate();
    }

    private void handleTouchUp(MotionEvent event){
        // A release with no displacement needs no snap-back and sends no selection callback.
        if(Math.abs(scrollOffset)<0.0001){
            scrollOffset =0;
            return;
        }
        if(scrollTask!=null){
            scrollTask.cancel();
            scrollTask=null;
        }
        scrollTask=new MyTimerTask(scrollHandler);
        // Each tick on the timer thread only posts a message, so scrollOffset is changed on the
        // handler's thread.
        timer.schedule(scrollTask, 0, 10);
    }

    public String getLastSelect(){
        return dataList.get(selectedIndex);
    }


    public void setIsScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    public void setTextColor(int mTextColor) {
        this.textColor = mTextColor;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDurationPickerView(boolean durationPickerView) {
        this.durationPickerView = durationPickerView;
    }

    // moves the scroll offset back to zero step by step, then reports the selection
    private final Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Moves the offset 2 px toward zero per tick, for example 7, 5, 3, 1; then it snaps to
            // 0 and the task ends. notifySelect runs only while a task exists, so it fires once
            // per snap.
            if(Math.abs(scrollOffset)<2){
                scrollOffset =0;
                if(scrollTask !=null){
                    scrollTask.cancel();
                    scrollTask =null;
                    notifySelect();
                }
            }else{
                scrollOffset -= scrollOffset /Math.abs(scrollOffset)*2;
            }
            invalidate();
        }
    };

    public interface onSelectListener{
        void onSelect(String text);
    }

    /**
     * Forwards each timer tick as an empty message to the given handler, so drawing state is not
     * touched on the timer thread.
     */
    public class MyTimerTask extends TimerTask {
        public final Handler handler;
        public MyTimerTask(Handler handler){
            this.handler=handler;
        }
        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }

    }
}
