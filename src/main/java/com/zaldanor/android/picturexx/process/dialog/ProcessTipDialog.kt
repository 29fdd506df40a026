/*
 * Shows a centered, cancelable dialog that loops an asset-based animation until the user taps its
 * confirm button, which logs a click event and dismisses it. When the view is created it stores a
 * persisted boolean flag. onViewCreated sets the window's gravity, transparent background and size
 * before handing off to the base class, and onStart turns cancelling back on each time the dialog
 * starts.
 */
package com.zaldanor.android.picturexx.process.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogProcessTipBinding
import com.zaldanor.android.ui.base.v2.BaseDialogFragment

class ProcessTipDialog : BaseDialogFragment<DialogProcessTipBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogProcessTipBinding {
        return DialogProcessTipBinding.inflate(inflater, container, false)
    }

    override fun getLogPageName(): String {
        return "processtip"
    }

    /**
     * The flag is written on every view creation, including recreation after a configuration
     * change, not only the first time the dialog is shown.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
        // Remember that the eraser tip has been shown
        PersistData.set("key_has_show_eraser_tip", true)
    }

    fun initView() {
        binding.lav.apply {
            setAnimation("eraser_tip/data.json")
            imageAssetsFolder = "eraser_tip/images"
            // The JSON and its image folder both load from assets. INFINITE repeat keeps the
            // animation looping until the dialog is dismissed.
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        // Apart from cancelling, this tap is the only way the dialog closes itself.
        binding.tvGet.setSingleClickListener {
            logEvent("processtip_ok_click")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so any isCancelable value set earlier is replaced with true,
        // letting back press or an outside touch dismiss the dialog.
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If there is no dialog yet, this block is skipped. Otherwise the width is fixed to the
        // x590 dimension and the height wraps the content.
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                context.resources.getDimensionPixelSize(R.dimen.x590),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        super.onViewCreated(view, savedInstanceState)
    }

}
