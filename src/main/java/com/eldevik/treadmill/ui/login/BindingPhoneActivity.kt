/*
 * Hosts BindPhoneFragment. It copies the known page_come_from keys from the intent into the
 * fragment's arguments, and passes old_phone_number only for "change_phone_number". Any other key
 * gives empty arguments.
 */
package com.eldevik.treadmill.ui.login

import android.os.Bundle
import com.eldevik.treadmill.R
import com.eldevik.treadmill.ui.base.BuglyBaseActivity
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper

class BindingPhoneActivity : BuglyBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setContentView(R.layout.activity_binding_phone)
        // 从 Intent 中获取 comeFrom
        val dataComeFrom = intent?.getStringExtra("page_come_from")
        // 获取 oldPhoneNumber
        val oldPhoneNumber = intent?.getStringExtra("old_phone_number")
        val fragment = BindPhoneFragment()
        val args = Bundle()
        when (dataComeFrom) {
            "setting_to_bind_phone" -> {
                args.putString("page_come_from", "setting_to_bind_phone")
            }
            "login_to_bind_phone" -> {
                args.putString("page_come_from", "login_to_bind_phone")
            }
            "change_phone_number" -> {
                args.putString("page_come_from", "change_phone_number")
                args.putString("old_phone_number", oldPhoneNumber)
            }
        }
        fragment.arguments = args // 设置 Fragment 的参数
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // On recreation the FragmentManager restores the earlier fragment, so a new one is added
        // only on first creation; the fragment built above is then unused.
        if (savedInstanceState == null) {
            transaction.add(R.id.frame_layout, fragment)
            transaction.commit()
        }
    }
}
