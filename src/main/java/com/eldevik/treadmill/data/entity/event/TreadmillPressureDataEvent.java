package com.eldevik.treadmill.data.entity.event;

import com.eldevik.treadmill.data.entity.pressure.data.PressureData4;

public class TreadmillPressureDataEvent {

    // <editor-fold desc="Fields">
    private PressureData4 mData1=null;
    private PressureData4 mData2=null;

    /**
     * Shared by all instances. Each sample is stamped base time + count*8 ms, so event one gets +0
     * and +8, and event two +16 and +24.
     */
    private static int count = 0;
    public static long time = -1;
    // </editor-fold>

    // <editor-fold desc="Constructor">
    public TreadmillPressureDataEvent(int[] pressureData) {
        // Frames under 19 ints leave both samples null; both getters then return null.
        if (pressureData == null || pressureData.length < 19) {
            return;
        }

        // echo the first 4 pressure sensor's data
        int leftFront = calculatePressureData(pressureData[2], pressureData[3]);
        int rightFront = calculatePressureData(pressureData[4], pressureData[5]);
        int leftBack = calculatePressureData(pressureData[6], pressureData[7]);
        int rightBack = calculatePressureData(pressureData[8], pressureData[9]);
        // mData1 is built first, so it takes the smaller count and the earlier stamp.
        mData1=new PressureData4(leftFront,rightFront,leftBack,rightBack,
                getTime() + count++ * 8);


        // echo the second 4 pressure sensor's data
        leftFront = calculatePressureData(pressureData[10], pressureData[11]);
        rightFront = calculatePressureData(pressureData[12], pressureData[13]);
        leftBack = calculatePressureData(pressureData[14], pressureData[15]);
        rightBack = calculatePressureData(pressureData[16], pressureData[17]);
        mData2=new PressureData4(leftFront,rightFront,leftBack,rightBack,
                getTime() + count++ * 8);
    }
    // </editor-fold>

    // <editor-fold desc="Getter">
    public PressureData4 getData1() {
        return mData1;
    }

    public PressureData4 getData2() {
        return mData2;
    }
    // </editor-fold>

    // <editor-fold desc="Utils">
    // 根据两个低多个字节数值，计算压力数据的值
    private int calculatePressureData(int arg1, int arg2) {
        // Little-endian signed 16-bit. 0x10,0x27 gives 10000; 0xFF,0xFF gives 65535, folded to -1.
        // The shift binds tighter than |.
        int data = (arg1 & 0xff) | (arg2 & 0xff) << 8;
        if (data > 32767) {
            data = data - 65536;
        }
        return data;
    }


    // 压力数据的时间
    private long getTime() {
        // The base is fixed by the first event; setting time back to -1 makes the next event take
        // a fresh base and restart the count.
        if (TreadmillPressureDataEvent.time == -1) {
            TreadmillPressureDataEvent.time = System.currentTimeMillis();
            count = 0;
        }
        return TreadmillPressureDataEvent.time;
    }
    // </editor-fold>

}
