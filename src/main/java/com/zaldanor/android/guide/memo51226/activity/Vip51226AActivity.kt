/*
 * Shows a subscription paywall with two plans, a yearly trial and a monthly plan, and lets the
 * user buy the selected one or restore purchases. onCreate inflates the layout, preselects the
 * trial plan, builds both price lines through billing requests in changePrice, hides the content
 * views and scrolls toward the data-policy text. onResume plays a one-second scale animation on
 * the loading headline, then fades the loading overlay out and fades the content views in one
 * after another. The plan listeners switch currentSku and swap the price text between
 * textPriceThen1 and textPriceThen2, which changePrice must have filled first.
 */
package com.zaldanor.android.guide.memo51226.activity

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
import com.zaldanor.android.guide.memo51226.R
import com.zaldanor.android.guide.memo51226.databinding.BuiMemo51226ActivityVip51226Binding
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Vip51226AActivity : BasePurchaseActivity() {

    lateinit var binding: BuiMemo51226ActivityVip51226Binding
    /**
     * SKU identifiers passed to the billing and purchase requests; the yearly one also supplies
     * the currency code used for both plans' prices.
     */
    private var yearlySKU = "sub_yearly_7dt_jp"
    private var monthlySKU = "sub_year_30dt_jp"
    /**
     * Formatted price lines for the two plans; they stay empty when changePrice returns early or a
     * price does not parse, so selecting a plan then shows blank text.
     */
    private var textPriceThen1: SpannableString = SpannableString("")
    private var textPriceThen2: SpannableString = SpannableString("")

    /**
     * Starts as the yearly SKU to match initView, which preselects the trial plan; only the two
     * plan listeners change it afterwards.
     */
    private var currentSku = yearlySKU


    /**
     * Content views in fade-in order. The getter builds a new list on every read from binding, so
     * it must not be read before onCreate sets binding.
     */
    val alphaAnimViews: List<View>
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
            binding.clTryAndContinue,
            binding.tvThenSYear,
            binding.tvDataPolicy,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuiMemo51226ActivityVip51226Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // changePrice runs after initView so the yearly text it writes matches the preselected
        // plan, and the views are made transparent before the first onResume so the fade-in starts
        // from zero alpha.
        initView()
        initListener()
        changePrice()
        alphaAnimViews.forEach { it.alpha = 0f }

        BillingUISetPolicyClickRequest(this, binding.tvDataPolicy).post()
        scrollToDataPolicy(binding.sv, binding.tvDataPolicy)
    }


    /**
     * Reads the currency and prices from billing request results and builds both styled lines.
     * Without a currency code it returns before touching any view. Example: code "$" and yearly
     * price "59.99" give "$59.99" and "$5.00" (59.99 / 12 = 4.999, formatted to two places in the
     * default locale), with "$59.99" drawn bold at 1.2 times the tvThenSYear text size. Any
     * exception is only logged, and only in debug mode.
     */
    override fun changePrice() {
        try {
            val currencyCode =
                BillingUIGetCurrencyCodeRequest(yearlySKU).toResult() ?: return
            val priceForSYear =
                BillingUIGetPriceBySkuRequest(yearlySKU).toResult() ?: ""
            var priceForMonth =
                BillingUIGetPriceBySkuRequest(monthlySKU).toResult() ?: ""
            var fristPrice =
                BillingUIGetIntroductoryPriceBySkuRequest(monthlySKU).toResult() ?: ""
            // The yearly line is built only if the price parses as a number; otherwise
            // textPriceThen1 keeps its earlier value.
            priceForSYear.toFloatOrNull()?.let {
                val resultS2 = getString(
                    R.string.bui_memo51226_paywall_dyt_price_01,
                    currencyCode + priceForSYear,
                    currencyCode + String.format("%.2f", it / 12)
                )
                val textPriceS2 = SpannableString(resultS2)
                // Finds the full price inside the formatted resource text; if it is absent,
                // indexOf gives -1 and the line stays unstyled.
                val startIndex4 =
                    resultS2.indexOf(currencyCode + priceForSYear)
                val oldTextSizeS2 = binding.tvThenSYear.textSize
                if (startIndex4 != -1) {
                    textPriceS2.setSpan(
                        AbsoluteSizeSpan((oldTextSizeS2 * 1.2f).toInt(), false),
                        startIndex4,
                        startIndex4 + (currencyCode + priceForSYear).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textPriceS2.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex4,
                        startIndex4 + (currencyCode + priceForSYear).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textPriceThen1 = textPriceS2
            }
            priceForMonth.toFloatOrNull()?.let {
                // The monthly line fills three resource arguments: the introductory price, the
                // regular price and that regular price divided by 12 to two places.
                val resultS2M = getString(
                    R.string.bui_memo51226_paywall_dyt_price_02,
                    currencyCode + fristPrice,
                    currencyCode + priceForMonth,
                    currencyCode + String.format("%.2f", it / 12)
                )
                val textPriceS2M = SpannableString(resultS2M)
                val startIndex4M =
                    resultS2M.indexOf(currencyCode + priceForMonth)
                val oldTextSizeS2M = binding.tvThenSYear.textSize
                if (startIndex4M != -1) {
                    textPriceS2M.setSpan(
                        AbsoluteSizeSpan((oldTextSizeS2M * 1.2f).toInt(), false),
                        startIndex4M,
                        startIndex4M + (currencyCode + priceForMonth).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textPriceS2M.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex4M,
                        startIndex4M + (currencyCode + priceForMonth).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textPriceThen2 = textPriceS2M
            }
            // Shows the yearly line because the trial plan starts selected; the monthly row shows
            // the introductory price with the currency prefix.
            binding.tvThenSYear.text = textPriceThen1
            binding.tvMonthlyPrice.text = currencyCode + fristPrice
        } catch (e: Exception) {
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
            // Tracking is recorded before the close request is posted.
            trackClose()
            postUiCloseRequest()
        }
        binding.clTryAndContinue.setOnClickListener {
            GuidePurchaseRequest(currentSku, null, isNotifyOpened()).post()
        }
        // Selecting the trial restores the yearly price line, the try-for-free label, the reminder
        // row and its description text.
        binding.llTrialContainer.setOnClickListener {
            binding.ivTrialSelector.isSelected = true
            binding.ivMonthlySelector.isSelected = false
            binding.tvThenSYear.text = textPriceThen1
            currentSku = yearlySKU
            binding.continueTv.text =
                getString(R.string.bui_memo51226_text_try_for_free)
            binding.llReminderSwitchContainer.visibility = View.VISIBLE
            binding.tvPrivilegeDescription.setText(R.string.bui_memo51226_paywall_dyt_item_01)
        }
        binding.llMonthlyContainer.setOnClickListener {
            binding.ivTrialSelector.isSelected = false
            binding.ivMonthlySelector.isSelected = true
            binding.tvThenSYear.text = textPriceThen2
            currentSku = monthlySKU
            binding.continueTv.text =
                getString(R.string.bui_memo51226_text_continue)

            // INVISIBLE keeps the reminder row's space, so the views below do not shift when
            // switching plans.
            binding.llReminderSwitchContainer.visibility = View.INVISIBLE
            binding.tvPrivilegeDescription.setText(R.string.bui_memo51226_paywall_dyt_item_02)
        }
    }

    private fun initView() {
        binding.ivTrialSelector.isSelected = true
        binding.ivMonthlySelector.isSelected = false
    }

    /**
     * The whole loading sequence starts again each time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        // 加载动画
        lifecycleScope.launch {
            val loadingText =
                ResUtils.getString(R.string.bui_memo51226_conversionpage_loading_start7dayfreetrial)
            val higlightText =
                ResUtils.getString(R.string.bui_memo51226_conversionpage_loading_free)
            // Highlights the "free" text inside the loading headline in the given color before the
            // headline animates.
            setHighlightFont(binding.tvStart7DayFreeTrial, higlightText, loadingText, "#3C6AF2")
            val anim = createScaleAnimation()
            // When the scale ends, the overlay fades to zero alpha over 300 ms.
            anim.doOnAnimationEnd {
                binding.clLoading.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            // After another 300 ms the overlay leaves layout and the content views
                            // fade in with a 300 ms step; with 14 views, the last starts 3900 ms
                            // after the first.
                            lifecycleScope.launch {
                                delay(300)
                                binding.clLoading.visibility = View.GONE
                                alphaAnimViews.forEachIndexed { index, view ->
                                    view.animate()
                                        .alpha(1f)
                                        .setDuration(300)
                                        .setInterpolator(AccelerateDecelerateInterpolator())
                                        .setStartDelay(300L * index)
                                        .start()
                                }

                            }
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }

                    })
            }
            binding.tvStart7DayFreeTrial.startAnimation(anim)
        }
    }

    private fun createScaleAnimation(): Animation {
        // Shrinks from twice the width and 1.5 times the height to normal size around the view's
        // center, played once over one second.
        val anim = ScaleAnimation(
            2.0f, 1.0f, 1.5f, 1.0f, // Start X, End X, Start Y, End Y
            Animation.RELATIVE_TO_SELF, 0.5f, // Pivot X
            Animation.RELATIVE_TO_SELF, 0.5f  // Pivot Y
        )
        anim.duration = 1000
        anim.repeatCount = 0
        return anim
    }

    /**
     * Colors, bolds and resizes the first occurrence of highLightContent in totalContent, then
     * sets the whole text on textView. The color must be a string Color.parseColor accepts, such
     * as "#3C6AF2". If the highlight is absent, setSpan throws on the negative start, the catch
     * logs it in debug mode only, and the view keeps its earlier text.
     */
    private fun setHighlightFont(
        textView: AppCompatTextView,
        highLightContent: String,
        totalContent: String,
        colorString: String
    ) {
        try {
            val startIndex = totalContent.indexOf(highLightContent)
            val endIndex = startIndex + highLightContent.length

            val spannableString = SpannableString(totalContent)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(colorString)),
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
            // The size is read from a dimension resource in pixels, and false tells
            // AbsoluteSizeSpan the value is pixels rather than dip.
            val sizeInPx = textView.resources.getDimensionPixelSize(R.dimen.x56)
            spannableString.setSpan(
                AbsoluteSizeSpan(sizeInPx, false),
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
     * Wraps the listener interface so callers pass only an end action; it replaces any listener
     * already set on the animation.
     */
    private fun Animation.doOnAnimationEnd(onEnd: () -> Unit) {
        this.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                onEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
    }

    /**
     * Posting delays the measuring until the scroll view has been laid out, when screen positions
     * are valid. The distance is how far the policy text's top lies below the scroll view's bottom
     * edge, plus the x40 dimension. Example: policy top at 2400 px, scroll view top at 100 and
     * height 1800 give 500; with a 40 px margin it scrolls to 540. A negative result means the
     * text is already in view and clamps to 0.
     */
    private fun scrollToDataPolicy(svTop: NestedScrollView, tvDataPolicy: View) {
        svTop.post {
            try {

                val tvPolicyLocation = IntArray(2) { 0 };
                tvDataPolicy.getLocationOnScreen(tvPolicyLocation)

                val svTopLocation = IntArray(2) { 0 };
                svTop.getLocationOnScreen(svTopLocation)

                val scrollOfTvToSvTop =
                    tvPolicyLocation[1] - svTop.measuredHeight - svTopLocation[1]
                val distance =
                    scrollOfTvToSvTop + ResUtils.getDimension(R.dimen.x40).toInt()

                svTop.smoothScrollTo(0, distance.takeIf { it >= 0 } ?: 0)
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
    }

    /**
     * Constant false, so every purchase request reports the notification option as not opened.
     */
    private fun isNotifyOpened() = false

    /**
     * Returns true unconditionally for this page.
     */
    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }
}
