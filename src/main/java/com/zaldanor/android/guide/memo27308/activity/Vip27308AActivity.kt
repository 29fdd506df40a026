/*
 * Shows a subscription purchase screen built by UIMaker from a JSON asset, with yearly, monthly
 * and weekly options wired to purchase requests. In onCreate, the layout is read and inflated,
 * clicks are mapped to restore, close or purchase requests, and the policy section is passed to
 * scroll and click requests. The text views directly under the billingDesGroup view are then given
 * to TextSizeUtils, and ripple foregrounds are added. changePrice fills in the currency and prices
 * by SKU later and needs the fields that onCreate assigns.
 */
package com.zaldanor.android.guide.memo27308.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo27308.R
import com.zaldanor.android.uimaker.UIMaker
import com.zaldanor.android.uimaker.parameter.ClickEnum
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.widget.purchase.policy.GlBasePolicyView
import com.zaldanor.widget.purchase.purchase.GlBasePurchaseView
import com.zaldanor.widget.purchase.purchase.PurchaseType
import com.zaldanor.widget.uitls.TextSizeUtils
import kotlin.io.readText

class Vip27308AActivity : BasePurchaseActivity() {

    /**
     * These SKU strings are shared by the price lookups in changePrice and the purchase requests
     * in onCreate, so both sides name the same product for each option.
     */
    private var yearlySKU = "sub_yearly_7dt"
    private var monthlySKU = "sub_month"
    private var weeklySKU = "sub_week"
    /**
     * Asset holding the JSON layout description read in onCreate.
     */
    private val jsonFile = "273081.json"
    /**
     * lateinit fields set in onCreate; changePrice and addRipple throw if they run before that
     * assignment.
     */
    private lateinit var uiMaker: UIMaker
    private lateinit var rootView: View

    private fun addRipple() {
        // setForeground on View is available only from API 23, so below it the views keep no
        // ripple.
        if (Build.VERSION.SDK_INT >= 23) {
            rootView.findViewById<View>(R.id.ll_weekly_bg).foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
            rootView.findViewById<View>(R.id.ll_monthly_bg).foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
            rootView.findViewById<View>(R.id.ll_7_day_free_bg).foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
            // Tagged views are looked up with safe calls, so a missing Restore or icon_close view
            // is skipped without error.
            rootView.findViewWithTag<View>("Restore")?.foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
            rootView.findViewWithTag<View>("icon_close")?.foreground =
                AppCompatResources.getDrawable(this, R.drawable.ripple_circle)
        }
    }

    /**
     * Takes a nullable group so a layout without billingDesGroup leaves sizes untouched.
     */
    private fun smartTextList(billingDescGroup: ViewGroup?) {
        billingDescGroup?.apply {
            // Only direct children that are TextView are collected; text views nested deeper
            // inside child groups are not passed on.
            val views = children.filterIsInstance<TextView>().toList()
            TextSizeUtils.smartTextListSize(views)
        }
    }

    override fun changePrice() {
        // The yearly SKU supplies the one currency code used for every price; a null result ends
        // the method before any price is set.
        val currencyCode = BillingUIGetCurrencyCodeRequest(yearlySKU).toResult() ?: return
        // orEmpty turns a null price into an empty string, so one missing price does not block the
        // other two.
        val priceYearly = BillingUIGetPriceBySkuRequest(yearlySKU).toResult().orEmpty()
        val priceMonthly = BillingUIGetPriceBySkuRequest(monthlySKU).toResult().orEmpty()
        val priceWeekly = BillingUIGetPriceBySkuRequest(weeklySKU).toResult().orEmpty()
        // Lookup by UIMaker tag with a nullable cast; if the view is absent the apply block does
        // not run.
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
        // The UIMaker is stored so the generated views can be searched again by tag in changePrice
        // and below.
        uiMaker = UIMaker(this, true)
        // The reader is closed by use after the whole JSON text is read into a string.
        rootView = uiMaker.toView(assets.open(jsonFile).reader().use { it.readText() },
            object : UiMakerOnClickListener {
                override fun onClick(clickEnum: ClickEnum) {
                    // One request per click kind; ClickEnum values other than these five match no
                    // branch and do nothing.
                    if (clickEnum == ClickEnum.restore) {
                        GuideRestoreRequest(false).post()
                    } else if (clickEnum == ClickEnum.close) {
                        // The close is tracked before the close request is posted.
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
        // Both -1 values are MATCH_PARENT, so the layout fills the window.
        setContentView(rootView, ViewGroup.LayoutParams(-1, -1))
        // This search works only after toView has built the views; it looks inside
        // uiMaker.scrollView, which is also handed to the scroll request below.
        val policyContentView =
            (uiMaker.findViewByUiMakerTag("GlBasePolicyView", uiMaker.scrollView)!! as GlBasePolicyView)
                .policyContentView
        BillingUIScrollToDataPolicyRequest(uiMaker.scrollView, policyContentView).post()

        BillingUISetPolicyClickRequest(this, policyContentView).post()

        // Runs after setContentView, once the generated tree holds the billingDesGroup view.
        smartTextList(rootView.findViewWithTag<ViewGroup>("billingDesGroup"))

        // Ripples are added last, after every view addRipple looks up exists in rootView.
        addRipple()
    }

    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }
}
