/*
 * Exposes the pace card's root as layoutCard and its RecyclerView as rvPace.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class CardFinishPaceBinding extends ViewDataBinding {
  public final QMUIConstraintLayout layoutCard;

  public final RecyclerView rvPace;

  public CardFinishPaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIConstraintLayout layoutParent, RecyclerView rvStatisticData, TextView tvDistance,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // layoutParent must be the card root; CardFinishPaceBindingImpl passes slot 0 here and then
    // clears that view's tag.
    this.layoutCard = layoutParent;
    // rvStatisticData is exposed as rvPace.
    this.rvPace = rvStatisticData;
  }
}
