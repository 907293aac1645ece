/*
 * Server lookup result pairing factory and model ids with a MAC.
 */
package com.eldevik.treadmill.data.entity.device

data class UploadTreadmillModel(var model_id: Int, var factory_id: Int, var mac: String)
