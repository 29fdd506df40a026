/*
 * Inflates the second policy layout. Before delegating to GlBasePolicyView, it assigns fixed
 * resource ids to any title and desc and makes the title full width.
 */
package com.zaldanor.widget.purchase.policy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams

import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.componentview.GlPolicyViewParameter
import com.zaldanor.widget.R

class GlPolicyView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GlBasePolicyView(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.gl_policy_layout2, this, true)
    }

    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: GlPolicyViewParameter
    ) {
        //set default param
        parameter.desc?.setTextResId("bui_text_payment_will_be_charged")
        // Unlike GlPolicyView1, the title resource id is set whatever the title text is, with no
        // text check.
        parameter.title?.setTextResId("base_widget_no_commitment")
        parameter.title?.width = LayoutParams.MATCH_PARENT
        // The base class parses the parameter only after the defaults above have been applied to
        // it.
        super.parseParameter(loadLocalResource, resourceConverter, parameter)

    }
}
