/*
 * Shows a horizontally scrolling tab strip for a ViewPager: tabs inflated from a layout sit in a
 * LinearLayout, the selected one is recoloured, and a line under it marks the current page.
 * Callers set it up in order: setTabs creates the TextViews, rebuild makes the next onMeasure put
 * them into a fresh container, setViewPager links page changes, and setIndicatorStyle gives the
 * line its width and colour. Page selection and tab clicks both go through layoutIndicator, which
 * computes the line's x from the per-tab widths that dispatchDraw re-measures on every draw. Only
 * the first five tabs get indicator positions.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.ArrayList;

public class ViewPagerIndicate extends HorizontalScrollView implements View.OnClickListener {

    /**
     * 指示器画笔
     */
    public final  Paint paint;

    public final LayoutInflater inflater;

    /**
     * Measured widths of tabs 0 to 4, refreshed by measureTabWidths; tabs past the fifth are not
     * tracked.
     */
    public int firstTabWidth, secondTabWidth = 0, thirdTabWidth = 0, fourthTabWidth = 0, fifthTabWidth = 0;

    public LinearLayout container;

    /**
     * tab的宽高
     */
    public int tabWidth, tabHeight;

    /**
     * 最左边的X座标
     */
    public float indicatorX;

    public boolean showIndicator;

    /**
     * The drawn line is indicatorWidth minus indicatorInset long: at density 2 that is 80 - 8 = 72
     * px.
     */
    public  final int indicatorWidth;
    public  final int indicatorInset;

    /**
     * 标题选项卡
     */
    public ArrayList<TextView> tabViews;

    public ViewPager viewPager;

    public final Context context;

    public int currentPosition;

    /**
     * 正常的字体颜色
     */
    public int normalColor;

    /**
     * 高亮的字体颜色
     */
    public int highlightColor;


    public ViewPagerIndicate(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        inflater = LayoutInflater.from(context);
        paint = new Paint();
        showIndicator = false;
        needsRebuild = false;

        indicatorWidth = ScreenUtils.dpToPx(getContext(),40f);
        indicatorInset = ScreenUtils.dpToPx(getContext(),4f) ;

    }

    public  void  setIndicatorStyle(int  width, int  color){

        // width is in dp and is converted to pixels, then truncated to an int.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width,context.getResources().getDisplayMetrics());
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
    }

    public void setTabs(int tabResId, String[] tabTitles, int[] textColors) {


        // textColors needs at least two entries: the normal colour first, the highlight colour
        // second.
        normalColor = textColors[0];
        highlightColor = textColors[1];

        tabViews = new ArrayList<TextView>();
        for (int i=0; i<tabTitles.length; i++){
            TextView view = (TextView)inflater.inflate(tabResId, null);
            view.setText(tabTitles[i]);
            // The tag carries the tab index that onClick reads back.
            view.setTag(i);
            view.setOnClickListener(this);
            tabViews.add(view);
        }

        // The first tab starts highlighted.
        setTextHighlight(0);
    }

    private  void setTextHighlight(int position){

        for (int i=0; i<tabViews.size(); i++){
            if (i == position){
                tabViews.get(position).setTextColor(highlightColor);
            }else {
                tabViews.get(i).setTextColor(normalColor);
            }
        }

    }

    public  boolean needsRebuild;

    public void rebuild() {
        // Only flags the work; the views are swapped during the next measure pass.
        needsRebuild = true;
        showIndicator = true;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (needsRebuild){
            // The old tab views are detached first, because a view that still has a parent cannot
            // be added to the new container.
            if (container != null)
                container.removeAllViews();
            removeAllViews();
            container = new LinearLayout(context);
            for (TextView view : tabViews) {
                container.addView(view);
            }
            addView(container);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The first tab's size is read after super.onMeasure, since measured sizes exist only once
        // the children have been measured.
        if (needsRebuild) {
            if (tabViews.size() > 0) {
                TextView tabView = (TextView) container.getChildAt(0);
                tabWidth = tabView.getMeasuredWidth();
                tabHeight = tabView.getMeasuredHeight();
            }
            needsRebuild = false;
        }
    }

    public final void  layoutIndicator(int position){

        // With tab widths of 200 and 160 px and an 80 px indicator, position 0 gives 100 - 40 = 60
        // and position 1 gives 200 + 80 - 40 = 240; positions above 4 keep the previous x.
        switch (position){
           case 0:
               indicatorX =  firstTabWidth / 2 -indicatorWidth / 2;
               break;
           case 1:
               indicatorX = firstTabWidth + ((secondTabWidth/2 - indicatorWidth/2));
                break;
            case 2:
                indicatorX = firstTabWidth + secondTabWidth + ((thirdTabWidth / 2 - indicatorWidth/2 ));
                break;
            case 3:
                indicatorX = firstTabWidth + secondTabWidth + thirdTabWidth + ((fourthTabWidth / 2 - indicatorWidth/2 ));
                break;
            case 4:
                indicatorX = firstTabWidth + secondTabWidth + thirdTabWidth + fourthTabWidth + ((fifthTabWidth / 2 - indicatorWidth/2 ));
                break;
        }

        currentPosition = position;
        invalidate();

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Widths are refreshed on every draw, so a layoutIndicator call made before the first
        // layout works with zero widths.
        if(container != null)
            measureTabWidths(container);

        // At start currentPosition is 0 and indicatorX is 0, so position 0 is recomputed here from
        // the fresh widths.
        if (currentPosition == 0){

            indicatorX =  firstTabWidth / 2 -indicatorWidth / 2;
        }

        if( showIndicator ){
            float lineX = indicatorX ;
            float lineY = tabHeight ;
            canvas.drawLine(lineX, lineY, lineX + indicatorWidth - indicatorInset, lineY, paint);
        }

    }

    public void setViewPager(ViewPager pager) {

        viewPager = pager;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                layoutIndicator(position);
                setTextHighlight(position);
            }

            @Override
            public void onPageScrolled(int position, float offset, int pixels) {
                // Keeps the tab before the current page at the left edge: page 2 at offset 0.5
                // with a tabWidth of 200 scrolls to 300, and the negative values on page 0 are
                // clamped by HorizontalScrollView.
                ViewPagerIndicate.this.scrollTo((int) ((position + offset - 1) * tabWidth), 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int clickPostiion = (Integer)v.getTag();
        // setViewPager must have been called before any click; setCurrentItem also triggers
        // onPageSelected, which highlights the tab.
        smoothScrollTo((clickPostiion - 1) * tabWidth, 0);
        layoutIndicator(clickPostiion);
        viewPager.setCurrentItem(clickPostiion, true);
    }


    public final void measureTabWidths(LinearLayout container) {

        // With no children, the widths keep their old values, which start at 0.
        if(container.getChildCount() < 1 )
            return;

        firstTabWidth =  childWidth(container, 0);
        secondTabWidth =  childWidth(container, 1);
        thirdTabWidth =  childWidth(container, 2);
        fourthTabWidth =  childWidth(container, 3);
        fifthTabWidth =  childWidth(container, 4);

    }

    private int childWidth(LinearLayout container, int index) {
        // An index with no child counts as width 0.
        return index < container.getChildCount() ? container.getChildAt(index).getMeasuredWidth() : 0;
    }
}
