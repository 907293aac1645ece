/*
 * Empty event type with no fields, so an instance carries nothing beyond its class.
 */
package com.eldevik.treadmill.data.entity.harmony;

public class VoiceEvent {
}
