package com.zaldanor.billing.handler

import android.app.Activity
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.UrlGuide
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.billing.R
import com.zaldanor.billing.agent.MyBillingAgent
import com.zaldanor.utils.ui.ToastUtils

/**
 * Buys the requested SKU from the page on top. Only a purchase the store reports as made marks the
 * user subscribed and (if asked) closes the page with RESULT_OK; otherwise the user is told it did
 * not go through and the page stays. Answers whether the purchase was made.
 */
class GuidePurchaseHandler : RouteHandler<Boolean> {

    override fun getUrl(): String = UrlGuide.URL_PURCHASE

    override fun post(request: RouteRequest<Boolean>) {
        val activity = AppContext.peekContext() as? Activity
        if (request !is GuidePurchaseRequest || activity == null) {
            Router.onResponse(request.id, false)
            return
        }
        MyBillingAgent.purchase(activity, request.sku) { purchased ->
            activity.runOnUiThread {
                if (purchased) {
                    PersistData.set(QueryHasSubscribedHandler.KEY_BILLING_HAS_SUBSCRIBE, true)
                    activity.setResult(Activity.RESULT_OK)
                    if (request.isCloseAfterSuccess) activity.finish()
                } else {
                    ToastUtils.showShort(R.string.billing_purchase_failed)
                }
                Router.onResponse(request.id, purchased)
            }
        }
    }
}
