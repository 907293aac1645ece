/*
 * Holds final references to five views (a top bar, a recycler view, two text views and a plain
 * View) that a subclass passes in after binding its layout.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ActivityAlbumAllBinding extends ViewDataBinding {

  public final View blockTop;

  public final RecyclerView rvAlbumSelect;

  public final QMUITopBar topBar;

  public final TextView tvHotFirst;

  public final TextView tvNewFirst;

  /**
   * rvAblumSelect is stored as rvAlbumSelect; the other views keep their parameter names.
   */
  public ActivityAlbumAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blockTop, RecyclerView rvAblumSelect, QMUITopBar topBar, TextView tvHotFirst,
      TextView tvNewFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockTop = blockTop;
    this.rvAlbumSelect = rvAblumSelect;
    this.topBar = topBar;
    this.tvHotFirst = tvHotFirst;
    this.tvNewFirst = tvNewFirst;
  }
}
