/*
 * Abstract base binding that takes nineteen views from its subclass constructor, hands the binding
 * component, root and local field count to ViewDataBinding, and keeps nine of the views in public
 * final fields for callers.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
    public final RadioGroup radioGroupLv;
    public final RadioGroup radioGroupTime;
    public final RadioButton rbAllLv;
    public final RadioButton rbAllTime;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeLayout;
    public final QMUITopBar topBar;
    public final TextView tvHotCourse;
    public final TextView tvNewCourse;

    /**
     * Views arrive by position, so this parameter order and the casts in the subclass constructor
     * must change together, or views land in the wrong fields or fail their casts.
     */
    public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup radioGroupLv, RadioGroup radioGroupTime, RadioButton rbAllLv,
        RadioButton rbAllTime, RadioButton rbLv1, RadioButton rbLv2, RadioButton rbLv3,
        RadioButton rbLv4, RadioButton rbLv5, RadioButton rbTime20, RadioButton rbTime30,
        RadioButton rbTime40, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout,
        QMUITopBar topBar, TextView tvHotCourse, TextView tvLvScreen, TextView tvNewCourse,
        TextView tvTimeScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only these nine views are kept; rbLv1 to rbLv5, rbTime20, rbTime30, rbTime40, tvLvScreen
        // and tvTimeScreen are not stored anywhere.
        this.radioGroupLv = radioGroupLv;
        this.radioGroupTime = radioGroupTime;
        this.rbAllLv = rbAllLv;
        this.rbAllTime = rbAllTime;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.topBar = topBar;
        this.tvHotCourse = tvHotCourse;
        this.tvNewCourse = tvNewCourse;
    }

}
