/*
 * Answers the country-code route with the country code held by the AppViewModel singleton, read on
 * each call with no caching or reformatting.
 */
package com.zaldanor.base.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.core.UrlCore
import com.zaldanor.base.viewmodel.AppViewModel

class GetCountryCodeHandler : RouteHandler<String> {
    override fun execute(request: RouteRequest<String>): String {
        return AppViewModel.getInstance().countryCode
    }

    override fun getUrl(): String = UrlCore.URL_GET_COUNTRY_CODE
}
