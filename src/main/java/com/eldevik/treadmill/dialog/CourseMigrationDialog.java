/*
 * An alert dialog that holds a spinning progress view and its root layout in public fields, which
 * CourseMigrationDialog_ViewBinding fills from a view hierarchy by id.
 */
package com.eldevik.treadmill.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.progress.LoadingProgressView;

/**
 * 名称: CourseMigrationDialog
 * 描述: 课程迁移Dialog
 */
public class CourseMigrationDialog extends AlertDialog {
    @BindView(R.id.loadingProgressView)
    public LoadingProgressView loadingProgressView; //转圈进度条

    @BindView(R.id.rootLayout)
    public RelativeLayout rootLayout;

    protected CourseMigrationDialog(Context context) {
        super(context);
    }
}
