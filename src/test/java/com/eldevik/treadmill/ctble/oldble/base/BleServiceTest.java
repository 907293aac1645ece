/*
 * Checks that BleService passes each characteristic notification to BleCallBackMessageHandler with
 * the bytes the characteristic held at that moment. Two changes on one characteristic object are
 * fired at the service's GATT callback before the main looper runs, and the handler's onNotify
 * must then see both values in order.
 */
package com.eldevik.treadmill.ctble.oldble.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;

import com.eldevik.treadmill.ctble.common.callback.BleInfoCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BleServiceTest {
    @Test
    public void notificationsInQuickSuccessionEachDeliverTheirOwnValue() {
        List<String> values = new ArrayList<>();
        BleCallBackMessageHandler handler = new BleCallBackMessageHandler(Looper.getMainLooper());
        handler.setInfoCallback(new BleInfoCallBack() {
            @Override
            public void onRead(String uuid, byte[] data) { }

            @Override
            public void onNotify(String uuid, byte[] data) {
                values.add(Arrays.toString(data));
            }

            @Override
            public void onWrite(String uuid, byte[] data) { }
        });
        // The handler runs on the main looper, which stays paused until idle(), so both
        // notifications are queued before either is handled.
        BleService service = new BleService(RuntimeEnvironment.getApplication(), handler);
        // 0x2A37 is the standard heart rate measurement; a flags byte of 0 means an 8-bit rate
        // follows, here 72 and then 75.
        BluetoothGattCharacteristic heartRate = new BluetoothGattCharacteristic(
                UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // two notifications arrive on the binder thread before the main thread handles the first
        heartRate.setValue(new byte[]{0x00, 72});
        service.gattCallback.onCharacteristicChanged(null, heartRate);
        // The same object is overwritten before the first message is handled, so seeing [0, 75]
        // twice would mean the message held the characteristic rather than its value at call time.
        heartRate.setValue(new byte[]{0x00, 75});
        service.gattCallback.onCharacteristicChanged(null, heartRate);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("[0, 72]", "[0, 75]"), values);
    }
}
