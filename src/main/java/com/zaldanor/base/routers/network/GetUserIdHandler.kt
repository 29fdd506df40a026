/*
 * Resolves the current user's id for the network user-id route. The view model's user is read
 * first, and only an exception there leads to the persisted user stored under key_user; every
 * unresolved path ends in 0.
 */
package com.zaldanor.base.routers.network

import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.network.UrlNetwork
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.user.User
import com.zaldanor.utils.stability.LogUtils

class GetUserIdHandler : RouteHandler<Long> {
    override fun getUrl(): String = UrlNetwork.URL_GET_USER_ID

    override fun execute(request: RouteRequest<Long>): Long {
        try {
            return AppViewModel.instance.user.value?.userId ?: 0L
        } catch (e: Exception) {
            // Fall back to the persisted user when the view model is unavailable
            try {
                val user = PersistData.get("key_user") as User?
                if (user != null) {
                    return user.userId
                }
            } catch (e: Exception) {
                // Failures while reading or casting the persisted user are swallowed, logged only
                // in debug mode, and fall through to 0.
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
        return 0L
    }
}
