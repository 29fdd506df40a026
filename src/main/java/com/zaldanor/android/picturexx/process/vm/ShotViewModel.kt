/*
 * Keeps the camera-open and flash flags for the shot screen, plus shared constants: display times
 * in milliseconds and pixel sizes converted from dp values.
 */
package com.zaldanor.android.picturexx.process.vm

import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.utils.ui.ViewUtils

class ShotViewModel : BaseViewModel() {

    var isCameraOpen = false

    var isFlashOn = false

    companion object {
        const val TIME_MILLIS_SHOW_RESULT = 400L
        const val TIME_MILLIS_SHOW_IMAGE = 1000L
        /**
         * Companion values are computed once, when the companion is first loaded.
         */
        val DISTANCE_CROP_INIT_PADDING = ViewUtils.dp2px(50f)
        val THUMBNAIL_MAX_WIDTH = ViewUtils.dp2px(56f)
        val THUMBNAIL_MAX_HEIGHT = ViewUtils.dp2px(80f)
    }

}
