/*
 * Builds and starts the image selector once photo permission is granted, passing on the camera,
 * count and listener settings.
 */
package com.zaldanor.imagepicker

import android.app.Activity
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.utils.permission.callback.OnGetPermissionCallback

internal class PhotoPermissionCallback(
    private val showCamera: Boolean,
    private val maxNum: Int,
    private val listener: MultiImageSelector.SelectorListener,
    private val selectedImages: ArrayList<String>?,
    private val activity: RuntimePermissionActivity
) : OnGetPermissionCallback {

    override fun onGetPermission() {

        val selector = MultiImageSelector.create()
            .showCamera(showCamera)
            .count(maxNum)
            .listener(listener)

        // A limit of one selects single mode; otherwise multi mode is pre-seeded with the already
        // selected image paths.
        if (maxNum == 1) {
            selector.single()
        } else {
            selector.multi()
                .origin(selectedImages)
        }

        selector.start(activity as Activity, 0)

    }
}
