/*
 * Measures and draws a danmaku item as a pill-shaped bubble: a square avatar bitmap at the left
 * and one line of text after it. Each item's obj must be a Map holding a "content" String and a
 * "bitmap" Bitmap; a null map makes both measure and drawDanmaku return without doing anything.
 * Sizes and colors are read from resources through the AppHolder context when the object is
 * created.
 */
package com.eldevik.treadmill.view.danmaku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

public class GfitCacheStuffer extends BaseCacheStuffer {

    // 文字左侧的空隙
    public float textPaddingLeft = AppHolder.getContext().getResources().getDimension(R.dimen.barrage_text_padding_left);
    // 文字右侧的空隙
    public float textPaddingRight = AppHolder.getContext().getResources().getDimension(R.dimen.barrage_text_padding_right);

    public float avatarSize = AppHolder.getContext().getResources().getDimension(R.dimen.barrage_avatar_size);

    public float textSize = AppHolder.getContext().getResources().getDimension(R.dimen.barrage_text_size);

    public int backgroundColor = AppHolder.getContext().getResources().getColor(R.color.barrage_bg);

    public int textColor = AppHolder.getContext().getResources().getColor(R.color.white);

    // 测量
    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // The width is avatar plus text plus both paddings and the height is the avatar size;
        // drawDanmaku paints the same box with the same text size.
        Map<String, Object> map = (Map<String, Object>) danmaku.obj;
        if (map == null) {
            return;
        }
        String content = (String) map.get("content");
        paint.setTextSize(textSize);

        float textWidth = paint.measureText(content);
        danmaku.paintWidth = textWidth + avatarSize + textPaddingLeft + textPaddingRight;
        danmaku.paintHeight = avatarSize;

    }

    /**
     * This class keeps no cache of its own, so there is nothing to clear.
     */
    @Override
    public void clearCaches() {

    }

    // 绘制
    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig disPlayerConfig) {
        Map<String, Object> map = (Map<String, Object>) danmaku.obj;
        if (map == null) {
            return;
        }
        String content = (String) map.get("content");
        Bitmap bitmap = (Bitmap) map.get("bitmap");

        Paint paint = new Paint();
        paint.setTextSize(textSize);
        int textLength = (int) paint.measureText(content);


        paint.setColor(backgroundColor);
        RectF rectBg = new RectF(left, top, left + avatarSize + textLength + textPaddingLeft + textPaddingRight, top + avatarSize);
        // A corner radius of half the height rounds each short end into a half circle.
        canvas.drawRoundRect(rectBg, avatarSize / 2, avatarSize / 2, paint);

        RectF r = new RectF(left, top, left + avatarSize, top + avatarSize);
        // The avatar is scaled into an avatarSize square at the left edge; a null source rect
        // draws the whole bitmap.
        canvas.drawBitmap(bitmap, null, r, paint);
        paint.setColor(textColor);
        float contentLeft = left + avatarSize + textPaddingLeft;

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontTop = fontMetrics.top;//基线到字体上边框的距离
        float fontBottom = fontMetrics.bottom;//基线到字体下边框的距离
        // Centers the text vertically: font top is negative, so subtracting half of top plus
        // bottom moves the baseline down from the middle; with avatarSize 40, fontTop -30 and
        // fontBottom 8 the baseline lands 20 + 15 - 4 = 31 below top.
        int baseLineY = (int) (top +avatarSize /2 - fontTop / 2 - fontBottom / 2);//基线中间点的y轴计算公式
        canvas.drawText(content, contentLeft, baseLineY, paint);
    }
}
