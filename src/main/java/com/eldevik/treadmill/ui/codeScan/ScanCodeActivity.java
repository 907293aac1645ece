/*
 * Runs a continuous barcode scanner and turns a decoded result into a stored lock key for the
 * connected treadmill. setupScanner registers callback, which routes each result through
 * onBarcodeResult to handleScanResult. An accepted code has its key saved against the connected
 * device's MAC, and TreadmillControlHolder is then told to act on it; any decoded result closes
 * the screen.
 */
package com.eldevik.treadmill.ui.codeScan;

import android.os.Bundle;
import android.view.View;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.databinding.ActivityScanCodeBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

public class ScanCodeActivity extends BaseDataBindingActivity<ActivityScanCodeBinding> {
    /**
     * Method reference bound when the activity is constructed, so this one instance is what
     * decodeContinuous receives.
     */
    public BarcodeCallback callback = this::onBarcodeResult;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupScanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming with the activity keeps the camera preview running only while the
        // screen is in the foreground.
        binding.codeScanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.codeScanner.resume();
    }

    public final void setupScanner() {
        binding.codeScanner.initializeFromIntent(getIntent());
        binding.codeScanner.decodeContinuous(callback);
        // Empty text clears the status line drawn over the camera preview.
        binding.codeScanner.setStatusText("");
        binding.closeImage.setOnClickListener(this::onBackClick);
    }

    public void onBarcodeResult(BarcodeResult scanResult) {
        handleScanResult(scanResult);
    }

    private void handleScanResult(BarcodeResult scanResult) {
        String result = scanResult.getText();
        if (result.contains("huawei")) {
            // codes of type 259, 260 and 261 are not treadmill codes
            if (result.contains("t=260") || result.contains("t=261") || result.contains("t=259")) {
                ToastUtils.showShort("请扫描跑步机设备二维码！");
            } else {
                String keyId;
                // the key follows "&k="; a five-character key gets a leading zero
                String newKeyId = result.substring(result.indexOf("&k") + 3);
                // Example: a result ending in "&k=12345" yields "12345", which is padded to
                // "012345"; a key of any other length is stored unchanged.
                if (newKeyId.length() == 5) {
                    keyId = "0" + newKeyId;
                } else {
                    keyId = newKeyId;
                }
                String deviceMac = AppPreferenceManager.getConnectedDeviceMac();
                AppPreferenceManager.setHwLockKey(deviceMac, keyId);
                TreadmillControlHolder.getInstance().handleHwFunction();
            }
        }
        // Runs for every decoded result, including rejected and non-matching ones, so the first
        // scan always ends the activity.
        finish();
    }
}
