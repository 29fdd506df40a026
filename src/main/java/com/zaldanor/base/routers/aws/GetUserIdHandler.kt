/*
 * Answers the route registered under the AWS user-id URL with the current user's id. The id is
 * read first from the shared view model and, only if that read throws, from persisted storage; 0
 * means no id could be found.
 */
package com.zaldanor.base.routers.aws

import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.aws.UrlAws
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.user.User
import com.zaldanor.utils.stability.LogUtils

class GetUserIdHandler : RouteHandler<Long> {
    override fun getUrl(): String = UrlAws.URL_GET_USER_ID

    override fun execute(request: RouteRequest<Long>): Long {
        try {
            // A null user here yields 0 directly, and the persisted copy is consulted only when
            // this access throws.
            return AppViewModel.instance.user.value?.userId ?: 0L
        } catch (e: Exception) {
            // Fall back to the persisted user when the view model is unavailable
            try {
                val user = PersistData.get("key_user") as User?
                if (user != null) {
                    return user.userId
                }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
        return 0L
    }
}
