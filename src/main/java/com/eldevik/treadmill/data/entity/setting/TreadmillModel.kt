/*
 * One selectable treadmill model with image URL, name, id and a selection flag.
 */
package com.eldevik.treadmill.data.entity.setting

data class TreadmillModel(
    var img_url: String,
    var model_name: String,
    var model_id: Int,
    var is_select: Boolean
)
