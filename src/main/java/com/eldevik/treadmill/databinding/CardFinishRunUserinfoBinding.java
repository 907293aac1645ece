/*
 * Exposes the finished-run user card's views as public fields: the root layoutParent as
 * contentLayout, the avatar as userPhotoImage, a RecyclerView as imageRecycler, and text views
 * such as tvAloriesDesc as caloriesDescText.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class CardFinishRunUserinfoBinding extends ViewDataBinding {
  public final TextView caloriesDescText;

  public final View dividerLine;

  public final TextView finishSymbolText;

  public final RecyclerView imageRecycler;

  public final QMUIRadiusImageView2 userPhotoImage;

  public final TextView userNameText;

  public final QMUIConstraintLayout contentLayout;

  public CardFinishRunUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divideLine, QMUIRadiusImageView2 ivUserPhoto, QMUIConstraintLayout layoutParent,
      RecyclerView rvImage, TextView tvAloriesDesc, TextView tvFinishSymbolize, TextView tvRunTime,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = divideLine;
    this.userPhotoImage = ivUserPhoto;
    // contentLayout is the root; the Impl passes it from slot 0 and clears its tag once this
    // constructor returns.
    this.contentLayout = layoutParent;
    this.imageRecycler = rvImage;
    this.caloriesDescText = tvAloriesDesc;
    this.finishSymbolText = tvFinishSymbolize;
    this.userNameText = tvUserName;
  }
}
