package com.zaldanor.android.ui.base.v2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * [BaseDialogFragment] shown in the middle of the screen on a transparent window, as wide as the
 * screen allows and as tall as its content.
 */
abstract class BaseCenterDialogFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
