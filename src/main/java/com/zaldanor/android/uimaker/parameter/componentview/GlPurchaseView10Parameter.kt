/*
 * Groups optional image and color settings: selected and unselected backgrounds for the main and
 * other entries and for the continue control, plus colors for entry text, prices and labels. Every
 * setting starts null, and the overrides return fixed name strings.
 */
package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

class GlPurchaseView10Parameter : ComponentViewParameter() {
    var mainSkuSelectedBackground : ImageFile? = null
    var mainSkuUnselectedBackground : ImageFile? = null
    var otherSkuSelectedBackground : ImageFile? = null
    var otherSkuUnselectedBackground : ImageFile? = null
    var mainSkuSelectedColorParameter : ColorParameter? = null
    var mainSkuUnselectedColorParameter : ColorParameter? = null
    var otherSkuColorParameter : ColorParameter? = null
    var mainPriceColorParameter : ColorParameter? = null
    var otherPriceColorParameter : ColorParameter? = null
    var continueColorParameter : ColorParameter? = null
    var mostPopularColorParameter : ColorParameter? = null
    var otherBilledColorParameter : ColorParameter? = null
    var continueUnselectedBackground : ImageFile? = null
    var continueSelectedBackground : ImageFile? = null

    /**
     * This name is also the prefix of both state names returned below.
     */
    override fun getViewName() = "GlPurchaseView10"

    /**
     * Builds a new two-element list on each call, with the main-selected state first and the
     * other-selected state second.
     */
    override fun multiStateName(): List<String> {
        return mutableListOf("GlPurchaseView10_main_selected", "GlPurchaseView10_other_selected")
    }
}
