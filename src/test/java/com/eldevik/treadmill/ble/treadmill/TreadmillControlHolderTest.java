/*
 * Connects a Robolectric Bluetooth device named "Chitu-A1" through TreadmillControlHolder and
 * checks the controller it picks: CT2TreadmillController first, then CT1TreadmillController once
 * model-number data arrives without the newer protocol's prefix. The holder singleton is cleared
 * after the test.
 */
package com.eldevik.treadmill.ble.treadmill;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;

import com.eldevik.treadmill.ble.treadmill.controller.CT1TreadmillController;
import com.eldevik.treadmill.ble.treadmill.controller.CT2TreadmillController;
import com.eldevik.treadmill.ctble.common.data.BleDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TreadmillControlHolderTest {
    @After
    public void tearDown() {
        TreadmillControlHolder.instance = null;
    }

    @Test
    public void chituTreadmillGetsItsModelFromTheModelNumber() {
        BluetoothDevice remote = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class)
                .getAdapter().getRemoteDevice("C0:11:22:33:44:31");
        shadowOf(remote).setName("Chitu-A1");
        TreadmillControlHolder holder = TreadmillControlHolder.getInstance();
        holder.connectDevice(new BleDevice(remote, -60, new byte[0]));
        // The holder starts with CT2TreadmillController; its timer is cancelled on the next line
        // so its scheduled work does not keep running through the rest of the test.
        assertTrue(holder.controller instanceof CT2TreadmillController);
        ((CT2TreadmillController) holder.controller).timer.cancel();

        // a model number without the new protocol's prefix (2A24)
        holder.onProtocolData("A1".getBytes());
        assertTrue(holder.controller instanceof CT1TreadmillController);
        // Releases the CT1 controller that replaced the CT2 one.
        holder.controller.release();
    }
}
