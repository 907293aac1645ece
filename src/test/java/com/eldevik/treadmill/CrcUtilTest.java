/*
 * Checks one frame against CRCUtil.computeChecksum: both the returned byte and the frame's last
 * byte, which the call overwrites with zero, are asserted.
 */
package com.eldevik.treadmill;

import static org.junit.Assert.assertEquals;

import com.eldevik.treadmill.utils.ble.CRCUtil;
import org.junit.Test;

public class CrcUtilTest {
    @Test
    public void checksumIsTheLowByteOfTheSumOfInvertedBytes() {
        byte[] frame = {0x02, 0x53, 0x01, 0x7f};
        // ~2 + ~0x53 + ~1 + ~0 = -3 - 84 - 2 - 1 = -90, low byte 0xa6; the slot is zeroed first
        assertEquals((byte) 0xa6, CRCUtil.computeChecksum(frame));
        assertEquals(0, frame[3]);
    }
}
