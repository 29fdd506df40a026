package com.zaldanor.utils.store

import com.zaldanor.utils.UtilsApp

object PathUtils {
    /** The app's private data folder, /data/data/<package>. */
    @JvmStatic
    fun getInternalAppDataPath(): String = UtilsApp.getApp().applicationInfo.dataDir
}
