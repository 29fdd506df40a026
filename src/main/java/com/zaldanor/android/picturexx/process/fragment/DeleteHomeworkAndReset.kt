/*
 * Deletes the homework, resets the core view model, then sends the activity back to the shot page.
 */
package com.zaldanor.android.picturexx.process.fragment

import com.zaldanor.android.picturexx.process.CoreActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteHomeworkAndReset(private val fragment: ProcessFragment) {
    suspend operator fun invoke() {
        fragment.vmCore.deleteHomework()
        fragment.vmCore.reset()
        // UI work runs on Main; if the host is not a CoreActivity, only the static page argument
        // changes.
        withContext(Dispatchers.Main) {
            CoreActivity.ARG_ORI_PAGE = "shot"
            (fragment.activity as? CoreActivity)?.switchPage("shot")
        }
    }
}
