/*
 * Holds the event-name strings that the splash, onboarding and login-policy screens log, as
 * constants on a LogEvents object.
 */
package com.zaldanor.android.picturexx.splash.logevents

import com.zaldanor.base.logs.LogEvents

/**
 * These are compile-time constants, so callers inline them, and changing a value changes the
 * logged event name wherever it is used.
 */
object SplashLogEvents : LogEvents() {

    const val Launch_Guide_Page_Exposure = "launchguidepage_exposure"
    const val Splash_Page = "splash"

    const val Onboarding_Start_Exposure = "onboarding_start_exposure"
    const val Onboarding_End_Exposure = "onboarding_end_exposure"
    const val LOGIN_POLICY_PAGE_OPEN = "login_policy_page_open"
    const val LOGIN_POLICY_PAGE_CLOSE = "login_policy_page_close"
    const val LOGIN_POLICY_PAGE_CLICK_LOGIN = "login_policy_page_click_login"

    const val time_initapi_debug = "time_initapi_debug"
    const val time_vipapi_debug = "time_vipapi_debug"
}
