/*
 * Draws an outward-pointing Material triangle edge whose tip can be moved along the edge by a
 * shared, mutable offset.
 */
package com.zaldanor.android.picturexx.process.fragment

import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import kotlin.jvm.internal.Ref

/**
 * 三角形边，tipOffset 为负时按其值偏移三角尖位置
 */
class TipEdgeTreatment(private val tipOffset: Ref.IntRef, triangleSize: Float) :
    TriangleEdgeTreatment(triangleSize, false) {

    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        // A negative offset shifts the tip, e.g. center 50 with offset -12 gives 38, while zero or
        // positive keeps it centred. The IntRef is read on every call.
        super.getEdgePath(
            length,
            if (tipOffset.element < 0) center + tipOffset.element else center,
            interpolation,
            shapePath
        )
    }
}
