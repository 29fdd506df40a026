/*
 * Shows a yearly subscription paywall. onCreate inflates the binding, wires restore, close and
 * purchase clicks that each post a guide route request, fills the price text, and passes the
 * data-policy text view to the billing UI requests. changePrice reads the yearly SKU's currency
 * code and price and writes the total price line. When the price parses to a positive number, it
 * also writes a per-day line with the amount coloured.
 */
package com.zaldanor.android.guide.memo51239.activity

import android.annotation.SuppressLint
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
import com.zaldanor.android.guide.memo51239.R
import com.zaldanor.android.guide.memo51239.databinding.BuiMemo51239ActivityBinding
import java.math.BigDecimal
import java.math.RoundingMode

class Vip51239AActivity : BasePurchaseActivity() {
    private lateinit var binding: BuiMemo51239ActivityBinding

    /**
     * This one SKU is used for both price lookups and the purchase request, so the price shown and
     * the product bought are the same.
     */
    private var yearlySKU = "sub_yearly"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuiMemo51239ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listeners and prices are set only after binding is assigned, since both read the
        // lateinit binding.
        initListeners()
        changePrice()
        BillingUISetPolicyClickRequest(this, binding.tvDataPolicy).post()
        BillingUIScrollToDataPolicyRequest(
            binding.scrollView,
            binding.tvDataPolicy
        ).post()
    }

    override fun showBackPressedCloseRetain() = true

    @SuppressLint("SetTextI18n")
    override fun changePrice() {
        // With no currency code the whole block is skipped, and the price views keep whatever text
        // the layout gives them.
        BillingUIGetCurrencyCodeRequest(yearlySKU).toResult()?.let { currencyCode ->
            val price =
                BillingUIGetPriceBySkuRequest(yearlySKU).toResult()
                    ?: ""
            binding.purchaseLayout.totalPriceTv.text =
                resources.getString(R.string.bui_memo51239_yearly_total_price, "$currencyCode $price")
            // A price that is not a plain number, such as an empty string or one with grouping
            // commas, gives null here and hides the per-day line.
            val priceValue = price.toFloatOrNull()
            binding.purchaseLayout.pricePerDayTv.isVisible =
                priceValue != null && priceValue > 0
            priceValue?.takeIf { it > 0f }?.let {
                // The per-day amount is a float division by 365 turned into a string; for example,
                // 36.5 gives "0.1".
                val total = (it / 365).toString()
                val totalString =
                    "$currencyCode ${BigDecimal(total).setScale(2, RoundingMode.HALF_UP)}"
                val totoalText = resources.getString(
                    R.string.bui_memo51239_less_than_price_per_day,
                    totalString
                )
                val spannableString = SpannableStringBuilder(totoalText)
                // The span covers only the amount inside the formatted sentence; if the resource
                // text does not contain it, index is -1 and the text stays uncoloured.
                spannableString.indexOf(totalString).let { index ->
                    if (index != -1) {
                        val color = Color.parseColor("#356CF0")
                        val foregroundColorSpan = ForegroundColorSpan(color)
                        spannableString.setSpan(
                            foregroundColorSpan,
                            index,
                            index + totalString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.purchaseLayout.pricePerDayTv.text = spannableString
            }

        }
    }

    private fun initListeners() {
        binding.tvRestore.setSingleClickListener {
            GuideRestoreRequest(false).post()
        }

        binding.ivClose.setSingleClickListener {
            trackClose()
            postUiCloseRequest()
        }

        binding.purchaseLayout.continuePurchaseTv.setSingleClickListener {
            GuidePurchaseRequest(yearlySKU).post()
        }
    }
}
