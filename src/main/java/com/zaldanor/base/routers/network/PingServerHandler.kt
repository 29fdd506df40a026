/*
 * Answers the ping-server route locally.
 */
package com.zaldanor.base.routers.network

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.network.UrlNetwork

class PingServerHandler : RouteHandler<Boolean> {
    override fun getUrl(): String {
        return UrlNetwork.URL_PING_SERVER
    }

    override fun execute(request: RouteRequest<Boolean>): Boolean {
        // Returns true for every request without sending anything over the network.
        return true
    }
}
