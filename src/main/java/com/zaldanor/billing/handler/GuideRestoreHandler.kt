package com.zaldanor.billing.handler

import android.app.Activity
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.core.route.guide.UrlGuide
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.billing.R
import com.zaldanor.billing.agent.MyBillingAgent
import com.zaldanor.utils.ui.ToastUtils

/**
 * Looks for a subscription the store holds for this user. Found: the user is marked subscribed and
 * the page on top closes with RESULT_OK. Not found (or the store cannot answer): nothing changes,
 * and the user is told so when the request asks for a toast. Answers whether one was found.
 */
class GuideRestoreHandler : RouteHandler<Boolean> {

    override fun getUrl(): String = UrlGuide.URL_RESTORE

    override fun post(request: RouteRequest<Boolean>) {
        val showToast = (request as? GuideRestoreRequest)?.showToast ?: true
        val context = AppContext.peekContext()
        MyBillingAgent.hasSubscribed(context) { error, has ->
            if (error == null) PersistData.set(QueryHasSubscribedHandler.KEY_BILLING_HAS_SUBSCRIBE, has)
            val found = error == null && has
            val activity = context as? Activity
            val answer = {
                if (found && activity != null) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else if (!found && showToast) {
                    ToastUtils.showShort(R.string.billing_restore_nothing)
                }
                Router.onResponse(request.id, found)
            }
            activity?.runOnUiThread(answer) ?: answer()
        }
    }
}
