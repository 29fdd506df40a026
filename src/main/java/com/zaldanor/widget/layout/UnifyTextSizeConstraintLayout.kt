/*
 * A ConstraintLayout that carries two nullable settings, minSize and maxLine, which nothing in
 * this class reads.
 */
package com.zaldanor.widget.layout

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class UnifyTextSizeConstraintLayout : ConstraintLayout {

    var minSize: Float? = null
    var maxLine: Int? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

    }
}
