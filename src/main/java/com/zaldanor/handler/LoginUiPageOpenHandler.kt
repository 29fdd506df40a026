/*
 * Opens a login-policy activity chosen at runtime from a route request's page name. post splits
 * the name into a prefix and a shifted last character, and openActivity resolves a class by
 * reflection, falls back to configured defaults reported through Router, and starts it for a
 * result when an AppCompatActivity is current.
 */
package com.zaldanor.handler

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.route.loginUi.LoginUiPageOpenRequest
import com.zaldanor.android.core.route.loginUi.UrlLoginUi
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils

class LoginUiPageOpenHandler: RouteHandler<String> {

    companion object{
        const val ARG_PAGE_TYPE = "arg_page_type"
        const val ARG_PAGE_FROM = "arg_page_from"
        /**
         * Extra keys put on the launch intent; REQUEST_ID carries the route request id.
         */
        const val REQUEST_ID = "REQUEST_ID"
    }

    private fun openActivity(
        id: String,
        memo: String,
        index: String,
        pageFrom: String,
        pagetype: Int,
        requestCode: Int
    ) {
        val defaultMemo =AppContext.getConfig("LOGIN_UI_DEFAULT_MEMO")
        val defaultIndex =AppContext.getConfig("LOGIN_UI_DEFAULT_MEMO_INDEX").first()
        var clzz: Class<*>
        try {
            // A missing class throws here, which switches to the configured default memo and
            // index.
            clzz =  Class.forName("com.zaldanor.loginPolicy.memo${memo}.activity.LoginPolicyMemo$memo${index}Activity")
        } catch (e: Exception) {
            try {
                // The requester gets the default key before the default class lookup runs, even if
                // that lookup then fails.
                Router.onResponse(id, "$defaultMemo$defaultIndex")
                clzz =  Class.forName("com.zaldanor.loginPolicy.memo${defaultMemo}.activity.LoginPolicyMemo$defaultMemo${(defaultIndex + 16)}Activity")
            } catch (e: Exception) {
                // When neither class is found, nothing is launched.
                ToastUtils.showLong("can't find $defaultMemo$defaultIndex")
                return
            }
        }
        val intent = Intent(AppContext.peekContext(),clzz)
        intent.putExtras(bundleOf(ARG_PAGE_FROM to pageFrom,ARG_PAGE_TYPE to pagetype))
        intent.putExtra(REQUEST_ID,id)
        val context = AppContext.peekContext()
        // Only an activity context can deliver a result; other contexts need
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context is AppCompatActivity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getUrl(): String = UrlLoginUi.URL_LOGIN_UI_PAGE_OPEN

    override fun post(request: RouteRequest<String>) {
        if (request is LoginUiPageOpenRequest) {
            try {
                val pageName = request.pageName
                val pageFrom = request.pageFrom
                // A null or empty pageName throws into the catch; for "ab3", memo is "ab" and the
                // index is derived from '3'.
                val memo = pageName!!.substring(0,pageName.length-1)
                // The page index is the last character of the page name shifted by 16
                val index = (pageName.last()+16).toString()
                openActivity(request.id,memo,index,pageFrom!!, request.pageType,request.requestCode)
            } catch (e: Exception) {
                // The fallback uses the configured memo and index unshifted, an empty pageFrom,
                // and a page type parsed from config.
                openActivity(
                    request.id, AppContext.getConfig("LOGIN_UI_DEFAULT_MEMO"),
                    AppContext.getConfig("LOGIN_UI_DEFAULT_MEMO_INDEX"),"", AppContext.getConfig("BUI_DEFAULT_MEMO").toInt(),request.requestCode)
                LogUtils.e("LoginUiPageOpenHandler err $e")
            }
        }
    }
}
