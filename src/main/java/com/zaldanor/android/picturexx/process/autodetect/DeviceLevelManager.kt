/*
 * Assigns the device a performance tier from model lists in the app assets and from total RAM, and
 * posts an analytics event when a tier check is positive. Each tier is computed lazily, once.
 */
package com.zaldanor.android.picturexx.process.autodetect

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.analysis.LogEventRequest

object DeviceLevelManager {

    const val DETECT_OPEN = "DETECT_OPEN"

    internal val systemModel: String
        get() = Build.MODEL

    internal val totalInternalMemorySize: Long
        get() {
            val am = AppContext.peekContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memoryInfo)
            return memoryInfo.totalMem
        }

    /**
     * Equals "listed as high" or "unlisted in medium and normal with more than 5.5e9 bytes of
     * RAM"; for example, an unlisted device with 6e9 bytes counts as high. When the model is in
     * the high list, the short-circuit skips isMedium and isNormal.
     */
    internal val isHigh by lazy {
        val result = AppContext.peekContext().assets.open("devices-high-performance.txt").reader().readLines().find {
            it == systemModel
        } != null
        val usable = (result.not() && (isMedium || isNormal || (totalInternalMemorySize / 1e9f > 5.5f).not())).not()
        if (usable) {
            LogEventRequest("device_level_high").post()
        }
        usable
    }

    internal val isMedium by lazy {
        val usable = AppContext.peekContext().assets.open("devices-medium-performance.txt").reader().readLines().find {
            it == systemModel
        } != null
        if (usable) {
            LogEventRequest("device_level_medium").post()
        }
        usable
    }

    internal val isNormal by lazy {
        val usable = AppContext.peekContext().assets.open("devices-normal-performance.txt").reader().readLines().find {
            it == systemModel
        } != null
        if (usable) {
            LogEventRequest("device_level_normal").post()
        }
        usable
    }

    /**
     * High is checked first, so a model found in several lists gets the highest tier; the values
     * match the LEVEL_ constants.
     */
    val deviceLevel: Int
        get() = when {
            isHigh -> 1
            isMedium -> 2
            else -> 3
        }

    /**
     * Exactly one usable or unusable event is posted, on first access.
     */
    val isDetectUseful by lazy {
        val usable = isMedium || isNormal || isHigh
        LogEventRequest(if (usable) {
            "auto_detect_usable"
        } else {
            "auto_detect_unusable"
        }).post()
        usable
    }

    const val LEVEL_HIGH = 1
    const val LEVEL_MEDIUM = 2
    const val LEVEL_NORMAL = 3

}
