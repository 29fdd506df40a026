/*
 * Route requests to the login UI handlers, each bound to one UrlLoginUi url and carrying the
 * arguments its handler reads. The type argument is what toResult returns or what the post
 * callback receives: String for LoginUiPageOpenRequest and Boolean for the others.
 */
package com.zaldanor.android.core.route.loginUi

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.zaldanor.android.core.route.RouteRequest

/**
 * Every argument is required; only pageFrom may be null.
 */
class OpenLoginUiActivityRequest(
    val loginUiMemo: Int,
    val pageFrom: String?,
    val pageType: Int,
    val requestCode: Int,
    val group: String
) : RouteRequest<Boolean>(UrlLoginUi.URL_LOGIN_OPEN)

/** pageName is the memo followed by one index character, e.g. "12". */
class LoginUiPageOpenRequest(
    val pageName: String?,
    val pageFrom: String?,
    val pageType: Int,
    val requestCode: Int
) : RouteRequest<String>(UrlLoginUi.URL_LOGIN_UI_PAGE_OPEN)

/**
 * bundle defaults to a new empty Bundle, so a handler never gets null parameters from this
 * request.
 */
class LoginUiLogEventsRequest @JvmOverloads constructor(val eventName: String, val bundle: Bundle = Bundle()) :
    RouteRequest<Boolean>(UrlLoginUi.URL_LOGIN_UI_LOG_EVENTS)

class OpenSignActivityRequest : RouteRequest<Boolean>(UrlLoginUi.OPEN_SIGN_ACTIVITY)

class JumpConvertPageRequest : RouteRequest<Boolean>(UrlLoginUi.URL_JUMP_CONVERT_PAGE)

class LoginUiActivityCreateRequest : RouteRequest<Boolean>(UrlLoginUi.URL_ACTIVITY_CREATE)

class LoginUiSetPolicyClickRequest(val activity: Activity, val textView: TextView) :
    RouteRequest<Boolean>(UrlLoginUi.URL_SET_POLICY_CLICK)

/** Hands the result of a finished sign-in (data) to the login flow. */
class SetCompletedTaskRequest : RouteRequest<Boolean>(UrlLoginUi.URL_SET_COMPLETED_TASK) {
    /**
     * Unlike the other requests' fields, this one is assigned after construction and is null until
     * the caller sets it.
     */
    var data: Any? = null
}
