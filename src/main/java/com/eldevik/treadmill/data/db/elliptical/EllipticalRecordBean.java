/*
 * Room entity holding one elliptical workout session, keyed by its start timestamp. Every public
 * field is a column, and the plan fields and isUpload flag are filled in separately from the
 * stats.
 */
package com.eldevik.treadmill.data.db.elliptical;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;

import java.io.Serializable;

@Entity
@Keep
public class EllipticalRecordBean implements Serializable {
    /**
     * As the primary key, two sessions with the same int timestamp collide, and the DAO's REPLACE
     * inserts overwrite the older one.
     */
    @PrimaryKey
    public int timestamp;
    public float avaSpeed;
    public float speed;
    public float distance;
    public int heat;
    public int userId;
    public int duration;
    public int is_completed;
    public int frequency;
    public int resistanceLevel;

    public int max_speed;
    public int end_timestamp;
    public int plan_order;
    public float work;
    public int heat_similar_quantity;
    public int heat_similar_id;
    public float power;
    public int steps;

    public String plan_name;
    public int plan_type;
    public int plan_goal;
    public int plan_level;
    public int plan_id;
    /**
     * Rows with value 0 are the ones that EllipticalRecordDBUtils.loadUnUploadData returns.
     */
    public int isUpload;
    public int record_id;

    /**
     * Leaves every numeric field 0 and every string null.
     */
    public EllipticalRecordBean() {
    }

    /**
     * Sets the key and plan identity, then parses the current user id. Integer.parseInt throws
     * NumberFormatException if that id is not a decimal integer.
     */
    public EllipticalRecordBean(int timeStamp, String planName, int planType, int plan_id) {
        this.timestamp = timeStamp;
        this.plan_name = planName;
        this.plan_type = planType;
        this.plan_id = plan_id;
        this.userId = Integer.parseInt(UserInfoManager.getUserid());
    }
}
