/*
 * Holds final references to a recycler view and a top bar, both passed in by a subclass and kept
 * under their parameter names.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ActivityAlbumSubscribedBinding extends ViewDataBinding {

  public final RecyclerView rvAlbum;

  public final QMUITopBar topBar;

  public ActivityAlbumSubscribedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAlbum, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAlbum = rvAlbum;
    this.topBar = topBar;
  }
}
