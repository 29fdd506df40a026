package com.zaldanor.android.guide.base

import android.os.Bundle
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.ui.base.BaseActivity
import com.zaldanor.base.presenter.ILogEvent
import com.zaldanor.billing.agent.MyBillingAgent
import com.zaldanor.billing.handler.OpenBillingActivityHandler

/**
 * A conversion (paywall) page. Each opening counts in key_vip_open_count (the VIP step). Once created
 * it asks the store for the configured products and then has the page show their prices through
 * [changePrice]. Back closes the page, first opening the retain page when [showBackPressedCloseRetain]
 * says so.
 */
abstract class BasePurchaseActivity : BaseActivity(), ILogEvent {

    companion object {
        /** The retain page: retain.memo26277, index B. */
        const val RETAIN_PAGE_ID = "262772"
        const val REQUEST_RETAIN = 21
    }

    private val pageName: String
        get() = javaClass.simpleName

    /** Shows the products' prices; called once the store has answered. */
    abstract fun changePrice()

    open fun showBackPressedCloseRetain(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("${pageName}_show")
        if (savedInstanceState == null) {
            PersistData.set("key_vip_open_count", PersistData.get("key_vip_open_count", 0) + 1)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        MyBillingAgent.queryProducts(this) {
            runOnUiThread { if (!isFinishing) changePrice() }
        }
    }

    fun trackClose() {
        logEvent("${pageName}_close")
    }

    /** Closes the page unpaid. */
    fun postUiCloseRequest() {
        setResult(RESULT_CANCELED)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        logEvent("${pageName}_back")
        if (showBackPressedCloseRetain()) {
            OpenBillingActivityHandler.open(this, RETAIN_PAGE_ID, pageName, REQUEST_RETAIN)
        }
        postUiCloseRequest()
    }
}
