/*
 * Shows a retention offer screen on top of BaseDetainActivity, using the layout and log page name
 * it returns. On creation it formats a yearly-price line from the current SKU's currency code and
 * price, highlighting the price number. It then wires the restore, close and continue views to the
 * inherited handlers. Continue posts a purchase request for the current SKU and then tracks the
 * tap.
 */
package com.zaldanor.android.detain.memo26893.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.detain.base.BaseDetainActivity
import com.zaldanor.android.detain.memo26781.R

class Detain26893BActivity : BaseDetainActivity() {
    override fun getLayoutId(): Int = R.layout.detain_memo26893_activity_b

    override fun getLogPageName(): String = "detain_26893b"

    // Renders the first occurrence of target in bold and in the given color
    private fun getBoldAndColorText(str: String, target: String, @ColorRes color: Int): SpannableStringBuilder {
        // If target does not occur, the plain text is returned with no spans at all.
        return if (str.contains(target)) {
            val split = str.split(target)
            val leftStr = split[0]
            val rightStr = split[1]
            val leftSpanString = SpannableStringBuilder(leftStr)
            val targetSpanString = SpannableStringBuilder(target)
            val bold = StyleSpan(Typeface.BOLD)
            val colorArg = ForegroundColorSpan(resources.getColor(color))
            // Both spans cover only the target builder and are exclusive, so text appended after
            // it does not take on bold or color.
            targetSpanString.setSpan(bold, 0, target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            targetSpanString.setSpan(colorArg, 0, target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // For example, with "then USD 29.99/year" and target "29.99", the result is "then USD
            // " + bold colored "29.99" + "/year".
            leftSpanString.append(targetSpanString).append(SpannableStringBuilder(rightStr))
        } else {
            SpannableStringBuilder(str)
        }
    }

    override fun changePrice() {
        // The price is the currency code, a space, then the price, but only the bare price is
        // passed as the highlight target, so the currency code stays plain.
        val price = "${BillingUIGetCurrencyCodeRequest(getCurrentSku()).toResult()} ${
        BillingUIGetPriceBySkuRequest(
            getCurrentSku()
        ).toResult()
        }"
        val tvThenYearPrice = findViewById<TextView>(R.id.detain_memo26893_tv_then_year_price)
        tvThenYearPrice.text =
            getBoldAndColorText(
                getString(
                    R.string.detain_memo26893_then_year_cancel_anytime, price
                ),
                BillingUIGetPriceBySkuRequest(getCurrentSku()).toResult().toString(),
                R.color.color_333333
            )
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        super.doCreateView(savedInstanceState)
        // Price text is filled before the click listeners are attached.
        changePrice()
        findViewById<TextView>(R.id.detain_memo26893_tv_restore).setOnClickListener { restoreClick() }
        findViewById<TextView>(R.id.detain_memo26893_iv_close).setOnClickListener { closeClick() }
        findViewById<TextView>(R.id.detain_memo26893_tv_detain_continue).setOnClickListener {
            // The purchase request is posted before the continue tap is tracked.
            GuidePurchaseRequest(getCurrentSku()).post()
            trackContinue()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        trackBackPressed()
    }
}
