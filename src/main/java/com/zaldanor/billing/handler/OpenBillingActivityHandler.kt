package com.zaldanor.billing.handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.routers.UrlRouter
import com.zaldanor.utils.stability.LogUtils

/**
 * Opens the billing page a page id names. A page id is "<memo><index>", the index a digit that
 * stands for a letter (1 for A, 2 for B, ...): "272311" is the page
 * guide.memo27231.activity.Vip27231AActivity, "262772" retain.memo26277.activity.Retain26277BActivity.
 * An id that names no page opens the default conversion page (BUI_DEFAULT_MEMO, index A).
 */
class OpenBillingActivityHandler : RouteHandler<Boolean> {

    companion object {
        const val ARG_PAGE_FROM = "arg_page_from"
        const val ARG_PAGE_ID = "arg_page_id"

        private val KINDS = listOf("guide" to "Vip", "retain" to "Retain", "detain" to "Detain")

        /** The page class pageId names; null if there is none. */
        @JvmStatic
        fun pageClass(pageId: String): Class<*>? {
            if (pageId.length < 2 || !pageId.last().isDigit()) return null
            val memo = pageId.dropLast(1)
            val letter = pageId.last() + 16
            return KINDS.firstNotNullOfOrNull { (kind, prefix) ->
                try {
                    Class.forName("com.zaldanor.android.$kind.memo$memo.activity.$prefix$memo${letter}Activity")
                } catch (e: ClassNotFoundException) {
                    null
                }
            }
        }

        /** Opens pageId from context; false when no page answers to it. */
        @JvmStatic
        fun open(context: Context, pageId: String, pageFrom: String?, requestCode: Int): Boolean {
            val clazz = pageClass(pageId) ?: pageClass(AppContext.getConfig("BUI_DEFAULT_MEMO") + "1")
            if (clazz == null) {
                LogUtils.e("no billing page for $pageId")
                return false
            }
            val intent = Intent(context, clazz)
                .putExtra(ARG_PAGE_FROM, pageFrom)
                .putExtra(ARG_PAGE_ID, pageId)
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            return true
        }
    }

    override fun getUrl(): String = UrlRouter.URL_OPEN_BILLING_ACTIVITY

    override fun execute(request: RouteRequest<Boolean>): Boolean {
        if (request !is OpenBillingActivityRequest) return false
        return open(AppContext.peekContext(), request.pageId, request.pageFrom, request.requestCode)
    }
}
