/*
 * Holds a phone bind state as a single string field.
 */
package com.eldevik.treadmill.data.entity.userinfo

data class PhoneBindStateBean(var bind: String)
