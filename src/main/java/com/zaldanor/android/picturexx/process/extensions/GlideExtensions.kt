/*
 * Glide request modifiers that skip both the memory and disk caches, so each load decodes from the
 * source again. They prefer ARGB_8888 by default and RGB_565 when useArgb is false. The two
 * functions differ only in the request's resource type, Drawable or Bitmap.
 */
package com.zaldanor.android.picturexx.process.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

fun RequestBuilder<Drawable>.memoryLess(
    useArgb: Boolean = true
): RequestBuilder<Drawable> {
    return this.skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .apply(
            if (useArgb) {
                RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)
            } else {
                // RGB_565 uses two bytes per pixel instead of four and has no alpha. Glide treats
                // the chosen format as a preference, not a guarantee.
                RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)
            }
        )
}

fun RequestBuilder<Bitmap>.memoryLessBitmap(
    useArgb: Boolean = true
): RequestBuilder<Bitmap> {
    return this.skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .apply(
            if (useArgb) {
                RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)
            } else {
                RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)
            }
        )
}
