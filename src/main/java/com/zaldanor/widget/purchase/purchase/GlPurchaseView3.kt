/*
 * Builds a purchase panel with one main yearly option, monthly and weekly options, and a continue
 * button, all inflated into this view. parseParameter resolves colors and drawables into
 * properties whose setters push each value straight into the bound views. That leaves the yearly
 * option looking selected and the other two unselected. Each option's click handler notifies
 * listeners and then repaints every option, so exactly one appears selected. setPrice writes
 * currency plus price into the matching label, with the price part bold and colored.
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
import com.zaldanor.android.uimaker.parameter.componentview.GlPurchaseView3Parameter
import com.zaldanor.widget.R
import com.zaldanor.widget.databinding.GlPurchaseLayout3Binding
import com.zaldanor.widget.uitls.TextSizeUtils

class GlPurchaseView3(context: Context, attrs: AttributeSet? = null) : GlBasePurchaseView<GlPurchaseView3Parameter>(context, attrs) {
    /**
     * Inflated and attached to this view. It must be declared above the init block, because Kotlin
     * runs initializers in order and initClick reads binding.
     */
    private val binding = GlPurchaseLayout3Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        initClick()
    }

    /**
     * The click lambdas read this at click time, not when they are registered, so assigning it
     * after initClick still takes effect.
     */
    override var uiMakerOnClickListener: UiMakerOnClickListener? = null

    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: GlPurchaseView3Parameter
    ) {
        // Every color setter recolors its views immediately, so calling parseParameter again
        // restyles the panel in place.
        otherBilledColor = getColor(parameter.otherBilledColorParameter)
        otherPriceColor = getColor(parameter.otherPriceColorParameter)
        mainPriceColor = getColor(parameter.mainPriceColorParameter)
        mostPopularColor = getColor(parameter.mostPopularColorParameter)
        otherSkuColor = getColor(parameter.otherSkuColorParameter)
        mainSkuUnselectedColor = getColor(parameter.mainSkuUnselectedColorParameter)
        mainSkuSelectedColor = getColor(parameter.mainSkuSelectedColorParameter)
        continueColor = getColor(parameter.continueColorParameter)

        // Each callback assigns through a property setter. The main selected, other unselected and
        // continue selected setters also paint views, which gives the initial state: yearly
        // selected, weekly and monthly unselected.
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
        // The billed labels and the titles are passed as two separate groups, each with its own
        // count argument and the same x16 dimension.
        TextSizeUtils.autoSizeAndUnify(
            listOf(binding.billedMonthly, binding.billedWeek),
            2,
            resources.getDimension(R.dimen.x16)
        )
        TextSizeUtils.autoSizeAndUnify(
            listOf(binding.weeklyTitle, binding.monthlyTitle),
            1,
            resources.getDimension(R.dimen.x16)
        )
    }

    /**
     * Also recolors the trial label directly, whatever option is currently selected, until the
     * next click repaints it.
     */
    var mainSkuSelectedColor = 0
        set(value) {
            field = value
            binding.tv7DayFreeTrial.setTextColor(value)
        }
    /**
     * Has no side effect and is read only when dt7Enable(false) runs, that is, after a monthly or
     * weekly click.
     */
    var mainSkuUnselectedColor = 0
    var mainSkuSelectedBackground: Drawable? = null
        set(value) {
            field = value
            binding.ll7DayFreeBg.background = value
        }
    var mainSkuUnselectedBackground: Drawable? = null
    var otherSkuSelectedBackground: Drawable? = null
    /**
     * One drawable is shared by both weekly and monthly, so a single assignment marks both as
     * unselected.
     */
    var otherSkuUnselectedBackground: Drawable? = null
        set(value) {
            binding.llWeeklyBg.background = value
            binding.llMonthlyBg.background = value
            field = value
        }
    var otherBilledColor = 0
        set(value) {
            binding.billedMonthly.setTextColor(value)
            binding.billedWeek.setTextColor(value)
            field = value
        }
    var otherPriceColor = 0
        set(value) {
            binding.tvMonthlyPrice.setTextColor(value)
            binding.tvWeeklyPrice.setTextColor(value)
            field = value
        }
    var mainPriceColor = 0
        set(value) {
            binding.tvThenYearPrice.setTextColor(value)
            field = value
        }
    var mostPopularColor = 0
        set(value) {
            field = value
            binding.tvSpecialOffer.setTextColor(value)
        }
    var otherSkuColor = 0
        set(value) {
            field = value
            binding.weeklyTitle.setTextColor(value)
            binding.monthlyTitle.setTextColor(value)
        }
    var continueSelectedBackground: Drawable? = null
        set(value) {
            field = value
            binding.tvContinue.background = value
        }
    /**
     * Read only by dt7Enable(false), so the continue button shows it whenever monthly or weekly is
     * chosen.
     */
    var continueUnselectedBackground: Drawable? = null
    var continueColor: Int = 0
        set(value) {
            field = value
            binding.tvContinue.setTextColor(value)
        }

    override val viewContext: Context
        get() = context

    /**
     * Each handler first calls the clickListenerMap entry for its type, skipped if absent, then
     * the UiMaker listener, then repaints all three options. If a click comes before
     * parseParameter, the unselected drawables are still null and those backgrounds are cleared.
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
     * Also drives the continue button. Choosing monthly sets it to continueUnselectedBackground,
     * and choosing yearly sets it back to continueSelectedBackground.
     */
    private fun dt7Enable(isEnable: Boolean) {
        if (isEnable) {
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
     * Touches only the monthly background. The text color of the other options does not change
     * with selection.
     */
    private fun monthEnable(isEnable: Boolean) {
        if (isEnable) {
            binding.llMonthlyBg.background = otherSkuSelectedBackground
        } else {
            binding.llMonthlyBg.background = otherSkuUnselectedBackground
        }
    }

    private fun weekEnable(isEnable: Boolean) {
        if (isEnable) {
            binding.llWeeklyBg.background = otherSkuSelectedBackground
        } else {
            binding.llWeeklyBg.background = otherSkuUnselectedBackground
        }
    }

    // Styles the first occurrence of boldText as bold in boldColor; empty text if it can't be applied
    private fun textBold(
        allText: String?,
        boldText: String?,
        boldColor: Int?
    ): SpannableStringBuilder {
        // A null or empty price, a null color, or a price missing from allText all return an empty
        // builder, so the label is cleared rather than left showing the old price.
        if (allText.isNullOrEmpty() || boldText.isNullOrEmpty() || boldColor == null || !allText.contains(
                boldText
            )
        ) return SpannableStringBuilder("")
        val textBuilder = SpannableStringBuilder(allText)
        // Only the first occurrence is styled. For example, allText "USD4.99" with boldText "4.99"
        // gives boldStart 3 and boldEnd 7.
        val boldStart = allText.indexOf(boldText)
        val boldEnd = boldStart + boldText.length

        val boldSpan = StyleSpan(Typeface.BOLD)
        val colorSpan = ForegroundColorSpan(boldColor)
        // With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the range does not take
        // on the bold or the color.
        textBuilder.setSpan(boldSpan, boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textBuilder.setSpan(colorSpan, boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return textBuilder
    }

    /**
     * Only the price substring gets the bold span and the color; the currency prefix keeps the
     * label's own text color.
     */
    override fun setPrice(purchaseType: PurchaseType, price: String?, currencyCode: String?) {
        when (purchaseType) {
            PurchaseType.MONTHLY -> binding.tvMonthlyPrice.text = textBold(
                "${currencyCode}${price}",
                price,
                otherPriceColor
            )
            PurchaseType.WEEKLY -> binding.tvWeeklyPrice.text = textBold(
                "${currencyCode}${price}",
                price,
                otherPriceColor
            )

            // Both yearly variants write the same label, putting the joined currency and price
            // into a formatted string resource. Any other purchase type is ignored.
            PurchaseType.YEARLY_7DT,
            PurchaseType.YEARLY_3DT -> binding.tvThenYearPrice.text = textBold(
                resources.getString(R.string.base_widget_text_then_s_year, "${currencyCode}${price}"),
                price,
                mainPriceColor
            )
            else -> {
            }
        }
    }
}
