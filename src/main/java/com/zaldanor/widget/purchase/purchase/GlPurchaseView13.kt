/*
 * Shows a purchase panel with three plan rows (bound to YEARLY_7DT, MONTHLY and WEEKLY) and a
 * continue button, all styled from a GlPurchaseView13Parameter. parseParameter copies colors and
 * drawables into the properties below. Some property setters push the value into the views at
 * once; others only store it until a row is tapped. A tap forwards the click, then calls the three
 * *Enable helpers so that only the tapped row shows its selected drawable. setPrice fills the
 * price texts through textBold, using whichever price color the properties hold at that moment,
 * which is 0 until parseParameter runs.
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
import com.zaldanor.android.uimaker.parameter.componentview.GlPurchaseView13Parameter
import com.zaldanor.widget.databinding.GlPurchaseLayout13Binding
import com.zaldanor.widget.uitls.TextSizeUtils

class GlPurchaseView13 constructor(
    context: Context, attrs: AttributeSet? = null
) : GlBasePurchaseView<GlPurchaseView13Parameter>(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's children during
     * construction. It is declared before the init block, which already uses binding through
     * initClick.
     */
    private val binding =
        GlPurchaseLayout13Binding.inflate(LayoutInflater.from(context),this,true)

    /**
     * The setter recolors both billed texts at once; the getter only reports the last value set.
     */
    var otherBilledColor: Int = 0
        set(value) {
            field = value
            binding.billedWeek.setTextColor(value)
            binding.billedMonthly.setTextColor(value)

        }
    var otherPriceColor: Int = 0
        set(value) {
            field = value
            binding.tvWeeklyPrice.setTextColor(value)
            binding.tvMonthlyPrice.setTextColor(value)

        }
    var mainPriceColor: Int = 0
        set(value) {
            field = value
            binding.tvThenYearPrice.setTextColor(value)

        }

    var mostPopularColor: Int = 0
        set(value) {
            field = value
            binding.tvSpecialOffer.setTextColor(value)

        }

    var otherSkuColor: Int = 0
        set(value) {
            field = value
            binding.weeklyTitle.setTextColor(value)
            binding.monthlyTitle.setTextColor(value)

        }

    /**
     * This property has no setter, so the color reaches tv7DayFreeTrial only when dt7Enable(false)
     * runs after a monthly or weekly tap.
     */
    var mainSkuUnselectedColor: Int = 0


    /**
     * Applied immediately, so before any tap the YEARLY_7DT row's text already shows the selected
     * color.
     */
    var mainSkuSelectedColor: Int = 0
        set(value) {
            field = value
            binding.tv7DayFreeTrial.setTextColor(value)

        }

    var continueColor: Int = 0
        set(value) {
            field = value
            binding.tvContinue.setTextColor(value)

        }

    /**
     * Applied immediately, so the YEARLY_7DT row starts out looking selected.
     */
    var mainSkuSelectedBackground: Drawable? = null
        set(value) {
            field = value
            binding.ll7DayFreeBg.background = value
        }
    /**
     * These two are only stored; weekEnable and monthEnable read them on a tap.
     */
    var mainSkuUnselectedBackground: Drawable? = null
    var otherSkuSelectedBackground: Drawable? = null
    /**
     * One value serves both weekly and monthly rows, so both start out with the unselected
     * background.
     */
    var otherSkuUnselectedBackground: Drawable? = null
        set(value) {
            field = value
            binding.llWeeklyBg.background = value
            binding.llMonthlyBg.background = value
        }

    /**
     * Stored only; dt7Enable(false) puts it on the continue button.
     */
    var continueUnselectedBackground: Drawable? = null
    /**
     * Applied immediately, matching the YEARLY_7DT row that starts out selected.
     */
    var continueSelectedBackground: Drawable? = null
        set(value) {
            field = value
            binding.tvContinue.background = value
        }

    override var uiMakerOnClickListener: UiMakerOnClickListener? = null

    override val viewContext: Context
        get() = context

    init {
        initClick()
    }

    /**
     * Every row listener runs the same sequence: the clickListenerMap entry for its PurchaseType,
     * then uiMakerOnClickListener, then restyling in which exactly one helper receives true.
     */
    override fun initClick() {
        binding.ll7DayFree.setOnClickListener {
            clickListenerMap[PurchaseType.YEARLY_7DT]?.onClick(it)
            uiMakerOnClickListener?.onClick(ClickEnum.buyYearly)
            dt7Enable(true)
            weekEnable(false)
            monthEnable(false)
        }
        binding.llMonthly.setOnClickListener {
            clickListenerMap[PurchaseType.MONTHLY]?.onClick(it)
            uiMakerOnClickListener?.onClick(ClickEnum.buyMontly)
            dt7Enable(false)
            weekEnable(false)
            monthEnable(true)
        }
        binding.llWeekly.setOnClickListener {
            clickListenerMap[PurchaseType.WEEKLY]?.onClick(it)
            uiMakerOnClickListener?.onClick(ClickEnum.buyWeakly)
            dt7Enable(false)
            weekEnable(true)
            monthEnable(false)
        }
    }

    /**
     * Currency and price are joined with no separator, so "US$" plus "4.99" gives "US$4.99". A
     * null part is rendered as the text "null". A null or empty price makes textBold return an
     * empty builder, which clears the view.
     */
    override fun setPrice(purchaseType: PurchaseType, price: String?, currencyCode: String?) {
        when (purchaseType) {
            PurchaseType.MONTHLY -> {
                binding.tvMonthlyPrice.setText(textBold("${currencyCode}${price}", price, otherPriceColor))
            }
            PurchaseType.WEEKLY -> {
                binding.tvWeeklyPrice.setText(textBold("${currencyCode}${price}", price, otherPriceColor))
            }
            // The combined currency and price string is formatted into the string resource.
            // textBold then highlights the raw price wherever it appears in the result.
            PurchaseType.YEARLY_7DT -> {
                binding.tvThenYearPrice.setText(
                    textBold(
                        resources.getString(com.zaldanor.widget.R.string.base_widget_text_then_s_year,
                            "${currencyCode}${price}"
                        ),
                        price, mainPriceColor
                    )
                )
            }
            // This writes to the same view as YEARLY_7DT, so whichever of the two is set last is
            // the one shown.
            PurchaseType.YEARLY_3DT -> {
                binding.tvThenYearPrice.setText(
                    textBold(resources.getString(com.zaldanor.widget.R.string.base_widget_text_then_s_year,
                        "${currencyCode}${price}")
                        , price, mainPriceColor)
                )
            }
            else -> {}
        }

    }

    /**
     * The continue button's background follows only this row's state. A monthly or weekly tap
     * switches the button to its unselected drawable.
     */
    private fun dt7Enable(enable: Boolean) {
        if (enable) {
            binding.ll7DayFreeBg.background = mainSkuSelectedBackground
            binding.tv7DayFreeTrial.setTextColor(mainSkuSelectedColor)
            binding.tvContinue.background = continueSelectedBackground

        } else {
            binding.ll7DayFreeBg.background = mainSkuUnselectedBackground
            binding.tv7DayFreeTrial.setTextColor(mainSkuUnselectedColor)
            binding.tvContinue.background = continueUnselectedBackground
        }
    }

    /**
     * weekEnable and monthEnable share otherSkuSelectedBackground and
     * otherSkuUnselectedBackground, so both rows draw from the same pair.
     */
    private fun weekEnable(enable: Boolean) {
        if (enable) {
            binding.llWeeklyBg.background = otherSkuSelectedBackground
        } else {
            binding.llWeeklyBg.background = otherSkuUnselectedBackground
        }
    }

    private fun monthEnable(enable: Boolean) {
        if (enable) {
            binding.llMonthlyBg.background = otherSkuSelectedBackground
        } else {
            binding.llMonthlyBg.background = otherSkuUnselectedBackground
        }
    }

    // Bolds and colors the first occurrence of price in text; empty when there is nothing to highlight.
    private fun textBold(text: String?, price: String?, color: Int?): SpannableStringBuilder {
        if (text.isNullOrEmpty() || price.isNullOrEmpty() || color == null || !text.contains(price)) {
            return SpannableStringBuilder("")
        }
        val spannableString = SpannableStringBuilder(text)
        // Only the first occurrence is marked. For example, with text "US$49.99" and price
        // "49.99", startIndex is 3 and endIndex is 8.
        val startIndex = text.indexOf(price)
        val endIndex = startIndex + price.length
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The check at the top already returned when color was null, so the assertion cannot fail
        // here.
        val colorSpan = ForegroundColorSpan(color!!)
        // With exclusive-exclusive flags, text inserted right before or after the price does not
        // pick up the bold style or the color.
        spannableString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * The colors are assigned first, so every setter that touches views restyles them as soon as
     * it runs. Each drawable reaches its property only through the lambda given to setDrawable;
     * where that property has a setter, it then applies the drawable to the views.
     */
    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: GlPurchaseView13Parameter
    ) {


        otherBilledColor = getColor(parameter.otherBilledColorParameter)
        otherPriceColor = getColor(parameter.otherPriceColorParameter)
        mainPriceColor = getColor(parameter.mainPriceColorParameter)
        mostPopularColor = getColor(parameter.mostPopularColorParameter)
        otherSkuColor = getColor(parameter.otherSkuColorParameter)
        mainSkuUnselectedColor = getColor(parameter.mainSkuUnselectedColorParameter)

        mainSkuSelectedColor = getColor(parameter.mainSkuSelectedColorParameter)
        continueColor =  getColor(parameter.continueColorParameter)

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

        // The billed texts and the titles are sized as two separate groups. Both groups receive
        // the x16 dimension, which getDimension returns in pixels.
        TextSizeUtils.autoSizeAndUnify(
            listOf(binding.billedMonthly, binding.billedWeek),
            2,
            resources.getDimension(com.zaldanor.widget.R.dimen.x16)
        )

        TextSizeUtils.autoSizeAndUnify(
            listOf(binding.weeklyTitle, binding.monthlyTitle),
            1,
            resources.getDimension(com.zaldanor.widget.R.dimen.x16)
        )
    }
}
