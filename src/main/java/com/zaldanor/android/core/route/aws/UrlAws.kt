/*
 * Route url constant that a handler registers under with Router.
 */
package com.zaldanor.android.core.route.aws

object UrlAws {
    const val URL_GET_USER_ID = "aws/get_user_id"
}
