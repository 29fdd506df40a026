/*
 * Shows the uncropped original bitmap through the fragment's own preview method.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.graphics.Bitmap

/**
 * 显示原图
 */
internal fun ShotFragment.showPrePaperBitmap(bitmap: Bitmap) {
    showNoCroppedPic(bitmap)
}
