package com.eldevik.treadmill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.eldevik.treadmill.data.entity.event.RunTogetherPraisedOrEncourageEvent;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.fragment.lab.RunTogetherUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runner dots over the track image of a shared run: one dot per runner (the user's own in
 * orange), and the latest praise or encouragement of a runner written above the dot.
 */
public class RunTogetherPointView extends View {

    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<RunTogetherUtils.Position> points = new ArrayList<>();
    public SparseArray<RunTogetherPraisedOrEncourageEvent> events = new SparseArray<>();
    public final float radius;

    public RunTogetherPointView(Context context) {
        this(context, null);
    }

    public RunTogetherPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Positions are in track units and are mapped onto a track image of width x height pixels;
     * the caller's positions are left unchanged.
     */
    public void updatePoints(List<RunTogetherUtils.Position> positions,
                             SparseArray<RunTogetherPraisedOrEncourageEvent> praisedEvents, int width, int height) {
        points.clear();
        if (positions != null) {
            for (RunTogetherUtils.Position position : positions) {
                points.add(new RunTogetherUtils.Position(position.x, position.y, position.userId).mapToScreen(width, height));
            }
        }
        events = praisedEvents;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String ownId = UserInfoManager.getUserid();
        for (RunTogetherUtils.Position point : points) {
            boolean own = String.valueOf(point.userId).equals(ownId);
            dotPaint.setColor(own ? Color.parseColor("#FF9800") : Color.parseColor("#0D9782"));
            canvas.drawCircle((float) point.x, (float) point.y, own ? radius * 1.5f : radius, dotPaint);
            RunTogetherPraisedOrEncourageEvent event = events == null ? null : events.get(point.userId);
            if (event != null && event.getEncourageContent() != null) {
                canvas.drawText(event.getEncourageContent(), (float) point.x, (float) point.y - radius * 2, textPaint);
            }
        }
    }
}
