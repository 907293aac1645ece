/*
 * Holds raw elliptical readings as public ints: average speed, frequency, revolution count, run
 * state and resistance level.
 */
package com.eldevik.treadmill.data.entity.elliptical;

public class EllipticalOriginalInfo {
    public  int averageSpeed;//平均速度（0.01转/秒）
    public  int loopNum;//转数
    public  int status;//0:表示暂停； 1表示运行；2：表示关闭
    public  int frequency;//频率（0.01转/秒）
    public  int resistanceLevel;
}
