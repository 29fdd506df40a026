/*
 * Hides the progress indicator that export shows on the fragment.
 */
package com.zaldanor.android.picturexx.process.export

internal class ExportHideProgressTask(private val fragment: ExportFragment) {
    fun run() {
        fragment.hideProgress()
    }
}
