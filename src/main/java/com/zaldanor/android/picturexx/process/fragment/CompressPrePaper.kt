/*
 * Compresses a bitmap into the temp picture file named by ProcessConstants and returns it. It
 * returns null when no context or file is available.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.graphics.Bitmap
import com.zaldanor.android.picturexx.process.extensions.compress
import com.zaldanor.android.picturexx.process.extensions.getPictureFile
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import java.io.File

/**
 * 将预扫描的原图压缩输出
 */
internal fun ShotFragment.compressPrePaper(bitmap: Bitmap): File? {
    // Bail out when the fragment is not attached to a context.
    val context = this.context ?: return null
    //把照片压缩到临时文件
    val cropImageFile =
        context.getPictureFile(
            ProcessConstants.TEMP_PICTURE_FILE_NAME
        ) ?: return null
    bitmap.compress(cropImageFile)
    return cropImageFile
}
