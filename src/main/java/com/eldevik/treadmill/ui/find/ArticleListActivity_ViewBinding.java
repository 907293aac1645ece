/*
 * Connects each view field of an ArticleListActivity to its view in a layout and clears the fields
 * again on unbind. The constructor looks up the views by id under the given root and stores them
 * on the target. unbind drops the target reference first and then sets every bound field back to
 * null, so the activity no longer holds the views.
 */
package com.eldevik.treadmill.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.scrollview.GradationScrollView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class ArticleListActivity_ViewBinding implements Unbinder {
  public ArticleListActivity target;

  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing under source
    // or the view has another type, so a layout lacking any of these eleven views cannot be bound.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradationScrollView.class);
    target.articleNameTextView = Utils.findRequiredViewAsType(source, R.id.articleNameTextView, "field 'articleNameTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.titleImageView, "field 'titleImageView'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipyRefreshLayout.class);
    target.articleDescribeTextView = Utils.findRequiredViewAsType(source, R.id.articleDescribeTextView, "field 'articleDescribeTextView'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticleListActivity target = this.target;
    // Because the target is cleared right after this check, a second unbind call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.articleNameTextView = null;
    target.titleTextView = null;
    target.recyclerView = null;
    target.topLayout = null;
    target.titleLayout = null;
    target.rootLayout = null;
    target.titleImageView = null;
    target.swipeLayout = null;
    target.articleDescribeTextView = null;
    target.back = null;
  }
}
