package com.zaldanor.android.core.route

import io.reactivex.Observable

/**
 * Answers the requests of one url. execute answers at once; post may answer later through
 * Router.onResponse / Router.onException with the request's id.
 */
interface RouteHandler<T> {

    fun getUrl(): String

    fun execute(request: RouteRequest<T>): T? = null

    /**
     * By default a posted request is answered with what execute gives.
     */
    fun post(request: RouteRequest<T>) {
        Router.onResponse(request.id, execute(request))
    }

    /**
     * Router posts to this handler once the dependency has completed (at once by default).
     */
    fun getDependency(): Observable<*> = Observable.empty<Any>()
}
