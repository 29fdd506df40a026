/*
 * Adds the fragment's current paper item to the view model, then resumes the suspended caller.
 */
package com.zaldanor.android.picturexx.process.fragment

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal fun ShotFragment.addAlbumPaperItem(cont: Continuation<Unit>) {
    vmCore.addShotPaperItem(curPaperItem)
    cont.resume(Unit)
}
