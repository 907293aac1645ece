/*
 * Feeds a RecyclerView strip of history statistics bars, with one blank item at each end, so
 * content positions 1..n map to list index position - 1. onBindViewHolder scales each bar to its
 * stored height ratio once its background has been measured, and it marks the selected item.
 * updateSelected turns a scroll offset into that selected position and rebinds the old and new
 * items. The static pixel sizes startOffset and itemWidth are reset by every construction.
 */
package com.eldevik.treadmill.adapter.other;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.record.HistoryStatisticsBar;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.view.VerticalDashLine;

import java.util.ArrayList;
import java.util.List;

public class BarAdapter extends RecyclerView.Adapter {

    /**
     * A copy of the list passed to the constructor, so later changes to the caller's list do not
     * alter the adapter; getBars returns this copy.
     */
    public final List<HistoryStatisticsBar> bars;
    /**
     * Adapter position of the selected bar, not a list index; 1 is the first bar.
     */
    public int selectedPosition = 1;
    public static int startOffset;
    public static int itemWidth;

    public BarAdapter(List<HistoryStatisticsBar> bars) {
        this.bars = new ArrayList<>(bars);
        startOffset = ScreenUtils.dp2px(AppHolder.getInstance(), 180.0F);
        itemWidth = ScreenUtils.dp2px(AppHolder.getInstance(), 32.0F);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_bottom_bar, parent, false));
        } else {
            return new BlankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_bottom_bar_blank, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Blank end items have no views to bind, so only positions 1 to getItemCount() - 2 are
        // cast to ContentViewHolder.
        if (position > 0 && position < getItemCount() - 1) {
            View bar = ((ContentViewHolder) holder).barView;
            View background = ((ContentViewHolder) holder).background;
            ImageView selectedMark = ((ContentViewHolder) holder).selectedMark;
            VerticalDashLine dashLine = ((ContentViewHolder) holder).dashLine;
            TextView dateText = ((ContentViewHolder) holder).dateText;
            float heightRatio = bars.get(position - 1).height;

            // The background's measured height is known only after layout, so the resize is posted
            // to run later on this thread's looper; the new height is the ratio times that height,
            // e.g. 0.5 of 200 px gives 100 px.
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = bar.getLayoutParams();
                    int maxHeight = background.getMeasuredHeight();
                    params.height = (int) (heightRatio * maxHeight);
                    bar.setLayoutParams(params);
                }
            });

            dateText.setText(bars.get(position - 1).dateText);

            // Both views are set in each branch because holders are recycled and may still show an
            // earlier selection.
            if (selectedPosition == position) {
                selectedMark.setVisibility(View.VISIBLE);
                dashLine.setVisibility(View.VISIBLE);
            } else {
                selectedMark.setVisibility(View.INVISIBLE);
                dashLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return bars.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public final View barView;
        public final ImageView selectedMark;
        public final VerticalDashLine dashLine;
        public final TextView dateText;
        public final View background;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.barView = itemView.findViewById(R.id.bar_view);
            this.selectedMark = itemView.findViewById(R.id.img_selected_mark);
            this.dashLine = itemView.findViewById(R.id.dash_line);
            this.dateText = itemView.findViewById(R.id.bar_text);
            this.background = itemView.findViewById(R.id.background);
        }
    }

    public class BlankViewHolder extends RecyclerView.ViewHolder {
        public BlankViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void updateSelected(int dx) {
        // Adds half the screen width so the item under the screen centre is picked. With
        // startOffset 180 px, itemWidth 32 px, width 360 px and dx 100: 280 - 180 = 100, 100 / 32
        // = 3, plus 1 gives position 4, then clamped to bars.size(). An offset at or below
        // startOffset keeps position 1; an empty list clamps to 0, the leading blank.
        dx = dx + ScreenUtils.getScreenWidth(AppHolder.getContext()) / 2;
        int offset = 1;
        if (dx > startOffset) {
            offset = (dx - startOffset) / itemWidth + 1;
        }

        if (offset > bars.size()) {
            offset = bars.size();
        }

        // The old position is notified before the field changes so it rebinds without its mark,
        // then the new one rebinds with it.
        if (selectedPosition != offset) {
            notifyItemChanged(selectedPosition);
            selectedPosition = offset;
            notifyItemChanged(selectedPosition);
        }

    }

    /**
     * Clamps selectedPosition - 1 into the list's index range; expects at least one bar.
     */
    public HistoryStatisticsBar getSelectedBar() {
        if (selectedPosition - 1 < 0) {
            return bars.get(0);
        } else if (selectedPosition - 1 >= bars.size()) {
            return bars.get(bars.size() - 1);
        } else {
            return bars.get(selectedPosition - 1);
        }
    }

    public List<HistoryStatisticsBar> getBars() {
        return bars;
    }
}
