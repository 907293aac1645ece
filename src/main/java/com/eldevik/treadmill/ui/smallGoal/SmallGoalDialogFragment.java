/*
 * Dialog used by the small-goal flow for WeChat binding, payment and subscription prompts.
 * newInstance stores the texts and type in static fields and in the fragment arguments, and the
 * confirm listener in a static field and on the instance. onCreateView copies the arguments back
 * into the static fields, and then setupViews chooses the visible views by type. Confirm runs the
 * static listener and dismisses the dialog, while the close icon only dismisses it.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.dialog.BaseDialogFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class SmallGoalDialogFragment extends BaseDialogFragment {
    @BindView(R.id.title_tv)
    public TextView titleTextView;
    @BindView(R.id.iv_content)
    public ImageView contentImageView;
    @BindView(R.id.content_tv)
    public TextView contentTextView;
    @BindView(R.id.confirm_tv)
    public TextView confirmTextView;
    @BindView(R.id.top_tv)
    public TextView topTitleTextView;
    @BindView(R.id.iv_dialog_dismiss)
    public ImageView dialogDismissImageView;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * The arguments are held in static fields, so every instance shares them and the latest
     * newInstance call decides what any instance shows. All but the listener are also kept in the
     * fragment arguments and read back when the view is created.
     */
    public static String title;
    public static String content;
    public static String okText;
    public static DialogType dialogType;
    public static View.OnClickListener okButtonListener;

    /**
     * Bundle keys for the arguments; the listener has no key because a click listener cannot be
     * stored in a Bundle.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_OK_TEXT = "ok_text";
    private static final String ARG_DIALOG_TYPE = "dialog_type";

    /**
     * The listener this instance was built with; it is null when the system recreates the fragment
     * without newInstance.
     */
    private View.OnClickListener confirmListener;

    public enum DialogType {
        BindingWeChat, WeChatPay, WeChatSubscription
    }

    public static SmallGoalDialogFragment newInstance(String title_text, String content_text, String ok_text,
                                                      DialogType dialog_type,
                                                      View.OnClickListener ok_button_listener) {
        SmallGoalDialogFragment smallGoalDialogFragment = new SmallGoalDialogFragment();
        title = title_text;
        content = content_text;
        okText = ok_text;
        dialogType = dialog_type;
        okButtonListener = ok_button_listener;
        // Keeping the listener on the instance as well lets onDestroy tell whether the static
        // listener still belongs to this dialog.
        smallGoalDialogFragment.confirmListener = ok_button_listener;

        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title_text);
        args.putString(ARG_CONTENT, content_text);
        args.putString(ARG_OK_TEXT, ok_text);
        args.putSerializable(ARG_DIALOG_TYPE, dialog_type);
        smallGoalDialogFragment.setArguments(args);

        return smallGoalDialogFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_small_goal, container, false);
        unbinder = ButterKnife.bind(this, dialogView);

        Bundle args = getArguments();
        if (args != null) {
            // Reading the arguments back overwrites the static fields just before setupViews reads
            // them, so the dialog shows its own texts and type, not those of a later newInstance
            // call.
            title = args.getString(ARG_TITLE);
            content = args.getString(ARG_CONTENT);
            okText = args.getString(ARG_OK_TEXT);
            dialogType = (DialogType) args.getSerializable(ARG_DIALOG_TYPE);
        }
        // A dialog recreated after a rotation takes over the listener it still shows.
        if (confirmListener == null) {
            confirmListener = okButtonListener;
        }

        setupViews();

        return dialogView;
    }

    public final void setupViews() {
        // A null dialogType would throw NullPointerException in this switch. BindingWeChat shows
        // the title and content beside the large logo, while WeChatPay shows only the top title
        // over the success image.
        switch (dialogType) {
            case BindingWeChat:
                topTitleTextView.setVisibility(View.GONE);
                titleTextView.setVisibility(View.VISIBLE);
                contentTextView.setVisibility(View.VISIBLE);

                // 配置界面
                contentImageView.setImageResource(R.drawable.wechat_logo_big);
                titleTextView.setText(title);
                contentTextView.setText(content);
                break;
            case WeChatPay:
                topTitleTextView.setVisibility(View.VISIBLE);
                titleTextView.setVisibility(View.GONE);
                contentTextView.setVisibility(View.GONE);

                // 配置界面
                contentImageView.setImageResource(R.drawable.wechat_pay_success);
                topTitleTextView.setText(title);
                break;
            case WeChatSubscription:
                topTitleTextView.setVisibility(View.GONE);
                titleTextView.setVisibility(View.VISIBLE);
                contentTextView.setVisibility(View.VISIBLE);

                contentImageView.setImageResource(R.drawable.wechat_subscription);
                titleTextView.setText(title);
                contentTextView.setText(content);
            default:
                break;
        }

        // The button text is set for every dialog type.
        confirmTextView.setText(okText);

        // throttleFirst accepts the first tap and ignores further taps for one second, so a double
        // tap cannot run the listener twice.
        RxView.clicks(confirmTextView)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe((Void) -> onConfirmClick(Void));
        RxView.clicks(dialogDismissImageView)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe((Void) -> onDismissClick(Void));
    }

    /**
     * Calls the shared static listener with the confirm view, and dismisses the dialog even when
     * no listener is set.
     */
    private void onConfirmClick(Void v) {
        if (okButtonListener != null) {
            okButtonListener.onClick(confirmTextView);
        }
        dismiss();
    }

    private void onDismissClick(Void v) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields and throws if called a second time.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A rotation recreates the dialog, which still needs the listener.
        if (okButtonListener == confirmListener && !requireActivity().isChangingConfigurations()) {
            okButtonListener = null;
        }
    }
}
