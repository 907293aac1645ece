/*
 * Empty marker class with no state; its type is the message.
 */
package com.eldevik.treadmill.data.entity.event;

public class RefreshMenstruationEvent {}
