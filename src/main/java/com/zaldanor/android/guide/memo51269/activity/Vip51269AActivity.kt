/*
 * Shows a subscription paywall offering weekly, monthly and yearly plans, with yearly preselected.
 * On creation it inflates the binding, fills in prices, hides the animated rows and scrolls so the
 * data policy text shows near the bottom. Every resume fades the rows back in one after another.
 * Plan and restore taps post guide requests through the routing layer, and each purchase tap first
 * stores the chosen SKU in the binding.
 */
package com.zaldanor.android.guide.memo51269.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Space
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo51269.R
import com.zaldanor.android.guide.memo51269.databinding.BuiMemo51269ActivityVip51269Binding
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Vip51269AActivity : BasePurchaseActivity() {
    private lateinit var binding: BuiMemo51269ActivityVip51269Binding

    /**
     * Space children are left out, so spacers never count toward the stagger index or get faded.
     */
    private fun getAlphaAnimViews(): Sequence<View> =
        binding.llRootContainer.children.filter { it !is Space }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuiMemo51269ActivityVip51269Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        changePrice()

        // Rows start invisible here so the fade-in in onResume has something to reveal.
        getAlphaAnimViews().forEach {
            it.alpha = 0f
        }
        BillingUISetPolicyClickRequest(this, binding.tvDataPolicy).post()

        // bring the data policy text into view
        val sv = binding.sv
        scrollToDataPolicy(sv, binding.tvDataPolicy)
    }

    /**
     * Prices are only shown when the yearly SKU yields a currency code; if it is null, all three
     * price texts keep their layout values. A missing price becomes "", so the text shows just the
     * currency code.
     */
    override fun changePrice() {
        try {
            val currencyCode =
                BillingUIGetCurrencyCodeRequest(SkuConstants.SKU_SUB_YEARLY).toResult()
            if (currencyCode != null) {
                val yPrice =
                    BillingUIGetPriceBySkuRequest(SkuConstants.SKU_SUB_YEARLY).toResult() ?: ""
                val mPrice =
                    BillingUIGetPriceBySkuRequest(SkuConstants.SKU_SUB_MONTHLY).toResult() ?: ""
                val wPrice =
                    BillingUIGetPriceBySkuRequest(SkuConstants.SKU_SUB_WEEKLY).toResult() ?: ""
                binding.tvWeeklyPrice.text = currencyCode + wPrice
                binding.tvMonthlyPrice.text = currencyCode + mPrice
                binding.tvYearlyPrice.text = resources.getString(
                    R.string.base_widget_text_just_s_year, currencyCode + yPrice
                )
            }
        } catch (e: Exception) {
            // Any failure while reading prices is swallowed and only logged in debug mode, leaving
            // whatever text was there.
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    private fun initListener() {
        binding.tvRestore.setOnClickListener {
            GuideRestoreRequest().post()
        }
        binding.ivClose.setOnClickListener {
            trackClose()
            postUiCloseRequest()
        }
        binding.clTryAndContinue.setOnClickListener {
            // The SKU is stored before posting so the binding reflects the chosen plan even while
            // the purchase flow runs.
            binding.sku = SkuConstants.SKU_SUB_YEARLY
            GuidePurchaseRequest(
                SkuConstants.SKU_SUB_YEARLY,
                isNotifyOpened = isNotifyOpened(),
            ).post()
        }
        binding.llWeeklyItem.setOnClickListener {
            binding.sku = SkuConstants.SKU_SUB_WEEKLY
            GuidePurchaseRequest(
                SkuConstants.SKU_SUB_WEEKLY,
                isNotifyOpened = isNotifyOpened(),
            ).post()
        }
        binding.llMonthlyItem.setOnClickListener {
            binding.sku = SkuConstants.SKU_SUB_MONTHLY
            GuidePurchaseRequest(
                SkuConstants.SKU_SUB_MONTHLY,
                isNotifyOpened = isNotifyOpened(),
            ).post()
        }
    }

    private fun initView() {
        // Yearly is the default selection before any tap.
        binding.sku = SkuConstants.SKU_SUB_YEARLY
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // After 300 ms, row i starts fading at 300*i ms, so with four rows the last begins
            // about 1200 ms after the delay.
            delay(300)
            getAlphaAnimViews().withIndex().forEach { (index, view) ->
                view.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setStartDelay(300L * index)
                    .start()
            }
        }
    }

    private fun scrollToDataPolicy(svTop: NestedScrollView, tvDataPolicy: View) {
        // Posting defers the measurement until layout has run, so measuredHeight and the screen
        // positions are valid.
        svTop.post {
            try {
                val location = IntArray(2) { 0 }
                tvDataPolicy.getLocationOnScreen(location)
                val location2 = IntArray(2) { 0 }
                svTop.getLocationOnScreen(location2)
                // The result is how far the policy top sits below the scroll view's bottom edge,
                // plus the x40 margin. For example, a policy top at 2000, a view top at 200, a
                // height of 1500 and a margin of 40 give 340. After scrolling 340, the policy top
                // sits 40 px above the bottom edge.
                val distance =
                    location[1] - svTop.measuredHeight - location2[1] + ResUtils.getDimension(R.dimen.x40).toInt()
                // A negative distance means the text is already visible with room to spare, so the
                // view stays at the top.
                if (distance < 0) {
                    svTop.smoothScrollTo(0, 0)
                } else {
                    svTop.smoothScrollTo(0, distance)
                }

            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
    }

    /**
     * This always returns false, so every purchase request posted here carries isNotifyOpened =
     * false.
     */
    private fun isNotifyOpened(): Boolean {
        return false
    }

    override fun showBackPressedCloseRetain(): Boolean {
        return false
    }

}
