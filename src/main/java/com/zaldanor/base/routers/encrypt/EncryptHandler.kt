/*
 * Encrypts the text of an encryption route request with a single lazily created AES helper. It
 * uses the tracking key when the request targets the configured analysis host and the helper's
 * default key otherwise.
 */
package com.zaldanor.base.routers.encrypt

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.encrypt.EncryptRequest
import com.zaldanor.android.core.route.encrypt.UrlEncrypt
import com.zaldanor.encrypt.AESCrypt
import com.zaldanor.utils.UtilsApp
import com.zaldanor.utils.ui.ToastUtils
import java.net.URL

class EncryptHandler : RouteHandler<ByteArray> {

    companion object {
        val aes: AESCrypt by lazy {
            val crypt = AESCrypt(UtilsApp.getApp())
            try {
                // A trial encryption on first use turns a failing crypto library into an error
                // toast, and the instance is returned either way.
                crypt.encrypt("test")
            } catch (e: Throwable) {
                ToastUtils.showError("encrypt lib is error,plz contact linkman")
            }
            return@lazy crypt
        }
    }

    override fun getUrl(): String {
        return UrlEncrypt.URL_ENCRYPT
    }

    override fun execute(request: RouteRequest<ByteArray>): ByteArray? {
        if (request is EncryptRequest) {
            request.text?.let { plainText ->
                // Requests to the analysis host are encrypted with the tracking key
                return if (request.host == URL(AppContext.getConfig("ANALYSIS_HOST")).host) {
                    aes.encrypt(plainText, AppContext.getConfig("TRACKING_KEY"))
                } else {
                    aes.encrypt(plainText)
                }
            }
        }
        // Requests that are not an EncryptRequest, or that carry null text, produce null.
        return null
    }
}
