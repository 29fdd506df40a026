package com.zaldanor.android.core.route.network

import com.zaldanor.android.core.route.RouteRequest

/** Answers 2 for a user in trial, 3 for a VIP, 1 otherwise. */
class GetUserTypeRequest : RouteRequest<Int>(UrlNetwork.URL_GET_USER_TYPE)
