/*
 * Pairs an integer key with a string value, both mutable and non-null.
 */
package com.eldevik.treadmill.data.entity

data class BaseKeyValueData(var key:Int,var value:String)
