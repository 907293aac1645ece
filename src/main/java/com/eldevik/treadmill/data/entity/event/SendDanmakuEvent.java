/*
 * Public-field record of a praise or a danmaku message. It holds user and action ids, the action
 * type, whether the sender is a robot or a user, content, url and topic.
 */
package com.eldevik.treadmill.data.entity.event;

public class SendDanmakuEvent {

    // 发送消息的人，是机器人还是跑步者，跑步者--在心率带里有，机器人----跑步者内无
    public static final int COME_FROM_ROBOT = 0;
    public static final int COME_FROM_USER = 1;

    // action
    public static final int ACTION_TYPE_PRIASE = 0;// 点赞
    public static final int ACTION_TYPE_DANMAKU = 1;// 弹幕

    public int user_id;
    public int action_id;
    public int action_type;// 点赞还是弹幕
    public int come_from;// 发送人是机器人还是跑步者
    public String content;
    public String url;
    public String topic;

}
