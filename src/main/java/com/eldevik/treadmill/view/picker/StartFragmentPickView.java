/*
 * Draws a vertical wheel picker: the selected string sits at the centre, with at most one
 * neighbour above and below, each faded by its distance from the centre. Touch moves shift
 * scrollOffset, and the selection steps to the next item once a drag passes half an item spacing.
 * On release a Timer task posts a message every 10 ms to scrollHandler, which eases scrollOffset
 * back to zero and then reports the item to the listener. Drawing waits until onMeasure has set
 * the text size, and it reads dataList at selectedIndex, so a non-empty list must be set first.
 */
package com.eldevik.treadmill.view.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StartFragmentPickView extends View {

    public Paint paint;
    public Timer timer;
    /**
     * Settle animation scheduled on timer; it is set back to null whenever it is cancelled or
     * finishes.
     */
    public MyTimerTask scrollTask;
    public List<String> dataList;
    public int selectedIndex;
    public float lastTouchY;
    public int viewHeight;
    public int viewWidth;
    /**
     * onMeasure sets both sizes to viewHeight / 9, so after measuring the size term in the draw
     * methods stays constant and only the alpha varies with distance.
     */
    public float maxTextSize = 80.0F;
    public float minTextSize = 40.0F;
    /**
     * Vertical shift of the wheel from its rest position, positive when dragged down; onTouchMove
     * keeps it near half an item spacing and scrollHandler eases it to zero.
     */
    public float scrollOffset = 0.0F;
    public onSelectListener listener;
    /**
     * Gates onDraw, because the text size and centre coordinates are only valid after onMeasure.
     */
    public boolean measured = false;

    public interface onSelectListener {
        void onSelect(String text);
    }

    @SuppressLint("unused")
    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public final void notifySelected() {
        if (listener != null) {
            listener.onSelect(dataList.get(selectedIndex));
        }
    }

    public void setData(List<String> datas) {
        dataList = datas;
        // Starts at the middle entry: 5 items select index 2, and 4 items also select index 2.
        selectedIndex = datas.size() / 2;
        invalidate();
    }

    @SuppressLint("unused")
    public void setSelected(int selected) {
        selectedIndex = selected;
    }

    public void setSelected(String selected) {
        if (dataList != null) {
            // With no break, the last equal entry wins; if nothing matches, the index is kept and
            // the listener still receives the current item.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).equals(selected)) {
                    selectedIndex = i;
                }
            }
        }
        if (listener != null && dataList != null && selectedIndex >= 0 && selectedIndex < dataList.size()) {
            listener.onSelect(dataList.get(selectedIndex));
        }
    }

    @SuppressLint("unused")
    public StartFragmentPickView(Context context) {
        super(context);
        init();
    }

    @SuppressLint("unused")
    public StartFragmentPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Example: a 360 px tall view gets 40 px text and an item spacing of 2.4 × 40 = 96 px.
        maxTextSize = minTextSize = viewHeight / 9f;
        measured = true;
        invalidate();
    }

    public final void init() {
        timer = new Timer();
        dataList = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // Each draw method sets its own colour and alpha before drawing, so this value is
        // replaced.
        paint.setColor(0x333333);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (measured) {
            // 绘制中间数字
            drawCenterItem(canvas);
        }
    }

    public final void drawCenterItem(Canvas canvas) {
        // Scale falls off with the square of the offset over a radius of a quarter of the height;
        // with height 360, r = 90 and an offset of 45 give 1 − 0.25 = 0.75 and alpha 135 × 0.75 +
        // 120 ≈ 221.
        float scale = calcScale(viewHeight / 4f, scrollOffset);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        float size = minTextSize + (maxTextSize - minTextSize) * scale;
        paint.setTextSize(size);
        paint.setAlpha((int) (135.0F * scale + 120.0F));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of top (negative) and bottom centres the glyphs vertically on y
        // instead of resting them on it.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(dataList.get(selectedIndex), x, baseline, paint);
        // With any non-empty list this draws one neighbour on each side; drawItem hides the one
        // past either end.
        int drawCount = Math.min(1, dataList.size());
        // 往上绘制
        for (int i = 1; i <= drawCount; i++) {
            drawItem(canvas, i, -1);
        }
        // 往下绘制
        for (int i = 1; i <= drawCount; i++) {
            drawItem(canvas, i, +1);
        }
    }

    public final void drawItem(Canvas canvas, int position, int type) {
        // There is no neighbour above the first item or below the last, so the wheel does not wrap
        // visually.
        if (selectedIndex == 0 && type == -1) {
            return;
        }
        if (selectedIndex == dataList.size() - 1 && type == +1) {
            return;
        }
        // type is −1 above and +1 below. Example: with spacing 96 and scrollOffset 20, the item
        // above gets offset 76 and is drawn at centre − 76, moving down with the drag like the
        // centre item.
        float offset = minTextSize * 2.4f * position + type * scrollOffset;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.start_focus_bg));
        float scale = calcScale(viewHeight / 4f, offset);
        float size = minTextSize + (maxTextSize - minTextSize) * scale;
        paint.setTextSize(size);
        paint.setAlpha((int) (135.0F * scale + 120.0F));
        float y = (float) (viewHeight / 2.0 + type * offset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        int realPos = selectedIndex + type * position;
        // Adding the size before the modulo keeps a negative index in range.
        realPos = (realPos + dataList.size()) % dataList.size();
        canvas.drawText(dataList.get(realPos), (float) (viewWidth / 2.0), baseline, paint);
    }

    /**
     * 根据距离中心位置的偏移量计算缩放值
     */
    public final float calcScale(float r, float x) {
        // Parabolic falloff: 1 at x = 0, clamped to 0 once |x| ≥ r.
        float d = (float) (1 - Math.pow(x / r, 2));
        return d < 0 ? 0 : d;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is null only after onDetachedFromWindow, so reattaching rebuilds it and resumes a
        // settle if the wheel was left off-centre.
        if (timer == null) {
            timer = new Timer();
            if (scrollOffset != 0) {
                scrollTask = new MyTimerTask(scrollHandler);
                timer.schedule(scrollTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops ticks already queued by the timer thread so that none run after detach.
        scrollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(event);
                break;
        }
        // Consuming every event, including DOWN, keeps MOVE and UP events coming to this view.
        return true;
    }

    public final void onTouchDown(MotionEvent event) {
        // A new touch stops any running settle, so the finger takes over from the current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    public final void onTouchMove(MotionEvent event) {
        // Once the offset points past the first or last item, further moves are ignored until
        // release, which springs the wheel back.
        if ((scrollOffset > 0 && selectedIndex == 0)
                || (scrollOffset < 0 && selectedIndex == dataList.size()
                - 1)) {
            // 拉头
            return;
        }
        // 滚动逻辑
        scrollOffset += (event.getY() - lastTouchY);
        // 偏移过多，切换一个item
        if (scrollOffset > minTextSize * 2.4f / 2) {
            // Passing half a spacing selects the neighbour and rebases the offset onto it; with
            // spacing 96, an offset of 50 selects the item above and leaves 50 − 96 = −46, so the
            // text does not jump.
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            scrollOffset -= minTextSize * 2.4f;
        } else if (scrollOffset < -minTextSize * 2.4f / 2) {
            selectedIndex++;
            if (selectedIndex >= dataList.size()) {
                selectedIndex = dataList.size() - 1;
            }
            scrollOffset += minTextSize * 2.4f;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    public final void onTouchUp(MotionEvent event) {
        // A release with no leftover offset starts no settle and reports nothing to the listener.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        // 回弹逻辑
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new MyTimerTask(scrollHandler);
        // Ticks start immediately and repeat every 10 ms.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * Built without a Looper argument, so it handles messages on the thread that creates the view,
     * normally the UI thread; this keeps scrollOffset changes and invalidate calls off the Timer
     * thread.
     */
    public final Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Steps 2 px toward zero per tick; an offset of −46 reaches zero after 23 ticks, and
            // the next tick stops the task.
            if (Math.abs(scrollOffset) < 2) {
                // 停止滚动
                scrollOffset = 0;
                // Ticks queued before the cancel find scrollTask null, so the listener is notified
                // once per settle.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 2;
            }
            invalidate();
        }
    };

    public class MyTimerTask extends TimerTask {
        public final Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer thread and only posts an empty message; the work is done by the
            // handler.
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public String getLastSelect() {
        // Returns an empty string instead of failing when the index is out of range, for example
        // with an empty list.
        if (selectedIndex >= 0 && selectedIndex < dataList.size()) {
            return dataList.get(selectedIndex);
        }
        return "";
    }

}
