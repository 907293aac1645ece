/*
 * Builds one PopupWindow around a vertical RecyclerView and shows it as a drop-down under an
 * anchor view. The RecyclerView's adapter shares this menu's item list and is also given this menu
 * instance. Callers add items and a click listener, may set a size, and then call showAtAnchor.
 * Width and height are read only when the menu is shown, so size changes take effect on the next
 * show.
 */
package com.eldevik.treadmill.view.top;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.adapter.course.TopRightMenuAdapter;
import com.eldevik.treadmill.data.entity.course.currentDetail.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup menu dropped below an anchor at the top right, one row per MenuItem. A click closes the
 * menu and reports the row position.
 */
public class TopRightMenu {

    public interface OnMenuItemClickListener {
        void onItemClick(int position);
    }

    public final Activity activity;
    public final PopupWindow popupWindow;
    public final RecyclerView recyclerView;
    public final TopRightMenuAdapter adapter;
    /**
     * The same list object goes to the adapter in the constructor and again on every addMenuItems
     * call. Items therefore accumulate, and nothing in this class removes them.
     */
    public final List<MenuItem> menuItems = new ArrayList<>();
    /**
     * WRAP_CONTENT is a negative constant, so showAtAnchor applies no horizontal shift until a
     * positive width is set.
     */
    public int menuWidth = RecyclerView.LayoutParams.WRAP_CONTENT;
    public int menuHeight = RecyclerView.LayoutParams.WRAP_CONTENT;

    public TopRightMenu(Activity activity) {
        this.activity = activity;
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TopRightMenuAdapter(activity, this, menuItems, false);
        recyclerView.setAdapter(adapter);
        popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(recyclerView);
        // Being focusable and outside-touchable, with a non-null background, lets a touch outside
        // the popup or the Back key close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMenuWidth(int width) {
        menuWidth = width;
    }

    public void setMenuHeight(int height) {
        menuHeight = height;
    }

    public void addMenuItems(List<MenuItem> items) {
        menuItems.addAll(items);
        adapter.setMenuItems(menuItems);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        adapter.setOnMenuItemClickListener(listener);
    }

    /**
     * Right edge aligned with the anchor's right edge, just below it.
     */
    public void showAtAnchor(View anchor) {
        popupWindow.setWidth(menuWidth);
        popupWindow.setHeight(menuHeight);
        // Example: an anchor 120 px wide and a menu 400 px wide give xOff = -280, so the popup's
        // right edge lines up with the anchor's right edge. With wrap_content the width is not
        // known yet, so the popup starts at the anchor's left edge.
        int xOff = menuWidth > 0 ? anchor.getWidth() - menuWidth : 0;
        popupWindow.showAsDropDown(anchor, xOff, 0);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
