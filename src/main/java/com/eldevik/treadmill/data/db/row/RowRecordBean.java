package com.eldevik.treadmill.data.db.row;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One row per workout. Field names double as the column names that RowRecordDao queries use, so
 * renaming a field breaks those queries.
 */
@Entity
public class RowRecordBean implements Serializable {
    public long user_id; //用户id
    @PrimaryKey
    public long timestamp; //锻炼时间戳
    public int record_id; //锻炼记录id
    public int duration; //锻炼时长
    public float distance; //锻炼距离
    public int strokes; //划动次数
    public int max_rhythm; //最大频率
    public int heat; //热量
    @Ignore
    public String item_type_desc; //课程类型名称（自由运动等）
    @Ignore
    public int item_type; //课程类型Id
    public int plan_goal; //计划目标类型
    public int plan_type; //计划类型
    public int is_completed; //是否完成训练计划
    public int plan_order; //当前计划第几次
    public int plan_id; //计划ID
    public String plan_name; //计划名称
    public int plan_level; //所在计划的等级
    public int is_continue; //连续记录标志
    public int is_upload; //数据同步到服务器标志
    public int heat_similar_id; //同类排行的id
    public int heat_similar_quantity; //同类排行的数量
    public int end_timestamp; //锻炼结束时间戳
}
