/*
 * Two route handlers for the billing page's policy text view. Each answers false when handed
 * another request type. The first reads the terms-of-use address through a second route request
 * and makes an appended label tappable. The second waits until layout is done, then scrolls by the
 * sum of the view's offsets.
 */
package com.zaldanor.billing.handler

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ScrollView
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.agreement.UrlAgreement
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.UrlGuide
import com.zaldanor.billing.R

/**
 * Adds a "Terms of Use" link to the end of the policy text that opens the app's terms-of-use page;
 * with no terms-of-use address the text stays as it is. Answers whether the link was added.
 */
class BillingUISetPolicyClickHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlGuide.URL_SET_POLICY_CLICK

    override fun execute(request: RouteRequest<Boolean>): Boolean {
        if (request !is BillingUISetPolicyClickRequest) return false
        // The address comes back as the answer of this nested route request; null or empty returns
        // before the text view is touched.
        val url = RouteRequest<String>(UrlAgreement.URL_GET_TERMS_OF_USE_URL).toResult()
        if (url.isNullOrEmpty()) return false
        val activity = request.activity
        val label = activity.getString(R.string.billing_terms_of_use)
        // The space goes in before start is taken, so the span covers only the label: for a
        // 40-character policy text, start is 41 and the span ends at 41 plus the label's length.
        val text = SpannableStringBuilder(request.tvDataPolicy.text).append(' ')
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // With no app able to open the address, startActivity throws
                // ActivityNotFoundException; catching it makes the tap do nothing instead of
                // crashing.
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        request.tvDataPolicy.text = text
        // A ClickableSpan gets no taps unless the text view has LinkMovementMethod.
        request.tvDataPolicy.movementMethod = LinkMovementMethod.getInstance()
        return true
    }
}

/** Scrolls the page's scroll view so that the policy view's top shows, once it is laid out. */
class BillingUIScrollToDataPolicyHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlGuide.URL_SCROLL_TO_DATA_POLICY

    override fun execute(request: RouteRequest<Boolean>): Boolean {
        if (request !is BillingUIScrollToDataPolicyRequest) return false
        val scrollView = request.scrollView as? ScrollView ?: return false
        // Posting defers the sum until after pending layout, when the views' tops are set.
        scrollView.post {
            var top = 0
            var view: View? = request.tvDataPolicy
            // Each top is relative to its parent, so the loop adds them up to the scroll view: 30
            // px into a card that sits 200 px into the scroll content gives 230.
            while (view != null && view !== scrollView) {
                top += view.top
                view = view.parent as? View
            }
            scrollView.smoothScrollTo(0, top)
        }
        return true
    }
}
