/*
 * Exposes the elliptical workout finish screen's pace, training point and user cards and its top
 * bar as final fields, set once in the constructor. Parameter names differ from the fields; for
 * example, layoutFinishPace becomes finishPaceCard. A subclass supplies the views by position, so
 * parameter order is what ties each view to its field.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.ui.finish.common.FinishPaceCard;
import com.eldevik.treadmill.ui.finish.common.FinishRowUserCard;
import com.eldevik.treadmill.ui.finish.common.FinishTrainPointCard;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class FragmentEllipticalFinishBinding extends ViewDataBinding {
  @NonNull
  public final FinishPaceCard finishPaceCard;

  @NonNull
  public final FinishTrainPointCard finishTrainPointCard;

  @NonNull
  public final FinishRowUserCard finishUserCard;

  @NonNull
  public final QMUITopBar topBar;

  public FragmentEllipticalFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout finishCardLayout, ImageView ivBg,
      FinishPaceCard layoutFinishPace, FinishTrainPointCard layoutFinishTrainPoint,
      FinishRowUserCard layoutFinishUser, NestedScrollView scrollViewContent, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishPaceCard = layoutFinishPace;
    this.finishTrainPointCard = layoutFinishTrainPoint;
    this.finishUserCard = layoutFinishUser;
    this.topBar = topBar;
  }
}
