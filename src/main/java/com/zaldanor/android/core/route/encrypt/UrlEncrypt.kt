/*
 * Route url that EncryptRequest is sent to; its handler answers with bytes.
 */
package com.zaldanor.android.core.route.encrypt

object UrlEncrypt {
    const val URL_ENCRYPT = "encrypt/encrypt"
}
