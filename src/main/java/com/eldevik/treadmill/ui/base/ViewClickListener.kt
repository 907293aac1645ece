/*
 * Callback that receives the position of an item the user clicked.
 */
package com.eldevik.treadmill.ui.base

interface ViewClickListener {
    fun onItemClick(position: Int)
}
