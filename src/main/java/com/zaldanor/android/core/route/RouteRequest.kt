package com.zaldanor.android.core.route

import java.util.UUID

/**
 * A request to the handler registered for url. toResult asks it at once; post hands it over and
 * the answer, if any, comes to the callback.
 */
open class RouteRequest<T>(val url: String) {

    val id: String = UUID.randomUUID().toString()

    fun toResult(): T? = Router.execute(this)

    @JvmOverloads
    fun post(callback: ((result: T?, error: Throwable?) -> Unit)? = null) {
        Router.post(this, callback)
    }
}
