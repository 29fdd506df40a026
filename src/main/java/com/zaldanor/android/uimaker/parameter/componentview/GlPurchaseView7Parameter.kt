/*
 * Holds optional styling for the GlPurchaseView7 component: image backgrounds and color parameters
 * for a continue button, a main SKU, other SKUs and a most-popular marker. Every field starts null
 * until set. The class overrides the view name and gives two state names, one for main selected
 * and one for other selected.
 */
package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

class GlPurchaseView7Parameter : ComponentViewParameter() {

    override fun getViewName(): String {
        return "GlPurchaseView7"
    }

    /**
     * Continue-button settings come in a selected and an unselected background plus one shared
     * color.
     */
    var continueSelectedBackground: ImageFile? =null
    var continueUnselectedBackground: ImageFile? =null
    var continueColorParameter: ColorParameter? =null

    var mostPopularColorParameter: ColorParameter? =null
    var mainSkuSelectedBackground: ImageFile? =null
    var mainSkuUnselectedBackground: ImageFile? =null
    var mainSkuSelectedColorParameter: ColorParameter? =null
    var mainSkuUnselectedColorParameter: ColorParameter? =null
    var mainPriceColorParameter: ColorParameter? =null
    var otherSkuSelectedBackground: ImageFile? =null
    var otherSkuUnselectedBackground: ImageFile? =null
    var otherSkuColorParameter: ColorParameter? =null
    var otherPriceColorParameter: ColorParameter? =null
    var otherBilledColorParameter: ColorParameter? =null


    /**
     * Builds a new mutable list on each call, so a caller that edits it leaves later calls
     * unchanged.
     */
    override fun multiStateName(): MutableList<String> {
        return mutableListOf("GlPurchaseView7_main_selected", "GlPurchaseView7_other_selected")
    }
}
