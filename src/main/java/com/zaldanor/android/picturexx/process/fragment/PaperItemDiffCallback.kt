/*
 * Compares paper item wraps for list diffing, using fields of each wrapped paper item; the old
 * list is taken at construction.
 */
package com.zaldanor.android.picturexx.process.fragment

import com.zaldanor.android.adapterhelper.diff.BaseQuickDiffCallback
import com.zaldanor.android.picturexx.process.vm.CoreViewModel

class PaperItemDiffCallback(oldList: List<CoreViewModel.PaperItemWrap>) :
    BaseQuickDiffCallback<CoreViewModel.PaperItemWrap>(oldList) {
    override fun areContentsTheSame(
        oldItem: CoreViewModel.PaperItemWrap,
        newItem: CoreViewModel.PaperItemWrap
    ): Boolean {
        // Contents match on paper code alone.
        return oldItem.paperItem.paperCode == newItem.paperItem.paperCode
    }

    override fun areItemsTheSame(
        oldItem: CoreViewModel.PaperItemWrap,
        newItem: CoreViewModel.PaperItemWrap
    ): Boolean {
        // Same item only if id, both processed URLs, process info, item id and rotation are all
        // equal, so rotating a page from 0 to 90 counts as a different item.
        return oldItem.paperItem.paperId == newItem.paperItem.paperId
                && oldItem.paperItem.localProcessedUrl == newItem.paperItem.localProcessedUrl
                && oldItem.paperItem.processedUrl == newItem.paperItem.processedUrl
                && oldItem.paperItem.processInfo == newItem.paperItem.processInfo
                && oldItem.paperItem.itemId == newItem.paperItem.itemId
                && oldItem.paperItem.rotation == newItem.paperItem.rotation
    }
}
