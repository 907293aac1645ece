/*
 * Abstract binding that passes the component, root and field count to ViewDataBinding and stores
 * layoutParent as layoutCard and lcHeat as lineChart; the tvHeat TextView is not kept.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class CardFinishHeartBinding extends ViewDataBinding {
    public final QMUILinearLayout layoutCard;
    public final LineChart lineChart;

    public CardFinishHeartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QMUILinearLayout layoutParent, LineChart lcHeat, TextView tvHeat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCard = layoutParent;
        this.lineChart = lcHeat;
    }

}
