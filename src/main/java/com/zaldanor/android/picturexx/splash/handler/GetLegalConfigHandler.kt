/*
 * Answers config route requests with the client's legal configuration, serialized to JSON by Gson.
 */
package com.zaldanor.android.picturexx.splash.handler

import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.agreement.UrlAgreement
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.utils.stability.LogUtils
import com.google.gson.Gson

class GetLegalConfigHandler : RouteHandler<String> {
    override fun getUrl() = UrlAgreement.URL_GET_CONFIG
    override fun execute(request: RouteRequest<String>): String? {
        return try {
            // If clientConfig or legalConfig is null, Gson serializes that null to the string
            // "null" instead of returning null.
            Gson().toJson(AppViewModel.getInstance().clientConfig?.legalConfig)
        } catch (e: Exception) {
            // Any exception yields a null result; its stack trace is logged only in debug mode.
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            null
        }
    }
}
