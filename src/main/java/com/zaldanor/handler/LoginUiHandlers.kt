package com.zaldanor.handler

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zaldanor.account.AccountActivity
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.loginUi.JumpConvertPageRequest
import com.zaldanor.android.core.route.loginUi.LoginUiLogEventsRequest
import com.zaldanor.android.core.route.loginUi.LoginUiSetPolicyClickRequest
import com.zaldanor.android.core.route.loginUi.SetCompletedTaskRequest
import com.zaldanor.android.core.route.loginUi.UrlLoginUi
import com.zaldanor.android.picturexx.splash.logevents.SplashLogEvents
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.routers.OpenAccountActivityRequest
import com.zaldanor.base.routers.UrlRouter
import com.zaldanor.base.utils.LoginUiUtils
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.bean.GoogleLoginResult
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LoginType
import com.zaldanor.component.generatedAPI.kotlinAPI.user.LoginMethod
import com.zaldanor.loginui.LoginUiBaseActivity
import com.zaldanor.loginui.R
import com.zaldanor.network.model.Status
import com.zaldanor.utils.ui.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Signs in with the backend with the Google account a finished sign-in handed over (its id and id
 * token), makes the account's user the app's user and leaves the login page for the conversion
 * page. When the backend does not sign it in, the page stays and tells the sign-in failed.
 */
class SetCompletedTaskHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlLoginUi.URL_SET_COMPLETED_TASK

    override fun post(request: RouteRequest<Boolean>) {
        val account = (request as? SetCompletedTaskRequest)?.data as? GoogleLoginResult ?: return
        GlobalScope.launch {
            val loginMethod = LoginMethod().apply {
                type = LoginType.GOOGLE
                loginName = account.id.orEmpty()
            }
            val res = UserRepository.getInstance().loginBlocking(loginMethod, account.idToken.orEmpty())
            val login = res.data?.takeIf { res.status == Status.SUCCESS }
            login?.let { AppViewModel.getInstance().keepUser(it.user, it.accessToken) }
            withContext(Dispatchers.Main) {
                (AppContext.peekContext() as? LoginUiBaseActivity)?.hideProgress()
                if (login != null) {
                    LoginUiLogEventsRequest("vip_login_success").post()
                    JumpConvertPageRequest().post()
                } else {
                    ToastUtils.showLong(R.string.text_login_fail)
                    LoginUiLogEventsRequest("vip_login_fail").post()
                }
            }
        }
    }
}

/** Logs the login page's open, with where it was opened from, its type and group. */
class LoginUiActivityCreateHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlLoginUi.URL_ACTIVITY_CREATE

    override fun execute(request: RouteRequest<Boolean>): Boolean {
        LoginUiUtils.loginUiLogEvents(SplashLogEvents.LOGIN_POLICY_PAGE_OPEN, Bundle())
        return true
    }
}

/** Gives the login page's privacy text the link the paywalls' policy text gets (BillingUISetPolicyClickHandler). */
class LoginUiSetPolicyClickHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlLoginUi.URL_SET_POLICY_CLICK

    override fun execute(request: RouteRequest<Boolean>): Boolean? {
        if (request !is LoginUiSetPolicyClickRequest) return false
        return BillingUISetPolicyClickRequest(request.activity, request.textView).toResult()
    }
}

/** Opens the account (sign-in) page from the page on top, which gets its answer for the request's code. */
class OpenAccountActivityHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlRouter.URL_OPEN_ACCOUNT_ACTIVITY

    override fun execute(request: RouteRequest<Boolean>): Boolean {
        if (request !is OpenAccountActivityRequest) return false
        val activity = AppContext.peekContext() as? Activity ?: return false
        activity.startActivityForResult(Intent(activity, AccountActivity::class.java), request.requestCode)
        return true
    }
}
