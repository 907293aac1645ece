/*
 * Gives the search-failure dialog a rowing layout and takes its cancel and confirm areas from it;
 * the base class calls setContentLayout first, so both lookups find views in this layout.
 */
package com.eldevik.treadmill.dialog;

import android.content.Context;
import android.view.View;

import com.eldevik.treadmill.R;

public class RowingSearchFailureDialog extends SearchFailureDialog{
    public RowingSearchFailureDialog(Context context, View.OnClickListener successListener) {
        super(context, successListener);
    }

    @Override
    public View getCancelView() {
        return findViewById(R.id.relative_layout_search_cancel);
    }

    @Override
    public View getConfirmView() {
        return findViewById(R.id.relative_layout_search_confirm);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.dialog_layout_incline_4_rowing);
    }
}
