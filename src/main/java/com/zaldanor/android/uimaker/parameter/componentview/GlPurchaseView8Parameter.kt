/*
 * Holds optional styling for the GlPurchaseView8 component: backgrounds and colors for a continue
 * button, a main SKU and other SKUs, plus a limited color, a most-popular color and top-right
 * images. Every field starts null until set. The class overrides the view name and gives two state
 * names, main selected and other selected.
 */
package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

class GlPurchaseView8Parameter : ComponentViewParameter() {

    override fun getViewName(): String {
        return "GlPurchaseView8"
    }

    var continueSelectedBackground: ImageFile? =null
    var continueUnselectedBackground: ImageFile? =null
    var continueColorParameter: ColorParameter? =null

    var mostPopularColorParameter: ColorParameter? =null
    var limitedColor: ColorParameter? =null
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
     * One top-right image for each selected SKU kind, main or other.
     */
    var mainSkuSelectedRightTopIv: ImageFile? =null
    var otherSkuSelectedRightTopIv: ImageFile? =null


    /**
     * Builds a new mutable list on each call; the two names pair the view name with its main and
     * other selected states.
     */
    override fun multiStateName(): MutableList<String> {
        return mutableListOf("GlPurchaseView8_main_selected", "GlPurchaseView8_other_selected")
    }
}
