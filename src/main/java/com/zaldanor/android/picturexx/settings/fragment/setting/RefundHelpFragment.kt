/*
 * Shows the refund help screen inside ContainerActivity, with a toolbar that goes back and a
 * contact-support button that opens an email through ShareUtil. It logs Refund_Help when the view
 * is created, Refund_Help_Contact_Support on each button tap and Refund_Help_Close when the
 * fragment is destroyed, so each visit records one open and one close around any taps.
 */
package com.zaldanor.android.picturexx.settings.fragment.setting

import android.content.Context
import android.os.Bundle
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.settings.R
import com.zaldanor.android.picturexx.settings.databinding.FragmentRefundHelpBinding
import com.zaldanor.android.picturexx.settings.logevents.SettingsLogEvents
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.share.ShareUtil
import com.zaldanor.base.utils.applyNavigationBarPadding

class RefundHelpFragment : BaseFragment<FragmentRefundHelpBinding>() {

    companion object {
        /**
         * Callers start the screen only through this; it hands ContainerActivity the fragment
         * class and passes no arguments.
         */
        fun open(context: Context) {
            ContainerActivity
                .open(RefundHelpFragment::class.java)
                .launch(context)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_refund_help
    }

    /**
     * The open event is logged before the toolbar and listener are set up, and the navigation bar
     * padding is applied last, to the root view.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent(SettingsLogEvents.Refund_Help)

        initToolbar()
        initListener()

        (binding.root).applyNavigationBarPadding()
    }

    private fun initToolbar() {
        binding.naviBar.toolbar.apply {
            setTitle(R.string.refund_help_text_title)
            setNavigationIcon(R.drawable.arrow_back_black)
            // Back goes through the host activity; if the fragment is detached, activity is null
            // and the tap does nothing.
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun initListener() {
        binding.btnContactSupport.setSingleClickListener {
            // The tap is logged before the null check, so it is counted even when no activity is
            // present and no email opens.
            logEvent(SettingsLogEvents.Refund_Help_Contact_Support)
            activity?.let { ShareUtil.sendEmail(it) }
        }
    }

    override fun getLogPageName(): String {
        return "refund_help"
    }

    /**
     * Logging here rather than in the back handler means every way of leaving the screen records
     * the close.
     */
    override fun onDestroy() {
        logEvent(SettingsLogEvents.Refund_Help_Close)
        super.onDestroy()
    }
}
