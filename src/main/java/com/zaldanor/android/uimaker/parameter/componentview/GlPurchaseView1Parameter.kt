/*
 * Parameter for the GlPurchaseView1 component. UIMaker finds this class from the view name plus
 * "Parameter", and Gson fills its fields from the JSON keys of the same names. Fields left out of
 * the JSON keep their defaults, so a view reading them must handle null.
 */
package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

/**
 * Every colour and background starts null, so a parameter left unset reads as null.
 */
class GlPurchaseView1Parameter : ComponentViewParameter() {
    /**
     * Matches the class-name lookup UIMaker makes for "GlPurchaseView1".
     */
    override fun getViewName(): String {
        return "GlPurchaseView1"
    }

    /**
     * Whether the main SKU shows the 7-day free trial label.
     */
    var by7DayTrial: Boolean = false

    /**
     * Text colour and two backgrounds of the continue element.
     */
    var continueColorParameter: ColorParameter? = null
    var continueSelectedBackground: ImageFile? = null
    var continueUnselectedBackground: ImageFile? = null

    /**
     * Colours and backgrounds of the main SKU; the selected and unselected forms are given
     * separately.
     */
    var mainBilledColorParameter: ColorParameter? = null
    var mainPriceColorParameter: ColorParameter? = null
    var mainSkuSelectedBackground: ImageFile? = null
    var mainSkuUnselectedBackground: ImageFile? = null
    var mainSkuSelectedColorParameter: ColorParameter? = null
    var mainSkuUnselectedColorParameter: ColorParameter? = null

    /**
     * Colours and backgrounds of the other SKU; only its background has a separate selected and
     * unselected form.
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
        return mutableListOf("GlPurchaseView1_main_selected", "GlPurchaseView1_other_selected")
    }
}
