/*
 * Empty marker class with no fields or behaviour.
 */
package com.eldevik.treadmill.data.entity.event;

public class WeChatShareSuccessEvent {}
