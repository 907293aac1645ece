/*
 * Hosts the heart device pairing screens with a translucent status bar and dark status icons for a
 * light background. Because content then draws under the status bar, the root view gets top
 * padding equal to the status bar height so nothing is hidden beneath it.
 */
package com.eldevik.treadmill.ui.heartdevice;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;

public class HeartDevicePairActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_device_pair);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        LinearLayout mRootView = findViewById(R.id.root);
        mRootView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
    }
}
