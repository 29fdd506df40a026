/*
 * Holds an optional image string and the four edges of a rectangle, converted to and from RectF.
 */
package com.zaldanor.android.picturexx.process.model

import android.graphics.RectF

import java.io.Serializable

data class Layer(
    var image: String? = null,
    var left: Float = 0f,
    var top: Float = 0f,
    var right: Float = 0f,
    var bottom: Float = 0f
) : Serializable {

    fun getRectF(): RectF {
        return RectF(left, top, right, bottom)
    }

    /**
     * Copies the four floats, so later changes to rect leave this layer unchanged.
     */
    fun setRectF(rect: RectF) {
        left = rect.left
        top = rect.top
        right = rect.right
        bottom = rect.bottom
    }
}
