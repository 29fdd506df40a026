package com.zaldanor.android.netimageadapter

import android.content.Context
import com.bumptech.glide.Glide

/**
 * Opens the image loader that shows the app's network and local images (ImageUrl and files) at the
 * program's start, on the application context, so the first screen does not pay for it.
 */
object NetImageSelfAdapter {
    fun open(context: Context) {
        Glide.get(context.applicationContext)
    }
}
