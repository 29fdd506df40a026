/*
 * Holds three optional settings for GlPurchaseView9: a continue background, a continue color and a
 * price color, all null until set.
 */
package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

class GlPurchaseView9Parameter : ComponentViewParameter() {

    override fun getViewName(): String {
        return "GlPurchaseView9"
    }

    var continueBackground: ImageFile? = null
    var continueColor: ColorParameter? = null
    var priceColor : ColorParameter? = null

}
