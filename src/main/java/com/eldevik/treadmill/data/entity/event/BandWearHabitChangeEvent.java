package com.eldevik.treadmill.data.entity.event;

// 改变智能手环佩戴方式，event
public class BandWearHabitChangeEvent {
}
