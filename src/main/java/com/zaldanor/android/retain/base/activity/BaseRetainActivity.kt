package com.zaldanor.android.retain.base.activity

import android.os.Bundle
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.picturexx.payment.skumanager.ASkuConfig
import com.zaldanor.android.ui.base.BaseActivity
import com.zaldanor.base.presenter.ILogEvent
import com.zaldanor.billing.agent.MyBillingAgent

/**
 * A page that offers one subscription ([getCurrentSku]) to a user leaving a paywall. Its content is
 * [getLayoutId]; [doCreateView] runs once the store has answered for the products, so prices can
 * be shown there.
 */
abstract class BaseRetainActivity : BaseActivity(), ILogEvent {

    abstract override fun getLayoutId(): Int

    abstract override fun getLogPageName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("${getLogPageName()}_show")
    }

    override fun createView(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())
        MyBillingAgent.queryProducts(this) {
            runOnUiThread { if (!isFinishing) doCreateView(savedInstanceState) }
        }
    }

    /** The SKU the config names for this page, else its first SKU. */
    fun getCurrentSku(): String = ASkuConfig.current?.getRetainSku().orEmpty()

    fun restoreClick() {
        logEvent("${getLogPageName()}_restore")
        GuideRestoreRequest().post()
    }

    fun closeClick() {
        logEvent("${getLogPageName()}_close")
        setResult(RESULT_CANCELED)
        finish()
    }

    fun trackContinue() {
        logEvent("${getLogPageName()}_continue")
    }

    fun trackBackPressed() {
        logEvent("${getLogPageName()}_back")
    }
}
