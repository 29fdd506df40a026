/*
 * Answers the vip-in-history route with AppViewModel's isVipInHistory flag.
 */
package com.zaldanor.base.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.guide.IsVipInHistoryRequest
import com.zaldanor.android.core.route.guide.UrlGuide
import com.zaldanor.base.viewmodel.AppViewModel

class IsVipInHistoryHandler : RouteHandler<Boolean> {

    override fun execute(request: RouteRequest<Boolean>): Boolean {
        // Only an IsVipInHistoryRequest reads the flag. Any other request type routed here gets
        // false instead of an error.
        return if (request is IsVipInHistoryRequest) {
            AppViewModel.getInstance().isVipInHistory
        } else {
            false
        }
    }

    override fun getUrl(): String {
        return UrlGuide.URL_IS_VIP_IN_HISTORY
    }
}
