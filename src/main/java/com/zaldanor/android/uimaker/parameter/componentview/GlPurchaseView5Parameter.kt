/*
 * Parameter for the GlPurchaseView5 component, read by Gson from the JSON keys of the same names.
 * It has the same continue, main, other and most-popular fields as GlPurchaseView1Parameter, but
 * no by7DayTrial and no mainBilledColorParameter. Unset fields stay null.
 */
package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

/**
 * Every colour and background starts null, so a parameter left unset reads as null.
 */
class GlPurchaseView5Parameter : ComponentViewParameter() {
    /**
     * Matches the class-name lookup UIMaker makes for "GlPurchaseView5".
     */
    override fun getViewName(): String {
        return "GlPurchaseView5"
    }

    var continueColorParameter: ColorParameter? = null
    var continueSelectedBackground: ImageFile? = null
    var continueUnselectedBackground: ImageFile? = null

    /**
     * Main SKU fields, with separate selected and unselected backgrounds and colours.
     */
    var mainPriceColorParameter: ColorParameter? = null
    var mainSkuSelectedBackground: ImageFile? = null
    var mainSkuUnselectedBackground: ImageFile? = null
    var mainSkuSelectedColorParameter: ColorParameter? = null
    var mainSkuUnselectedColorParameter: ColorParameter? = null

    /**
     * Other SKU fields; only the background has a separate selected and unselected form.
     */
    var otherPriceColorParameter: ColorParameter? = null
    var otherSkuSelectedBackground: ImageFile? = null
    var otherSkuUnselectedBackground: ImageFile? = null
    var otherSkuColorParameter: ColorParameter? = null
    var otherBilledColorParameter: ColorParameter? = null

    var mostPopularColorParameter: ColorParameter? = null

    /**
     * Two states: main SKU selected and other SKU selected.
     */
    override fun multiStateName(): MutableList<String> {
        return mutableListOf("GlPurchaseView5_main_selected", "GlPurchaseView5_other_selected")
    }
}
