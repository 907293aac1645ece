/*
 * Nickname page. ButterKnife binds the views, the base class wires only the back arrow, and
 * initViews prefills the stored nickname and attaches throttled RxView click streams. The confirm
 * arrow runs submitNickname; once its checks pass, saveAndExit stores the text through
 * UserInfoManager and advances the host. Tapping the background hides the soft keyboard and
 * tapping the text box shows it. When the page is shown it opens the keyboard and picks the head
 * image by sex, and when hidden it closes the keyboard.
 */
package com.eldevik.treadmill.ui.guide.setInformation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.ui.guide.SetInformationActivity;
import com.eldevik.treadmill.utils.VerificationUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class NicknameFragment extends BaseSetInformationFragment {

    @BindView(R.id.title_text)
    public TextView titleTextView;
    @BindView(R.id.nickname_img_view)
    public ImageView nicknameImageView;
    @BindView(R.id.nickname_edit_text)
    public EditText nicknameEditText;
    /**
     * This field hides the base class's nextButton. Because bindNextButton is not called here, the
     * base field stays unset, so initViews sets the confirm image directly on this field instead
     * of through setNextButtonImage.
     */
    @BindView(R.id.right_arrow_btn)
    public ImageButton nextButton;
    @BindView(R.id.setting_nickname_layout)
    public RelativeLayout rootLayout;
    /**
     * Left null if getContext returns null at creation; showKeyboard and hideKeyboard expect it to
     * be set.
     */
    public InputMethodManager inputMethodManager;


    public Unbinder unbinder;

    public NicknameFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingNicknameView = inflater.inflate(R.layout.fragment_nickname, container, false);
        unbinder = ButterKnife.bind(this, settingNicknameView);

        // Only the back arrow goes through the base class. The confirm arrow is handled by the
        // throttled stream in initViews, so the base next listener is never attached.
        super.bindBackButton(settingNicknameView);

        initInputMethod();
        initViews();

        return settingNicknameView;
    }


    public final void initInputMethod() {
        if (getContext() != null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    public final void initViews() {
        nextButton.setImageResource(R.mipmap.icon_ok);

        titleTextView.setText(getString(R.string.personal_info_nickname));
        // A stored nickname equal to the reserved literal is not prefilled and the box stays
        // empty. Any other stored name is shown with the cursor at its end.
        if (!UserInfoManager.getNickName().equals("Gfit")) {
            nicknameEditText.setText(UserInfoManager.getNickName());
            nicknameEditText.setSelection(UserInfoManager.getNickName().length());
        }
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap submits once.
        RxView.clicks(nextButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submitNickname();
            }
        });
        RxView.clicks(rootLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideKeyboard();
            }
        });
        RxView.clicks(nicknameEditText).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showKeyboard();
            }
        });
    }


    public final void submitNickname() {
        String nickName = nicknameEditText.getText().toString();
        // Checks run in order. A third-party login that keeps its current name is saved without
        // validation. Otherwise the name must pass isNicknameValid, and the reserved literal is
        // refused with a toast. For example, a third-party user whose stored name would fail the
        // validator can still continue unchanged.
        if (UserInfoManager.isThirdPartyLogin() && UserInfoManager.getNickName().equals(nickName)) {
            saveAndExit();
        } else if (!VerificationUtils.isNicknameValid(nickName)) {
            VerificationUtils.showNicknameError(nickName);
        } else if (nickName.equals("Gfit")) {
            AppToast.showToastById(R.string.setting_info_unavailable);
        } else {
            saveAndExit();
        }
    }

    public void saveAndExit() {
        // Reached only after submitNickname's checks or its third-party shortcut, whereas the base
        // next listener saves without any checks.
        saveSelection();
        if (getActivity() != null) {
            ((SetInformationActivity) getActivity()).nextPage();
        }
    }

    @Override
    public void saveSelection() {
        String name = nicknameEditText.getText().toString();
        UserInfoManager.setNickName(name);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showKeyboard();
            updateAvatar();
        } else {
            // Guarded because the bound fields are null before binding and after onDestroyView's
            // unbind.
            if (nicknameEditText != null) hideKeyboard();
        }
    }

    public final void updateAvatar() {
        // SEX_FEMALE shows the woman head; any other value shows the man head.
        if (UserInfoManager.getSex() == UserInfoManager.SEX_FEMALE) {
            nicknameImageView.setImageResource(R.mipmap.head_big_woman);
        } else {
            nicknameImageView.setImageResource(R.mipmap.head_big_man);
        }
    }

    public void showKeyboard() {
        // Focusability is restored first because hideKeyboard turns it off; a view that cannot
        // take focus ignores requestFocus, leaving the keyboard with no target.
        nicknameEditText.setFocusable(true);
        nicknameEditText.setFocusableInTouchMode(true);
        nicknameEditText.requestFocus();
        nicknameEditText.findFocus();
        inputMethodManager.showSoftInput(nicknameEditText, InputMethodManager.SHOW_FORCED);
    }

    public void hideKeyboard() {
        nicknameEditText.setFocusable(false);

        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(nicknameEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
