/*
 * Maps the app's membership state to an integer user type for the network route.
 */
package com.zaldanor.base.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.network.UrlNetwork
import com.zaldanor.base.viewmodel.AppViewModel

class GetUserTypeHandler : RouteHandler<Int> {
    // 2 = trial, 3 = vip, 1 = normal user
    override fun execute(request: RouteRequest<Int>): Int {
        // Trial is tested before vip, so when both checks are true the user is reported as 2, not
        // 3.
        return if (AppViewModel.isTrial())
            2
        else if (AppViewModel.isVip())
            3
        else
            1
    }

    override fun getUrl(): String = UrlNetwork.URL_GET_USER_TYPE
}
