package com.zaldanor.base

import android.app.Application
import android.util.Log
import com.google.gson.JsonObject
import com.zaldanor.analysis.handler.LogEventHandler
import com.zaldanor.analysis.handler.LogExceptionHandler
import com.zaldanor.android.base.agreement.handler.EnableCookieControlHandler
import com.zaldanor.android.base.agreement.handler.IsCookieControlEnabledHandler
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.picturexx.splash.handler.AgreeAgreementHandler
import com.zaldanor.android.picturexx.splash.handler.HomePurchasePageShouldShowHandler
import com.zaldanor.android.picturexx.splash.handler.LoginUiLogEventsHandler
import com.zaldanor.android.picturexx.splash.handler.OpenLoginUiActivityHandler
import com.zaldanor.base.handler.GetDeviceIdHandler
import com.zaldanor.base.handler.GetVipStepRequestHandler
import com.zaldanor.base.handler.IsAgreedAgreementHandler
import com.zaldanor.base.routers.encrypt.EncryptHandler
import com.zaldanor.base.routers.network.GetAccessTokenHandler
import com.zaldanor.base.routers.network.PingServerHandler
import com.zaldanor.billing.handler.OpenBillingActivityHandler
import com.zaldanor.handler.JumpConvertPageHandler
import com.zaldanor.handler.LoginUiPageOpenHandler
import com.zaldanor.loginPolicyExample.handler.OpenSignActivityHandler

/**
 * The application base: sets up AppContext over the app's build config and registers every route
 * handler of the app with Router.
 */
abstract class BaseApplication : Application() {

    /** The app's build settings as JSON; AppContext.getConfig reads its keys. */
    abstract fun getBuildConfig(): JsonObject

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this) { getBuildConfig() }
        registerRouteHandlers()
    }

    private fun registerRouteHandlers() {
        listOf<RouteHandler<*>>(
            AgreeAgreementHandler(),
            EnableCookieControlHandler(),
            EncryptHandler(),
            GetAccessTokenHandler(),
            GetDeviceIdHandler(),
            GetVipStepRequestHandler(),
            HomePurchasePageShouldShowHandler(),
            IsAgreedAgreementHandler(),
            IsCookieControlEnabledHandler(),
            JumpConvertPageHandler(),
            LogEventHandler(),
            LogExceptionHandler(),
            LoginUiLogEventsHandler(),
            LoginUiPageOpenHandler(),
            OpenBillingActivityHandler(),
            OpenLoginUiActivityHandler(),
            OpenSignActivityHandler(),
            PingServerHandler(),
        ).forEach { Router.register(it) }
        // Handlers whose files need classes that are not in the build yet.
        for (name in HANDLERS_BY_NAME) {
            try {
                Router.register(Class.forName(name).getDeclaredConstructor().newInstance() as RouteHandler<*>)
            } catch (e: ClassNotFoundException) {
                Log.w("BaseApplication", "route handler $name is not in this build")
            }
        }
    }

    private companion object {
        val HANDLERS_BY_NAME = listOf(
            "com.component.base.InitEngineHandler",
            "com.zaldanor.android.adjust.handler.EnableAdjustDataCollectionHandler",
            "com.zaldanor.android.adjust.handler.GetAdjustIdHandler",
            "com.zaldanor.android.adjust.handler.SendTrackEventHandler",
            "com.zaldanor.android.base.agreement.handler.GetTermsOfUseUrlHandler",
            "com.zaldanor.android.base.agreement.handler.NeedUpdateAgreementHandler",
            "com.zaldanor.android.picturexx.splash.handler.GetLegalConfigHandler",
            "com.zaldanor.android.picturexx.splash.handler.GetLocalAgreementVersionHandler",
            "com.zaldanor.base.handler.DataCollectMessageHandler",
            "com.zaldanor.base.handler.GetCountryCodeHandler",
            "com.zaldanor.base.handler.GetUserTypeHandler",
            "com.zaldanor.base.handler.IsVipInHistoryHandler",
            "com.zaldanor.base.routers.aws.GetUserIdHandler",
            "com.zaldanor.base.routers.network.GetUserIdHandler",
            "com.zaldanor.billing.handler.QueryHasSubscribedHandler",
        )
    }
}
