/*
 * Exposes a Glide request tweak that switches a bitmap request builder to memoryLessBitmap.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.zaldanor.android.picturexx.process.extensions.memoryLessBitmap

internal val prePaperBitmapBlock: (RequestBuilder<Bitmap>) -> Unit = {
    it.memoryLessBitmap()
}
