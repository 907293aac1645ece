package com.eldevik.treadmill.data.entity.event;

//函数功能：启动训练界面
public class StartCourseActivityEvent {}
