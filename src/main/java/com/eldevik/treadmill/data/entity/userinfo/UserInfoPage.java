/*
 * Serializable profile page for the current user, held in public fields: identity, points, level,
 * medals, ranking, totals, latest record, device and course counts, membership details, cycle data
 * and membership prompt text.
 */
package com.eldevik.treadmill.data.entity.userinfo;

import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;

import java.io.Serializable;
import java.util.List;

public class UserInfoPage implements Serializable {
    public String nickname;
    public String uuid;
    public int sex;
    public float weight;
    public int point;//总积分
    public int level;
    public int medals_count;//总徽章
    public List<Integer> last_medals;// 最近获得的徽章类型
    public String ranking;
    public int level_distance;
    public TotalStatistic total_statistic;
    public int device_count;//联机设备个数
    public int is_exist_course;//是否存在课程
    public LastRecord last_record;
    public VipUserInfoBean member_info;

    public Menstruation menstruation;// 经期数据
    /**
     * 会员提示文案数据
     */
    public MemberTextBean member_text;
}
