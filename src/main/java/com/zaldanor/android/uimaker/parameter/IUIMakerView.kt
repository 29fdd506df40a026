package com.zaldanor.android.uimaker.parameter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

/**
 * A view UIMaker can build: it takes its look from a parameter object read from the page's JSON.
 * UIMaker finds it again by [uiMakerViewTag].
 */
interface IUIMakerView<T> {

    val uiMakerViewTag: String

    val viewContext: Context

    var uiMakerOnClickListener: UiMakerOnClickListener?

    fun parseParameter(loadLocalResource: Boolean, resourceConverter: ResourceConverter, parameter: T)

    /**
     * Hands the image of file to callback: the app's drawable named by its local path when local
     * resources are to be used and it has one, else the image at its remote URL. A null file or an
     * image that cannot be had gives no call.
     */
    fun setDrawable(
        loadLocalResource: Boolean,
        file: ImageFile?,
        resourceConverter: ResourceConverter,
        callback: (Drawable) -> Unit
    ) {
        file ?: return
        val localPath = file.localFilePath
        if (loadLocalResource && !localPath.isNullOrEmpty()) {
            val id = resourceConverter.getDrawableRes(localPath)
            if (id != 0) {
                ContextCompat.getDrawable(viewContext, id)?.let(callback)
                return
            }
        }
        val url = file.remoteUrl
        if (url.isNullOrEmpty()) return
        Glide.with(viewContext).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = callback(resource)

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** The colour parameter gives; black when it gives none. */
    fun getColor(parameter: ColorParameter?): Int = parameter?.toColorInt() ?: Color.BLACK
}
