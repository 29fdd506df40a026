package com.zaldanor.android.picturexx.settings.fragment.setting

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.settings.R
import com.zaldanor.android.picturexx.settings.logevents.SettingsLogEvents
import com.zaldanor.base.fragment.BaseFragment

/**
 * The settings page the app's own settings extend: its layout holds the standard rows, which this
 * class wires (refund help).
 */
abstract class BaseSettingFragment<VB : ViewBinding> : BaseFragment<VB>() {

    override fun doCreateView(savedInstanceState: Bundle?) {
        binding.root.findViewById<View>(R.id.setting_refund_help)?.setSingleClickListener {
            logEvent(SettingsLogEvents.Settings_Refund_Help)
            RefundHelpFragment.open(it.context)
        }
    }

    override fun getLogPageName(): String = SettingsLogEvents.Settings
}
