/*
 * Holds nullable color and image settings for a purchase view named GlPurchaseView3: a continue
 * button, a main SKU and another SKU, each with selected and unselected looks, plus a most-popular
 * color. Every setting starts null and stays so until assigned.
 */
package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

class GlPurchaseView3Parameter : ComponentViewParameter() {
    override fun getViewName(): String {
        return "GlPurchaseView3"
    }

    /**
     * continue
     */
    var continueColorParameter: ColorParameter? = null

    var continueSelectedBackground: ImageFile? = null
    var continueUnselectedBackground: ImageFile? = null

    /**
     * main sku
     */
    var mainPriceColorParameter: ColorParameter? = null
    var mainSkuSelectedBackground: ImageFile? = null
    var mainSkuUnselectedBackground: ImageFile? = null
    var mainSkuSelectedColorParameter: ColorParameter? = null
    var mainSkuUnselectedColorParameter: ColorParameter? = null


    /**
     * other sku
     */
    var otherPriceColorParameter: ColorParameter? = null
    var otherSkuSelectedBackground: ImageFile? = null
    var otherSkuUnselectedBackground: ImageFile? = null
    var otherSkuColorParameter: ColorParameter? = null
    var otherBilledColorParameter: ColorParameter? = null


    var mostPopularColorParameter: ColorParameter? = null


    /**
     * Returns two state names, one for each SKU being selected, matching the selected and
     * unselected fields above. A fresh list is built on each call.
     */
    override fun multiStateName(): MutableList<String> {
        return mutableListOf("GlPurchaseView3_main_selected", "GlPurchaseView3_other_selected")
    }
}
