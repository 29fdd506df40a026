/*
 * Serves the access-token route from persisted data, returning an empty string when nothing is
 * stored under the key.
 */
package com.zaldanor.base.routers.network

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.network.UrlNetwork
import com.zaldanor.android.core.utils.data.PersistData

class GetAccessTokenHandler : RouteHandler<String> {
    override fun getUrl(): String = UrlNetwork.URL_GET_ACCESS_TOKEN

    override fun execute(request: RouteRequest<String>): String {
        // A stored value that is not a String makes this cast throw.
        return PersistData.get("key_access_token") as String? ?: ""
    }
}
