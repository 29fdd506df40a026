/*
 * Answers route requests about whether the user has subscribed, in two ways. execute reads the
 * flag cached in PersistData and returns it right away, or false if nothing is stored or the
 * request is another type. post asks MyBillingAgent asynchronously, caches the answer under the
 * same key and sends it or the error back through Router by request id. So later execute calls
 * return whatever the last successful post stored.
 */
package com.zaldanor.billing.handler

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.route.billing.QueryHasSubscribedRequest
import com.zaldanor.android.core.route.billing.UrlBilling
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.billing.agent.MyBillingAgent
import io.reactivex.Observable

class QueryHasSubscribedHandler : RouteHandler<Boolean> {
    companion object {
        var KEY_BILLING_HAS_SUBSCRIBE = "key_billing_has_subscribe"
    }

    override fun execute(request: RouteRequest<Boolean>): Boolean {
        return if (request is QueryHasSubscribedRequest) {
            PersistData.get<Boolean>(KEY_BILLING_HAS_SUBSCRIBE, false)
        } else {
            false
        }
    }

    override fun getDependency(): Observable<*> {
        return super.getDependency()
    }

    override fun getUrl() = UrlBilling.URL_QUERY_HAS_SUBSCRIBED

    override fun post(request: RouteRequest<Boolean>) {
        MyBillingAgent.hasSubscribed(AppContext.peekContext()) { t, has ->
            if (t == null) {
                // Only a successful query overwrites the cached flag; after an error, execute
                // keeps returning the previous value.
                PersistData.set<Boolean>(KEY_BILLING_HAS_SUBSCRIBE, has)
                Router.onResponse(request.id, has)
            } else {
                Router.onException(request.id, t)
            }
        }
    }


}
