package com.zaldanor.android.picturexx.process.widget

import android.graphics.Path
import android.util.SizeF

/**
 * One finger stroke on the eraser view: the path in the view's coordinates, the brush width and
 * the size of the view it was drawn on.
 */
class FingerPathInfo(val path: Path, val paintSize: Float, val size: SizeF)
