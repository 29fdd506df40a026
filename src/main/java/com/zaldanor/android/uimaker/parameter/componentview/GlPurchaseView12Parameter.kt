/*
 * Groups optional image and color settings: selected and unselected backgrounds for the main and
 * other entries and for the continue control, plus colors for prices, entry text and labels. Every
 * setting starts null, and the overrides return fixed name strings.
 */
package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

class GlPurchaseView12Parameter : ComponentViewParameter() {
    var mainSkuSelectedBackground : ImageFile? = null
    var mainSkuUnselectedBackground : ImageFile? = null
    var otherSkuSelectedBackground : ImageFile? = null
    var otherSkuUnselectedBackground : ImageFile? = null
    var mainPriceColorParameter : ColorParameter? = null
    var otherPriceColorParameter : ColorParameter? = null
    var otherSkuColorParameter : ColorParameter? = null
    var continueColorParameter : ColorParameter? = null
    var mostPopularColorParameter : ColorParameter? = null
    var otherBilledColorParameter : ColorParameter? = null
    var continueUnselectedBackground : ImageFile? = null
    var continueSelectedBackground : ImageFile? = null

    /**
     * This name is also the prefix of both state names returned below.
     */
    override fun getViewName() = "GlPurchaseView12"

    /**
     * Builds a new two-element list on each call, main-selected state first, then other-selected.
     */
    override fun multiStateName(): List<String> {
        return mutableListOf("GlPurchaseView12_main_selected", "GlPurchaseView12_other_selected")
    }
}
