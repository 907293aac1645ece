package com.eldevik.treadmill.interfaces

/**
 * Reports a choice as a factory index plus a model index within that factory.
 */
interface BindModelCallBack {

    fun onModelSelected(facPosition: Int, modelPosition: Int)

    fun onBindFinished()
}
