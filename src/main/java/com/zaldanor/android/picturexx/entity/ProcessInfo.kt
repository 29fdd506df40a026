/*
 * Records the crop corners and crop type of a page, and converts them to and from a Gson JSON
 * string.
 */
package com.zaldanor.android.picturexx.entity

import android.graphics.PointF
import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils
import com.google.gson.Gson

/**
 * 记录裁切区域以及方式
 */

data class ProcessInfo(var points: List<PointF>, var cropType: CropType) {

    fun getInfoString() : String {
        return Gson().toJson(this)
    }

    companion object {
        /**
         * Null input returns null. Malformed JSON also returns null, and its stack trace is logged
         * only in debug mode.
         */
        fun createFromString(info: String?) : ProcessInfo? {
            if (info == null) return null
            return try {
                Gson().fromJson(info, ProcessInfo::class.java)
            } catch (e: Exception) {
                if (AppContext.isDebugMode()){
                    LogUtils.e(Log.getStackTraceString(e))
                }
                null
            }
        }
    }
}
