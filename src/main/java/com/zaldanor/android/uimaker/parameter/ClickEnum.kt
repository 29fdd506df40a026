package com.zaldanor.android.uimaker.parameter

/**
 * The actions a UIMaker view can send. In a page's JSON a view names one as "click".
 */
enum class ClickEnum {
    buyYearly,
    buyMontly,
    buyWeakly,
    restore,
    close
}
