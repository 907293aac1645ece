package com.eldevik.treadmill.data.entity

/**
 * 通用基本数据
 */
data class BaseIntResult(var resultCode:String, var resultMsg:String, var data:Int)
