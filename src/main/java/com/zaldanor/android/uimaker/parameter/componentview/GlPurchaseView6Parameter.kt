package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile
import com.zaldanor.android.uimaker.parameter.baseview.TextViewParameter

class GlPurchaseView6Parameter : ComponentViewParameter() {

    override fun getViewName(): String {
        return "GlPurchaseView6"
    }

    /**
     * Yearly text: 1 "just %s/year", 2 "7 days free, then %s/year", 3 the same with 3 days.
     */
    var infoType = 1

    /**
     * Button label: 1 "continue", 2 "try it free".
     */
    var continueType = 1

    var continueColor: ColorParameter? = null
    var continueBackground: ImageFile? = null

    var weeklyColor: ColorParameter? = null
    var weeklyBackground: ImageFile? = null

    var monthlyColor: ColorParameter? = null
    var monthlyBackground: ImageFile? = null

    var justColor: ColorParameter? = null

    /**
     * The text under the prices; null hides it.
     */
    var infoTextViewParameter: TextViewParameter? = null
}
