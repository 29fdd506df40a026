/*
 * Two-button confirmation dialog whose texts are set through the public fields before it is shown;
 * empty fields keep the layout's own texts. Each button dismisses first and then reports
 * DISMISS_TYPE_NEGATIVE or DISMISS_TYPE_POSITIVE to listener.
 */
package com.zaldanor.android.picturexx.process.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.databinding.DialogCheckBinding
import com.zaldanor.android.ui.base.v2.BaseCenterDialogFragment

class CheckDialog : BaseCenterDialogFragment<DialogCheckBinding>() {

    companion object {
        const val DISMISS_TYPE_NEGATIVE = 0
        const val DISMISS_TYPE_POSITIVE = 1
    }

    var title = ""
    var subTitle = ""
    var positiveText = ""
    var negativeText = ""

    /**
     * Receives 0 for the cancel button and 1 for the discard button; a dismissal from anywhere
     * else does not call it.
     */
    var listener: ((Int) -> Unit)? = null

    private fun initView() {
        // Fields are read once here, so changes after the view is created are not shown.
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }
        if (subTitle.isNotEmpty()) {
            binding.tvSubtitle.text = subTitle
        }
        if (positiveText.isNotEmpty()) {
            binding.tvDiscard.text = positiveText
        }
        if (negativeText.isNotEmpty()) {
            binding.tvCancel.text = negativeText
        }
        binding.tvCancel.setSingleClickListener {
            dismiss()
            listener?.invoke(DISMISS_TYPE_NEGATIVE)
        }
        binding.tvDiscard.setSingleClickListener {
            dismiss()
            listener?.invoke(DISMISS_TYPE_POSITIVE)
        }
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
    }

    override fun getLogPageName(): String {
        return "exitediting"
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCheckBinding {
        return DialogCheckBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Not cancelable, so back presses and outside taps cannot close it; the user must pick one
        // of the buttons.
        setCancelable(false)
    }
}
