package com.eldevik.treadmill.data.entity.event;

//函数功能：弹出暂停窗口
public class ShowPauseWindowEvent {}
