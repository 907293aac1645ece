/*
 * Holds one snapshot of rowing-machine readings as public integer fields.
 */
package com.eldevik.treadmill.data.model.row;

public class RowingSportData {
    public int rowingRate;//划船机当前划频
    public int averageRowingRate;//平均划频
    public int rowingCount;//划船机划的次数
    public int averagePower;//平均做功功率
    public int totalDistance;//划船总距离
    public int totalEnergy;//锻炼总能量
    public int averagePace;//平均500米配速
    public int instantaneousPace; //瞬时500米配速
    public int instantaneousPower; //瞬时功率


    /**
     * Copies all nine fields from another snapshot, which must not be null.
     */
    public void setRowingSportData(RowingSportData rowingSportData) {
        this.rowingRate = rowingSportData.rowingRate;
        this.averageRowingRate = rowingSportData.averageRowingRate;
        this.rowingCount = rowingSportData.rowingCount;
        this.averagePower = rowingSportData.averagePower;
        this.totalDistance = rowingSportData.totalDistance;
        this.totalEnergy = rowingSportData.totalEnergy;
        this.averagePace = rowingSportData.averagePace;
        this.instantaneousPace = rowingSportData.instantaneousPace;
        this.instantaneousPower = rowingSportData.instantaneousPower;
    }

    /**
     * Updates only stroke count, energy and distance and leaves rates, power and pace unchanged.
     * The arguments come in the order count, energy, distance.
     */
    public void setRowingSportData(int rowingCount, int totalEnergy, int totalDistance) {
        this.rowingCount = rowingCount;
        this.totalDistance = totalDistance;
        this.totalEnergy = totalEnergy;
    }
}
