/*
 * Runs the personal information screen. The item list adapter is handed to the base class's
 * initItemList, the avatar is loaded from the user's preview image file, and tapping the account
 * row opens a dialog offering camera or album crop through CameraUtils. Activity results are
 * forwarded to CameraUtils so it can finish those flows. Item callbacks from the base class reload
 * the whole list. The title back button sets ACT_RESULT_SELECT_PICTURE before closing; the back
 * key closes without setting it.
 */
package com.eldevik.treadmill.activity.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.setting.PersonalInformationAdapter;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.constant.JumpConstants;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.utils.BitmapUtils;
import com.eldevik.treadmill.utils.CameraUtils;
import com.eldevik.treadmill.utils.SettingDialogUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
  * 个人资料
  */
 public class PersonalInformationActivity extends BaseInformationActivity implements View.OnClickListener,
         SettingDialogUtils.SettingDialogInterface {

     public PersonalInformationAdapter adapter;
     public CameraUtils cameraUtils;

     @Override
     public void initView(Bundle savedInstanceState) {
         setContentView(R.layout.activity_personal_information);

         // The adapter must exist before initItemList, which receives it.
         adapter = new PersonalInformationAdapter(this);

         setStatusBarDarkMode(getWindow(), true);
         initItemList(adapter);
         initAvatar();
         initAccountLayout();
         initTitle();

         // dialogBuilder and dialog are inherited; showAvatarDialog reuses this builder and
         // replaces dialog each time it runs.
         dialogBuilder = new AlertDialog.Builder(this);

         // 拍照和剪裁功能类
         cameraUtils = new CameraUtils(this, null, (CircleImageView) findViewById(R.id.circleImageView));
     }

     @Override
     public void onResume() {
         super.onResume();
         // resumeCount comes from the base class; the analytics event is sent only while it is at
         // most 1.
         if(resumeCount <= 1) {
             MobclickAgent.onEvent(this, "umeng_1_4_2_22"); // 个人资料页面埋点
         }
     }

     @Override
     public void onDestroy() {
         super.onDestroy();
     }

     @Override
     public void onClick(View v) {
         if (v.getId() == R.id.about_layout) {
             startActivity(new Intent(this, AboutActivity.class));
         } else if (v.getId() ==  R.id.account_layout) {
             showAvatarDialog();
         } else if (v.getId() ==  R.id.dialog_album_camera) {
             // dialog is the one last created by showAvatarDialog, the only view holding these two
             // buttons; it is dismissed before the camera or crop flow starts.
             dialog.dismiss();
             cameraUtils.openCamera();
         } else if (v.getId() ==   R.id.dialog_album_show) {
             dialog.dismiss();
             cameraUtils.startCrop();
         }
     }

     /**
      * 获取图像对话框
      */
     public final void showAvatarDialog() {
         // A fresh layout is inflated on each call, and this activity is set as its buttons' click
         // listener so onClick can handle them.
         View userView = getLayoutInflater().inflate(R.layout.dialog_user, null);
         userView.setBackgroundColor(Color.WHITE);
         userView.findViewById(R.id.dialog_album_show).setOnClickListener(PersonalInformationActivity.this);
         userView.findViewById(R.id.dialog_album_camera).setOnClickListener(PersonalInformationActivity.this);

         dialogBuilder.setView(userView);
         dialog = dialogBuilder.create();
         dialog.setCanceledOnTouchOutside(true);
         dialog.show();
     }

     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         // The base class handles the result first, then CameraUtils processes the camera or crop
         // result.
         cameraUtils.onActivityResult(requestCode, resultCode, data);
     }

     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event){
         // The back key closes the screen and is consumed. Other keys return false without
         // reaching super.
         if(keyCode == KeyEvent.KEYCODE_BACK){
             finish();
             return true;
         }
         return false;
     }

     /**
      * 个人资料， Item点击事件回调处理
      *
      * @param type 在个人资料条目ItemType
      */
     @Override
     public void handleItemType(int type) {
         // type is not used: every item change reloads the whole list and redraws it.
         adapter.refresh();
         adapter.notifyDataSetChanged();
     }

     /**
      * 初始化头像，如果没有头像则使用默认头像
      */
     public final void initAvatar() {
         String previewIconPath = FileConstants.PREVIEW_PORTRAIT_PATH + UserInfoManager.getUserid();
         // If no preview file exists, nothing is set and the layout's own image stays. The default
         // drawables are used only when the file exists but cannot be decoded.
         if (new File(previewIconPath).exists()) {
             CircleImageView circleImageView = findViewById(R.id.circleImageView);
             Bitmap bitmap = BitmapUtils.decodeFile(new File(previewIconPath));
             if (bitmap != null) {
                 circleImageView.setImageBitmap(bitmap);
             } else {
                 // Any sex value other than SEX_MALE gets the woman default image.
                 if (UserInfoManager.getSex() == UserInfoManager.SEX_MALE) {
                     circleImageView.setImageResource(R.drawable.icon_man_default);
                 } else {
                     circleImageView.setImageResource(R.drawable.icon_woman_default);
                 }
             }
         }
     }

     public final void initAccountLayout() {
         RelativeLayout accountLayout = (RelativeLayout) findViewById(R.id.account_layout);
         accountLayout.setOnClickListener(this);
     }


     /**
      * 设置返回按钮和标题
      */
     public final void initTitle() {
         findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The result is set before onBackPressed closes the screen.
                 setResult(JumpConstants.ACT_RESULT_SELECT_PICTURE);
                 onBackPressed();
             }
         });

         TextView titleTextView = (TextView) findViewById(R.id.title_textView);
         titleTextView.setText(getString(R.string.information_title));
     }

 }
