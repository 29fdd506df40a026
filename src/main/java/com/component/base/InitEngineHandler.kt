/*
 * Handles the "engine_init" route by passing the current context to EngineUtils.initEngine, but
 * only when that context is an Activity.
 */
package com.component.base

import android.app.Activity
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest

class InitEngineHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = "engine_init"

    override fun post(request: RouteRequest<Boolean>) {
        val context = AppContext.peekContext()
        // Any other context, including null, is skipped silently.
        if (context is Activity) {
            EngineUtils.initEngine(context)
        }
    }
}
