/*
 * Connects the six view fields of a FindArticlesWebViewActivity to their views by id under a root
 * view, and on unbind clears the target reference and sets every one of those fields back to null.
 */
package com.eldevik.treadmill.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.ScrollWebView;

public class FindArticlesWebViewActivity_ViewBinding implements Unbinder {
  public FindArticlesWebViewActivity target;

  public FindArticlesWebViewActivity_ViewBinding(FindArticlesWebViewActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ScrollWebView.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FindArticlesWebViewActivity target = this.target;
    // Clearing the target just after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.shareImageView = null;
    target.mWebView = null;
    target.webViewLayout = null;
    target.titleLayout = null;
    target.titleTextView = null;
  }
}
