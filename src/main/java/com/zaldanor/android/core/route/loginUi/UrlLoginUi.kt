/*
 * Route path strings for login UI actions, each prefixed loginUi/, in the same form as the network
 * paths that request classes pass to RouteRequest.
 */
package com.zaldanor.android.core.route.loginUi

object UrlLoginUi {
    const val OPEN_SIGN_ACTIVITY = "loginUi/open_sign_activity"
    const val URL_LOGIN_OPEN = "loginUi/login_open"
    const val URL_LOGIN_UI_LOG_EVENTS = "loginUi/log_events"
    const val URL_LOGIN_UI_PAGE_OPEN = "loginUi/page_open"
    const val URL_JUMP_CONVERT_PAGE = "loginUi/jump_convert_page"
    const val URL_ACTIVITY_CREATE = "loginUi/activity_create"
    const val URL_SET_POLICY_CLICK = "loginUi/set_policy_click"
    const val URL_SET_COMPLETED_TASK = "loginUi/set_completed_task"
}
