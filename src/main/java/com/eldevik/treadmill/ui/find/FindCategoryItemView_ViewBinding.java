/*
 * Connects FindCategoryItemView's five view fields to the views of a source tree and clears them
 * again. The constructor looks up each required id and assigns the matching field. unbind nulls
 * them all and works only once.
 */
package com.eldevik.treadmill.ui.find;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class FindCategoryItemView_ViewBinding implements Unbinder {
  public FindCategoryItemView target;

  public FindCategoryItemView_ViewBinding(FindCategoryItemView target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or its view has another type, and the message
    // names the field.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_name_text_view, "field 'nameTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.item_content_text_view, "field 'contentTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreTextView = Utils.findRequiredViewAsType(source, R.id.load_more_text_view, "field 'loadMoreTextView'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.item_title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindCategoryItemView target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.contentTextView = null;
    target.recyclerView = null;
    target.loadMoreTextView = null;
    target.titleLayout = null;
  }
}
