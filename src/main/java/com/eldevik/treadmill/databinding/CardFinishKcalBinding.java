/*
 * Holds the kcal card's views as public fields under new names, for example tvFinishCalorie is
 * kept as tvKcal and viewDivideLine as divideLine.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class CardFinishKcalBinding extends ViewDataBinding {
  public final TextView tvMetabolismDesc;

  public final QMUIConstraintLayout layoutCard;

  public final TextView tvKcal;

  public final TextView tvMetabolism;

  public final View divideLine;

  public CardFinishKcalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIConstraintLayout layoutParent, TextView tvBasalMetabolismDesc, TextView tvFinishCalorie,
      TextView tvFinishCalorieTitle, TextView tvFinishMetabolism, TextView tvFinishMetabolismTitle,
      TextView tvTitle, View viewDivideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    // Callers reach the root only as layoutCard; CardFinishKcalBindingImpl clears its tag right
    // after this constructor returns.
    this.layoutCard = layoutParent;
    this.tvMetabolismDesc = tvBasalMetabolismDesc;
    this.tvKcal = tvFinishCalorie;
    this.tvMetabolism = tvFinishMetabolism;
    this.divideLine = viewDivideLine;
  }
}
