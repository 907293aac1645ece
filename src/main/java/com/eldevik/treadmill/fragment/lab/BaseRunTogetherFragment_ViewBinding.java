/*
 * Binds and releases the swipeLayout field of the run-together base fragment. Subclass bindings
 * call this constructor first and this unbind last.
 */
package com.eldevik.treadmill.fragment.lab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class BaseRunTogetherFragment_ViewBinding implements Unbinder {

    public BaseRunTogetherFragment fragment;

    public BaseRunTogetherFragment_ViewBinding(BaseRunTogetherFragment fragment, View view) {
        this.fragment = fragment;
        fragment.swipeLayout = Utils.findRequiredViewAsType(view, R.id.swipeLayout, "field 'swipeLayout'", SwipyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseRunTogetherFragment target = this.fragment;
        if (target != null) {
            // Nulling the target before clearing views means a repeated unbind falls through to
            // the IllegalStateException below.
            this.fragment = null;
            target.swipeLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
