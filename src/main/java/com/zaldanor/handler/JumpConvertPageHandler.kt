package com.zaldanor.handler

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.loginUi.UrlLoginUi
import com.zaldanor.loginui.LoginUiBaseActivity

/**
 * Leaves the login page for the conversion page: the login page closes, and the page that opened it
 * goes on to the conversion page when it gets the result.
 */
class JumpConvertPageHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlLoginUi.URL_JUMP_CONVERT_PAGE

    override fun post(request: RouteRequest<Boolean>) {
        (AppContext.peekContext() as? LoginUiBaseActivity)?.finish()
    }
}
