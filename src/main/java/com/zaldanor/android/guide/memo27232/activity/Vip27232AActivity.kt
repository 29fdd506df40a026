/*
 * Shows a subscription purchase screen whose layout UIMaker builds at runtime from a JSON asset,
 * offering yearly, monthly and weekly options. onCreate builds the view tree and routes each click
 * to a restore, close or purchase request. It then hands the policy section to scroll and click
 * requests and adds ripple foregrounds. changePrice looks up a currency code and three prices by
 * SKU and writes them into the purchase view, relying on onCreate having set uiMaker and rootView.
 */
package com.zaldanor.android.guide.memo27232.activity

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
import com.zaldanor.android.guide.memo27232.R
import com.zaldanor.android.uimaker.UIMaker
import com.zaldanor.android.uimaker.parameter.ClickEnum
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.widget.purchase.policy.GlBasePolicyView
import com.zaldanor.widget.purchase.purchase.GlBasePurchaseView
import com.zaldanor.widget.purchase.purchase.PurchaseType
import kotlin.io.readText

class Vip27232AActivity : BasePurchaseActivity() {

    /**
     * Each SKU string goes unchanged both to the price lookups in changePrice and to the purchase
     * requests in the click listener, so an option's shown price and its purchase use the same id.
     */
    private var yearlySKU = "sub_yearly_7dt"
    private var monthlySKU = "sub_month"
    private var weeklySKU = "sub_week"
    /**
     * Asset name of the JSON layout that UIMaker turns into the view tree in onCreate.
     */
    private val jsonFile = "272321.json"

    /**
     * Both are lateinit and assigned in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uiMaker: UIMaker
    private lateinit var rootView: View

    private fun addRipple() {
        // View.setForeground exists only from API 23, so older devices keep these views without
        // ripples.
        if (Build.VERSION.SDK_INT >= 23) {
            rootView.findViewById<View>(R.id.ll_weekly_bg).foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
            rootView.findViewById<View>(R.id.ll_monthly_bg).foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
            rootView.findViewById<View>(R.id.ll_7_day_free_bg).foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
            // Views found by tag use safe calls, so a layout lacking a Restore or icon_close view
            // is simply skipped.
            rootView.findViewWithTag<View>("Restore")?.foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
            // The close icon gets a circular ripple while the other four views get a rectangular
            // one.
            rootView.findViewWithTag<View>("icon_close")?.foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_circle)
        }
    }

    override fun changePrice() {
        // The currency code is read for the yearly SKU only and reused for all three prices; if it
        // is null the method returns and no price is set.
        val currencyCode = BillingUIGetCurrencyCodeRequest(yearlySKU).toResult() ?: return
        // A missing price becomes an empty string instead of stopping the update, so a null
        // monthly price still lets the yearly and weekly prices be written.
        val priceYearly = BillingUIGetPriceBySkuRequest(yearlySKU).toResult().orEmpty()
        val priceMonthly = BillingUIGetPriceBySkuRequest(monthlySKU).toResult().orEmpty()
        val priceWeekly = BillingUIGetPriceBySkuRequest(weeklySKU).toResult().orEmpty()
        // The view is found by its UIMaker tag and cast to a nullable type, so when no such view
        // exists nothing is set.
        val purchaseView = uiMaker.findViewByUiMakerTag(
            "GlBasePurchaseView", rootView
        ) as GlBasePurchaseView<*>?
        purchaseView?.apply {
            setPrice(PurchaseType.YEARLY_7DT, priceYearly, currencyCode)
            setPrice(PurchaseType.MONTHLY, priceMonthly, currencyCode)
            setPrice(PurchaseType.WEEKLY, priceWeekly, currencyCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is kept in a field because changePrice and the policy lookup below search
        // its generated views later.
        uiMaker = UIMaker(this, true)
        // use closes the asset reader once the JSON text has been read.
        rootView = uiMaker.toView(assets.open(jsonFile).reader().use { it.readText() },
            object : UiMakerOnClickListener {
                override fun onClick(clickEnum: ClickEnum) {
                    // Each click kind maps to one request; any other ClickEnum value passes
                    // through every branch and is ignored.
                    if (clickEnum == ClickEnum.restore) {
                        GuideRestoreRequest(false).post()
                    } else if (clickEnum == ClickEnum.close) {
                        // Closing first records the close and then posts the request that closes
                        // the screen.
                        trackClose()
                        postUiCloseRequest()
                    } else if (clickEnum == ClickEnum.buyYearly) {
                        GuidePurchaseRequest(yearlySKU).post()
                    } else if (clickEnum == ClickEnum.buyMontly) {
                        GuidePurchaseRequest(monthlySKU).post()
                    } else if (clickEnum == ClickEnum.buyWeakly) {
                        GuidePurchaseRequest(weeklySKU).post()
                    }
                }
            })
        // -1 is MATCH_PARENT, so the generated layout fills the window in both directions.
        setContentView(rootView, ViewGroup.LayoutParams(-1, -1))
        // The policy view exists only after toView has built the tree; it is searched inside
        // uiMaker.scrollView, the same container the scroll request below receives.
        val policyContentView =
            (uiMaker.findViewByUiMakerTag("GlBasePolicyView", uiMaker.scrollView)!! as GlBasePolicyView)
                .policyContentView
        BillingUIScrollToDataPolicyRequest(uiMaker.scrollView, policyContentView).post()

        BillingUISetPolicyClickRequest(this, policyContentView).post()

        // Ripples come last because addRipple looks up views in rootView, which must already be
        // built.
        addRipple()
    }

    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }

}
