/*
 * Renders a purchase panel with a yearly tile (which also drives the continue button's look) and
 * weekly and monthly tiles, styled from a GlPurchaseView5Parameter. parseParameter resolves colors
 * and drawables into properties: some property setters push their values straight into the
 * inflated layout, while the others are only stored and read when a tile is clicked. Each tile's
 * click handler notifies the per-plan listener and the UI-maker listener, then restyles all three
 * tiles so only the tapped one shows its selected look. setPrice fills each tile's price label and
 * bolds and colors the price inside it through textBold.
 */
package com.zaldanor.widget.purchase.purchase

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import com.zaldanor.android.uimaker.parameter.ClickEnum
import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.android.uimaker.parameter.componentview.GlPurchaseView5Parameter
import com.zaldanor.widget.R
import com.zaldanor.widget.databinding.GlPurchaseLayout5Binding

class GlPurchaseView5 constructor(context: Context, attrs: AttributeSet? = null) :
    GlBasePurchaseView<GlPurchaseView5Parameter>(context, attrs) {

    /**
     * Inflated and attached to this view; it is declared before the init block, so it already
     * exists when initClick runs.
     */
    private val binding = GlPurchaseLayout5Binding.inflate(LayoutInflater.from(context), this, true)

    override val viewContext: Context
        get() = this.context

    override var uiMakerOnClickListener: UiMakerOnClickListener? = null

    /**
     * Setter recolors the billed labels of both the weekly (purchase1) and monthly (purchase3)
     * tiles at once.
     */
    var otherBilledColor: Int = 0
        set(value) {
            binding.billedPurchase1.setTextColor(value)
            binding.billedPurchase3.setTextColor(value)
            field = value
        }

    var otherPriceColor: Int = 0
        set(value) {
            binding.tvPurchase3Price.setTextColor(value)
            binding.tvPurchase1Price.setTextColor(value)
            binding.purchase3Info.setTextColor(value)
            field = value
        }

    var mainPriceColor: Int = 0
        set(value) {
            binding.tvThenYearPrice.setTextColor(value)
            field = value
        }

    var mostPopularColor: Int = 0
        set(value) {
            binding.tvSpecialOffer.setTextColor(value)
            field = value
        }
    var otherSkuColor: Int = 0
        set(value) {
            binding.purchase1Title.setTextColor(value)
            binding.purchase3Title.setTextColor(value)
            field = value
        }
    /**
     * No setter, so assigning this changes nothing on screen; dt7Enable(false) reads it when the
     * weekly or monthly tile is tapped.
     */
    var mainSkuUnselectedBackground: Drawable? = null
    /**
     * Setter paints the yearly tile immediately, so after parseParameter the yearly tile starts
     * out looking selected.
     */
    var mainSkuSelectedBackground: Drawable? = null
        set(value) {
            binding.llPurchase2Bg.background = value
            field = value
        }
    /**
     * Setter paints the weekly and monthly tiles together, so both start out looking unselected.
     */
    var otherSkuUnselectedBackground: Drawable? = null
        set(value) {
            binding.llPurchase1Bg.background = value
            binding.llPurchase3Bg.background = value
            field = value
        }
    /**
     * Stored only; weekEnable and monthEnable apply it to whichever of the two tiles was tapped.
     */
    var otherSkuSelectedBackground: Drawable? = null
    var continueUnselectedBackground: Drawable? = null
    /**
     * Setter puts this on the continue button right away, matching the yearly tile's initial
     * selected look.
     */
    var continueSelectedBackground: Drawable? = null
        set(value) {
            binding.tvContinue.background = value
            field = value
        }

    /**
     * Only read by dt7Enable(false); unlike mainSkuSelectedColor, setting it does not touch any
     * view.
     */
    var mainSkuUnselectedColor: Int = 0
    var mainSkuSelectedColor: Int = 0
        set(value) {
            field = value
            binding.tv7DayFreeTrial.setTextColor(value)
        }

    // Only applied to the continue button; the stored value is left unchanged.
    var continueColor: Int = 0
        set(value) {
            binding.tvContinue.setTextColor(value)
        }


    init {
        // Click listeners are attached once, at construction, before any parameter has been
        // parsed.
        initClick()
        // Newlines in the free-trial string are replaced with spaces and the result is lowercased
        // in the default locale, so it fits on the monthly tile's single info line.
        binding.purchase3Info.text =
            resources.getString(R.string.base_widget_text_7_day_free_trial).replace("\n", " ").lowercase(java.util.Locale.getDefault())
    }

    /**
     * Colors go through their setters first. Then each resolved drawable is passed to its
     * callback, and only the setter-backed ones reach the screen. So until the first click, the
     * yearly tile and the continue button look selected and the other two tiles look unselected.
     */
    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: GlPurchaseView5Parameter
    ) {
        otherBilledColor = getColor(parameter.otherBilledColorParameter)
        otherPriceColor = getColor(parameter.otherPriceColorParameter)
        mainPriceColor = getColor(parameter.mainPriceColorParameter)
        mostPopularColor = getColor(parameter.mostPopularColorParameter)
        otherSkuColor = getColor(parameter.otherSkuColorParameter)
        mainSkuUnselectedColor = getColor(parameter.mainSkuUnselectedColorParameter)
        mainSkuSelectedColor = getColor(parameter.mainSkuSelectedColorParameter)
        continueColor = getColor(parameter.continueColorParameter)
        setDrawable(loadLocalResource, parameter.mainSkuSelectedBackground, resourceConverter) {
            mainSkuSelectedBackground = it
        }
        setDrawable(loadLocalResource, parameter.mainSkuUnselectedBackground, resourceConverter) {
            mainSkuUnselectedBackground = it
        }
        setDrawable(loadLocalResource, parameter.otherSkuSelectedBackground, resourceConverter) {
            otherSkuSelectedBackground = it
        }
        setDrawable(loadLocalResource, parameter.otherSkuUnselectedBackground, resourceConverter) {
            otherSkuUnselectedBackground = it
        }
        setDrawable(loadLocalResource, parameter.continueUnselectedBackground, resourceConverter) {
            continueUnselectedBackground = it
        }
        setDrawable(loadLocalResource, parameter.continueSelectedBackground, resourceConverter) {
            continueSelectedBackground = it
        }
    }

    override fun initClick() {
        // Each handler looks up its plan in clickListenerMap, where a missing entry is skipped. It
        // then notifies the UI-maker listener and calls all three enable functions, so exactly one
        // tile ends up in the selected state.
        binding.llPurchase2.setOnClickListener {
            clickListenerMap[PurchaseType.YEARLY_7DT]?.onClick(it)
            uiMakerOnClickListener?.onClick(ClickEnum.buyYearly)
            dt7Enable(true)
            weekEnable(false)
            monthEnable(false)

        }
        binding.llPurchase3.setOnClickListener {
            clickListenerMap[PurchaseType.MONTHLY]?.onClick(it)
            uiMakerOnClickListener?.onClick(ClickEnum.buyMontly)
            dt7Enable(false)
            weekEnable(false)
            monthEnable(true)

        }
        binding.llPurchase1.setOnClickListener {
            clickListenerMap[PurchaseType.WEEKLY]?.onClick(it)
            uiMakerOnClickListener?.onClick(ClickEnum.buyWeakly)
            dt7Enable(false)
            weekEnable(true)
            monthEnable(false)

        }
    }

    /**
     * Besides the yearly tile's background and trial-text color, this also switches the continue
     * button's background. The button therefore looks selected only while the yearly plan is
     * chosen.
     */
    private fun dt7Enable(enable: Boolean) {
        if (enable) {
            binding.llPurchase2Bg.background = mainSkuSelectedBackground
            binding.tv7DayFreeTrial.setTextColor(mainSkuSelectedColor)
            binding.tvContinue.background = continueSelectedBackground
        } else {
            binding.llPurchase2Bg.background = mainSkuUnselectedBackground
            binding.tv7DayFreeTrial.setTextColor(mainSkuUnselectedColor)
            binding.tvContinue.background = continueUnselectedBackground
        }
    }

    private fun weekEnable(enable: Boolean) {
        binding.llPurchase1Bg.background =
            if (enable) otherSkuSelectedBackground else otherSkuUnselectedBackground
    }

    private fun monthEnable(enable: Boolean) {
        binding.llPurchase3Bg.background =
            if (enable) otherSkuSelectedBackground else otherSkuUnselectedBackground
    }

    /**
     * MONTHLY and WEEKLY write "code price" with a space into their tile's price label. Both
     * yearly variants share the one "then per year" label. Any other PurchaseType is ignored.
     */
    override fun setPrice(purchaseType: PurchaseType, price: String?, currencyCode: String?) {
        when (purchaseType) {
            PurchaseType.MONTHLY -> {
                binding.tvPurchase3Price.text = textBold(
                    "$currencyCode $price", price, otherPriceColor
                )

            }
            PurchaseType.WEEKLY -> {
                binding.tvPurchase1Price.text = textBold(
                    "$currencyCode $price", price, otherPriceColor
                )

            }
            PurchaseType.YEARLY_7DT, PurchaseType.YEARLY_3DT -> {
                // The currency code and price are joined without a space and formatted into the
                // string resource. textBold then highlights the price wherever it appears in that
                // formatted text.
                binding.tvThenYearPrice.text = textBold(
                    resources.getString(
                        R.string.base_widget_text_then_s_year, "$currencyCode$price"
                    ), price, mainPriceColor
                )
            }
            else -> {
            }
        }
    }

    /**
     * Returns an empty builder, which clears the label, when text or price is null or empty, when
     * color is null, or when the price does not occur in the text.
     */
    private fun textBold(text: String?, price: String?, color: Int?): SpannableStringBuilder {
        if (text.isNullOrEmpty() || price.isNullOrEmpty() || color == null || !text.contains(price)) {
            return SpannableStringBuilder("")
        }
        val spannableString = SpannableStringBuilder(text)
        // Only the first occurrence is styled. For example, "USD 4.99" with price "4.99" gives
        // start 4 and end 8, so both spans cover exactly "4.99".
        val startIndex = text.indexOf(price, ignoreCase = false)
        val endIndex = startIndex + price.length
        val styleSpan = StyleSpan(Typeface.BOLD)
        val colorSpan = ForegroundColorSpan(color)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the price from
        // inheriting the bold or the color.
        spannableString.setSpan(
            styleSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            colorSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
