/*
 * Default login screen that wires its privacy text, Google button and login text to routed
 * requests, and sends the back key to the convert page.
 */
package com.zaldanor.loginui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.loginUi.JumpConvertPageRequest
import com.zaldanor.android.core.route.loginUi.LoginUiSetPolicyClickRequest
import com.zaldanor.android.core.route.loginUi.OpenSignActivityRequest

open class LoginUiDefaultActivity : LoginUiBaseActivity() {
    private var pageType: Int = -1
    private var pageFrom: String = ""
    private var group: String = ""

    /**
     * Packs the page origin, type and group into one log bundle under the keys from, name and
     * group.
     */
    private fun getLogBundle(): Bundle {
        return logEventBundleOf("from" to pageFrom, "name" to pageType, "group" to group)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        LoginUiSetPolicyClickRequest(this, findViewById<TextView>(R.id.privacy)).post()
        findViewById<LinearLayout>(R.id.btn_login_with_google).setOnClickListener {
            googleAuth()
        }
        findViewById<TextView>(R.id.tv_login).setOnClickListener {
            OpenSignActivityRequest().post()
        }
    }

    /**
     * super.onBackPressed is not called, so the back key opens the convert page rather than
     * finishing this activity directly.
     */
    override fun onBackPressed() {
        JumpConvertPageRequest().post()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_ui_default
    }

    override fun getLogPageName(): String {
        return "login_ui_default"
    }
}
