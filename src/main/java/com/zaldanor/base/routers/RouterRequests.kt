package com.zaldanor.base.routers

import com.zaldanor.android.core.route.RouteRequest

/** Opens the conversion page pageId, started from the page pageFrom, with requestCode. */
class OpenBillingActivityRequest(val pageFrom: String?, val pageId: String, val requestCode: Int) :
    RouteRequest<Boolean>(UrlRouter.URL_OPEN_BILLING_ACTIVITY)

/** Opens the account (sign-in) page with requestCode; fromLoginUi tells it the login UI asked. */
class OpenAccountActivityRequest(val requestCode: Int, val fromLoginUi: Boolean) :
    RouteRequest<Boolean>(UrlRouter.URL_OPEN_ACCOUNT_ACTIVITY)
