package com.eldevik.treadmill.data.entity.course.videoCourse;

import java.io.Serializable;

/**
 * Serializable. It holds the MemberInfoBean keys plus member_type and member_tag, which the key
 * list above omits.
 */
public class VipUserInfoBean implements Serializable {
    /**
     * member_id : <int>
     * member_count : <int>
     * member_days : <int>
     * pay_plan : <int>
     * auto_renew : <int>
     * status : <int>
     * expiration : <int>
     */

    public int member_id;
    public int member_count;
    public int member_days;
    public int pay_plan;
    public int auto_renew;
    public int status;
    public int expiration;
    public int member_type;
    public String member_tag;
}
