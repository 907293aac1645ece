/*
 * Stateless marker class; receivers act on its type alone.
 */
package com.eldevik.treadmill.data.entity.event;

public class WeightChangeEvent {}
