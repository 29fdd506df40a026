/*
 * Route paths under network/; the access token and user type requests each pass one of them to
 * RouteRequest.
 */
package com.zaldanor.android.core.route.network

object UrlNetwork {
    const val URL_GET_ACCESS_TOKEN = "network/get_access_token"
    const val URL_GET_USER_ID = "network/get_user_id"
    const val URL_GET_USER_TYPE = "network/get_user_type"
    const val URL_PING_SERVER = "network/ping_server"
}
