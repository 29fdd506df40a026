/*
 * Route url constant of a core handler, matched exactly by Router.
 */
package com.zaldanor.android.core.route.core

object UrlCore {
    const val URL_GET_COUNTRY_CODE = "core/get_country_code"
}
