/*
 * Holds a list of points that round-trips through a Gson JSON string, via infoString and
 * createFromString.
 */
package com.zaldanor.android.picturexx.entity

import android.graphics.PointF
import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils
import com.google.gson.Gson

data class OriginalInfo(
        val points: List<PointF>
        ) {


    val infoString: String get() {
        return Gson().toJson(this)
    }

    companion object {
        /**
         * Returns null for null input or for JSON that Gson cannot parse; the stack trace is
         * logged only in debug mode.
         */
        fun createFromString(info: String?): OriginalInfo? {

            var orgInfo: OriginalInfo? = null
            if(info != null){
                try {
                    orgInfo = Gson().fromJson(info, OriginalInfo::class.java)

                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }


            return orgInfo
        }
    }
}
