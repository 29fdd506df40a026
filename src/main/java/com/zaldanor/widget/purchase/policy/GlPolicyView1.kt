/*
 * Inflates the first policy layout into this view and adjusts the incoming parameter before
 * passing it to GlBasePolicyView. The title gets a resource id only when its text equals one exact
 * English sentence. Any desc is pointed at a payment resource, and the title is made full width.
 * After the base parse, titleView is centred.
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

class GlPolicyView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GlBasePolicyView(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.gl_policy_layout1, this, true)
    }

    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: GlPolicyViewParameter
    ) {
        //set default param
        if (parameter.title?.text == "Cancel any time in Google Play") {
            parameter.title?.setTextResId("base_widget_text_cancel_any_time_in_google_play")
        }
        parameter.desc?.setTextResId("bui_text_payment_will_be_charged")

        parameter.title?.width = LayoutParams.MATCH_PARENT
        // The overrides are written into parameter before this call so the base parse receives
        // them.
        super.parseParameter(loadLocalResource, resourceConverter, parameter)

        titleView.gravity = Gravity.CENTER

    }
}
