/*
 * Describes one image region to adjust, with a visible rectangle, an optional touch rectangle and
 * removed and selected flags; equality depends only on the image and the visible rectangle.
 */
package com.zaldanor.android.picturexx.process.widget

import android.graphics.RectF

data class AdjustEntity(
    val imageUrl: String,
    val visibleRectF: RectF = RectF(0.332f, 0.4f, 0.678f, 0.6f),
    var touchRectF: RectF? = null,
    var isRemoved: Boolean = false
) {

    /**
     * Declared outside the constructor, so copy, toString and the component functions ignore it.
     */
    var isSelected: Boolean = false

    // Identity is defined by the image and its visible area only
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return if (other is AdjustEntity) {
            this.imageUrl == other.imageUrl && this.visibleRectF == other.visibleRectF
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so entities that compare equal share a hash code;
        // RectF hashes its four coordinates.
        return imageUrl.hashCode() * 31 + visibleRectF.hashCode()
    }

}
