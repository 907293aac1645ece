/*
 * Feeds a TopRightMenu popup's RecyclerView with MenuItem rows, each showing an optional icon, its
 * text and a divider. Row backgrounds are pressed-state selectors that differ for the first row,
 * the last row and the rows between, and the last row hides its divider. A tap dismisses the
 * owning menu and reports the row position to the listener set through setOnMenuItemClickListener.
 * With no listener set, taps do nothing.
 */
package com.eldevik.treadmill.adapter.course;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.course.currentDetail.MenuItem;
import com.eldevik.treadmill.view.top.TopRightMenu;

import java.util.List;

public class TopRightMenuAdapter extends RecyclerView.Adapter<TopRightMenuAdapter.TopRightMenuViewHolder> {

    public Context context;
    public List<MenuItem> menuItems;

    public TopRightMenu topRightMenu;

    /**
     * Null until setOnMenuItemClickListener is called.
     */
    public TopRightMenu.OnMenuItemClickListener menuItemClickListener;

    public boolean showIcon;

    public TopRightMenuAdapter(Context context, TopRightMenu topRightMenu, List<MenuItem> menuItems, boolean showIcon) {
        this.context = context;
        this.topRightMenu = topRightMenu;
        this.menuItems = menuItems;
        this.showIcon = showIcon;
    }


    /**
     * 设置全部条目
     */
    public void setMenuItems(List<MenuItem> data) {
        this.menuItems = data;
        notifyDataSetChanged();
    }

    /**
     * 设置图片是否显示
     */
    public void setShowIcon(boolean show) {
        this.showIcon = show;
        notifyDataSetChanged();
    }

    @Override
    public TopRightMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.arti_widget_top_right_menu_item, viewGroup, false);
        return new TopRightMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopRightMenuViewHolder holder, int position) {
        MenuItem menuItem = menuItems.get(position);

        if (showIcon) {
            holder.iconView.setVisibility(View.VISIBLE);
            int resId = menuItem.getIcon();
            // Negative icon ids are passed as 0.
            holder.iconView.setImageResource(resId >= 0 ? resId : 0);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        holder.titleText.setText(menuItem.getText());
        // This is reset on each bind because holders are reused, and one last bound as the final
        // row would still have its divider hidden.
        holder.divider.setVisibility(View.VISIBLE);

        // 第一个
        if (position == 0) {
            holder.itemContainer.setBackground(createStateDrawable(context, -1, R.drawable.arti_top_right_menu_first_selector));
        }
        // 最后一个
        else if (position == menuItems.size() - 1) {
            holder.divider.setVisibility(View.GONE);
            holder.itemContainer.setBackground(createStateDrawable(context, -1, R.drawable.arti_top_right_menu_last));
        } else {
            holder.itemContainer.setBackground(createStateDrawable(context, -1, R.drawable.arti_top_right_menu_item));
        }

        // The position is captured at bind time, and the click reports this value rather than the
        // position at the moment of the tap.
        final int pos = holder.getLayoutPosition();
        // 点击事件
        holder.itemContainer.setOnClickListener(v -> onItemClick(pos, v));
    }

    private void onItemClick(int pos, View v) {
        // Without a listener the menu is not dismissed either.
        if (menuItemClickListener != null) {
            topRightMenu.dismiss();
            menuItemClickListener.onItemClick(pos);
        }
    }

    /**
     * create shape selector
     *
     * @param ctx              the context
     * @param defaultDrawableRes default drawable
     * @param pressedDrawableRes pressed drawable
     * @return return StateListDrawable
     */
    public final StateListDrawable createStateDrawable(Context ctx, int defaultDrawableRes, int pressedDrawableRes) {
        StateListDrawable sld = new StateListDrawable();

        Drawable defaultDrawable = null;
        // -1 means no drawable for that state. Every call in this adapter passes -1 as the
        // default, so rows have no background unless pressed.
        if (defaultDrawableRes != -1) {
            defaultDrawable = ctx.getResources().getDrawable(defaultDrawableRes);
        }

        Drawable pressDrawable = null;
        if (pressedDrawableRes != -1) {
            pressDrawable = ctx.getResources().getDrawable(pressedDrawableRes);
        }

        // The pressed state is added before the empty state set because StateListDrawable uses the
        // first matching entry, and the empty set matches every state.
        sld.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        sld.addState(new int[]{}, defaultDrawable);
        return sld;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return menuItems == null ? 0 : menuItems.size();
    }

    public void setOnMenuItemClickListener(TopRightMenu.OnMenuItemClickListener onMenuItemClickListener) {
        this.menuItemClickListener = onMenuItemClickListener;
    }

    public class TopRightMenuViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup itemContainer;
        public ImageView iconView;
        public TextView titleText;
        public View divider;

        public TopRightMenuViewHolder(View itemView) {
            super(itemView);
            itemContainer = (ViewGroup) itemView;
            iconView = (ImageView) itemView.findViewById(R.id.menu_item_icon);
            titleText = (TextView) itemView.findViewById(R.id.menu_item_text);
            divider = itemView.findViewById(R.id.divider);
        }
    }


}
