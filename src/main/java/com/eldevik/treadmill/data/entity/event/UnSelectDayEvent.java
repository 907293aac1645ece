/*
 * Stateless marker class with no fields; only its type matters.
 */
package com.eldevik.treadmill.data.entity.event;

public class UnSelectDayEvent {}
