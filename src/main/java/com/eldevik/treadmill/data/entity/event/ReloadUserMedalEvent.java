package com.eldevik.treadmill.data.entity.event;

// 函数功能：重新加载用户勋章列表，可能拿到新的勋章
public class ReloadUserMedalEvent {
}
