package com.eldevik.treadmill.data.entity.weight;

/**
 * RefreshWeightHeaderEvent
 *
 */
public class RefreshWeightHeaderEvent {

}
