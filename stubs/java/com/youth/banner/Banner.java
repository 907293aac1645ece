/*
 * Stand-in for the Banner 1.x library's Banner (com.youth.banner, served only as 2.x with another
 * API): a ViewPager that pages through its images, loaded with the given ImageLoader, turns the
 * page every delay time, draws one dot per page and reports clicked pages.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the images with a plain ViewPager; unlike Banner 1.x, which adds a copy page at
 * each end to loop seamlessly, the last page turns back to the first by scrolling across all pages
 * and a swipe cannot pass either end.
 */
public class Banner extends FrameLayout {
    /** Banner style without an indicator; every other style draws the dots. */
    private static final int NOT_INDICATOR = 0;
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private final List<Object> images = new ArrayList<>();
    private final ViewPager viewPager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    private int bannerStyle = 1;
    private int indicatorGravity = 6;
    private int delayTime = 2000;
    private boolean started;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * @param indicatorGravity 5 left, 6 centre, 7 right.
     */
    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
        return this;
    }

    /**
     * Shows the images set so far from the first one and starts turning the pages.
     */
    public Banner start() {
        viewPager.setAdapter(new BannerPagerAdapter());
        started = true;
        startAutoPlay();
        invalidate();
        return this;
    }

    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    private void startAutoPlay() {
        removeCallbacks(turnPage);
        if (started && images.size() > 1) {
            postDelayed(turnPage, delayTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The pages stay put while a finger is down.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = images.size();
        // Every non-zero style gets dots here, including the number styles, for which Banner 1.x
        // shows a page count instead of dots.
        if (bannerStyle == NOT_INDICATOR || count < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        float rowWidth = count * 2 * radius + (count - 1) * gap;
        float x;
        if (indicatorGravity == GRAVITY_LEFT) {
            x = 10 * density;
        } else if (indicatorGravity == GRAVITY_RIGHT) {
            x = getWidth() - 10 * density - rowWidth;
        } else {
            x = (getWidth() - rowWidth) / 2;
        }
        float y = getHeight() - 10 * density - radius;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == viewPager.getCurrentItem() ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(x + radius, y, radius, dotPaint);
            x += 2 * radius + gap;
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (onBannerListener != null) {
                    onBannerListener.OnBannerClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
