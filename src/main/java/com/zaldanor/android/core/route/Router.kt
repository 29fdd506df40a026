package com.zaldanor.android.core.route

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Dispatches requests by url to the registered handlers and routes later answers back to the
 * poster by request id.
 */
object Router {
    private const val TAG = "Router"

    private val handlers = ConcurrentHashMap<String, RouteHandler<*>>()
    private val callbacks = ConcurrentHashMap<String, (Any?, Throwable?) -> Unit>()

    @JvmStatic
    fun register(handler: RouteHandler<*>) {
        handlers[handler.getUrl()] = handler
    }

    @JvmStatic
    fun getHandler(url: String): RouteHandler<*>? = handlers[url]

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> execute(request: RouteRequest<T>): T? {
        val handler = handlers[request.url] as RouteHandler<T>?
        if (handler == null) {
            Log.w(TAG, "no handler for ${request.url}")
            return null
        }
        return handler.execute(request)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> post(request: RouteRequest<T>, callback: ((T?, Throwable?) -> Unit)? = null) {
        val handler = handlers[request.url] as RouteHandler<T>?
        if (handler == null) {
            Log.w(TAG, "no handler for ${request.url}")
            callback?.invoke(null, IllegalStateException("no handler for ${request.url}"))
            return
        }
        if (callback != null) {
            callbacks[request.id] = { result, error -> callback(result as T?, error) }
        }
        // The handler gets the request once what it depends on has completed.
        handler.getDependency().ignoreElements().subscribe(
            { handler.post(request) },
            { error -> onException(request.id, error) }
        )
    }

    /** Answers the request of this id; an id with no waiting poster is ignored. */
    @JvmStatic
    fun onResponse(id: String, result: Any?) {
        callbacks.remove(id)?.invoke(result, null)
    }

    @JvmStatic
    fun onException(id: String, error: Throwable) {
        callbacks.remove(id)?.invoke(null, error) ?: Log.w(TAG, "request $id failed", error)
    }
}
