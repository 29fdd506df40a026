package com.zaldanor.android.core.route.share

import android.content.pm.PackageManager
import com.zaldanor.android.core.app.AppContext

/**
 * The share platforms by name and the app package each needs.
 */
object SharePlatform {
    const val PACKAGE_NAME_WHATSAPP = "com.whatsapp"

    private val packages = mapOf("WHATS_APP" to PACKAGE_NAME_WHATSAPP)

    /** Whether the platform's app is installed on this device. */
    fun checkPlatformExit(platform: String): Boolean {
        val packageName = packages[platform] ?: return false
        return try {
            AppContext.peekContext().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
