/*
 * Shows one row per level from a LevelModel. Rows below the current level's id show a badge and,
 * when a journal entry exists at the same index, its unlock date followed by the "activated"
 * label. The remaining rows show a medal with no text. Positions are zero-based, while the level
 * numbers passed to ImageUtils are the position plus one. The row count comes from
 * model.loadLevels(), and journal entries are matched to rows by index.
 */
package com.eldevik.treadmill.adapter.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.oldnet.level.LevelModel;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.ImageUtils;

public class LevelRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LevelModel model;
    public final Context context;

    public LevelRecyclerViewAdapter(Context context, LevelModel model) {
        this.model = model;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_level_status, null);
        return new contentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        contentViewHolder mHolder = (contentViewHolder) holder;
        // When the model is null, the holder is left as it was inflated or as it was last bound.
        if (model != null) {
            // Example: if the current level's id is 3, positions 0 to 2 (levels 1 to 3) count as
            // unlocked, and position 3 onward shows a medal.
            if (position < model.getCurrentLevel().getId()) {
                int levelBadgeRes = ImageUtils.getLevelBadgeRes(position + 1);
                mHolder.icon.setImageResource(levelBadgeRes);
                // 赋值解锁时间
                if (model.getLevelJournals().length > 0
                        && position < model.getLevelJournals().length) {
                    // The journal entry at the same index as the row supplies the unlock
                    // timestamp, which is formatted as a slash date and joined to the activated
                    // label by a space.
                    mHolder.statusText.setText(
                            CalendarUtils.formatTimestampSlashDate(
                                    model.getLevelJournals()[position].timestamp)
                                    + " "
                                    + context.getString(R.string.activated));
                    mHolder.statusText.setVisibility(View.VISIBLE);
                } else {
                    // Holders are recycled, so the text is cleared and hidden here; otherwise a
                    // row with no journal entry could keep a date bound for another level.
                    mHolder.statusText.setText("");
                    mHolder.statusText.setVisibility(View.INVISIBLE);
                }
            } else {
                int levelMedalRes = ImageUtils.getLevelMedalRes(position + 1);
                // Locked rows load the medal through ImageUtils.loadResourceInto, while unlocked
                // rows set the badge directly.
                ImageUtils.loadResourceInto(levelMedalRes, mHolder.icon);
                // Only the visibility changes here, so any earlier text stays set but cannot be
                // seen.
                mHolder.statusText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return model.loadLevels().size();
    }

    public class contentViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView icon;
        public final TextView statusText;

        public contentViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            icon = itemView.findViewById(R.id.iv_icon_medal);
            statusText = itemView.findViewById(R.id.levelStatusText);
        }
    }
}
