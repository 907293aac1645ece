/*
 * Shows a list built from maps, where each map's "type" entry picks the row kind: 101 is a date
 * heading row and 102 is an entry row with text and a point gain. getItemViewType reads that type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder reads the same type again
 * to cast the holder and fill it from the "date" key, or from the "text" and "gPoint" keys. The
 * adapter keeps the caller's list itself rather than a copy.
 */
package com.eldevik.treadmill.adapter.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;

import java.util.List;
import java.util.Map;

public class GPointAdapter extends RecyclerView.Adapter {
    /**
     * Every map needs an Integer under "type": the cast in getItemViewType throws a
     * NullPointerException if the key is missing and a ClassCastException if it holds another kind
     * of value.
     */
    public final List<Map<String, Object>> items;

    public GPointAdapter(List<Map<String, Object>> contentList) {
        items = contentList;
    }

    @Override
    public int getItemViewType(int position) {
        return (int) items.get(position).get("type");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_gpoint_content_date, parent, false);
            return new TitleHolder(view);
        } else if (viewType == 102) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_gpoint_content, parent, false);
            return new ContentHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read from the map again, so the cast below matches the holder that
        // onCreateViewHolder built for this same type.
        int viewHolderType = getItemViewType(position);
        if (viewHolderType == 101) {
            bindTitle((TitleHolder) holder, position);
        } else if (viewHolderType == 102) {
            bindContent((ContentHolder) holder, position);
        }
    }

    public final void bindContent(ContentHolder holder, int position) {
        holder.contentText.setText((String) items.get(position).get("text"));
        // Puts a plus sign before the string form of gPoint, so 5 shows as "+5" and a missing key
        // shows as "+null".
        holder.pointText.setText("+" + items.get(position).get("gPoint"));
    }

    public final void bindTitle(TitleHolder holder, int position) {
        // A heading map needs a String under "date"; a value of another kind makes the cast throw.
        holder.dateText.setText((String) items.get(position).get("date"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        public final TextView dateText;

        public TitleHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_gPointDate);
        }
    }

    public class ContentHolder extends RecyclerView.ViewHolder {

        public final TextView contentText;
        public final TextView pointText;

        public ContentHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_gPointContent);
            pointText = (TextView) itemView.findViewById(R.id.tv_gPointNumber);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_gPointIcon);
            // Every entry row shows the same icon, so it is set once when the holder is made
            // rather than on each bind.
            imageView.setImageResource(R.drawable.common_icon_list_gpoint);
        }
    }
}
