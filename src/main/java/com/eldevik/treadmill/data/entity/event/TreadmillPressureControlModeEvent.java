/*
 * Parses a four-entry pressure-control frame into MANUAL or AUTO mode. The mode stays null when
 * the frame is null, short, has the wrong header or holds an unknown value.
 */
package com.eldevik.treadmill.data.entity.event;

public class TreadmillPressureControlModeEvent {

    public enum PressureControlMode {
        MANUAL,
        AUTO
    }

    public PressureControlMode mode;

    // <editor-fold desc="Constructor">
    public TreadmillPressureControlModeEvent(int[] pressureData) {
        // A null array or one with fewer than four entries leaves mode null.
        if (pressureData == null || pressureData.length < 4) {
            return;
        }

        int startByte = pressureData[0] & 0xff;
        int length = pressureData[1] & 0xff;

        int location = pressureData[2] & 0xff;
        // Accepts only the header 0x08, 0x02, 0x02. For example {0x08, 0x02, 0x02, 0x01} gives
        // MANUAL, and 0x02 as the last entry gives AUTO.
        if (startByte != 0x08 || length != 0x02 || location != 0x02) {
            return;
        }

        int value = pressureData[3] & 0xff;
        // 0x01表示手动模式 0x02表示自动模块
        if (value == 0x01) {
            mode = PressureControlMode.MANUAL;
        } else if (value == 0x02) {
            mode = PressureControlMode.AUTO;
        }
    }
    // </editor-fold>

}
