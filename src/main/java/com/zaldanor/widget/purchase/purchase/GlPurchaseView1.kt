/*
 * Shows a purchase panel with three subscription options (yearly, monthly, weekly) and a continue
 * button, all styled from a GlPurchaseView1Parameter. parseParameter copies the parameter's colors
 * and drawables into the properties below. Some setters push the value straight onto the bound
 * views, while others only store it for dt7Enable, weekEnable and monthEnable to read later.
 * Clicking an option runs its listener from clickListenerMap, then uiMakerOnClickListener, then
 * restyles all three options so only the clicked one looks selected. setPrice reads
 * otherPriceColor and mainPriceColor when it runs, so colors should be parsed before prices are
 * set.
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
import android.view.View
import com.zaldanor.android.uimaker.parameter.ClickEnum
import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.android.uimaker.parameter.componentview.GlPurchaseView1Parameter
import com.zaldanor.widget.R
import com.zaldanor.widget.databinding.GlPurchaseLayout1Binding

class GlPurchaseView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GlBasePurchaseView<GlPurchaseView1Parameter>(context, attrs) {
    /**
     * Inflates with attachToParent true, so the layout becomes this view's child. It has to come
     * before the init block, because property initializers and init blocks run in declaration
     * order and initClick uses binding.
     */
    private val binding = GlPurchaseLayout1Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Wires the three option clicks once, right after binding exists.
        initClick()
    }

    /**
     * 年度订阅主文字颜色
     */
    var mainBilledColor: Int = 0
        set(value) {
            field = value
            binding.billedYearly.setTextColor(value)
        }

    /**
     * 周度和月度订阅文字颜色： 例如paid Monthly
     */
    var otherBilledColor: Int = 0
        set(value) {
            field = value
            binding.billedMonthly.setTextColor(value)
            binding.billedWeek.setTextColor(value)
        }


    /**
     * 周度 和月度 价格字体颜色 例如$2.99
     */
    var otherPriceColor: Int = 0
        set(value) {
            field = value
            binding.tvMonthlyPrice.setTextColor(value)
            binding.tvWeeklyPrice.setTextColor(value)
        }

    /**
     * 年度订阅价格字体颜色：例如then $24.99/year
     */
    var mainPriceColor: Int = 0
        set(value) {
            field = value
            binding.tvThenYearPrice.setTextColor(value)
        }

    /**
     * 最受欢迎字体颜色
     */
    var mostPopularColor: Int = 0
        set(value) {
            field = value
            binding.tvSpecialOffer.setTextColor(value)
        }

    /**
     * 周度和月度 标题颜色 例如 Weekly
     */
    var otherSkuColor: Int = 0
        set(value) {
            field = value
            binding.weeklyTitle.setTextColor(value)
            binding.monthlyTitle.setTextColor(value)
        }

    /**
     * 年度得底色 未选中状态
     */
    var mainSkuUnselectedBackground: Drawable? = null

    /**
     * 年度的底色 选中状态
     */
    var mainSkuSelectedBackground: Drawable? = null
        set(value) {
            field = value
            // Applied at once, so the yearly option starts out looking selected.
            // mainSkuUnselectedBackground has no setter and only shows up through
            // dt7Enable(false).
            binding.ll7DayFree.background = value
        }

    /**
     * 周度和月度的底色 未选中状态
     */
    var otherSkuUnselectedBackground: Drawable? = null
        set(value) {
            // Weekly and monthly both start in the unselected look. otherSkuSelectedBackground has
            // no setter and only shows up through weekEnable or monthEnable(true).
            binding.llWeekly.background = value
            binding.llMonthly.background = value
            field = value
        }

    /**
     * 周度和月度的底色 选中状态
     */
    var otherSkuSelectedBackground: Drawable? = null

    /**
     * 年度未选中字体颜色
     */
    var mainSkuUnselectedColor: Int = 0

    /**
     * 年度选中字体颜色
     */
    var mainSkuSelectedColor: Int = 0
        set(value) {
            field = value
            // The trial label starts in the selected color, matching the yearly background above.
            // mainSkuUnselectedColor is only applied by dt7Enable(false).
            binding.tv7DayFreeTrial.setTextColor(value)
        }

    /**
     * 继续按钮字体颜色
     */
    var continueColor: Int = 0
        set(value) {
            field = value
            binding.tvContinue.setTextColor(value)
        }

    /**
     * 继续按钮未选中底色
     */
    var continueUnselectedBackground: Drawable? = null

    /**
     * 继续按钮选中底色
     */
    var continueSelectedBackground: Drawable? = null
        set(value) {
            field = value
            // The continue button starts with its selected background. The unselected one is only
            // used once monthly or weekly is picked.
            binding.tvContinue.background = value
        }

    /**
     * 年度、月度和周度可点击View的事件
     */
    override fun initClick() {
        binding.ll7DayFree.setOnClickListener(
            object : OnClickListener {
                override fun onClick(v: View?) {
                    // If no listener is registered for this type, the lookup gives null and the
                    // call is skipped, but the UI still switches.
                    val clickListener = clickListenerMap[PurchaseType.YEARLY_7DT]
                    clickListener?.onClick(v)
                    uiMakerOnClickListener?.onClick(ClickEnum.buyYearly)
                    // Every handler calls all three enable functions with exactly one true, so the
                    // previous selection is always cleared.
                    dt7Enable(true)
                    weekEnable(false)
                    monthEnable(false)
                }
            },
        )
        binding.llMonthly.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val clickListener = clickListenerMap[PurchaseType.MONTHLY]
                clickListener?.onClick(v)
                uiMakerOnClickListener?.onClick(ClickEnum.buyMontly)
                dt7Enable(false)
                weekEnable(false)
                monthEnable(true)
            }

        })
        binding.llWeekly.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val clickListener = clickListenerMap[PurchaseType.WEEKLY]
                clickListener?.onClick(v)
                uiMakerOnClickListener?.onClick(ClickEnum.buyWeakly)
                dt7Enable(false)
                weekEnable(true)
                monthEnable(false)
            }

        })
    }

    override fun setPrice(
        purchaseType: PurchaseType,
        price: String?,
        currencyCode: String?
    ) {
        // For example, currencyCode "USD" and price "2.99" give "USD 2.99", and textBold then
        // highlights the "2.99" part.
        val priceStr = "${currencyCode} $price"
        when (purchaseType) {
            PurchaseType.WEEKLY -> binding.tvWeeklyPrice.text = textBold(
                priceStr,
                price,
                otherPriceColor
            )

            PurchaseType.MONTHLY -> binding.tvMonthlyPrice.text =
                textBold(priceStr, price, otherPriceColor)

            // The formatted resource contains priceStr, so price can be found in it. Both yearly
            // types write the same view, and any other type is ignored.
            PurchaseType.YEARLY_7DT -> binding.tvThenYearPrice.text =
                textBold(resources.getString(R.string.base_widget_text_then_s, priceStr), price, mainPriceColor)

            PurchaseType.YEARLY_3DT -> binding.tvThenYearPrice.text =
                textBold(resources.getString(R.string.base_widget_text_then_s, priceStr), price, mainPriceColor)

            else -> {}
        }
    }

    override val viewContext: Context get() = context

    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: GlPurchaseView1Parameter
    ) {
        // Assigning through the properties runs their setters, so the colors reach the views right
        // away.
        mainBilledColor = getColor(parameter.mainBilledColorParameter)
        otherBilledColor = getColor(parameter.otherBilledColorParameter)
        otherPriceColor = getColor(parameter.otherPriceColorParameter)
        mainPriceColor = getColor(parameter.mainPriceColorParameter)
        mostPopularColor = getColor(parameter.mostPopularColorParameter)
        otherSkuColor = getColor(parameter.otherSkuColorParameter)
        mainSkuUnselectedColor = getColor(parameter.mainSkuUnselectedColorParameter)
        mainSkuSelectedColor = getColor(parameter.mainSkuSelectedColorParameter)
        continueColor = getColor(parameter.continueColorParameter)
        // Each lambda assigns through the property, so drawables with view-updating setters are
        // applied as soon as they are delivered.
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

        // Only replaces the label when the flag is true. Otherwise the layout's own text stays.
        if (parameter.by7DayTrial) {
            binding.tv7DayFreeTrial.setText(R.string.base_widget_text_7_day_free_trial)
        }
    }

    override var uiMakerOnClickListener: UiMakerOnClickListener? = null

    /**
     * Returns an empty builder, which blanks the price view, when base or target is null or empty,
     * color is null, or base does not contain target.
     */
    private fun textBold(base: String?, target: String?, color: Int?): SpannableStringBuilder {
        if (base.isNullOrEmpty()) {
            return SpannableStringBuilder("")
        }

        if (target.isNullOrEmpty() || color == null) {
            return SpannableStringBuilder("")
        }

        if (!base.contains(target)) {
            return SpannableStringBuilder("")
        }

        val ssb = SpannableStringBuilder(base)
        // Only the first occurrence is styled. For base "USD 2.99" and target "2.99", start is 4
        // and end is 8.
        val start: Int = base.indexOf(target)
        val end: Int = start + target.length
        val typefaceSpan = StyleSpan(Typeface.BOLD)
        val colorSpan = ForegroundColorSpan(color)
        // With exclusive bounds, text inserted at either edge later does not pick up the bold or
        // the color.
        ssb.setSpan(typefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    /**
     * 周度 option被点击后ui的变化
     */
    private fun weekEnable(boolean: Boolean) {
        // Only the background changes. The weekly text colors stay as otherBilledColor and
        // otherPriceColor set them.
        if (boolean) {
            binding.llWeekly.background = otherSkuSelectedBackground
        } else {
            binding.llWeekly.background = otherSkuUnselectedBackground
        }
    }

    /**
     * 月度 option被点击后ui的变化
     */
    private fun monthEnable(boolean: Boolean) {
        // Uses the same pair of drawables as weekly, so the two options always look alike in each
        // state.
        if (boolean) {
            binding.llMonthly.background = otherSkuSelectedBackground
        } else {
            binding.llMonthly.background = otherSkuUnselectedBackground
        }
    }

    /**
     * 年度 option被点击后的ui变化
     */
    private fun dt7Enable(boolean: Boolean) {
        if (boolean) {
            binding.ll7DayFree.background = mainSkuSelectedBackground
            binding.tv7DayFreeTrial.setTextColor(mainSkuSelectedColor)
            // The continue button's background follows the yearly state, so picking monthly or
            // weekly gives it the unselected background.
            binding.tvContinue.background = continueSelectedBackground
        } else {
            binding.ll7DayFree.background = mainSkuUnselectedBackground
            binding.tv7DayFreeTrial.setTextColor(mainSkuUnselectedColor)
            binding.tvContinue.background = continueUnselectedBackground
        }
    }
}
