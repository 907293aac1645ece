package com.eldevik.treadmill.interfaces

/**
 * Reports a choice as a factory id plus a model id.
 */
interface BindModelCallBack {

    fun onModelSelected(factoryId: Int, modelId: Int)

    fun onBindFinished()
}
