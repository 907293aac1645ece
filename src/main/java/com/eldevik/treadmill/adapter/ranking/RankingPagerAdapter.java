/*
 * Pages a ViewPager through a fixed list of views built elsewhere. instantiateItem adds the view
 * at a position to the container and returns that same view as the page key, so isViewFromObject
 * is an identity check and destroyItem removes the view by position. A null list gives zero pages.
 * saveState returns null and restoreState does nothing, so no page state is kept.
 */
package com.eldevik.treadmill.adapter.ranking;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class RankingPagerAdapter extends PagerAdapter {

    public final List<View> views;

    public RankingPagerAdapter(List<View> views) {
        this.views = views;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));//删除页卡
    }


    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public int getCount() {
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // The returned view is the key later passed to isViewFromObject and destroyItem.
        container.addView(view, 0);//add the page  ，现在加到了第一项
        return view;


    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }
}
