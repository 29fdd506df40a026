/*
 * Shows a purchase panel with three tappable plan rows (yearly, weekly, monthly) and forwards each
 * tap to a listener as a click value. parseParameter styles the texts and row backgrounds from a
 * parameter object and calls setParameter with it. setPrice fills in prices as they arrive and
 * reads the base class's parameter to choose the yearly wording. The yearly price is placed into a
 * string resource with the price part in bold. Weekly and monthly prices are shown as plain
 * currency-plus-amount text.
 */
package com.zaldanor.widget.purchase.purchase

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zaldanor.android.uimaker.parameter.ClickEnum
import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.android.uimaker.parameter.componentview.GlPurchaseView6Parameter
import com.zaldanor.widget.R
import com.zaldanor.widget.databinding.GlPurchaseLayout6Binding

class GlPurchaseView6(context: Context, attrs: AttributeSet? = null) :
    GlBasePurchaseView<GlPurchaseView6Parameter>(
        context,
        attrs
    ) {
    /**
     * Declared before the init block, so it is inflated and attached to this view before initClick
     * wires its rows.
     */
    val binding =
        GlPurchaseLayout6Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until assigned, and taps before then are dropped by the safe call.
     */
    override var uiMakerOnClickListener: UiMakerOnClickListener? = null

    init {
        initClick()
    }

    /**
     * The listener is looked up at tap time, so assigning it after construction still takes
     * effect.
     */
    override fun initClick() {
        binding.llYearly.setOnClickListener {
            uiMakerOnClickListener?.onClick(ClickEnum.buyYearly)
        }
        binding.llWeekly.setOnClickListener {
            uiMakerOnClickListener?.onClick(ClickEnum.buyWeakly)
        }
        binding.llMonthly.setOnClickListener {
            uiMakerOnClickListener?.onClick(ClickEnum.buyMontly)
        }
    }

    override val viewContext: Context
        get() = context

    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: GlPurchaseView6Parameter
    ) {
        setParameter(parameter)
        binding.containerV.setTextColor(getColor(parameter.continueColor))
        binding.tvPrice1.setTextColor(getColor(parameter.justColor))
        // The weekly color is shared by the weekly price and its label, and the monthly color
        // likewise below.
        val infoColor = getColor(parameter.weeklyColor)
        binding.tvPrice3.setTextColor(infoColor)
        binding.tvWeeklyPrice.setTextColor(infoColor)
        val monthlyColor = getColor(parameter.monthlyColor)
        binding.tvPrice2.setTextColor(monthlyColor)
        binding.tvMonthlyPrice.setTextColor(monthlyColor)
        // Each drawable is applied through a callback, so each row's background is set on its own.
        setDrawable(loadLocalResource,parameter.continueBackground,resourceConverter){
            binding.llYearly.background =it
        }
        setDrawable(loadLocalResource,parameter.weeklyBackground,resourceConverter){
            binding.llWeekly.background =it
        }
        setDrawable(loadLocalResource,parameter.monthlyBackground,resourceConverter){
            binding.llMonthly.background =it
        }

        // Only continueType 2 picks the try-free text; any other value shows the continue text.
        if (parameter.continueType == 2) {
            binding.containerV.text = resources.getString(R.string.base_widget_text_try_it_free)
        } else {
            binding.containerV.text = resources.getString(R.string.base_widget_text_continue)
        }

        val describePrice = parameter.infoTextViewParameter
        // Without an info parameter the info view is set to GONE, so it takes no space.
        if (describePrice != null) {
            binding.tvInfo.parseParameter(loadLocalResource, resourceConverter, describePrice)
        } else {
            binding.tvInfo.visibility = View.GONE
        }

    }



    override fun setPrice(
        purchaseType: PurchaseType,
        price: String?,
        currencyCode: String?
    ) {

        // No separator is added: currency "USD" and price "9.99" give "USD9.99". A null part
        // renders as "null" through Kotlin string templates.
        val priceString = "$currencyCode$price"
        // A type counts as yearly when its name contains "year" in any case. Weekly and monthly
        // must match exactly, and other types change nothing.
        if (purchaseType.name.contains("year", true)) {
            val mParameter = parameter
            // A null parameter or an unmatched infoType falls to the last branch, which shows the
            // same text as infoType 1.
            if (mParameter != null && mParameter.infoType == 1) {
                binding.tvPrice1.text = getTextBoldSpan(
                    SpannableStringBuilder(
                        resources
                            .getString(R.string.base_widget_text_just_s_year, priceString)
                    ), price
                )
            } else if (mParameter != null && mParameter.infoType == 2) {
                binding.tvPrice1.text = getTextBoldSpan(
                    SpannableStringBuilder(
                        resources
                            .getString(
                                R.string.base_widget_text_7_days_free_then_s_year,
                                priceString
                            )
                    ), price
                )
            } else if (mParameter != null && mParameter.infoType == 3) {
                // Turn the 7-day trial text into a 3-day one without touching the price
                val template = resources
                    .getString(R.string.base_widget_text_7_days_free_then_s_year)
                    .replace("7", "3")
                // Uses the default locale for formatting.
                val s = String.format(template, priceString)

                binding.tvPrice1.text = getTextBoldSpan(
                    SpannableStringBuilder(s), price
                )
            } else {
                binding.tvPrice1.text = getTextBoldSpan(
                    SpannableStringBuilder(
                        resources
                            .getString(R.string.base_widget_text_just_s_year, priceString)
                    ), price
                )
            }
        } else if (purchaseType == PurchaseType.WEEKLY) {
            binding.tvPrice3.text = priceString
        } else if (purchaseType == PurchaseType.MONTHLY) {
            binding.tvPrice2.text = priceString
        }
    }


    /**
     * Bolds only the first occurrence of price. For "X USD9.99 Y" with price "9.99", start is 5
     * and end is 9. A null, empty or missing price returns an empty builder, which blanks the
     * yearly text.
     */
    private fun getTextBoldSpan(span: SpannableStringBuilder, price: String?): SpannableStringBuilder {
        if (price == null || price.isEmpty())
            return SpannableStringBuilder("")
        if (span.contains(price)) {
            val start = span.indexOf(price)
            val end = start + price.length
            val boldSpan = StyleSpan(Typeface.BOLD)
            // With INCLUSIVE_EXCLUSIVE, text later inserted at the span's start is bolded, but
            // text inserted at its end is not.
            span.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else
            return SpannableStringBuilder("")
        return span
    }
}
