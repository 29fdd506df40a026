package com.component.imgproc

/**
 * A corner found by the edge finder, as fractions of the image's width and height.
 */
class EdgePoint(var x: Float, var y: Float)
