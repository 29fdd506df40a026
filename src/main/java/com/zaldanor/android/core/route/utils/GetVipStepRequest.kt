package com.zaldanor.android.core.route.utils

import com.zaldanor.android.core.route.RouteRequest

/** Answers how many times a VIP page has been opened. */
class GetVipStepRequest : RouteRequest<Int>(UrlUtils.URL_GET_VIP_STEP)
