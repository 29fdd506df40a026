/*
 * A request with no fields, answered with a Boolean by the handler on its url.
 */
package com.zaldanor.android.core.route.billing

import com.zaldanor.android.core.route.RouteRequest

class QueryHasSubscribedRequest : RouteRequest<Boolean>(UrlBilling.URL_QUERY_HAS_SUBSCRIBED)
