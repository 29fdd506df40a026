/*
 * Shows a centered update prompt driven by one flag, set through setForced before the view exists.
 * onViewCreated reads the flag to pick the description text and whether the dialog can be
 * cancelled; the update button opens the app market.
 */
package com.zaldanor.android.picturexx.splash.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.databinding.DialogForceUpdateBinding
import com.zaldanor.base.dialog.BaseCenterDialog
import com.zaldanor.base.utils.SystemUtil

class ForceUpdateDialog : BaseCenterDialog() {
    private var isForced = false

    private lateinit var binding: DialogForceUpdateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogForceUpdateBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isForced) {
            binding.tvDescription.setText(R.string.warning_text_update_old)
        } else {
            binding.tvDescription.setText(R.string.text_warning_update_desc)
        }
        isCancelable = !isForced
        binding.tvUpdate.setSingleClickListener(600L) {
            SystemUtil.startMarket(activity)
            // Only a non-forced prompt closes after opening the market; a forced one stays on
            // screen because isCancelable was set false above.
            if (isCancelable) {
                dismiss()
            }
        }
    }

    /**
     * Returns this dialog so calls can be chained; call it before the view is created, since only
     * onViewCreated reads the flag.
     */
    fun setForced(forced: Boolean) = this.apply {
        this.isForced = forced
    }
}
