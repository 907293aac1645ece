/*
 * Builds and shows the app's dialogs: two inflated AlertDialog layouts with OK and cancel buttons,
 * a full-screen pop window with the same two-button pattern, and DialogFragment prompts added
 * through one shared helper. In each two-button builder the caller's listener runs first, and the
 * dialog or window is dismissed afterwards, whether or not a listener was given. Window helpers
 * adjust an AlertDialog's gravity, width, dim and full-screen flag after it has been created. The
 * state checks report whether a dialog or DialogFragment is still on screen.
 */
package com.eldevik.treadmill.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.dialog.FeedbackPromptDialog;
import com.eldevik.treadmill.ui.smallGoal.SmallGoalDialogFragment;
import com.eldevik.treadmill.view.CustomPopWindow;

public class DialogUtil {

    /**
     * Keeps the layout's own button labels, because null OK and cancel strings leave those texts
     * unchanged.
     */
    public static AlertDialog createConfirmDialog(Context context, String title,
        String warnInfo, View.OnClickListener okListener,
        View.OnClickListener cancelListener) {

        return createCustomDialog(context, title, warnInfo, null, okListener, null, cancelListener);

    }

    /**
     * Returns null when no layout inflater service is available. Otherwise it returns a created
     * dialog that has not been shown, so the caller must call show.
     */
    public static AlertDialog createCustomDialog(Context context, String title,
        String warnInfo, String okStr, View.OnClickListener okListener, String cancelStr,
        View.OnClickListener cancelListener) {

        LayoutInflater mInflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mInflater == null) {
            return null;
        }

        // Inflated with no parent, so layout_* attributes on the root element are ignored.
        View dlgConfirmView = mInflater.inflate(R.layout.layout_custom_dialog, null);

        TextView titleTextView = (TextView) dlgConfirmView.findViewById(R.id.text_view_dialog_title);
        TextView warnInfoTextView = (TextView) dlgConfirmView.findViewById(R.id.textview_warn_info);
        warnInfoTextView.setText(warnInfo);
        titleTextView.setText(title);
        // The dialog is created before the listeners so that both anonymous listeners below can
        // capture it and dismiss it.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(dlgConfirmView).create();

        View.OnClickListener btnOkClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onClick(v);
                }
                // Dismissal follows the caller's callback, so the callback still sees the dialog
                // open. A callback that throws skips the dismiss.
                alertDialog.dismiss();
            }
        };

        View.OnClickListener btnCancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                alertDialog.dismiss();
            }
        };

        Button buttonCancel = (Button) dlgConfirmView.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(btnCancelClickListener);
        // A null or empty label keeps the default text from the layout.
        if (!TextUtils.isEmpty(cancelStr)) {
            buttonCancel.setText(cancelStr);
        }
        Button btnOk = (Button) dlgConfirmView.findViewById(R.id.button_ok);
        btnOk.setOnClickListener(btnOkClickListener);
        if (!TextUtils.isEmpty(okStr)) {
            btnOk.setText(okStr);
        }
        return alertDialog;

    }

    /**
     * 创建默认样式提示框（取消，确定按钮）
     *
     * @param warnInfo 提示文字
     * @param okListener 点击"确定"按钮监听
     * @param cancelListener 点击"取消"按钮监听
     */
    public static AlertDialog createDefaultWarnDialog(Context context, String warnInfo,
        View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Same null return and construction as createCustomDialog, but no title is set, and both
        // button labels are always replaced by the default strings fetched through AppHolder.
        LayoutInflater mInflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mInflater == null) {
            return null;
        }

        View dlgConfirmView = mInflater.inflate(R.layout.layout_default_warn_dialog, null);

        TextView warnInfoTextView = (TextView) dlgConfirmView.findViewById(R.id.textview_warn_info);
        warnInfoTextView.setText(warnInfo);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(dlgConfirmView).create();

        View.OnClickListener btnOkClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onClick(v);
                }
                alertDialog.dismiss();
            }
        };

        View.OnClickListener btnCancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                alertDialog.dismiss();
            }
        };

        Button buttonCancel = (Button) dlgConfirmView.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(btnCancelClickListener);
        buttonCancel.setText(AppHolder.getInstance().getString(R.string.dlg_default_cancel));
        Button btnOk = (Button) dlgConfirmView.findViewById(R.id.button_ok);
        btnOk.setOnClickListener(btnOkClickListener);
        btnOk.setText(AppHolder.getInstance().getString(R.string.dlg_default_ok));

        return alertDialog;
    }

    /**
     * 将Dialog放置在屏幕底部且宽度充满全屏
     */
    public static void setBottomFullWidth(AlertDialog alertDialog, Activity activity) {

        // A null activity leaves the dialog unchanged. The width comes from that activity's window
        // manager.
        if (activity == null) {
            return;
        }

        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        // When getWindow returns null, neither gravity nor width is applied.
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Display.getWidth gives the full display width in pixels, so the dialog spans edge to
            // edge while its height keeps its current value.
            lp.width = display.getWidth(); // 宽度
            window.setAttributes(lp);
        }
    }

    /**
     * dimAmount runs from 0 for no dimming to 1 for fully dark behind the dialog. The empty
     * BitmapDrawable replaces the default window background, so that background no longer draws
     * behind the inflated layout.
     */
    public static void setDimAmount(AlertDialog dialog, float amount) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawable(new BitmapDrawable());
            lp.dimAmount = amount;
            window.setAttributes(lp);
        }
    }

    public static void applyWindowStyle(AlertDialog dialog, boolean isFullScreen) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawable(new BitmapDrawable());
            lp.dimAmount = 0.5f;
            // In full-screen mode the window is sized to the screen reported by ScreenUtils, and
            // FLAG_FULLSCREEN hides the status bar. Otherwise width and height stay as they were.
            if (isFullScreen) {
                lp.width = ScreenUtils.getScreenWidth(dialog.getContext());
                lp.height = ScreenUtils.getScreenHeight(dialog.getContext());
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // The changes to lp take effect once written back with setAttributes.
            window.setAttributes(lp);
        }
    }

    /**
     * 显示对话框
     */
    public static void showDialogFragment(DialogFragment dialog, FragmentActivity activity,
        String tag) {
        try {
            // Skips a fragment that is already added, so showing the same instance twice does not
            // add it twice.
            if (dialog.isAdded()) {
                return;
            }

            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, tag);
            ft.commit();
            // Runs the add at once instead of on a later main-loop pass, so the fragment is added
            // by the time this method returns.
            fm.executePendingTransactions();
        } catch (Exception e) {
            // Any failure, such as committing after the activity has saved its state, is reported
            // and swallowed, so the caller gets no signal.
            CoreUtils.reportException(e);
        }
    }


    public static boolean isFragmentDialogShowing(DialogFragment dialogFragment) {
        // Returns false for a null fragment or when getDialog() returns null.
        return dialogFragment != null && dialogFragment.getDialog() != null &&
                dialogFragment.getDialog().isShowing();
    }

    /**
     * True only for a showing dialog. When the dialog's base context is an Activity, that activity
     * must also be neither finishing nor destroyed.
     */
    public static boolean isDialogActive(Dialog dialog) {
        if (dialog == null) {
            return false;
        }

        boolean ret = dialog.isShowing();
        if (!ret) {
            return false;
        }

        // Takes the base context of the dialog's context. If that is not an Activity, the showing
        // state alone decides the result.
        Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                ret = false;
            } else if (activity.isDestroyed()) {
                ret = false;
            }
        }

        return ret;
    }

    /**
     * isEditFinished reaches the dialog as the argument KEY_IS_EDIT_FINISHED, and isFinishActivity
     * decides whether dismissing the dialog also finishes the activity.
     */
    public static void showFeedbackPrompt(boolean isEditFinished, boolean isFinishActivity,
            FragmentActivity activity) {
        final FeedbackPromptDialog dialog =
                new FeedbackPromptDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT_FINISHED", isEditFinished);
        dialog.setArguments(bundle);
        dialog.setDismissListener(new FeedbackPromptDialog.onDismissListener() {
            @Override
            public void onDismiss() {
                // Checked at dismiss time, which can be long after this call, so the activity is
                // finished only if CoreUtils still considers it usable then.
                if (!CoreUtils.isActivityUnusable(activity)
                    && isFinishActivity) {
                    activity.finish();
                }
            }
        });

        DialogUtil.showDialogFragment(dialog, activity, FeedbackPromptDialog.class.getName());
    }

    /**
     * Unlike the AlertDialog builders, this one shows the window itself: it fills the parent, is
     * centered in the window holding view, uses a 0.7 dim and has outside touch turned off. It
     * returns null when no inflater is available.
     */
    public static CustomPopWindow createConfirmPopWindow(View view, Context context, String title,
            String warnInfo, String okStr, View.OnClickListener okListener, String cancelStr, View.OnClickListener cancelListener) {
        LayoutInflater mInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mInflater == null) {
            return null;
        }

        View contentView = mInflater.inflate(R.layout.normal_pop_window_dialog, null);

        TextView titleTextView = (TextView) contentView.findViewById(2131298003);
        TextView warnInfoTextView = (TextView) contentView.findViewById(2131296682);
        warnInfoTextView.setText(warnInfo);
        titleTextView.setText(title);
        CustomPopWindow.PopupWindowBuilder builder;
        builder = new CustomPopWindow.PopupWindowBuilder(context);
        builder.setContentView(contentView);
        builder.setDimBackground(true);
        builder.setDimValue(0.7f);
        builder.setOutsideTouchable(false);
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // showAtLocation runs here, before the button listeners below are attached.
        final CustomPopWindow customPopWindow = builder.create().showAtLocation(view, Gravity.CENTER, 0, 0);

        View.OnClickListener btnOkClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onClick(v);
                }
                customPopWindow.dismiss();
            }
        };

        View.OnClickListener btnCancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                customPopWindow.dismiss();
            }
        };

        TextView buttonCancel = (TextView) contentView.findViewById(2131296552);
        buttonCancel.setOnClickListener(btnCancelClickListener);
        // As in createCustomDialog, only a non-empty label replaces the layout's text.
        if (!TextUtils.isEmpty(cancelStr)) {
            buttonCancel.setText(cancelStr);
        }
        TextView btnOk = (TextView) contentView.findViewById(2131296668);
        btnOk.setOnClickListener(btnOkClickListener);
        if (!TextUtils.isEmpty(okStr)) {
            btnOk.setText(okStr);
        }
        return customPopWindow;
    }

    /**
     * 微信支付提示框
     */
    public static SmallGoalDialogFragment showWeChatPayGoalDialog(FragmentActivity activity, String content,
                                                                  View.OnClickListener onClickListener) {
        // Passes content, an empty string, the i_know label and the WeChatPay type. The fragment
        // is shown only if newInstance returned non-null, and that same possibly null value is
        // returned.
        SmallGoalDialogFragment smallGoalDialogFragment = SmallGoalDialogFragment.newInstance(
                content, "", AppHolder.getContext().getString(R.string.i_know),
                SmallGoalDialogFragment.DialogType.WeChatPay, onClickListener);
        if (smallGoalDialogFragment != null)
        {
            DialogUtil.showDialogFragment(smallGoalDialogFragment, activity, smallGoalDialogFragment.getClass().getName());
        }
        return smallGoalDialogFragment;
    }

    /**
     * 微信绑定提示框
     */
    public static SmallGoalDialogFragment showBindingWeChatDialog(FragmentActivity activity, String title,
                                                                  String content, View.OnClickListener onClickListener) {
        // Same pattern as showWeChatPayGoalDialog, passing title and content with the
        // dialog_binding label and the BindingWeChat type.
        SmallGoalDialogFragment smallGoalDialogFragment = SmallGoalDialogFragment.newInstance(
                title, content, AppHolder.getContext().getString(R.string.dialog_binding),
                SmallGoalDialogFragment.DialogType.BindingWeChat, onClickListener);
        if (smallGoalDialogFragment != null)
        {
            DialogUtil.showDialogFragment(smallGoalDialogFragment, activity, smallGoalDialogFragment.getClass().getName());
        }
        return smallGoalDialogFragment;
    }
}
