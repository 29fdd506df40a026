/*
 * Defines a singleton of string constants, each a snake_case event key grouped by the feature its
 * prefix names. The object extends LogEvents, so anything that base declares is reachable through
 * it too.
 */
package com.zaldanor.android.picturexx.process.logevents

import com.zaldanor.base.logs.LogEvents

object ProcessLogEvents : LogEvents() {

    /**
     * As a const val, each key is inlined at compile time into the code that uses it.
     */
    const val TIME_ENGINE_CROP = "time_engine_crop"

    const val AUTO_DETECT_USABLE = "auto_detect_usable"
    const val AUTO_DETECT_UNUSABLE = "auto_detect_unusable"

    const val SIGNATURE_MOVE = "signature_move"
    const val SIGNATURE_ZOOM = "signature_zoom"
    const val SIGNATURE_ADD = "signature_add"
    const val SIGNATURE_REMOVE = "signature_remove"
    const val SIGNATURE_SELECT = "signature_select"
    const val SIGNATURE_UNSELECT = "signature_unselect"

    const val CROP_AUTODETECT_CLICK = "crop_autodetect_click"
    const val CROP_MANUALCROP_CLICK = "crop_manualcrop_click"
    const val CROP_NOCROP_CLICK = "crop_nocrop_click"

    const val CROP_BACK_CLICK = "crop_back_click"
    const val CROP_CANCEL_CLICK = "crop_cancel_click"
    const val CROP_DONE_CLICK = "crop_done_click"

    const val DEVICE_LEVEL_NORMAL = "device_level_normal"
    const val DEVICE_LEVEL_MEDIUM = "device_level_medium"
    const val DEVICE_LEVEL_HIGH = "device_level_high"


    /**
     * Unlike the other groups, these values drop the CAMERA prefix, so the keys are just
     * is_support_yuv and not_support_yuv.
     */
    const val CAMERA_IS_SUPPORT_YUV = "is_support_yuv"
    const val CAMERA_NOT_SUPPORT_YUV = "not_support_yuv"

    /**
     * The key text is photograph, not capture.
     */
    const val Capture = "photograph"

    const val ALBUMCROP = "albumcrop"

    const val FILESAVESURVEY_SHOW = "filesavesurvey_show"
    const val FILESAVESURVEY_CONFIRM_CLICK = "filesavesurvey_confirm_click"
    const val FILESAVESURVEY_CANCEL_CLICK = "filesavesurvey_cancel_click"
    const val FILESAVESURVEY_WEBVIEW_OPEN = "filesavesurvey_webview_open"
    const val FILESAVESURVEY_WEBVIEW_CLOSE = "filesavesurvey_webview_close"
    const val FILESAVESURVEY_CLOSE = "filesavesurvey_close"


}
