package com.zaldanor.widget.purchase.policy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.zaldanor.android.uimaker.parameter.IUIMakerView
import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.android.uimaker.parameter.componentview.GlPolicyViewParameter
import com.zaldanor.widget.R

/**
 * A UIMaker view with the subscription terms: a title and the policy text. Pages find it by the
 * tag "GlBasePolicyView". Subclasses inflate a layout holding title_view and policy_content_view.
 */
abstract class GlBasePolicyView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IUIMakerView<GlPolicyViewParameter> {

    override val uiMakerViewTag: String
        get() = "GlBasePolicyView"

    override val viewContext: Context
        get() = context

    override var uiMakerOnClickListener: UiMakerOnClickListener? = null

    val titleView: TextView by lazy { findViewById(R.id.title_view) }

    val policyContentView: TextView by lazy { findViewById(R.id.policy_content_view) }

    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: GlPolicyViewParameter
    ) {
        parameter.title?.applyTo(titleView, resourceConverter)
        parameter.desc?.applyTo(policyContentView, resourceConverter)
    }
}
