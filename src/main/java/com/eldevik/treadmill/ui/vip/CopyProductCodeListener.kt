/*
 * Singleton click listener that ignores which view was clicked: it puts a fixed plain-text string
 * on the system clipboard through the application context, then shows a short confirmation toast
 * from a string resource.
 */
package com.eldevik.treadmill.ui.vip

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.eldevik.treadmill.R
import com.eldevik.treadmill.app.AppHolder
import com.eldevik.treadmill.app.AppToast

object CopyProductCodeListener : View.OnClickListener {
    override fun onClick(view: View?) {
        val cm: ClipboardManager = AppHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData: ClipData = ClipData.newPlainText("Label", "example-service")
        cm.setPrimaryClip(mClipData)
        AppToast.showShortToast(AppHolder.getContext().getString(R.string.wechat_success))
    }
}
