/*
 * Wraps a list of BLE devices as a single value object.
 */
package com.eldevik.treadmill.data.entity.treadmill

import com.eldevik.treadmill.ctble.common.data.BleDevice

data class UserDeviceMacBean(val list: List<BleDevice>)
