package com.zaldanor.widget.purchase.purchase

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zaldanor.android.uimaker.parameter.IUIMakerView
import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.componentview.ComponentViewParameter

/**
 * A UIMaker view that offers subscriptions and shows their prices. Pages find it by the tag
 * "GlBasePurchaseView".
 */
abstract class GlBasePurchaseView<T : ComponentViewParameter>(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IUIMakerView<T> {

    override val uiMakerViewTag: String
        get() = "GlBasePurchaseView"

    /** More listeners for a tap on each subscription, called before the UIMaker listener. */
    val clickListenerMap = HashMap<PurchaseType, OnClickListener>()

    /** As last given to parseParameter. */
    var loadLocalResource: Boolean = false
    var resourceConverter: ResourceConverter? = null
    val parameter: T?
        get() = mParameter

    private var mParameter: T? = null

    fun setParameter(parameter: T) {
        mParameter = parameter
    }

    abstract fun initClick()

    abstract fun setPrice(purchaseType: PurchaseType, price: String?, currencyCode: String?)

    override fun parseParameter(loadLocalResource: Boolean, resourceConverter: ResourceConverter, parameter: T) {
        this.loadLocalResource = loadLocalResource
        this.resourceConverter = resourceConverter
        setParameter(parameter)
    }
}
