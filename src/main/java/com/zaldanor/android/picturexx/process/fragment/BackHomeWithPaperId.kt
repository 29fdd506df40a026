/*
 * Hides the progress indicator, then finishes the core activity with a plain back result carrying
 * the first paper's item id, or 0 when none exists.
 */
package com.zaldanor.android.picturexx.process.fragment

import com.zaldanor.android.picturexx.GlobalLiveBus

class BackHomeWithPaperId(private val fragment: ProcessFragment) {
    fun invoke() {
        fragment.hideProgress()
        val itemId = fragment.vmCore.getPaperItemWrap(0)?.paperItem?.itemId ?: 0L
        fragment.finishCoreActivity(GlobalLiveBus.BackHomeInfo(GlobalLiveBus.BackHomeInfo.PROCESS_BACK, itemId))
    }
}
