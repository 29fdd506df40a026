/*
 * A route request on the access token path that answers a String.
 */
package com.zaldanor.android.core.route.network

import com.zaldanor.android.core.route.RouteRequest

class GetAccessTokenRequest : RouteRequest<String>(UrlNetwork.URL_GET_ACCESS_TOKEN)
