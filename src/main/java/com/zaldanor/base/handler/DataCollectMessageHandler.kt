/*
 * Turns a data-collect route request into a device-info upload. `post` acts only on a
 * DataCollectMessageRequest and, inside a launched coroutine, resolves the appsFlyerId, polling
 * the Adjust id when the request carries none. It blanks that id when cookie control answers
 * false, then builds a DeviceInfo from the persisted device id, app version, locale country, app
 * language, OS version and the request's advertising id, and sends it through UserRepository. The
 * result is only logged.
 */
package com.zaldanor.base.handler

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.adjust.GetAdjustIdRequest
import com.zaldanor.android.core.route.agreement.IsCookieControlEnabledRequest
import com.zaldanor.android.core.route.analysis.DataCollectMessageRequest
import com.zaldanor.android.core.route.analysis.UrlTracking
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.ui.base.LocaleManager
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.utils.SystemUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.DeviceType
import com.zaldanor.component.generatedAPI.kotlinAPI.user.AndroidDeviceData
import com.zaldanor.component.generatedAPI.kotlinAPI.user.DeviceDetailInfo
import com.zaldanor.component.generatedAPI.kotlinAPI.user.DeviceInfo
import com.zaldanor.network.model.Status
import com.zaldanor.utils.stability.LogUtils
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DataCollectMessageHandler : RouteHandler<Boolean> {
    companion object {
        const val TAG = "DataCollectMessageHandler"
    }

    // Polls the Adjust id every 500 ms, retrying up to `count` more times while it is empty.
    private suspend fun delayGetAdjustId(count: Int = 3): String? {
        delay(500)
        val id = GetAdjustIdRequest().toResult()
        // With the default count of 3 this makes at most four lookups, about 2 s of waiting in
        // all, and then returns whatever the last lookup gave, which may still be null or empty.
        return if (id.isNullOrEmpty() && count > 0) {
            delayGetAdjustId(count - 1)
        } else id
    }

    /**
     * Returns at once because the work runs in a coroutine on GlobalScope, so the caller gets no
     * result and any other request type is silently ignored.
     */
    override fun post(request: RouteRequest<Boolean>) {
        if (request is DataCollectMessageRequest) {
            GlobalScope.launch {
                var appsFlyerId = request.appsFlyerId
                if (appsFlyerId.isNullOrEmpty()) {
                    appsFlyerId = delayGetAdjustId()
                }

                // The test is `== false`, so a null answer from the cookie-control request keeps
                // the id. Only an explicit false, or an id still null after polling, sends an
                // empty string.
                if (IsCookieControlEnabledRequest().toResult() == false || appsFlyerId == null) {
                    appsFlyerId = ""
                }

                val deviceInfo = DeviceInfo().apply {
                    deviceType = DeviceType.ANDROID
                    deviceToken = PersistData.getDeviceId()
                    deviceDetailInfo = DeviceDetailInfo().apply {
                        setAppsFlyerId(appsFlyerId.orEmpty())
                        setAppVersion(AppContext.getVersionName())
                        setCountryCode(
                            LocaleManager.getInstance().getCountry().uppercase(Locale.getDefault())
                        )
                        setLanguage(AppViewModel.getInstance().getLanguageCode().name)
                        setDeviceOs(SystemUtil.getSystemVersion())
                        setAndroidDeviceData(AndroidDeviceData().apply {
                            // A missing advertising id is sent as an empty gaid instead of being
                            // left out.
                            gaid = request.advertisingId ?: ""
                        })
                    }
                }

                LogUtils.d("deviceInfo ---> ${deviceInfo.deviceToken}")

                // Runs on the launched coroutine, not on post's caller. The response is only
                // logged and never retried, and statuses other than SUCCESS and ERROR fall through
                // to the empty branch.
                val res = UserRepository.getInstance().updateDeviceInfoMethodBlocking(deviceInfo)
                when (res.status) {
                    Status.SUCCESS -> LogUtils.d(TAG, "updateAdId complete.")
                    Status.ERROR -> LogUtils.e(TAG, "updateAdId error. msg: ${res.exception?.message}")
                    else -> {}
                }
            }
        }
    }

    override fun getUrl(): String = UrlTracking.URL_DATA_COLLECT_MESSAGE
}
