/*
 * Builds a subscription paywall from a JSON layout in the app assets using UIMaker, and turns its
 * clicks into restore, close or purchase requests for three SKUs. onCreate sets the lateinit
 * uiMaker and rootView, which changePrice and addRipple then read, so neither may run before it.
 * changePrice fills the purchase view with the three SKU prices, all shown in the yearly SKU's
 * currency. After the content view is set, the policy view's content is handed to scroll and click
 * requests.
 */
package com.zaldanor.android.guide.memo27231.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo27231.R
import com.zaldanor.android.uimaker.UIMaker
import com.zaldanor.android.uimaker.parameter.ClickEnum
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.widget.purchase.policy.GlBasePolicyView
import com.zaldanor.widget.purchase.purchase.GlBasePurchaseView
import com.zaldanor.widget.purchase.purchase.PurchaseType

class Vip27231AActivity : BasePurchaseActivity() {

    private lateinit var rootView: View

    private lateinit var uiMaker: UIMaker

    //数据
    private var yearlySKU = "sub_yearly_7dt"//7day
    private var monthlySKU = "sub_month"
    private var weeklySKU = "sub_week"

    //配置
    private val jsonFile = "272311.json"

    private fun addRipple() {
        // View.foreground exists only from API 23, so older devices get no ripple at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootView.findViewById<View>(R.id.ll_weekly_bg).foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
            rootView.findViewById<View>(R.id.ll_monthly_bg).foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
            rootView.findViewById<View>(R.id.ll_7_day_free_bg).foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
            // Restore and close are found by tag and may be missing, hence the safe calls; the
            // three background ids are expected to exist.
            rootView.findViewWithTag<View>("Restore")
                ?.let { it.foreground = AppCompatResources.getDrawable(this, R.drawable.ripple_rect) }
            rootView.findViewWithTag<View>("icon_close")
                ?.let { it.foreground = AppCompatResources.getDrawable(this, R.drawable.ripple_circle) }
        }
    }

    override fun changePrice() {
        // No currency for the yearly SKU means no price is set at all; a missing single price
        // becomes "", so, for example, a weekly tier without a price still gets the currency.
        val currency = BillingUIGetCurrencyCodeRequest(yearlySKU).toResult() ?: return
        val yearlyPrice = BillingUIGetPriceBySkuRequest(yearlySKU).toResult() ?: ""
        val monthlyPrice = BillingUIGetPriceBySkuRequest(monthlySKU).toResult() ?: ""
        val weeklyPrice = BillingUIGetPriceBySkuRequest(weeklySKU).toResult() ?: ""

        (uiMaker.findViewByUiMakerTag("GlBasePurchaseView", rootView) as GlBasePurchaseView<*>?)?.run {
            setPrice(PurchaseType.YEARLY_7DT, yearlyPrice, currency)
            setPrice(PurchaseType.MONTHLY, monthlyPrice, currency)
            setPrice(PurchaseType.WEEKLY, weeklyPrice, currency)
        }
    }

    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uiMaker = UIMaker(this, true)

        // The reader is closed by use after the full text is read; click values not listed below
        // do nothing.
        rootView = uiMaker.toView(assets.open(jsonFile).reader().use { it.readText() }, object : UiMakerOnClickListener {
            override fun onClick(clickEnum: ClickEnum) {
                when (clickEnum) {
                    ClickEnum.restore ->  GuideRestoreRequest().post()
                    ClickEnum.close -> {
                        // Tracking runs before the close request is posted.
                        trackClose()
                        postUiCloseRequest()
                    }
                    ClickEnum.buyYearly -> GuidePurchaseRequest(yearlySKU).post()
                    ClickEnum.buyMontly -> GuidePurchaseRequest(monthlySKU).post()
                    ClickEnum.buyWeakly -> GuidePurchaseRequest(weeklySKU).post()
                    else -> {
                    }
                }
            }
        })
        setContentView(
            rootView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // The cast has no null check, so the layout must contain this view inside
        // uiMaker.scrollView.
        val policyContent =
            (uiMaker.findViewByUiMakerTag("GlBasePolicyView", uiMaker.scrollView) as GlBasePolicyView).policyContentView
        BillingUIScrollToDataPolicyRequest(uiMaker.scrollView, policyContent).post()
        BillingUISetPolicyClickRequest(this, policyContent).post()
        // Runs last because it searches rootView, which is set above.
        addRipple()
    }
}
