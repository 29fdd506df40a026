/*
 * Wraps the fragment's export call as a no-argument callback.
 */
package com.zaldanor.android.picturexx.process.fragment

class ExportAction(private val fragment: ProcessFragment) : () -> Unit {
    override fun invoke() {
        fragment.export()
    }
}
