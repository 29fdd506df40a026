package com.component.imgproc

import android.graphics.Point
import kotlin.math.hypot

object CropUtils {

    /**
     * Straight-line distance in pixels between two corners.
     */
    @JvmStatic
    fun getPointsDistance(p1: Point, p2: Point): Double =
        hypot((p1.x - p2.x).toDouble(), (p1.y - p2.y).toDouble())
}
