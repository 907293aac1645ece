/*
 * Pages a ViewPager over a fixed list of prebuilt views. The page object is the view itself, so
 * instantiateItem attaches the list entry to the container and destroyItem detaches it, without
 * ever creating or discarding a view.
 */
package com.eldevik.treadmill.adapter.medal;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 勋章分组页面，每页一个已创建好的 View
 */
public class MedalPagerAdapter extends PagerAdapter {

    public final List<View> views;

    public MedalPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches by identity, which holds because instantiateItem returns the very view it added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
