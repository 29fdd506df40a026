/*
 * Shows a paywall with two subscription plans, loads their prices through billing route requests,
 * and starts a purchase for the selected plan. onCreate inflates the binding, selects the trial
 * row, builds both price texts in changePrice, hides the content views and schedules a scroll
 * toward the policy text. onResume plays a scale animation on the loading label, fades the loading
 * overlay out, then fades the content views in one by one. The two plan-row click handlers change
 * currentSku, the price line, the button text and the reminder row together, so currentSku always
 * matches the highlighted row.
 */
package com.zaldanor.android.guide.memo51168.activity

import android.animation.Animator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetIntroductoryPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo51168.R
import com.zaldanor.android.guide.memo51168.databinding.BuiMemo51168ActivityVip51168Binding
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Vip51168AActivity : BasePurchaseActivity() {

    private lateinit var binding: BuiMemo51168ActivityVip51168Binding

    /**
     * The list is rebuilt from binding on every read, so it must not be read before onCreate
     * assigns binding. Its order sets the fade-in order: the view at index i starts 300*i ms after
     * the overlay is removed, so tvDataPolicy at index 13 starts after 3900 ms.
     */
    private val alphaAnimViews: List<View>
        get() = listOf(
            binding.tvTitle,
            binding.llPrivilegeDesc1,
            binding.llPrivilegeDesc2,
            binding.llPrivilegeDesc3,
            binding.llPrivilegeDesc4,
            binding.vSeparator1,
            binding.llTrialContainer,
            binding.vSeparator2,
            binding.llMonthlyContainer,
            binding.vSeparator3,
            binding.llReminderSwitchContainer,
            binding.clTryAndContinue,//bottom
            //price
            binding.tvThenSYear,
            binding.tvDataPolicy
        )


    private var yearlySKU:String = "sub_yearly_7dt"
    private var monthlySKU:String = "sub_year_30dt"
    /**
     * changePrice builds these texts once and keeps them, so the row click handlers can swap the
     * price line without asking billing again. A text stays empty if its price string does not
     * parse as a float.
     */
    private var textPriceThen1: SpannableString = SpannableString("")
    private var textPriceThen2: SpannableString = SpannableString("")
    /**
     * It starts as yearlySKU to match initView, which selects the trial row. The purchase button
     * reads this value.
     */
    private var currentSku: String = yearlySKU

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuiMemo51168ActivityVip51168Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        changePrice()
        // The content stays invisible until the onResume animation chain sets each view's alpha
        // back to 1.
        alphaAnimViews.forEach { view ->
            view.alpha = 0f
        }
        BillingUISetPolicyClickRequest(
            this@Vip51168AActivity,
            binding.tvDataPolicy
        ).post()
        // scrollToDataPolicy posts its work to the scroll view, so on-screen positions are read
        // after layout.
        scrollToDataPolicy(binding.sv, binding.tvDataPolicy)
    }

    /**
     * If there is no currency code, the method returns with nothing changed. A price is formatted
     * only when its string parses as a float; otherwise its text keeps its earlier value. Example:
     * code "USD" and yearly "59.99" give the arguments "USD59.99" and "USD5.00", because 59.99/12
     * = 4.999 and "%.2f" rounds it to 5.00.
     */
    override fun changePrice() {
        try {
            val currencyCode =
                BillingUIGetCurrencyCodeRequest(yearlySKU).toResult() ?: return

            //1. Yearly price
            val yearlyPriceStr =
                BillingUIGetPriceBySkuRequest(yearlySKU).toResult() ?: ""
            val monthlyPriceStr = BillingUIGetPriceBySkuRequest(monthlySKU).toResult() ?: ""
            val introductoryPrice = BillingUIGetIntroductoryPriceBySkuRequest(monthlySKU).toResult() ?: ""


            val yearlyPrice = yearlyPriceStr.toFloatOrNull()
            if (yearlyPrice != null) {
                val formatThenYearlyPrice =
                    getString(
                        R.string.bui_memo51168_paywall_dyt_price_01,
                        currencyCode + yearlyPriceStr,
                        currencyCode + "%.2f".format(yearlyPrice / 12)
                    )
                val sp茎 = SpannableString(formatThenYearlyPrice)
                // The full-price substring is found so it can be drawn 1.2x larger and bold. If
                // the formatted resource does not contain it exactly, indexOf gives -1 and the
                // text stays unstyled.
                val startIndex = formatThenYearlyPrice.indexOf(currencyCode + yearlyPriceStr)

                val textSize = binding.tvThenSYear.textSize
                if (startIndex != -1) {
                    sp茎.setSpan(
                        AbsoluteSizeSpan((textSize * 1.2f).toInt(), false),
                        startIndex,
                        startIndex + (currencyCode + yearlyPriceStr).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sp茎.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + (currencyCode + yearlyPriceStr).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textPriceThen1 = sp茎
            }


            val monthlyPrice = monthlyPriceStr.toFloatOrNull()
            if (monthlyPrice != null) {
                // The monthly text takes three arguments: the introductory price, the regular
                // price, and the regular price divided by 12. For example, "29.99" gives "USD2.50"
                // as its third argument.
                val formatThenYearlyPrice =
                    getString(
                        R.string.bui_memo51168_paywall_dyt_price_02,
                        currencyCode + introductoryPrice,
                        currencyCode + monthlyPriceStr,
                        currencyCode + "%.2f".format(monthlyPrice / 12)
                    )
                val sp茎 = SpannableString(formatThenYearlyPrice)
                val startIndex = formatThenYearlyPrice.indexOf(currencyCode + monthlyPriceStr)

                // The size comes from tvThenSYear because both texts are shown in that view.
                val textSize = binding.tvThenSYear.textSize
                if (startIndex != -1) {
                    sp茎.setSpan(
                        AbsoluteSizeSpan((textSize * 1.2f).toInt(), false),
                        startIndex,
                        startIndex + (currencyCode + monthlyPriceStr).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sp茎.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + (currencyCode + monthlyPriceStr).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textPriceThen2 = sp茎
            }

            // The yearly text is shown first, matching the default selection of the trial row.
            binding.tvThenSYear.text = textPriceThen1
            binding.tvMonthlyPrice.text = "$currencyCode$introductoryPrice"


        } catch (e: Exception) {
            // Any error during formatting is swallowed and logged only in debug builds, so the
            // views keep whatever they showed before.
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }


    private fun initListener() {
        binding.tvRestore.setOnClickListener {
            GuideRestoreRequest().post()
        }
        binding.ivClose.setOnClickListener {
            trackClose()
            postUiCloseRequest()
        }
        binding.clTryAndContinue.setOnClickListener {
            // isNotifyOpened always returns false, so isCloseAfterSuccess is always false here.
            GuidePurchaseRequest(currentSku, isCloseAfterSuccess = isNotifyOpened()).post()
        }
        binding.llTrialContainer.setOnClickListener {
            // These lines restore the same state that initView and changePrice set up, so
            // switching back to this row is the same as the first display.
            binding.ivTrialSelector.isSelected = true
            binding.ivMonthlySelector.isSelected = false
            binding.tvThenSYear.text = textPriceThen1
            currentSku = yearlySKU
            binding.continueTv.text = getString(R.string.bui_memo51168_text_try_for_free)
            binding.llReminderSwitchContainer.visibility = View.VISIBLE
            binding.tvPrivilegeDescription.setText(R.string.bui_memo51168_paywall_dyt_item_01)
        }
        binding.llMonthlyContainer.setOnClickListener {
            binding.ivTrialSelector.isSelected = false
            binding.ivMonthlySelector.isSelected = true
            binding.tvThenSYear.text = textPriceThen2
            currentSku = monthlySKU
            binding.continueTv.text = getString(R.string.bui_memo51168_text_continue)
            // INVISIBLE keeps the reminder row's layout space, unlike GONE, so the views below it
            // do not move when the plans are switched.
            binding.llReminderSwitchContainer.visibility = View.INVISIBLE
            binding.tvPrivilegeDescription.setText(R.string.bui_memo51168_paywall_dyt_item_02)
        }
    }

    private fun initView() {
        binding.ivTrialSelector.isSelected = true
        binding.ivMonthlySelector.isSelected = false
    }

    override fun onResume() {
        super.onResume()
        // The coroutine is tied to lifecycleScope and is cancelled when the activity is destroyed.
        // It runs on every resume, so coming back to the screen replays the whole animation chain.
        lifecycleScope.launch {
            val str1 =
                ResUtils.getString(R.string.bui_memo51168_conversionpage_loading_start7dayfreetrial)
            val str2 = ResUtils.getString(R.string.bui_memo51168_conversionpage_loading_free)
            // str2 is highlighted where it appears inside str1.
            setHighlightFont(binding.tvStart7DayFreeTrial, str2, str1, "#3C6AF2")

            val scaleAnimation = createScaleAnimation()
            // The end action must be registered before startAnimation is called below, or it could
            // miss the end of the scale animation.
            scaleAnimation.doOnAnimationEnd {
                binding.clLoading.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // After the overlay has faded to alpha 0, the code waits a further 300
                            // ms and then sets it to GONE. Only then do the content views start
                            // their staggered fade-in.
                            lifecycleScope.launch {
                                delay(300)
                                binding.clLoading.visibility = View.GONE
                                alphaAnimViews.forEachIndexed { index, view ->
                                    view
                                        .animate()
                                        .alpha(1f)
                                        .setDuration(300)
                                        .setInterpolator(AccelerateDecelerateInterpolator())
                                        .setStartDelay(300 * index.toLong())
                                        .start()
                                }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
            }
            binding.tvStart7DayFreeTrial.startAnimation(scaleAnimation)
        }
    }

    /**
     * The animation starts at 2x width and 1.5x height around the view's center and shrinks to
     * normal size over 1000 ms. It plays once.
     */
    private fun createScaleAnimation(): Animation {
        val scaleAnimation = ScaleAnimation(
            2f, 1f,
            1.5f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 1000
        scaleAnimation.repeatCount = 0
        return scaleAnimation
    }

    /**
     * 设置文字局部高亮
     * @param validBlock 需要高亮的部分
     * @param content  完整文案
     * @param color 高亮颜色
     */
    private fun setHighlightFont(
        textView: AppCompatTextView,
        validBlock: String,
        content: String,
        color: String
    ) {
        try {
            // If validBlock is not in content, startIndex is -1 and setSpan throws. An invalid
            // color string makes parseColor throw. In both cases the catch leaves the textView's
            // previous text unchanged.
            val startIndex = content.indexOf(validBlock)
            val endIndex = startIndex + validBlock.length
            val spannableString = SpannableString(content)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(color)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(
                    textView.resources.getDimensionPixelSize(R.dimen.x56),
                    false
                ),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString

        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * An Animation holds a single AnimationListener, so calling this replaces any listener set
     * before.
     */
    private fun Animation.doOnAnimationEnd(action: () -> Unit) {
        val animationListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                action()  // 执行动画结束后的操作
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        }
        this.setAnimationListener(animationListener)
    }

    /**
     * tvLocation[1] - svLocation[1] is how far the policy view's top lies below the scroll view's
     * top. Subtracting the visible height gives the scroll needed to bring that top to the bottom
     * edge, and the x40 dimension adds a margin. Example: policy at 2400, scroll view at 100,
     * height 1800 and margin 40 give a scroll of 540. A negative result means the view is already
     * visible, so it is set to 0.
     */
    private fun scrollToDataPolicy(svTop: NestedScrollView, tvDataPolicy: View) {
        svTop.post {
            try {
                val tvLocation = IntArray(2)
                tvDataPolicy.getLocationOnScreen(tvLocation)
                val svLocation = IntArray(2)
                svTop.getLocationOnScreen(svLocation)
                var dx: Int =
                    tvLocation[1] - svTop.measuredHeight - svLocation[1] + ResUtils.getDimension(R.dimen.x40)
                    .toInt()
                if (dx < 0) dx = 0
                svTop.smoothScrollTo(0, dx)
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
    }

    /**
     * This screen always answers true to the BasePurchaseActivity hook.
     */
    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }

    /**
     * This always returns false, so every purchase is posted with isCloseAfterSuccess set to
     * false.
     */
    private fun isNotifyOpened(): Boolean {
        return false
    }
}
