/*
 * Empty marker class; receivers react to its type alone.
 */
package com.eldevik.treadmill.data.entity.event;

public class OutOfStackEvent {}
