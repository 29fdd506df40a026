/*
 * Base login screen that runs Google sign-in and turns its outcome into routed requests. onCreate
 * posts LoginUiActivityCreateRequest and builds the sign-in client, so googleAuth can only launch
 * sign-in after onCreate. googleAuth starts the Google activity with request code 18.
 * onActivityResult either wraps the account into a GoogleLoginResult for SetCompletedTaskRequest,
 * or shows a failure toast and hides progress. Results under code 6143 are logged and then
 * followed by JumpConvertPageRequest.
 */
package com.zaldanor.loginui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.agreement.EnableCookieControlRequest
import com.zaldanor.android.core.route.agreement.IsCookieControlEnabledRequest
import com.zaldanor.android.core.route.loginUi.JumpConvertPageRequest
import com.zaldanor.android.core.route.loginUi.LoginUiActivityCreateRequest
import com.zaldanor.android.core.route.loginUi.LoginUiLogEventsRequest
import com.zaldanor.android.core.route.loginUi.SetCompletedTaskRequest
import com.zaldanor.android.ui.base.BaseActivity
import com.zaldanor.bean.GoogleLoginResult
import com.zaldanor.utils.ui.ToastUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

abstract class LoginUiBaseActivity : BaseActivity() {
    /**
     * Null until initGoogleSignIn runs from onCreate; while it is null, googleAuth logs the click
     * but starts nothing.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    private fun initGoogleSignIn() {
        val googleSignInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(AppContext.getConfig("GOOGLE_LOGIN_TOKEN")).requestEmail().build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
    }

    fun googleAuth() {
        // Cookie control is switched on only when this query returns null; any non-null result
        // leaves the setting unchanged.
        if (IsCookieControlEnabledRequest().toResult() == null) {
            EnableCookieControlRequest(true).post()
        }
        val bundle = bundleOf("target" to "google")
        LoginUiLogEventsRequest("vip_login_click", bundle).post()
        googleSignInClient?.let {
            LoginUiLogEventsRequest("google").post()
            showProgress()
            // Request code 18 sends the result back to the first branch of onActivityResult.
            startActivityForResult(it.signInIntent, 18)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            18 -> {
                // A cancelled sign-in or a missing Intent gets the same toast, log and
                // hideProgress as an ApiException.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val googleSignIn = GoogleSignIn.getSignedInAccountFromIntent(data)
                    googleSignIn?.apply {
                        try {
                            // getResult throws ApiException when the sign-in task failed, and the
                            // catch below handles that.
                            val googleAccount = getResult(ApiException::class.java)
                            // With no photo URL, the photo URL passed on is null.
                            val googleLoginResult = GoogleLoginResult(googleAccount?.id, googleAccount?.idToken, googleAccount?.photoUrl?.toString(), googleAccount?.email, googleAccount?.displayName)
                            val request = SetCompletedTaskRequest().apply {
                                this.data = googleLoginResult
                            }
                            request.post()
                        } catch (e: ApiException) {
                            ToastUtils.showLong(R.string.text_login_fail)
                            LoginUiLogEventsRequest("vip_login_fail").post()
                            hideProgress()
                        }
                    }
                } else {
                    ToastUtils.showLong(R.string.text_login_fail)
                    LoginUiLogEventsRequest("vip_login_fail").post()
                    hideProgress()
                }
            }
            // A result code other than RESULT_OK or -2 logs nothing, but the convert page is still
            // opened.
            6143 -> {
                if (resultCode == Activity.RESULT_OK) {
                    LoginUiLogEventsRequest("vip_login_success").post()
                } else if (resultCode == -2) {
                    LoginUiLogEventsRequest("vip_login_fail").post()
                }
                JumpConvertPageRequest().post()
            }

            else -> hideProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginUiActivityCreateRequest().post()
        initGoogleSignIn()
    }

}
