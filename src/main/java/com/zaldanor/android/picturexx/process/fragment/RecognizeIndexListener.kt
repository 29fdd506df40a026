/*
 * On a recognized index, waits until the fragment is resumed, then refreshes the buttons and
 * redraws that item with the after-filter payload.
 */
package com.zaldanor.android.picturexx.process.fragment

import androidx.lifecycle.lifecycleScope

class RecognizeIndexListener(private val fragment: ProcessFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.lifecycleScope.launchWhenResumed {
            fragment.refreshButtonsByPosition()
            fragment.adapter.notifyItemChanged(it,
                "payload_after_filter"
            )
        }
    }
}
