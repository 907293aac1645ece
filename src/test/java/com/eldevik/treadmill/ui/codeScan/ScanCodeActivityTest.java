/*
 * Checks that scanning a QR code in ScanCodeActivity stores an unlock key for the treadmill whose
 * MAC is saved as connected, and only for codes of the accepted form. Each scan builds a fresh
 * activity through Robolectric and feeds a decoded result straight into its callback. The test
 * then reads the outcome back from AppPreferenceManager.
 */
package com.eldevik.treadmill.ui.codeScan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {
    private static final String MAC = "C8:47:8C:10:20:41";

    @After
    public void tearDown() {
        // Clears the connected MAC so later tests do not start with this test's treadmill set.
        AppPreferenceManager.setConnectedDeviceMac("");
    }

    private static ScanCodeActivity scan(String text) {
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // The decoded text is the only input the callback gets here, because the raw bytes, result
        // points and source image are all null.
        activity.callback.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        return activity;
    }

    @Test
    public void treadmillCodeStoresTheUnlockKeyForTheConnectedTreadmill() {
        AppPreferenceManager.setConnectedDeviceMac(MAC);
        // codes of other device types (t=259/260/261) and other vendors are not keys
        assertTrue(scan("https://h5.huawei.example/d?t=260&k=777777").isFinishing());
        // This code has a different host. Even with t=1 it must leave the key empty, which the
        // next line checks after both scans.
        scan("https://vendor.example/d?t=1&k=888888");
        assertEquals("", AppPreferenceManager.getHwLockKey(MAC));

        ScanCodeActivity activity = scan("https://h5.huawei.example/d?t=1&k=12ab5");
        // a five-character key gets its leading zero back
        assertEquals("012ab5", AppPreferenceManager.getHwLockKey(MAC));
        assertTrue(activity.isFinishing());
    }
}
