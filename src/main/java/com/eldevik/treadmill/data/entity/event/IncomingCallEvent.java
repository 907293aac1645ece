/*
 * Empty marker class; its type alone carries the meaning.
 */
package com.eldevik.treadmill.data.entity.event;

public class IncomingCallEvent {}
