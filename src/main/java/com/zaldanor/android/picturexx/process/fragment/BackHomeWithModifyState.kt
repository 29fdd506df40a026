/*
 * Finishes the core activity with a save result, marked as modify or create by how the fragment
 * was opened.
 */
package com.zaldanor.android.picturexx.process.fragment

import com.zaldanor.android.picturexx.GlobalLiveBus

class BackHomeWithModifyState(private val fragment: ProcessFragment) : () -> Unit {
    override fun invoke() {
        val modifyState = if (fragment.isOpenForModify) GlobalLiveBus.BackHomeInfo.PROCESS_MODIFY_SAVE else GlobalLiveBus.BackHomeInfo.PROCESS_CREATE_SAVE
        // The item id comes from the first paper, or 0 when there is none.
        val itemId = fragment.vmCore.getPaperItemWrap(0)?.paperItem?.itemId ?: 0L
        fragment.finishCoreActivity(GlobalLiveBus.BackHomeInfo(modifyState, itemId))
    }
}
