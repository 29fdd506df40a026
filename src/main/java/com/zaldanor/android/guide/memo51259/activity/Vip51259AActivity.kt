/*
 * Builds a three-plan subscription paywall from a JSON layout asset through UIMaker. Its click
 * callback maps enum values to restore, close, or a purchase of the yearly, monthly or weekly SKU.
 * After the view is set, the policy view is found by its UIMaker tag so its text view can be given
 * to the scroll and policy-click billing requests, and ripple foregrounds are added. changePrice
 * looks up the purchase view by tag and gives it each SKU's price with the yearly currency code.
 */
package com.zaldanor.android.guide.memo51259.activity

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
import com.zaldanor.android.guide.memo51259.R
import com.zaldanor.android.uimaker.UIMaker
import com.zaldanor.android.uimaker.parameter.ClickEnum
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.widget.purchase.policy.GlBasePolicyView
import com.zaldanor.widget.purchase.purchase.GlBasePurchaseView
import com.zaldanor.widget.purchase.purchase.PurchaseType

class Vip51259AActivity : BasePurchaseActivity() {

    private lateinit var uiMaker: UIMaker
    private lateinit var rootView: View

    private var yearlySKU = "sub_yearly_7dt_jp"
    private var monthlySKU = "sub_monthly"
    private var weeklySKU = "sub_weekly"
    /**
     * This asset is read whole as text in onCreate; its JSON must define the tagged policy and
     * purchase views and the layout ids that addRipple looks up.
     */
    private val jsonFile = "512591.json"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uiMaker and rootView must be assigned before changePrice runs, since it reads both
        // lateinit fields.
        uiMaker = UIMaker(this, true)
        rootView = uiMaker.toView(
            assets.open(jsonFile).reader().use { it.readText() },
            object : UiMakerOnClickListener {
                override fun onClick(clickEnum: ClickEnum) {
                    when (clickEnum) {
                        ClickEnum.restore -> {
                            GuideRestoreRequest(false).post()
                        }

                        ClickEnum.close -> {
                            trackClose()
                            postUiCloseRequest()
                        }

                        ClickEnum.buyYearly -> {
                            GuidePurchaseRequest(yearlySKU).post()
                        }

                        ClickEnum.buyMontly -> {
                            GuidePurchaseRequest(monthlySKU).post()
                        }

                        ClickEnum.buyWeakly -> {
                            GuidePurchaseRequest(weeklySKU).post()
                        }

                        else -> {
                        }
                    }
                }
            }
        )
        // -1 for both sizes is MATCH_PARENT, so the generated view fills the window.
        setContentView(rootView, ViewGroup.LayoutParams(-1, -1))
        val view = uiMaker.findViewByUiMakerTag(
            "GlBasePolicyView", uiMaker.scrollView
        )
        // The not-null assertion and the cast throw if the JSON has no view tagged
        // GlBasePolicyView or that view is of another type.
        val textView = (view!! as GlBasePolicyView).policyContentView
        BillingUIScrollToDataPolicyRequest(uiMaker.scrollView, textView).post()
        BillingUISetPolicyClickRequest(this, textView).post()
        addRipple()
    }

    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }

    override fun changePrice() {
        // One currency code, taken from the yearly SKU, is applied to all three plans; without it
        // nothing is updated.
        BillingUIGetCurrencyCodeRequest(yearlySKU).toResult()?.let { currencyCode ->
            val yearlyPrice =
                BillingUIGetPriceBySkuRequest(yearlySKU).toResult() ?: ""
            val weeklyPrice =
                BillingUIGetPriceBySkuRequest(weeklySKU).toResult() ?: ""
            val monthlyPrice =
                BillingUIGetPriceBySkuRequest(monthlySKU).toResult() ?: ""
            // If no view carries this tag, no prices are set and nothing reports it; prices that
            // could not be read are passed on as empty strings.
            uiMaker.findViewByUiMakerTag(
                "GlBasePurchaseView",
                rootView
            )?.let {
                (it as GlBasePurchaseView<*>).apply {
                    setPrice(PurchaseType.YEARLY_7DT, yearlyPrice, currencyCode)
                    setPrice(PurchaseType.MONTHLY, monthlyPrice, currencyCode)
                    setPrice(PurchaseType.WEEKLY, weeklyPrice, currencyCode)
                }
            }
        }
    }

    private fun addRipple() {
        // The three plan backgrounds are looked up by id with no null check, while the restore and
        // close views below are found by tag and skipped when absent.
        rootView.findViewById<View>(R.id.ll_weekly_bg).foreground =
            AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
        rootView.findViewById<View>(R.id.ll_monthly_bg).foreground =
            AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
        rootView.findViewById<View>(R.id.ll_7_day_free_bg).foreground =
            AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
        rootView.findViewWithTag<View>("Restore")?.foreground =
            AppCompatResources.getDrawable(this, R.drawable.ripple_rect)
        rootView.findViewWithTag<View>("icon_close")?.foreground =
            AppCompatResources.getDrawable(this, R.drawable.ripple_circle)
    }
}
