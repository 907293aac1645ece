/*
 * Builds the content views for user-profile setting dialogs. createDialog inflates the layout for
 * a setting type, sets its title and wires the cancel button to callback.onCancel. The nickname
 * and height builders add an input field or a picker plus an OK button, which saves the value
 * through UserInfoManager and reports the type to callback.onResult. Showing and dismissing the
 * returned view is left to the caller.
 */
package com.eldevik.treadmill.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.view.BirthdayViewInitiator;
import com.eldevik.treadmill.view.picker.PickerView;

import java.util.ArrayList;
import java.util.List;

public class SettingDialogUtils {

    @SuppressLint("InflateParams")
    public static View createDialog(Activity activity,
                                    final SettingDialogInterface callback, int settingType) {
        String title = "";
        int contentViewID = 0;
        // settingType 1 is the nickname dialog, 3 the height dialog
        switch (settingType) {
            case 1:
                contentViewID = 2131493056;
                title = activity.getString(2131821465);
                break;
            case 2:
                contentViewID = 2131493069;
                title = activity.getString(2131821140);
                break;
            case 3:
                contentViewID = 2131493059;
                title = activity.getString(2131821210);
                break;
            case 5:
                contentViewID = 2131493073;
                title = activity.getString(2131820782);
                break;
            case 7:
                contentViewID = 2131493073;
                title = activity.getString(2131820815);
        }

        // Types 5 and 7 share one layout and differ only in title. A type other than 1, 2, 3, 5 or
        // 7 leaves contentViewID at 0 and the title empty.
        View userView = activity.getLayoutInflater().inflate(contentViewID, null);
        userView.setBackgroundColor(Color.WHITE);


        // The title and cancel views are used without a null check, so each layout passed to the
        // inflater must contain them.
        TextView titleTv = userView.findViewById(2131298003);
        titleTv.setText(title);


        Button cancelButton = userView.findViewById(2131296265);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancel();
            }
        });

        return userView;
    }

    @SuppressLint("InflateParams")
    public static View createNicknameDialog(Activity activity, final SettingDialogInterface callback) {
        View userView = createDialog(activity, callback, 1);
        final EditText edit = userView.findViewById(2131296830);

        Button okButton = userView.findViewById(2131296267);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickName = edit.getText().toString();
                // A nickname must pass VerificationUtils and must not equal one reserved name.
                // Only then is it saved and onResult(1) called; otherwise a message is shown and
                // onResult is not called.
                if (VerificationUtils.isValidNickName(nickName)) {
                    if (nickName.equals("Stridely")) {
                        AppToast.showToastById(2131821640);
                    } else {
                        UserInfoManager.setNickName(nickName);
                        callback.onResult(1);
                    }
                } else {
                    VerificationUtils.showNickNameError(nickName);
                }
            }
        });
        return userView;
    }

    public static View createHeightDialog(Activity activity, final SettingDialogInterface callback) {

        // 身高正常取值范围
        int savedHeight = UserInfoManager.getHeight();
        View heightPickerView = createDialog(activity, callback, 3);
        final PickerView heightPicker = heightPickerView.findViewById(2131296919);

        List<String> data = new ArrayList<>();
        // The picker holds 221 entries, heights 50 to 270. An entry's index is the height minus
        // 50, so a saved height of 175 selects index 125.
        for (int i = 0; i <= 220; i++) {
            data.add((50 + i) + "");
        }

        heightPicker.setData(data);
        heightPicker.setSelected(savedHeight - 50);

        Button okButton = heightPickerView.findViewById(2131296267);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries are plain integer strings, so the last selection parses straight back to
                // the height.
                int selectedHeight = Integer.valueOf(heightPicker.getLastSelect());

                UserInfoManager.setHeight(selectedHeight);
                callback.onResult(3);
            }
        });

        return heightPickerView;
    }

    /**
     * The birthday view is built by BirthdayViewInitiator rather than createDialog, and the
     * callback is passed on to it.
     */
    public static View createBirthdayDialog(Activity activity, final SettingDialogInterface callback) {
        BirthdayViewInitiator initiator = new BirthdayViewInitiator();
        return initiator.createBirthdayView(activity, callback);

    }

    /**
     * onResult receives the same setting type number that createDialog switches on.
     */
    public interface SettingDialogInterface {
        void onResult(int settingType);
        void onCancel();
    }

}
