/*
 * Converts between the Region type (a list of corner points plus a rotation) and Android's RectF.
 * toRectF reads corner 0 as top-left and corner 2 as bottom-right, then rotates the result.
 * toRegionPoints expands a RectF into four corners. toCropPoints chains the two, so a Region's
 * rotation is baked into its bounding box before the corners are produced.
 */
package com.zaldanor.android.picturexx.process.extensions

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import com.jalrevan.generatedAPI.kotlinAPI.homework.Point
import com.jalrevan.generatedAPI.kotlinAPI.homework.Region

/**
 * Description: - Region 帮助类，主要实现转换和矩形的基本操作
 */

fun Region.toRectF(): RectF {
    val rect = RectF()
    // A null point list, or one with fewer than three points, gives 0f for that edge.
    rect.left = points?.getOrNull(0)?.x?.toFloat() ?: 0f
    rect.top = points?.getOrNull(0)?.y?.toFloat() ?: 0f
    rect.right =
        points?.getOrNull(2)?.x?.toFloat() ?: 0f
    rect.bottom =
        points?.getOrNull(2)?.y?.toFloat() ?: 0f
    // Rotates in degrees about (0.5, 0.5), and mapRect keeps the bounding box; e.g. 90° turns (0,
    // 0, 0.5, 1) into (0, 0, 1, 0.5).
    rect.rotate(this.rotation.toFloat())
    return rect
}

fun Region.toCropPoints(): List<PointF> =
    this.toRectF().toRegionPoints().map { PointF(it.x.toFloat(), it.y.toFloat()) }

/**
 * Only points are set; rotation keeps whatever value Region() starts with.
 */
fun RectF.toRegion(): Region = Region().apply {
    this.points = this@toRegion.toRegionPoints()
}

/**
 * Corner order is top-left, top-right, bottom-right, bottom-left, so indices 0 and 2 are the ones
 * toRectF reads back.
 */
fun RectF.toRegionPoints(): MutableList<Point> {
    val point1 = Point().apply {
        x = this@toRegionPoints.left.toDouble()
        y = this@toRegionPoints.top.toDouble()
    }

    val point2 = Point().apply {
        x = this@toRegionPoints.right.toDouble()
        y = this@toRegionPoints.top.toDouble()
    }

    val point3 = Point().apply {
        x = this@toRegionPoints.right.toDouble()
        y = this@toRegionPoints.bottom.toDouble()
    }

    val point4 = Point().apply {
        x = this@toRegionPoints.left.toDouble()
        y = this@toRegionPoints.bottom.toDouble()
    }
    return mutableListOf(point1, point2, point3, point4)
}

fun RectF.rotate(angle: Float) {
    val matrix = Matrix()
    matrix.setRotate(angle, 0.5F, 0.5F)
    matrix.mapRect(this)
}
