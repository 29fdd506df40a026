package com.zaldanor.app

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * The host's part of an installed app: Robolectric parses the app's APK without its signing certificate,
 * which a device always has. This gives the app's own package a (debug) certificate when asked for it;
 * robolectric.properties applies it to every test.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class HostSigningShadow : ShadowApplicationPackageManager() {
    @Implementation
    override fun getPackageInfo(packageName: String, flags: Int): PackageInfo? {
        val info = super.getPackageInfo(packageName, flags)
        if (info != null && flags and PackageManager.GET_SIGNATURES != 0 && info.signatures == null &&
            packageName == RuntimeEnvironment.getApplication().packageName
        ) info.signatures = arrayOf(Signature("debug-certificate".toByteArray()))
        return info
    }
}
