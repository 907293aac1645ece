/*
 * Keeps pressure samples in the order they are added and lazily derives, for each sample, a scaled
 * change in average pressure from the previous sample. getDt extends that series only for samples
 * added since it last ran.
 */
package com.eldevik.treadmill.data.entity.pressure.data;

import java.util.ArrayList;

public class PressureDataList {

    private ArrayList<BasePressureData> mList = new ArrayList<>();

    private ArrayList<Float> mDt = new ArrayList<>();

    public PressureDataList() {

    }


    public void addData(BasePressureData pressureData) {
        mList.add(pressureData);
    }


    public ArrayList<BasePressureData> getData() {
        return mList;
    }

    public ArrayList<Float> getDt() {
        if (mDt.size() != mList.size()) {
            refreshDtData();
        }
        return mDt;
    }

    private void refreshDtData() {
        // Starts at the current mDt length, so earlier values are kept and only new samples get an
        // entry; the first sample always gets 0.
        for (int i = mDt.size(); i < mList.size(); i++) {
            if (i == 0) {
                mDt.add(0F);
            } else if (i >0) {
                // The int difference is divided by 8 before conversion, so it truncates toward
                // zero: averages 100 then 117 give 17 / 8 = 2, i.e. 2.0F, and 117 then 100 give
                // -2.0F.
                mDt.add((mList.get(i).getAverage() - mList.get(i - 1).getAverage()) / 8 * 1.0F);
            } else {
                throw new ArrayIndexOutOfBoundsException();
            }
        }
    }
}
