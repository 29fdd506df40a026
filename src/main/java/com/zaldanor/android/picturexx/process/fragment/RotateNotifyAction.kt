/*
 * Hides progress, then redraws only the current position with the rotate payload.
 */
package com.zaldanor.android.picturexx.process.fragment

class RotateNotifyAction(private val fragment: ProcessFragment) {
    fun invoke() {
        fragment.hideProgress()
        fragment.adapter.notifyItemChanged(
            fragment.vmCore.curPosition,
            "payload_change_rotate"
        )
    }
}
