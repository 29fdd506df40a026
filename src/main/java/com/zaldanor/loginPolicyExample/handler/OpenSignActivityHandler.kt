/*
 * Maps the open-sign URL to a handler that, for an OpenSignActivityRequest, logs a click event and
 * posts an OpenAccountActivityRequest with code 6143, the code that
 * LoginUiBaseActivity.onActivityResult matches.
 */
package com.zaldanor.loginPolicyExample.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.loginUi.OpenSignActivityRequest
import com.zaldanor.android.core.route.loginUi.UrlLoginUi
import com.zaldanor.base.presenter.ILogEvent
import com.zaldanor.base.routers.OpenAccountActivityRequest

class OpenSignActivityHandler : RouteHandler<Boolean>, ILogEvent {

    override fun getUrl(): String {
        return UrlLoginUi.OPEN_SIGN_ACTIVITY
    }

    override fun post(request: RouteRequest<Boolean>) {
        // Any other request type posted to this URL is ignored, and nothing is logged.
        if (request is OpenSignActivityRequest) {
            logEvent("login_policy_page_click_login")
            OpenAccountActivityRequest(6143, true).post()
        }
    }
}
