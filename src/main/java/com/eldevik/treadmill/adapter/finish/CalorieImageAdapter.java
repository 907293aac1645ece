/*
 * Shows a grid or list of images in a RecyclerView, one per integer in the list handed to the
 * constructor. Each integer is turned into a drawable through SymbolizeHeatTable2.getDrawableId
 * when the row is bound, so the list holds keys rather than resource ids.
 */
package com.eldevik.treadmill.adapter.finish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.finish.SymbolizeHeatTable2;

import java.util.List;

public class CalorieImageAdapter extends RecyclerView.Adapter<CalorieImageAdapter.ViewHolder> {
    /**
     * Read on every bind and count query, so changes to this list must be followed by a notify
     * call on the adapter.
     */
    public List<Integer> items;
    public Context context;

    public CalorieImageAdapter(Context context, List<Integer> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calorie_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The integer at this position is looked up with SymbolizeHeatTable2.getDrawableId, and
        // the resulting resource is set on the row's image.
        holder.imageView.setImageResource(SymbolizeHeatTable2.getDrawableId(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only swaps the image resource and does no view
            // search.
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
