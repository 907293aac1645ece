package com.eldevik.treadmill.data.entity

/**
 * 基本数据
 */
data class BaseResultData(var result:String)
