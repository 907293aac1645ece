package com.eldevik.treadmill.data.entity.treadmill;

import com.eldevik.treadmill.data.entity.BaseModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects offline run records sent by the treadmill as byte packets. setData reads the total
 * record count and one record from each packet, skips packets that fail a check or repeat a record
 * already stored, and adds the rest to a list. Callers feed packets one at a time, use isGotAll to
 * tell when the stored count has reached the total, then read getAllDatas and may call cleanList.
 */
public class TreadmillOfflineInfo extends BaseModel {
    /**
     * Scratch record: created when missing, filled, added to the list and then set back to null,
     * so each stored entry is a separate object.
     */
    private OffLineRunData oneData = null;
    private List<OffLineRunData> offLineRunDataList = new ArrayList<>();
    private int sum = 0;  //总个数

    public TreadmillOfflineInfo() {
    }

    public void setData(byte[] data) {
        // The total is updated from every packet, including ones later rejected, and byte indexes
        // up to 20 are read, so a packet needs at least 21 bytes.
        sum = data[1] & 0xff;

        int cnt = data[10] & 0xff;
        int cntLast = data[12] & 0xff;

        // Bytes 10 and 12 must hold the same record index, for example 3 and 3, or the whole
        // packet is dropped.
        if (cnt != cntLast) {
            //此包不能用
            return;
        }

        //有数据
        if (sum > 0) {
            // 不同步已经同步过的数据
            for (OffLineRunData oneData : offLineRunDataList) {
                // A record index already in the list is ignored, so a packet sent again does not
                // create a duplicate.
                if (oneData.cnt == cnt) {
                    return;
                }
            }

            if (oneData == null) {
                oneData = new OffLineRunData();
            }

            // Big-endian 16-bit value: bytes 0x01 and 0x2C give 256 + 44 = 300.
            int duration = ((data[2] & 0xff) << 8) + (data[3] & 0xff);

            int distance = ((data[4] & 0xff) << 8) + (data[5] & 0xff);

            // Big-endian 32-bit values from bytes 6–9, 13–16 and 17–20, built as int before being
            // stored in a long.
            long curTime = ((data[6] & 0xff) << 24) + ((data[7] & 0xff) << 16) + ((data[8] & 0xff) << 8) + (data[9] & 0xff);

            long startTime = ((data[13] & 0xff) << 24) + ((data[14] & 0xff) << 16) + ((data[15] & 0xff) << 8) + (data[16] & 0xff);
            long endTime = ((data[17] & 0xff) << 24) + ((data[18] & 0xff) << 16) + ((data[19] & 0xff) << 8) + (data[20] & 0xff);

            oneData.sum = sum;
            oneData.duration = duration;
            oneData.distance = distance;
            oneData.curTime = curTime;
            oneData.cnt = cnt;
            oneData.startTime = startTime;
            oneData.endTime = endTime;

            addDatatoList(oneData);

            oneData = null;
        }
    }

    public Boolean isGotAll() {
        // Compares the list size with the last total received, so before any packet arrives the
        // total is 0 and this returns true.
        return (offLineRunDataList != null) && (offLineRunDataList.size() >= sum);
    }

    public List<OffLineRunData> getAllDatas() {
        return offLineRunDataList;
    }

    private void addDatatoList(OffLineRunData oneData) {
        offLineRunDataList.add(oneData);
    }

    public void cleanList() {
        // Empties the list but keeps the last total, so isGotAll stays false until that many
        // packets are stored again.
        offLineRunDataList.clear();
    }

    public String getJson() {
        Gson gson = new Gson();
        // Gson writes the list, the total and the scratch record, which is null between packets.
        return gson.toJson(this);
    }

    /**
     * One offline run record. Its private constructor means only the enclosing class creates it,
     * and the getters expose the values parsed from a packet.
     */
    public class OffLineRunData {
        private int sum = 0;  //总个数
        private int duration;
        private int distance;
        private long curTime;
        private int cnt;
        private long startTime;
        private long endTime;

        private OffLineRunData() {
        }

        public int getDataSize() {
            // Returns the total record count that came with this record's packet, not the size of
            // this record.
            return sum;
        }

        public int getDuration() {
            return duration;
        }

        public int getDistance() {
            return distance;
        }

        public int getCnt() {
            return cnt;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getJson() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }
    }
}
