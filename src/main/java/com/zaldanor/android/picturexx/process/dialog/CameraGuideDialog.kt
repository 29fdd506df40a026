/*
 * Guide dialog that loops a Lottie animation from the camera_guide assets and can be closed with
 * either of two buttons. open creates it, attaches the dismiss callback and shows it. Every
 * dismissal, by button or by cancelling, passes through onDismiss, which runs that callback.
 * Creating the view also records in PersistData that the guide has been shown.
 */
package com.zaldanor.android.picturexx.process.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieDrawable
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogCameraGuideBinding
import com.zaldanor.android.ui.base.v2.BaseDialogFragment

class CameraGuideDialog : BaseDialogFragment<DialogCameraGuideBinding>() {

    companion object {
        fun open(
            fragmentManager: FragmentManager,
            dismissListener: (() -> Unit)
        ) {
            val editMoreGuideDialog = CameraGuideDialog()
            editMoreGuideDialog.dismissListener = dismissListener
            editMoreGuideDialog.show(fragmentManager, "cameraguide")
        }
    }

    var dismissListener: (() -> Unit)? = null

    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
        // Set on each view creation, before the user interacts, so the flag is true even if the
        // dialog is closed at once.
        PersistData.set("key_has_show_sample", true)
    }

    override fun getLogPageName(): String {
        return "cameraguide"
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCameraGuideBinding {
        return DialogCameraGuideBinding.inflate(inflater, container, false)
    }

    fun initView() {
        binding.lav.apply {
            setAnimation("camera_guide/data.json")
            imageAssetsFolder = "camera_guide/images"
            // Repeats indefinitely while the dialog is shown.
            this.repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        binding.tvGet.setSingleClickListener {
            logEvent("cameraguide_shoot_click")
            dismiss()
        }
        binding.ivClose.setSingleClickListener {
            logEvent("cameraguide_close_click")
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Callback runs before the base dismissal handling.
        dismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 设置Dialog显示在屏幕中间
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(context.resources.getDimensionPixelSize(R.dimen.x590), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Lets the back key cancel the dialog, which still ends in onDismiss and the callback.
        setCancelable(true)
    }
}
