/*
 * Starts the app process. onCreate runs the platform setup first, then gives AppContext this
 * Application and a lambda that yields the subclass's build config, and then builds the route
 * handlers and registers each one with Router. A concrete subclass must supply getBuildConfig as a
 * JsonObject, and it is evaluated only when AppContext invokes the lambda. AppContext.init comes
 * before registration, so code that runs while the handlers are built or registered finds
 * AppContext already set up. Two handler classes share the simple name GetUserIdHandler, so the
 * imports alias them by package (aws and network) to keep both in one list.
 */
package com.zaldanor.base

import android.app.Application
import com.google.gson.JsonObject
import com.component.base.InitEngineHandler
import com.zaldanor.analysis.handler.LogEventHandler
import com.zaldanor.analysis.handler.LogExceptionHandler
import com.zaldanor.android.adjust.handler.EnableAdjustDataCollectionHandler
import com.zaldanor.android.adjust.handler.GetAdjustIdHandler
import com.zaldanor.android.adjust.handler.SendTrackEventHandler
import com.zaldanor.android.base.agreement.handler.EnableCookieControlHandler
import com.zaldanor.android.base.agreement.handler.GetTermsOfUseUrlHandler
import com.zaldanor.android.base.agreement.handler.NeedUpdateAgreementHandler
import com.zaldanor.android.base.agreement.handler.IsCookieControlEnabledHandler
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.picturexx.splash.handler.AgreeAgreementHandler
import com.zaldanor.android.picturexx.splash.handler.GetLegalConfigHandler
import com.zaldanor.android.picturexx.splash.handler.GetLocalAgreementVersionHandler
import com.zaldanor.android.picturexx.splash.handler.HomePurchasePageShouldShowHandler
import com.zaldanor.android.picturexx.splash.handler.LoginUiLogEventsHandler
import com.zaldanor.android.picturexx.splash.handler.OpenLoginUiActivityHandler
import com.zaldanor.base.handler.DataCollectMessageHandler
import com.zaldanor.base.handler.GetCountryCodeHandler
import com.zaldanor.base.handler.GetDeviceIdHandler
import com.zaldanor.base.handler.GetUserTypeHandler
import com.zaldanor.base.handler.GetVipStepRequestHandler
import com.zaldanor.base.handler.IsAgreedAgreementHandler
import com.zaldanor.base.handler.IsVipInHistoryHandler
import com.zaldanor.base.routers.encrypt.EncryptHandler
import com.zaldanor.base.routers.network.GetAccessTokenHandler
import com.zaldanor.base.routers.network.PingServerHandler
import com.zaldanor.billing.handler.BillingUIGetCurrencyCodeHandler
import com.zaldanor.billing.handler.BillingUIGetIntroductoryPriceBySkuHandler
import com.zaldanor.billing.handler.BillingUIGetPriceBySkuHandler
import com.zaldanor.billing.handler.BillingUIScrollToDataPolicyHandler
import com.zaldanor.billing.handler.BillingUISetPolicyClickHandler
import com.zaldanor.billing.handler.GuidePurchaseHandler
import com.zaldanor.billing.handler.GuideRestoreHandler
import com.zaldanor.billing.handler.OpenBillingActivityHandler
import com.zaldanor.billing.handler.QueryHasSubscribedHandler
import com.zaldanor.handler.JumpConvertPageHandler
import com.zaldanor.handler.LoginUiActivityCreateHandler
import com.zaldanor.handler.LoginUiPageOpenHandler
import com.zaldanor.handler.LoginUiSetPolicyClickHandler
import com.zaldanor.handler.OpenAccountActivityHandler
import com.zaldanor.handler.SetCompletedTaskHandler
import com.zaldanor.loginPolicyExample.handler.OpenSignActivityHandler
import com.zaldanor.base.routers.aws.GetUserIdHandler as AwsGetUserIdHandler
import com.zaldanor.base.routers.network.GetUserIdHandler as NetworkGetUserIdHandler

/**
 * The application base: sets up AppContext over the app's build config and registers every route
 * handler of the app with Router.
 */
abstract class BaseApplication : Application() {

    /** The app's build settings as JSON; AppContext.getConfig reads its keys. */
    abstract fun getBuildConfig(): JsonObject

    /**
     * The platform calls this once per process, before it creates any activity, service or
     * receiver, so every route below is registered before a page can post a request.
     */
    override fun onCreate() {
        super.onCreate()
        // The lambda defers getBuildConfig until AppContext calls it; this line never calls
        // getBuildConfig directly.
        AppContext.init(this) { getBuildConfig() }
        registerRouteHandlers()
    }

    /**
     * Every route the app answers must have its handler in this list; a handler left out is never
     * registered by this method.
     */
    private fun registerRouteHandlers() {
        // The star projection RouteHandler<*> lets handlers with different result types share one
        // list, and Router.register receives them one at a time in list order. The trailing comma
        // after the last entry is legal Kotlin and lets a new handler go on its own line.
        listOf<RouteHandler<*>>(
            AgreeAgreementHandler(),
            AwsGetUserIdHandler(),
            BillingUIGetCurrencyCodeHandler(),
            BillingUIGetIntroductoryPriceBySkuHandler(),
            BillingUIGetPriceBySkuHandler(),
            BillingUIScrollToDataPolicyHandler(),
            BillingUISetPolicyClickHandler(),
            DataCollectMessageHandler(),
            EnableAdjustDataCollectionHandler(),
            EnableCookieControlHandler(),
            EncryptHandler(),
            GetAccessTokenHandler(),
            GetAdjustIdHandler(),
            GetCountryCodeHandler(),
            GetDeviceIdHandler(),
            GetUserTypeHandler(),
            GetVipStepRequestHandler(),
            GuidePurchaseHandler(),
            GuideRestoreHandler(),
            HomePurchasePageShouldShowHandler(),
            InitEngineHandler(),
            IsAgreedAgreementHandler(),
            IsCookieControlEnabledHandler(),
            IsVipInHistoryHandler(),
            JumpConvertPageHandler(),
            LogEventHandler(),
            LogExceptionHandler(),
            LoginUiLogEventsHandler(),
            LoginUiActivityCreateHandler(),
            LoginUiPageOpenHandler(),
            LoginUiSetPolicyClickHandler(),
            NetworkGetUserIdHandler(),
            OpenAccountActivityHandler(),
            OpenBillingActivityHandler(),
            OpenLoginUiActivityHandler(),
            OpenSignActivityHandler(),
            PingServerHandler(),
            QueryHasSubscribedHandler(),
            SendTrackEventHandler(),
            SetCompletedTaskHandler(),
            GetLegalConfigHandler(),
            GetLocalAgreementVersionHandler(),
            GetTermsOfUseUrlHandler(),
            NeedUpdateAgreementHandler(),
        ).forEach { Router.register(it) }
    }
}
