/*
 * Shows a purchase screen for one yearly subscription. onCreate inflates the view binding, wires
 * the restore, close and purchase clicks, fills the price labels, then posts requests that set up
 * the data-policy text and scroll to it. changePrice looks up the currency and price for that
 * single SKU and builds a highlighted per-day figure from them. The binding must be assigned
 * before initListeners and changePrice run, because both write to its views.
 */
package com.zaldanor.android.guide.memo51236.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo51236.R
import com.zaldanor.android.guide.memo51236.databinding.BuiMemo51236ActivityBinding
import java.math.RoundingMode

class Vip51236AActivity : BasePurchaseActivity() {
    private lateinit var binding: BuiMemo51236ActivityBinding
    /**
     * The one SKU used both for the price lookups and for the purchase request, so changing it
     * changes what is shown and what is bought.
     */
    private var yearlySKU: String = "sub_yearly_jp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuiMemo51236ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListeners()
        // Runs after setContentView because it writes into binding views; calling it before the
        // binding is assigned would fail on the lateinit field.
        changePrice()
        BillingUISetPolicyClickRequest(
            this,
            tvDataPolicy = binding.tvDataPolicy
        ).post()
        //scroll to Data Policy
        BillingUIScrollToDataPolicyRequest(
            scrollView = binding.scrollView,
            tvDataPolicy = binding.tvDataPolicy
        ).post()
    }

    override fun changePrice() {
        // With no currency code the method returns at once, so both price labels keep whatever the
        // layout already holds.
        val currencyCode = BillingUIGetCurrencyCodeRequest(yearlySKU).toResult()
            ?: return
        val oneYearPrice =
            BillingUIGetPriceBySkuRequest(
                yearlySKU
            ).toResult() ?: ""
        binding.purchaseLayout.totalPriceTv.text =
            resources.getString(R.string.bui_memo51236_yearly_total_price, "$currencyCode $oneYearPrice")

        // A price that does not parse as a number, such as one containing separators or symbols,
        // gives null here, so the per-day line stays hidden.
        val oneYearPriceFloat = oneYearPrice.toFloatOrNull()
        binding.purchaseLayout.pricePerDayTv.isVisible = (oneYearPriceFloat ?: 0f) > 0f
        if ((oneYearPriceFloat ?: 0f) > 0f) {
            // For example, a price of "3650" gives 3650 / 365 = 10.0, and rounding HALF_UP to two
            // places makes "10.00", so the tip reads "USD 10.00" when the code is USD.
            val perDayPrice = "${oneYearPriceFloat?.div(365).toString()}"
            val pricePerDayTip = "$currencyCode ${
                perDayPrice.toBigDecimal().setScale(
                    2,
                    RoundingMode.HALF_UP
                )
            }"

            val string = resources.getString(
                R.string.bui_memo51236_less_than_price_per_day,
                pricePerDayTip
            )
            val spannableString = SpannableStringBuilder(string)
            //修改部分文本颜色
            val startIndex = spannableString.indexOf(pricePerDayTip)
            if (startIndex != -1) {
                val endIndex = startIndex + pricePerDayTip.length
                val colorSpan = ForegroundColorSpan(Color.parseColor("#356CF0"))
                spannableString.setSpan(
                    colorSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.purchaseLayout.pricePerDayTv.text = spannableString
        }
    }

    private fun initListeners() {
        binding.tvRestore.setSingleClickListener {
            GuideRestoreRequest().post()
        }

        binding.ivClose.setSingleClickListener {
            // Records the close before posting the close request.
            trackClose()
            postUiCloseRequest()
        }

        binding.purchaseLayout.continuePurchaseTv.setSingleClickListener {
            GuidePurchaseRequest(yearlySKU).post()
        }
    }

    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }
}
