/*
 * Handles a post to the enable-data-collection route. It first reports Google DMA consent to the
 * Adjust SDK through third-party sharing options, then turns Adjust tracking on or off to match
 * the request.
 */
package com.zaldanor.android.adjust.handler

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.adjust.EnableAdjustDataCollectionRequest
import com.zaldanor.android.core.route.adjust.UrlAdjust
import com.zaldanor.android.ui.base.LocaleManager

class EnableAdjustDataCollectionHandler : RouteHandler<Boolean> {

    override fun getUrl(): String = UrlAdjust.URL_ENABLE_ADJUST_DATA_COLLECTION

    override fun post(request: RouteRequest<Boolean>) {
        // Requests of any other RouteRequest type are ignored, and no Adjust call is made.
        if (request is EnableAdjustDataCollectionRequest) {
            // Both flags start at "1". Each is cleared only by its own check: for example,
            // enable=false on a European locale sends eea "1" with both consent options "0".
            var isEea = "1"
            var isGranted = "1"
            if (!request.enable) {
                isGranted = "0"
            }
            if (!LocaleManager.getInstance().isEurope) {
                isEea = "0"
            }
            // One sharing object carries all three google_dma options, so they are delivered in a
            // single trackThirdPartySharing call.
            val thirdPartySharing = AdjustThirdPartySharing(null)
            thirdPartySharing.addGranularOption("google_dma", "eea", isEea)
            thirdPartySharing.addGranularOption("google_dma", "ad_personalization", isGranted)
            thirdPartySharing.addGranularOption("google_dma", "ad_user_data", isGranted)
            Adjust.trackThirdPartySharing(thirdPartySharing)
            Adjust.setEnabled(request.enable)
        }
    }
}
