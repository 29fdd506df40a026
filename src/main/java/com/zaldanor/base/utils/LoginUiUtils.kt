/*
 * Opens a login-policy activity chosen by a numeric memo and posts analytics events tagged with
 * page context. start stores the request code, source, page type and group in the object's mutable
 * fields, then openActivity resolves the activity class by reflection and passes those values as
 * extras. loginUiLogEvents reads the same fields later, so every event carries whatever the most
 * recent start call set, across all callers.
 */
package com.zaldanor.base.utils

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.utils.ui.ToastUtils

import kotlin.jvm.JvmStatic

object LoginUiUtils {

    private const val ARG_PAGE_FROM = "arg_page_from"
    private const val ARG_PAGE_TYPE = "arg_page_type"
    private const val ARG_FEATURE_GROUP = "arg_feature_group"

    /**
     * Written only by start; read by openActivity and logBundle.
     */
    var code = 0
    var pageType = 0
    var pageFrom = ""
    var group = ""

    /**
     * Rebuilt on every access, so it reflects the current field values.
     */
    private val logBundle
        get() = logEventBundleOf(
            "from" to pageFrom,
            "name" to pageType,
            "group" to group
        )

    fun loginUiLogEvents(eventName: String, bd: Bundle) {
        // Bundle.putAll replaces any "from", "name" or "group" keys already in the caller's
        // bundle.
        bd.putAll(logBundle)
        LogEventRequest(eventName, bd).post()
    }

    private fun openActivity(memo: String) {
        val defaultMemo = AppContext.getConfig("LOGIN_UI_DEFAULT_MEMO")
        val clazz = try {
            // For example, memo "3" resolves to
            // com.zaldanor.loginPolicy.memo3.LoginPolicyMemo3Activity. On failure this falls back
            // to the LOGIN_UI_DEFAULT_MEMO config. If both fail, nothing is started.
            Class.forName("com.zaldanor.loginPolicy.memo$memo.LoginPolicyMemo${memo}Activity")
        } catch (e: Exception) {
            try {
                // Fallback class name built from the LOGIN_UI_DEFAULT_MEMO config value.
                Class.forName("com.zaldanor.loginPolicy.memo" + "${AppContext.getConfig("LOGIN_UI_DEFAULT_MEMO")}" + ".LoginPolicyMemo" +
                        "${AppContext.getConfig("LOGIN_UI_DEFAULT_MEMO")}" + "Activity")
            } catch (e: Exception) {
                // The toast is the only signal of failure; the caller is not told that no activity
                // started.
                ToastUtils.showLong("can't find $defaultMemo")
                return
            }
        }

        val intent = Intent(AppContext.peekContext(), clazz)
        intent.putExtras(
            bundleOf(
                ARG_PAGE_FROM to pageFrom,
                ARG_PAGE_TYPE to pageType,
                ARG_FEATURE_GROUP to group
            )
        )

        AppContext.peekContext().let {
            // A result is requested, with code as the request code, only when the context is an
            // AppCompatActivity; otherwise NEW_TASK is added so a non-activity context can start
            // it, and no result returns.
            if (it is AppCompatActivity) {
                it.startActivityForResult(intent, code)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }
    }

    @JvmStatic
    fun start(loginUiMemo: Int, pageFrom: String, pageType: Int, requestCode: Int, group: String) {
        // Fields are set before openActivity because it reads them for the extras.
        this.code = requestCode
        this.pageFrom = pageFrom
        this.pageType = pageType
        this.group = group
        openActivity(loginUiMemo.toString())
    }

}
