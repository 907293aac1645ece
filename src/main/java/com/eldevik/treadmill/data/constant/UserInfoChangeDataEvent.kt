/*
 * This class has no members, so an instance carries only its type.
 */
package com.eldevik.treadmill.data.constant

class UserInfoChangeDataEvent
