/*
 * Returns the fragment's child fragment manager, or null when reading it throws, which
 * childFragmentManager does if the fragment is not yet attached to a host.
 */
package com.zaldanor.android.picturexx.process.extensions

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils

fun Fragment.getCurFragmentManager(): FragmentManager? {
    return try {
        this.childFragmentManager
    } catch (e: Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        return null
    }
}
