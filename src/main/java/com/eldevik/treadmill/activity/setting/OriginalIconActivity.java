/*
 * Shows a user's portrait scaled to the screen width, for the user id passed in the extras under
 * "KEY_USER_ID". The local preview image is drawn first; a non-empty local original then replaces
 * it. Otherwise the original is downloaded, or the screen closes with a toast when offline. The
 * activity is itself the download callback, and tapping the image closes it.
 */
package com.eldevik.treadmill.activity.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.oss.BaseOSSAsyncTask;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.BitmapUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.io.File;

/**
 * 头像大图页
 */
public class OriginalIconActivity extends BaseActivity implements BaseOSSAsyncTask.OssDownloadInterface {

    /**
     * Stays null when the launching intent has no extras.
     */
    public String userId;
    public ImageView iconView;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_original_icon);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            userId = bundle.getString("KEY_USER_ID");
        }

        iconView = (ImageView) findViewById(R.id.autoIcon);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // For third-party logins this is the same preview path, so the same file is decoded twice
        // and the second bitmap replaces the first.
        String originalIconPath = getOriginalIconPath(userId);
        String previewIconPath = FileConstants.PREVIEW_PORTRAIT_PATH + userId;
        if (new File(previewIconPath).exists()) {
            Bitmap bitmap = BitmapUtils.decodeFile(new File(previewIconPath));
            if (bitmap != null) {
                Bitmap newBitmap = BitmapUtils.scaleToWidth(bitmap,
                        ScreenUtils.getScreenWidth(OriginalIconActivity.this));
                iconView.setImageBitmap(newBitmap);
            }
        }

        File originalIconFile = new File(originalIconPath);
        // A zero-length file counts as missing, so a download is started.
        if (originalIconFile.exists() && originalIconFile.length() > 0) {
            Bitmap bitmap = BitmapUtils.decodeFile(originalIconFile);
            if (bitmap != null) {
                Bitmap newBitmap = BitmapUtils.scaleToWidth(bitmap,
                        ScreenUtils.getScreenWidth(OriginalIconActivity.this));
                iconView.setImageBitmap(newBitmap);
            }
        } else {
            if (NetworkUtils.isConnected(this)) {
                // When the download finishes, onSuccess decodes the image from ORIGINAL_ICON_PATH
                // plus the user id.
                OssDownloadManager.downloadUserImageOriginal(userId, this);
            } else {
                Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * 获取原始图地址，用户第三方登录时，原始图的存储路径为：
     * PREVIEW_PORTRAIT_PATH/userId
     *
     * 非第三方登录时，原始图的存储路径为：
     * ORIGINAL_ICON_PATH/userId
     *
     * @return 原始图路径
     */
    public final String getOriginalIconPath(String userId) {
        if (UserInfoManager.isThirdPartyLogin()) {
            return FileConstants.PREVIEW_PORTRAIT_PATH + userId;
        } else {
            return FileConstants.ORIGINAL_ICON_PATH + userId;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * OSS下载图片成功回调
     */
    @Override
    public void onSuccess() {
        // If the downloaded file cannot be decoded, the user sees a toast and the screen closes.
        String bigPicturePath = FileConstants.ORIGINAL_ICON_PATH + userId;
        Bitmap bitmap = BitmapUtils.decodeFile(new File(bigPicturePath));
        if (bitmap != null) {
            Bitmap newBitmap = BitmapUtils.scaleToWidth(bitmap,
                    ScreenUtils.getScreenWidth(OriginalIconActivity.this));
            iconView.setImageBitmap(newBitmap);
        } else {
            Toast.makeText(this, getString(R.string.image_not_existed), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * A failed download leaves the preview image, if any was drawn, on screen.
     */
    @Override
    public void onFailure() {

    }

}
