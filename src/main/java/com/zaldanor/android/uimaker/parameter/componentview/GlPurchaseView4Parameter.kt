/*
 * Holds settings for a purchase view named GlPurchaseView4: integer codes for the trial info and
 * the button text, plus nullable colors and backgrounds for the continue, weekly and monthly items
 * and a just color.
 */
package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

class GlPurchaseView4Parameter : ComponentViewParameter() {

    override fun getViewName(): String {
        return "GlPurchaseView4"
    }
    //试用类型枚举
    var infoType = Companion.TYPE_JUST
    //按钮文案
    var continueType = Companion.type_continue

    var continueColor: ColorParameter? = null
    var continueBackground: ImageFile? = null

    var weeklyColor: ColorParameter? = null
    var weeklyBackground: ImageFile? = null

    var monthlyColor: ColorParameter? = null
    var monthlyBackground: ImageFile? = null

    var justColor: ColorParameter? = null

    /**
     * Trial codes run from 1 to 3 and button codes from 1 to 2, so the value 1 means TYPE_JUST in
     * one field and type_continue in the other.
     */
    companion object {
        const val TYPE_JUST = 1
        const val TYPE_7_DAY_FREE = 2
        const val TYPE_3_DAY_FREE = 3
        const val type_continue = 1
        const val type_try_it_free = 2
    }
}
