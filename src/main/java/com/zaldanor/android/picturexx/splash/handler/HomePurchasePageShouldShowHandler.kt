/*
 * Decides whether the home purchase page may open, counting openings per day in
 * BillingActivityUtils and recording each allowed one.
 */
package com.zaldanor.android.picturexx.splash.handler

import android.text.format.DateUtils
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.base.routers.UrlRouter
import com.zaldanor.base.utils.BillingActivityUtils

class HomePurchasePageShouldShowHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlRouter.URL_HOME_PURCHASE_SHOULD_SHOW

    override fun execute(request: RouteRequest<Boolean>): Boolean {
        val openingTime = BillingActivityUtils.getLastBillingOpeningTime()
        var billingOpenedTimesToday = BillingActivityUtils.getBillingOpenedTimesToday()
        // Show the purchase page at most twice a day
        if (DateUtils.isToday(openingTime)) {
            if (billingOpenedTimesToday >= 2) {
                return false
            }
        } else {
            // A last opening on an earlier day resets the count, so this call ends up storing 1.
            billingOpenedTimesToday = 0
            BillingActivityUtils.setBillingOpenedTimesToday(billingOpenedTimesToday)
        }
        BillingActivityUtils.setLatestBillingOpeningTime(System.currentTimeMillis())
        BillingActivityUtils.setBillingOpenedTimesToday(billingOpenedTimesToday + 1)
        return true
    }
}
