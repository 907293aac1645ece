/*
 * Holds a result code, a message and a string payload, all non-null.
 */
package com.eldevik.treadmill.data.entity

data class BaseStringResult(var resultCode: String, var resultMsg: String, var data: String)
