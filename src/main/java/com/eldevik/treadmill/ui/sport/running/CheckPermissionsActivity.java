/*
 * Base for outdoor-run activities that need location. Each resume asks PermissionUtil whether fine
 * and coarse location are held, and requests them through its observable when they are not. A
 * denial shows a dialog whose button opens the app settings, and it stops further automatic
 * requests for this activity instance.
 */
package com.eldevik.treadmill.ui.sport.running;

import android.Manifest;
import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.app.PermissionUtil;

/**
 * 户外跑需要定位权限：每次回到前台时检查，缺少时申请，被拒绝后提示去设置中打开。
 */
public abstract class CheckPermissionsActivity extends AppCompatActivity {

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Cleared after a denial, so the system prompt is not shown again on every resume.
     */
    public boolean isNeedCheck = true;

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the settings screen runs this resume again. After a denial isNeedCheck
        // is false, so no new request is made, and a new instance starts checking again.
        if (isNeedCheck && !PermissionUtil.hasPermissions(this, LOCATION_PERMISSIONS)) {
            checkPermissions();
        }
    }

    public final void checkPermissions() {
        // Errors from the permission stream are reported instead of thrown.
        PermissionUtil.requestPermission(this, LOCATION_PERMISSIONS).subscribe(granted -> {
            if (!granted) {
                isNeedCheck = false;
                showMissingPermissionDialog();
            }
        }, CoreUtils::reportException);
    }

    public final void showMissingPermissionDialog() {
        AlertDialog dialog = DialogUtil.createDefaultWarnDialog(this, getString(R.string.go_settings_gps),
                v -> CoreUtils.openAppSettings(this), null);
        if (dialog != null) {
            dialog.show();
        }
    }
}
