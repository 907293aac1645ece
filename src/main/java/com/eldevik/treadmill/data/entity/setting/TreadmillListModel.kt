/*
 * One brand entry holding its factory id and its selectable treadmill models.
 */
package com.eldevik.treadmill.data.entity.setting

data class TreadmillListModel(
    var brand_name: String,
    var model_list: List<TreadmillModel>,
    var factory_id: Int
)
