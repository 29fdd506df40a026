/*
 * Shows a retention screen that displays the SKU's yearly price and wires its restore, close and
 * continue buttons. On creation, the price line is filled in from the currency code and price
 * requested for getCurrentSku(). The price part of that line is then bolded and colored. Continue
 * posts a GuidePurchaseRequest for the same SKU before trackContinue().
 */
package com.zaldanor.android.retain.memo26277.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.retain.base.activity.BaseRetainActivity
import com.zaldanor.android.retain.memo25060.R

class Retain26277BActivity : BaseRetainActivity() {

    override fun getLayoutId(): Int {
        return R.layout.retain_memo26277_activity_b
    }

    override fun getLogPageName(): String {
        return "retain_26277b"
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        super.doCreateView(savedInstanceState)
        // Runs after super.doCreateView, so the price views are filled once base setup is done.
        changePrice_2()

        findViewById<TextView>(R.id.retain_memo26277_tv_restore).setOnClickListener {
            restoreClick()
        }

        findViewById<TextView>(R.id.retain_memo26277_iv_close).setOnClickListener {
            closeClick()
        }

        findViewById<TextView>(R.id.retain_memo26277_tv_detain_continue).setOnClickListener {
            GuidePurchaseRequest(getCurrentSku()).post()
            trackContinue()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        trackBackPressed()
    }

    private fun changePrice_2() {
        val currencyCode = BillingUIGetCurrencyCodeRequest(getCurrentSku()).toResult()
        val price = BillingUIGetPriceBySkuRequest(getCurrentSku()).toResult()
        // The currency code and price are joined with a space and formatted into the resource
        // string.
        val priceStr = currencyCode + " " + price

        val tv = findViewById<TextView>(R.id.retain_memo26277_tv_then_year_price)
        val content = getString(R.string.retain_memo26277_then_year_cancel_anytime, priceStr)
        // Only the price text is highlighted, not the currency code, so the code keeps its plain
        // style.
        tv.text = getBoldAndColorText(
            content,
            BillingUIGetPriceBySkuRequest(getCurrentSku()).toResult().toString(),
            R.color.color_333333
        )
    }


    /**
     * 设置加粗，颜色变化的文案
     * @param completeContent 完整文案内容
     * @param setContent 设置变化的文案内容
     * @param color   设置变化的文案颜色
     */
    private fun getBoldAndColorText(completeContent: String, setContent: String, color: Int): SpannableStringBuilder {
        // When the highlighted text is absent, the plain content is returned unstyled.
        return if (completeContent.contains(setContent)) {
            //使用split分割STR 将需要加粗的文案分割出去就可以知道他的索引从而加粗文字
            val s = completeContent.split(setContent).toTypedArray()
            val spanStr = SpannableStringBuilder(s[0])
            val spannableStr = SpannableStringBuilder(setContent)
            val styleSpan = StyleSpan(Typeface.BOLD)
            val colorSpan = ForegroundColorSpan(resources.getColor(color))
            // Exclusive-exclusive spans do not grow over text added at their edges, so appending
            // s[1] stays unstyled.
            spannableStr.setSpan(styleSpan, 0, setContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStr.setSpan(colorSpan, 0, setContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // This rebuilds prefix + styled price + suffix, for example "then USD " + bold "9.99"
            // + "/year".
            spanStr.append(spannableStr).append(SpannableStringBuilder(s[1]))
        } else {
            SpannableStringBuilder(completeContent)
        }
    }
}
