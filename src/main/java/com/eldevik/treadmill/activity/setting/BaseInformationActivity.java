/*
 * Base for screens that edit personal details from a list. Clicking a row opens a nickname, height
 * or birthday dialog built by SettingDialogUtils, which reports back through onResult or onCancel.
 * Subclasses apply the chosen value in handleItemType. If any row was clicked during the screen's
 * life, onDestroy sends the user info to the server, and a successful upload posts a
 * UserInfoChangeDataEvent on RxBus.
 */
package com.eldevik.treadmill.activity.setting;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.constant.UserInfoChangeDataEvent;
import com.eldevik.treadmill.data.entity.setting.PersonalInformationListItem;
import com.eldevik.treadmill.data.oldnet.userinfo.UploadUserInfoNet;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.SettingDialogUtils;
import com.eldevik.treadmill.utils.bus.RxBus;

public abstract class BaseInformationActivity extends BaseActivity implements
        SettingDialogUtils.SettingDialogInterface {

    /**
     * Set on any row click, including rows of types that open no dialog, and never reset, so one
     * click is enough to trigger the upload in onDestroy.
     */
    private boolean userInfoChanged = false;

    /**
     * Never assigned in this class, so a subclass must set it before a row of type 1, 3 or 5 is
     * clicked, or showDialog fails.
     */
    protected AlertDialog.Builder dialogBuilder;
    /**
     * Holds only the most recently shown dialog; onCancel and onResult dismiss whichever one this
     * currently is.
     */
    protected AlertDialog dialog;

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onResult(int itemType) {
        // The subclass handles the value before the dialog is dismissed.
        handleItemType(itemType);
        dialog.dismiss();
    }

    protected abstract void handleItemType(int itemType);

    protected void initItemList(ListAdapter adapter) {
        final ListView userInfoListView = findViewById(R.id.personal_information_list_view);
        userInfoListView.setAdapter(adapter);
        userInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PersonalInformationListItem item
                        = (PersonalInformationListItem) adapter.getItem(position);
                userInfoChanged = true;
                // Only types 1, 3 and 5 open a dialog; any other type only marks the info as
                // changed.
                switch (item.itemType) {
                    case 1:
                        showFirstTypeDialogView();
                        break;
                    case 3:
                        showSecondTypeDialogView();
                        break;
                    case 5:
                        showThirdTypeDialogView();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showFirstTypeDialogView() {
        View nicknameView = SettingDialogUtils
                .createNicknameDialog(this, this);
        showDialog(nicknameView);
    }

    private void showSecondTypeDialogView() {
        View heightView = SettingDialogUtils
                .createHeightDialog(this, this);
        showDialog(heightView);
    }

    private void showThirdTypeDialogView() {
        View birthdayView = SettingDialogUtils
                .createBirthdayDialog(this, this);
        showDialog(birthdayView);
    }

    private void showDialog(View view) {
        dialogBuilder.setView(view);
        // A new dialog is created on each show from the shared builder, with its view replaced.
        dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The upload is queued through AppRequest after the screen is gone; only onSuccess posts
        // the change event, so listeners refresh only after the server accepted the data.
        if (userInfoChanged) {
            UploadUserInfoNet net = new UploadUserInfoNet(new UploadUserInfoNet.UploadAccount() {
                @Override
                public void onSuccess() {
                    RxBus.getInstance().post(new UserInfoChangeDataEvent());
                }

                @Override
                public void onFailure() {

                }
            });
            AppRequest.addRequest(net
                    .buildRequest(false));
        }
    }
}
