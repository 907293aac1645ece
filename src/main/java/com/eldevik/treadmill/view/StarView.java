/*
 * Draws a row of star bitmaps for a rating on a fixed scale of ten slots. The constructor reads
 * two style flags, then loads one of two bitmap sets chosen by the filled flag, so readAttributes
 * has to run before loadBitmaps. setStarNumber splits a rating into whole stars and an optional
 * half star, then requests a redraw. onDraw then paints the full stars, the half star and, if
 * enabled, the empty stars, each in its own slot from left to right.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

public class StarView extends View {
    private static final int STAR_NUMBER = 10;

    public boolean filled;
    /**
     * Gap in pixels between star slots, fixed at 4dp in both constructors.
     */
    public int starSpacing;

    /**
     * Holds 0 or 1, so it can be added to starCount as the number of slots the half star takes.
     */
    public int hasHalfStar;
    public int starCount;

    public Bitmap emptyStarBitmap;
    public Bitmap halfStarBitmap;
    public Bitmap fullStarBitmap;

    // width of each star
    public int starWidth;
    public Paint paint;
    public boolean showEmptyStars;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSpacing = ScreenUtils.dpToPx(getContext(), 4.0f);

        readAttributes(context, attrs);
        loadBitmaps();
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSpacing = ScreenUtils.dpToPx(getContext(), 4.0f);

        readAttributes(context, attrs);
        loadBitmaps();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarView);
        // Both flags default to true.
        filled = typedArray.getBoolean(R.styleable.StarView_sv_filled, true);
        showEmptyStars = typedArray.getBoolean(R.styleable.StarView_sv_showEmptyStars, true);
        typedArray.recycle();
    }

    public final void loadBitmaps() {
        // The options pin the source density to xxhdpi, so each bitmap is scaled from 480 dpi to
        // the screen density, whichever drawable folder supplied it.
        BitmapFactory.Options options = getXXHdpiOptions();

        if (filled) {
            fullStarBitmap = BitmapFactory.decodeResource(getResources(), 2131165318, options);
            halfStarBitmap = BitmapFactory.decodeResource(getResources(), 2131165522, options);
            emptyStarBitmap = BitmapFactory.decodeResource(getResources(), 2131166035, options);
        } else {
            fullStarBitmap = BitmapFactory.decodeResource(getResources(), 2131166073, options);
            halfStarBitmap = BitmapFactory.decodeResource(getResources(), 2131166070, options);
            emptyStarBitmap = BitmapFactory.decodeResource(getResources(), 2131166074, options);
        }

        // The full-star width serves as the slot width for all three bitmaps.
        starWidth = fullStarBitmap.getWidth();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4d4d4d"));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ScreenUtils.dpToPx(getContext(), 1f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStars(canvas);
    }

    public final void drawStars(Canvas canvas) {
        // A drawing failure is reported, and the rest of the row is skipped instead of the
        // exception leaving onDraw.
        try {
            drawFullStars(canvas);
            drawHalfStar(canvas);

            if (showEmptyStars) {
                drawEmptyStars(canvas);
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
    }

    /**
     * The cast truncates toward zero, and any fractional part counts as one half star. So 3.5
     * gives 3 full stars and a half, 3.2 also gives 3 and a half, and 4.0 gives 4 full stars and
     * no half.
     */
    public final void computeStars(double starNumber) {
        starCount = (int) starNumber;
        if ((starNumber % 1) != 0) {
            hasHalfStar = 1;
        } else {
            hasHalfStar = 0;
        }
    }

    public void setStarNumber(double starNumber) {
        computeStars(starNumber);
        invalidate();
    }

    private BitmapFactory.Options getXXHdpiOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = DisplayMetrics.DENSITY_XXHIGH;

        return options;
    }

    /**
     * Star i starts at x = i * (starWidth + starSpacing), and every star sits 2.7dp from the top.
     * With a 40px star and 8px spacing, the third star starts at 96.
     */
    public final void drawFullStars(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            canvas.drawBitmap(fullStarBitmap, i * (starWidth + starSpacing), ScreenUtils.dpToPx(getContext(), 2.7f), paint);
        }
    }

    /**
     * The half star takes the slot right after the last full star, at index starCount.
     */
    public final void drawHalfStar(Canvas canvas) {
        if (hasHalfStar != 0) {
            canvas.drawBitmap(halfStarBitmap, starCount * (starWidth + starSpacing), ScreenUtils.dpToPx(getContext(), 2.7f), paint);
        }
    }

    /**
     * Fills the remaining slots up to ten. For 3.5 that is indexes 4 to 9, six empty stars, and a
     * rating of ten or more draws none.
     */
    public final void drawEmptyStars(Canvas canvas) {
        for (int i = starCount + hasHalfStar; i < STAR_NUMBER; i++) {
            canvas.drawBitmap(emptyStarBitmap, i * (starWidth + starSpacing), ScreenUtils.dpToPx(getContext(), 2.7f), paint);
        }
    }
}
