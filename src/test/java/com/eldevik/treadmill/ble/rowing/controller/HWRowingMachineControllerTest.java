/*
 * Feeds raw frames for the standard rower data characteristic (0x2AD1) and a status characteristic
 * (0x2AD3) into HWRowingMachineController and checks the fields it writes into its sportData. The
 * second test depends on call order: a count frame, a start status, another count, stop(), then a
 * last count.
 */
package com.eldevik.treadmill.ble.rowing.controller;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HWRowingMachineControllerTest {
    private static final String ROWER_DATA = "00002ad1-0000-1000-8000-00805f9b34fb";
    private static final String STATUS = "00002ad3-0000-1000-8000-00805f9b34fb";

    @Test
    public void rowerDataFrameFillsTheSportData() {
        HWRowingMachineController controller = new HWRowingMachineController();
        // flags 0x0124: stroke rate + count (bit 0 clear), distance, power, energy
        controller.onDataReceived(ROWER_DATA, new byte[]{0x24, 0x01, 0x33, 0x2C, 0x01, 0x10, 0x27, 0x00,
                (byte) 0x96, 0x00, 0x5A, 0x00, 0x00, 0x00, 0x00});
        assertEquals(25, controller.sportData.rowingRate);
        assertEquals(300, controller.sportData.rowingCount);
        assertEquals(10000, controller.sportData.totalDistance);
        assertEquals(150, controller.sportData.instantaneousPower);
        assertEquals(90, controller.sportData.totalEnergy);
    }

    @Test
    public void totalsCarryOnAcrossARestartAndCountFromAStop() {
        HWRowingMachineController controller = new HWRowingMachineController();
        // Flags 0x0000, stroke rate 0x20, stroke count 0x012C = 300.
        byte[] countOnly = {0x00, 0x00, 0x20, 0x2C, 0x01};
        controller.onDataReceived(ROWER_DATA, countOnly);
        // started: the machine counts again from 0, the app adds on to 300
        controller.onDataReceived(STATUS, new byte[]{0x04, 0x01});
        controller.onDataReceived(ROWER_DATA, new byte[]{0x00, 0x00, 0x20, 0x05, 0x00});
        int afterStart = controller.sportData.rowingCount;
        controller.stop();
        controller.onDataReceived(ROWER_DATA, new byte[]{0x00, 0x00, 0x20, 0x08, 0x00});
        // After the start the raw count 5 is added to the 300 already reached, giving 305; after
        // stop() the raw 8 is counted from the last raw 5, giving 3.
        assertEquals(List.of(305, 3), List.of(afterStart, controller.sportData.rowingCount));
    }
}
