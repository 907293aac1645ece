/*
 * Mutable record of one treadmill workout, used by rows returned from RunRecordInfoDao queries on
 * run_record_info and built from the server's TreadmillRecordResponseBean. One constructor starts
 * a local session with totals at zero, isUpload 0 and uploadMethod 1; the other rebuilds a record
 * from the server response, with isUpload 1 and uploadMethod 0. During a run, updateData
 * overwrites the running totals, keeps the highest speed seen and stamps the end time, while the
 * update* helpers set continue-run and action-offset values one at a time.
 */
package com.eldevik.treadmill.data.db.treadmill;

import com.eldevik.treadmill.data.entity.record.TreadmillRecordResponseBean;

/**
 * 运动记录实体类。
 */
public class RecordInfo {

    /**
     * Neither constructor assigns it, so it starts at 0.
     */
    public int additionalIsCompleted;
    /**
     * 本次锻炼时间。
     */
    public int time;
    /**
     * 训练计划ID。
     */
    public int planId;
    /**
     * 训练计划名称。
     */
    public String planName;
    /**
     * 训练计划类型。
     */
    public int planType;
    /**
     * 训练计划的第几次。
     */
    public int planOrder;
    /**
     * 目标的哪个级别。
     */
    public String planLevel;
    /**
     * 追加动作持续时间。
     */
    public int additionalDuration;
    /**
     * 追加动作距离。
     */
    public int additionalDistance;
    /**
     * 锻炼时长。
     */
    public int duration;
    /**
     * 运动距离。
     */
    public int distance;
    /**
     * 锻炼热量。
     */
    public int heat;
    /**
     * Copied from the server bean and overwritten by updateData; the session constructor leaves it
     * at its default 0.
     */
    public int train_duration;
    /**
     * 运动步数。
     */
    public int steps;
    /**
     * Zeroed by the session constructor and copied from the server bean; updateData does not
     * change it.
     */
    public int train_distance;
    /**
     * 运动时长参照ID。
     */
    public int durationReferenceId;
    /**
     * 热量参照ID。
     */
    public int heatReferenceId;
    /**
     * 热量参照数量。
     */
    public int heatReferenceQuantity;
    /**
     * 最大速度。
     */
    public int maxSpeed;
    /**
     * 速度参照ID。
     */
    public int speedReferenceId;
    /**
     * 是否上传到服务器,1表示是，0表示否。
     */
    public int isUpload;
    /**
     * 上传方式。
     */
    public int uploadMethod;
    /**
     * 基础代谢升率。
     */
    public int basalMetabolismIncPromotion;
    /**
     * 等效热量。
     */
    public int extraHeat;
    /**
     * 是否完成训练计划。
     */
    public int isCompleted;
    /**
     * Filled only from the server response; local sessions keep 0.
     */
    public int running_user_in_24h;
    /**
     * 教练Id。
     */
    public int coach_id;
    /**
     * 教练建议Id。
     */
    public int coach_advice_term_id;
    /**
     * 鼓励祝语Id。
     */
    public int encourage_term_id;
    /**
     * 锻炼记录Id。
     */
    public int recordId;
    /**
     * Zeroed by the session constructor and not read from the server bean.
     */
    public int activity_id;
    /**
     * 是否是连续跑。
     */
    public int is_continue_run;
    /**
     * 连续跑时间戳。
     */
    public int continue_run_timestamp;
    /**
     * 连续跑第几次。
     */
    public int continue_run_index;
    /**
     * 连续跑的偏移时长。
     */
    public int continue_run_offset_duration;
    /**
     * 当前动作开始时，已经运动的时长。
     */
    public int current_action_start_duration;
    /**
     * 锻炼记录结束时间。
     */
    public int endTimestamp;

    /**
     * Leaves every field at its Java default, 0 or null.
     */
    public RecordInfo() {}

    /**
     * Starts a local session: time is the value RunRecordInfoDao.selectByTime looks the record up
     * by, courseLevel is stored as planLevel, and every running total, reference id and
     * continue-run value begins at 0.
     */
    public RecordInfo(int time, int planId, String planName, int planType, int planOrder,
                      String courseLevel, int additionalDuration, int additionalDistance) {

        this.time = time;
        this.planId = planId;
        this.planName = planName;
        this.planType = planType;
        duration = 0;
        distance = 0;
        heat = 0;
        durationReferenceId = 0;
        heatReferenceId = 0;
        heatReferenceQuantity = 0;
        maxSpeed = 0;
        speedReferenceId = 0;
        isUpload = 0;
        // uploadMethod 1 marks a locally created record, against 0 for one rebuilt from the
        // server; isUpload 0 puts it in the set returned by selectByIsUpload(0).
        uploadMethod = 1;
        basalMetabolismIncPromotion = 0;
        this.extraHeat = 0;
        this.planOrder = planOrder;
        this.recordId = 0;
        this.planLevel = courseLevel;
        this.additionalDuration = additionalDuration;
        this.additionalDistance = additionalDistance;
        this.train_distance = 0;
        this.activity_id = 0;
        this.is_continue_run = 0;
        this.continue_run_timestamp = 0;
        this.continue_run_index = 0;
        this.continue_run_offset_duration = 0;
        this.current_action_start_duration = 0;
    }

    /**
     * Rebuilds a record from a server response: the server timestamp becomes time, and fields the
     * response does not supply (continue-run values, additional duration and distance,
     * activity_id, additionalIsCompleted) stay 0.
     */
    public RecordInfo(TreadmillRecordResponseBean treadmillRecordResponseBean) {

        this.uploadMethod = 0;
        this.planName = treadmillRecordResponseBean.plan_name;
        this.time = treadmillRecordResponseBean.timestamp;
        this.duration = treadmillRecordResponseBean.duration;
        this.distance = treadmillRecordResponseBean.distance;
        this.heat = treadmillRecordResponseBean.heat;
        this.maxSpeed = treadmillRecordResponseBean.max_speed;
        this.speedReferenceId = treadmillRecordResponseBean.speed_similar_id;
        this.durationReferenceId = treadmillRecordResponseBean.duration_similar_id;
        this.heatReferenceId = treadmillRecordResponseBean.heat_similar_id;
        this.heatReferenceQuantity = treadmillRecordResponseBean.heat_similar_quantity;
        // Marked as already uploaded because the data came from the server, so selectByIsUpload(0)
        // excludes it.
        this.isUpload = 1;
        this.planType = treadmillRecordResponseBean.plan_type;
        this.planOrder = treadmillRecordResponseBean.plan_order;
        this.planId = treadmillRecordResponseBean.plan_id;
        this.planLevel = treadmillRecordResponseBean.plan_level;
        this.recordId = treadmillRecordResponseBean.record_id;
        this.steps = treadmillRecordResponseBean.steps;
        this.train_duration = treadmillRecordResponseBean.train_duration;
        this.train_distance = treadmillRecordResponseBean.train_distance;
        this.extraHeat = treadmillRecordResponseBean.additional_heat;
        this.basalMetabolismIncPromotion = treadmillRecordResponseBean.bm_increment;
        this.isCompleted = treadmillRecordResponseBean.is_completed;
        this.running_user_in_24h = treadmillRecordResponseBean.running_user_in_24h;
        this.coach_id = treadmillRecordResponseBean.coach_id;
        this.coach_advice_term_id = treadmillRecordResponseBean.coach_advice_term_id;
        this.encourage_term_id = treadmillRecordResponseBean.encourage_term_id;
        this.endTimestamp = treadmillRecordResponseBean.end_timestamp; // 获取结束锻炼的时间戳

    }

    /**
     * Sets only continue_run_index; is_continue_run and continue_run_timestamp are left as they
     * are.
     */
    public void updateContinueRunData(int continue_run_index) {
        this.continue_run_index = continue_run_index;
    }

    public void updateContinueOffsetDuration(int continue_run_offset_duration) {
        this.continue_run_offset_duration = continue_run_offset_duration;
    }
    /**
     * @param current_action_start_duration 当前动作开始时已经运动的时长。
     */
    public void updateCurrentActionStartDuration(int current_action_start_duration) {
        this.current_action_start_duration = current_action_start_duration;
    }
    /**
     * 更新本次锻炼数据，并记录当前时间为结束时间。
     * @param duration 锻炼时间
     * @param distance 运动距离
     * @param heat 锻炼热量
     * @param speed 运动速度
     * @param steps 运动步数
     * @param train_duration 训练时长
     */
    public void updateData(int duration, int distance, int heat, int speed,
                           int steps, int train_duration) {

        this.duration = duration;
        this.distance = distance;
        this.heat = heat;
        this.steps = steps;
        this.train_duration = train_duration;

        // maxSpeed only grows: with maxSpeed 8, a call with speed 6 keeps 8 and a call with speed
        // 10 raises it to 10; the speed itself is not stored anywhere else.
        if (speed > maxSpeed) {
            this.maxSpeed = speed;
        }
        // Wall-clock time in whole seconds cast to int, so each call moves endTimestamp to the
        // latest update; for example 12345678 ms becomes 12345.
        endTimestamp = (int) (System.currentTimeMillis() / 1000L);
    }

}
