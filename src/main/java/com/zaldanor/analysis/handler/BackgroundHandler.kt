/*
 * Runs one upload call on a background coroutine so the caller does not wait.
 */
package com.zaldanor.analysis.handler

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BackgroundHandler {

    // Sends one page of queued events from a coroutine.
    fun post() {
        // The job runs in GlobalScope; nothing here waits for it, cancels it or catches its
        // errors.
        GlobalScope.launch {
            UploadEventService.sendEventOfOnePage()
        }
    }
}
