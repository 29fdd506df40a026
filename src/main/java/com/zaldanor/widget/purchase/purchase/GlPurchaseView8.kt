/*
 * A purchase panel that offers three plans (a main trial plan, monthly and weekly) and styles the
 * one the user picks. parseParameter reads a GlPurchaseView8Parameter into color and drawable
 * properties; some property setters push their value straight to the views, while others only
 * store it for later. Clicking a plan row notifies the listeners, then calls the three enable
 * helpers so exactly one row gets its selected look, and swaps the top-right icon. The stored
 * unselected and selected drawables and colors are only read when a row is clicked, so
 * parseParameter must run first or clicks apply null backgrounds and color 0.
 */
package com.zaldanor.widget.purchase.purchase

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import com.bumptech.glide.Glide
import com.zaldanor.android.uimaker.parameter.ClickEnum
import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile
import com.zaldanor.android.uimaker.parameter.componentview.GlPurchaseView8Parameter
import com.zaldanor.widget.databinding.GlPurchaseLayout8Binding

class GlPurchaseView8 constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GlBasePurchaseView<GlPurchaseView8Parameter>(context, attrs) {

    private val binding: GlPurchaseLayout8Binding =
        GlPurchaseLayout8Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Property initializers and init blocks run in textual order, so binding is already inflated
     * here. initClick only registers listeners, so the properties declared below need not be set
     * yet.
     */
    init {
        initClick()
    }

    /**
     * Until parseParameter assigns them, the color properties hold 0, which as a color int is
     * fully transparent.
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
            binding.tvMonthlyPrice.setTextColor(value)
            binding.tvWeeklyPrice.setTextColor(value)
        }

    /**
     * mainPriceColor and mainSkuSelectedColor both set the trial text color, so whichever is
     * assigned last wins.
     */
    var mainPriceColor: Int = 0
        set(value) {
            field = value
            binding.tv7DayFreeTrial.setTextColor(value)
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
     * Has no setter and is only read by dt7Enable(false), when another plan is clicked.
     */
    var mainSkuUnselectedColor: Int = 0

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
     * The image is loaded from a local drawable resource only when loadLocalResource is true and
     * localFilePath is non-empty; otherwise remoteUrl is used. Assigning null keeps whatever image
     * is already shown.
     */
    var rightTopIcon: ImageFile? = null
        set(value) {
            field = value
            if (value != null) {
                Glide.with(this).load(
                    if (loadLocalResource) {
                        if (value.localFilePath.isNullOrEmpty()) {
                            value.remoteUrl
                        } else {
                            resourceConverter?.getDrawableRes(value.localFilePath!!)
                        }
                    } else {
                        value.remoteUrl
                    }
                ).into(binding.rightTopIcon)
            }
        }

    /**
     * Applying this at once makes the main row look selected after parseParameter, even before any
     * click.
     */
    var mainSkuSelectedBackground: Drawable? = null
        set(value) {
            field = value
            binding.ll7DayFreeBg.background = value
        }

    /**
     * Stored only, with no setter; dt7Enable, weekEnable and monthEnable read these unselected and
     * selected drawables when a row is clicked.
     */
    var mainSkuUnselectedBackground: Drawable? = null

    var otherSkuSelectedBackground: Drawable? = null

    /**
     * Applied to both the weekly and the monthly rows, so both start out unselected.
     */
    var otherSkuUnselectedBackground: Drawable? = null
        set(value) {
            field = value
            binding.llWeeklyBg.background = value
            binding.llMonthlyBg.background = value
        }

    var continueUnselectedBackground: Drawable? = null

    var continueSelectedBackground: Drawable? = null
        set(value) {
            field = value
            binding.tvContinue.background = value
        }

    override var uiMakerOnClickListener: UiMakerOnClickListener? = null

    override val viewContext: Context
        get() = context

    /**
     * Each handler runs in the same order: it fires the listener registered for its PurchaseType,
     * reports the ClickEnum, restyles all three rows, and then sets the icon. The continue button
     * follows the main plan only. It gets its selected background when the trial row is clicked
     * and its unselected one when monthly or weekly is clicked.
     */
    override fun initClick() {
        binding.ll7DayFree.setOnClickListener {
            clickListenerMap[PurchaseType.YEARLY_7DT]?.onClick(it)
            uiMakerOnClickListener?.onClick(ClickEnum.buyYearly)
            dt7Enable(true)
            weekEnable(false)
            monthEnable(false)
            rightTopIcon = parameter?.mainSkuSelectedRightTopIv
        }
        binding.llMonthly.setOnClickListener {
            clickListenerMap[PurchaseType.MONTHLY]?.onClick(it)
            uiMakerOnClickListener?.onClick(ClickEnum.buyMontly)
            dt7Enable(false)
            weekEnable(false)
            monthEnable(true)
            rightTopIcon = parameter?.otherSkuSelectedRightTopIv
        }
        binding.llWeekly.setOnClickListener {
            clickListenerMap[PurchaseType.WEEKLY]?.onClick(it)
            uiMakerOnClickListener?.onClick(ClickEnum.buyWeakly)
            dt7Enable(false)
            weekEnable(true)
            monthEnable(false)
            rightTopIcon = parameter?.otherSkuSelectedRightTopIv
        }
    }


    /**
     * Currency and price are joined with no separator: "$" and "9.99" give "$9.99". A null
     * argument turns into the text "null" inside the template. For monthly and weekly, a null or
     * empty price makes textBold return empty text.
     */
    @SuppressLint("SetTextI18n")
    override fun setPrice(purchaseType: PurchaseType, price: String?, currencyCode: String?) {
        when (purchaseType) {
            PurchaseType.MONTHLY -> binding.tvMonthlyPrice.text =
                textBold("$currencyCode$price", price, otherPriceColor)

            PurchaseType.WEEKLY -> binding.tvWeeklyPrice.text =
                textBold("$currencyCode$price", price, otherPriceColor)
            // Both yearly trial types write to the same trial view, each with the same fixed
            // second line.
            PurchaseType.YEARLY_7DT -> binding.tv7DayFreeTrial.text =
                ("$currencyCode$price" + "\n" + "6MONTHS")
            PurchaseType.YEARLY_3DT -> binding.tv7DayFreeTrial.text =
                ("$currencyCode$price" + "\n" + "6MONTHS")
            else -> {
                // 其他类型 不显示价格
            }
        }
    }

    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: GlPurchaseView8Parameter
    ) {
        // The base class handles the parameter first, before this class assigns its own fields.
        super.parseParameter(loadLocalResource, resourceConverter, parameter)
        parameter.let {
            otherBilledColor = getColor(it.otherBilledColorParameter)
            otherPriceColor = getColor(it.otherPriceColorParameter)
            mainPriceColor = getColor(it.mainPriceColorParameter)
            mostPopularColor = getColor(it.mostPopularColorParameter)
            otherSkuColor = getColor(it.otherSkuColorParameter)
            mainSkuUnselectedColor = getColor(it.mainSkuUnselectedColorParameter)
            // This is assigned after mainPriceColor, so this color is the one left on the trial
            // text.
            mainSkuSelectedColor = getColor(it.mainSkuSelectedColorParameter)
            continueColor = getColor(it.continueColorParameter)
            // The main plan's icon is used at the start, to match the main row's initial selected
            // background.
            rightTopIcon = it.mainSkuSelectedRightTopIv
            binding.tvLimited.apply {
                setTextColor(getColor(it.limitedColor))
            }
            // Each callback stores the drawable it receives. For properties that have a setter,
            // storing it also updates the view.
            setDrawable(
                loadLocalResource,
                it.mainSkuSelectedBackground,
                resourceConverter
            ) { drawable -> mainSkuSelectedBackground = drawable }
            setDrawable(
                loadLocalResource,
                it.mainSkuUnselectedBackground,
                resourceConverter
            ) { drawable -> mainSkuUnselectedBackground = drawable }
            setDrawable(
                loadLocalResource,
                it.otherSkuSelectedBackground,
                resourceConverter
            ) { drawable -> otherSkuSelectedBackground = drawable }
            setDrawable(
                loadLocalResource,
                it.otherSkuUnselectedBackground,
                resourceConverter
            ) { drawable -> otherSkuUnselectedBackground = drawable }
            setDrawable(
                loadLocalResource,
                it.continueUnselectedBackground,
                resourceConverter
            ) { drawable -> continueUnselectedBackground = drawable }
            setDrawable(
                loadLocalResource,
                it.continueSelectedBackground,
                resourceConverter
            ) { drawable -> continueSelectedBackground = drawable }
        }
    }

    /**
     * Besides the trial row, this also switches the continue button between its selected and
     * unselected backgrounds.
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
     * The weekly and monthly rows share the otherSku drawables, so only one pair of backgrounds
     * serves both rows.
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

    /**
     * Bold and color spans cover only the first occurrence of price inside text. For example,
     * "USD4.99" with price "4.99" gives start 3 and end 7. If text or price is null or empty, or
     * text does not contain price, the result is an empty builder, which blanks the view.
     */
    private fun textBold(text: String?, price: String?, color: Int?): SpannableStringBuilder {
        return if (!text.isNullOrEmpty() && !price.isNullOrEmpty() && color != null && text.contains(
                price
            )
        ) {
            val spannableString = SpannableStringBuilder(text)
            val start = text.indexOf(price)
            val end = start + price.length

            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val colorSpan = ForegroundColorSpan(color)
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString
        } else {
            SpannableStringBuilder("")
        }
    }

}
