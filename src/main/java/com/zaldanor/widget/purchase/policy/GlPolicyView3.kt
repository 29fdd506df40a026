/*
 * Inflates the third policy layout. Its title is built by joining two string resources with no
 * separator: the recurring-billing text directly followed by the cancel text. Any desc gets a
 * payment resource, and the title is made full width.
 */
package com.zaldanor.widget.purchase.policy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams

import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.componentview.GlPolicyViewParameter
import com.zaldanor.widget.R

class GlPolicyView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GlBasePolicyView(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.gl_policy_layout3, this, true)
    }

    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: GlPolicyViewParameter
    ) {
        //set default param
        parameter.desc?.setTextResId("bui_text_payment_will_be_charged")
        // Both strings are read from this view's context, so the joined text follows that
        // context's resources; nothing is assigned if title is null.
        parameter.title?.text =
            context.getString(R.string.base_widget_text_recurbilling) + context.getString(R.string.base_widget_text_cancel_any_time_in_google_play)

        parameter.title?.width = LayoutParams.MATCH_PARENT
        super.parseParameter(loadLocalResource, resourceConverter, parameter)
        // Centring runs after the base parse, as in GlPolicyView1.
        titleView.gravity = Gravity.CENTER
    }
}
