/*
 * Single-method contract handed a TextureView and an ImageReader together.
 */
package com.zaldanor.android.picturexx.process.camera

import android.media.ImageReader
import android.view.TextureView

interface ICameraAnalyzer {
    fun analyze(surface: TextureView, imageReader: ImageReader)
}
