package com.zaldanor.share.ext

import android.util.Log
import com.zaldanor.android.core.route.Router
import com.zaldanor.share.ShareHandler

/**
 * Runs a platform's share; a failure is logged under the platform's name and answered to the
 * current share request as its exception.
 */
fun tryCatch(platform: String, block: () -> Unit) {
    try {
        block()
    } catch (t: Throwable) {
        Log.w("Share", "$platform share failed", t)
        Router.onException(ShareHandler.requestId, t)
    }
}
