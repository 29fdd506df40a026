/*
 * Shows a purchase widget with three plan rows (a yearly trial, monthly and weekly) and keeps
 * exactly one row styled as selected. A tap on a row is passed to the listener registered for that
 * plan type in clickListenerMap and to uiMakerOnClickListener, then the row styles are swapped.
 * parseParameter fills the color and drawable properties from a GlPurchaseView10Parameter.
 * Properties with custom setters push their value into the views at once, while the unselected and
 * selected-alternative properties are only read during a tap. setPrice reads otherPriceColor and
 * mainPriceColor at call time, so parseParameter should run before prices arrive.
 */
package com.zaldanor.widget.purchase.purchase

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorInt

import com.zaldanor.android.uimaker.parameter.ClickEnum
import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.android.uimaker.parameter.componentview.GlPurchaseView10Parameter
import com.zaldanor.widget.R
import com.zaldanor.widget.databinding.GlPurchaseLayout10Binding

class GlPurchaseView10 constructor(context: Context, attrs: AttributeSet? = null) :
    GlBasePurchaseView<GlPurchaseView10Parameter>(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this view; it is
     * declared above the init block because initClick reads binding.
     */
    private val binding: GlPurchaseLayout10Binding =
        GlPurchaseLayout10Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        initClick()
    }

    override val viewContext: Context
        get() = context

    override fun initClick() {
        // The three rows act as a single-choice group: each handler turns its own row on and the
        // other two off, and only the trial row also restyles the continue button.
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
     * Example: currencyCode "USD" and price "9.99" give "USD 9.99" with "9.99" styled. The yearly
     * text puts no space between code and price. A null code becomes the text "null" through the
     * string template. Other plan types leave all views unchanged.
     */
    override fun setPrice(purchaseType: PurchaseType, price: String?, currencyCode: String?) {
        when (purchaseType) {
            PurchaseType.MONTHLY -> binding.tvMonthlyPrice.text =
                textBold("$currencyCode $price", price, otherPriceColor)
            PurchaseType.WEEKLY -> binding.tvWeeklyPrice.text =
                textBold("$currencyCode $price", price, otherPriceColor)
            PurchaseType.YEARLY_7DT, PurchaseType.YEARLY_3DT -> binding.tvThenYearPrice.text = textBold(
                resources.getString(R.string.base_widget_text_then_s_year, "$currencyCode$price"),
                price,
                mainPriceColor
            )
            else -> {
            }
        }
    }

    /**
     * 加粗 price
     */
    private fun textBold(text: String?, price: String?, @ColorInt color: Int?): SpannableStringBuilder {
        // The color parameter is nullable, but every caller passes a non-null Int, so only empty
        // text or an empty price trigger this path.
        if (text.isNullOrEmpty() || price.isNullOrEmpty() || color == null) return SpannableStringBuilder("")
        if (text.contains(price)) {
            val spannable = SpannableStringBuilder(text)
            // Only the first occurrence is styled. For "USD 9.99" and "9.99", indexStart is 4 and
            // indexEnd is 8, so the span covers exactly the price digits.
            val indexStart = text.indexOf(price)
            val indexEnd = indexStart + price.length
            val spanBold = StyleSpan(Typeface.BOLD)
            val spanFontColor = ForegroundColorSpan(color)
            spannable.setSpan(spanBold, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(spanFontColor, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }
        // Reached when the formatted resource text does not contain the price verbatim; the view
        // then shows empty text instead of an unstyled price.
        return SpannableStringBuilder("")
    }

    /**
     * Each color setter stores the value and applies it to its text views immediately, so later
     * calls overwrite any color set in the layout.
     */
    var otherBilledColor: Int = 0
        set(value) {
            field = value
            binding.billedMonthly.setTextColor(value)
            binding.billedWeek.setTextColor(value)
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
     * Has no custom setter; it reaches the trial title only when dt7Enable(false) runs after a
     * monthly or weekly tap.
     */
    var mainSkuUnselectedColor: Int = 0
    /**
     * Applied immediately, so after parsing, the trial title is drawn in its selected color before
     * any tap.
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
     * Setting this paints the trial row as selected at once, while otherSkuUnselectedBackground
     * paints both other rows as unselected, giving an initial state with the trial chosen.
     */
    var mainSkuSelectedBackground: Drawable? = null
        set(value) {
            field = value
            binding.ll7DayFreeBg.background = value
        }

    var mainSkuUnselectedBackground: Drawable? = null

    var otherSkuSelectedBackground: Drawable? = null

    var otherSkuUnselectedBackground: Drawable? = null
        set(value) {
            field = value
            binding.llWeeklyBg.background = value
            binding.llMonthlyBg.background = value
        }

    var continueUnselectedBackground: Drawable? = null

    /**
     * Like the trial row, the continue button starts in its selected style;
     * continueUnselectedBackground is used only after another row is tapped.
     */
    var continueSelectedBackground: Drawable? = null
        set(value) {
            field = value
            binding.tvContinue.background = value
        }

    /**
     * Restyles three things together (trial background, trial title color and continue button
     * background), so the continue button's look follows whether the trial plan is chosen.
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
     * Monthly and weekly only swap backgrounds; their title colors stay at otherSkuColor in both
     * states.
     */
    private fun monthEnable(enable: Boolean) {
        if (enable) {
            binding.llMonthlyBg.background = otherSkuSelectedBackground
        } else {
            binding.llMonthlyBg.background = otherSkuUnselectedBackground
        }
    }

    private fun weekEnable(enable: Boolean) {
        if (enable) {
            binding.llWeeklyBg.background = otherSkuSelectedBackground
        } else {
            binding.llWeeklyBg.background = otherSkuUnselectedBackground
        }
    }

    /**
     * Colors are assigned first, then each setDrawable callback assigns a drawable property, which
     * runs that property's setter where one exists.
     */
    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: GlPurchaseView10Parameter
    ) {
        otherBilledColor = getColor(parameter.otherBilledColorParameter)
        otherPriceColor = getColor(parameter.otherPriceColorParameter)
        mainPriceColor = getColor(parameter.mainPriceColorParameter)
        mostPopularColor = getColor(parameter.mostPopularColorParameter)
        otherSkuColor = getColor(parameter.otherSkuColorParameter)
        mainSkuUnselectedColor = getColor(parameter.mainSkuUnselectedColorParameter)
        mainSkuSelectedColor = getColor(parameter.mainSkuSelectedColorParameter)
        continueColor = getColor(parameter.continueColorParameter)

        setDrawable(
            loadLocalResource,
            parameter.mainSkuSelectedBackground,
            resourceConverter
        ) { mainSkuSelectedBackground = it }

        setDrawable(
            loadLocalResource,
            parameter.mainSkuUnselectedBackground,
            resourceConverter
        ) { mainSkuUnselectedBackground = it }

        setDrawable(
            loadLocalResource,
            parameter.otherSkuSelectedBackground,
            resourceConverter
        ) { otherSkuSelectedBackground = it }

        setDrawable(
            loadLocalResource,
            parameter.otherSkuUnselectedBackground,
            resourceConverter
        ) { otherSkuUnselectedBackground = it }

        setDrawable(
            loadLocalResource,
            parameter.continueUnselectedBackground,
            resourceConverter
        ) { continueUnselectedBackground = it }

        setDrawable(
            loadLocalResource,
            parameter.continueSelectedBackground,
            resourceConverter
        ) { continueSelectedBackground = it }
    }

    override var uiMakerOnClickListener: UiMakerOnClickListener? = null

}
