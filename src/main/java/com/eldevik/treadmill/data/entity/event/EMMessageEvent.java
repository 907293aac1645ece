package com.eldevik.treadmill.data.entity.event;

// 函数功能：环信聊天有新消息产生的event
public class EMMessageEvent {
}
