package com.zaldanor.utils.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.utils.permission.callback.PermissionResultCallback

/**
 * Permission checks by request code: each code stands for a fixed set of permissions.
 */
object PermissionUtils {

    /** Taking photos with the camera. */
    const val REQUEST_CODE_CAMERA = 65289

    private fun permissionsOf(requestCode: Int): Array<String> = when (requestCode) {
        REQUEST_CODE_CAMERA -> arrayOf(Manifest.permission.CAMERA)
        else -> throw IllegalArgumentException("unknown permission request code $requestCode")
    }

    fun hasPermissions(context: Context, requestCode: Int): Boolean =
        permissionsOf(requestCode).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** Answers at once when everything is granted, otherwise asks the user through [activity]. */
    fun checkPermission(activity: RuntimePermissionActivity, requestCode: Int, callback: PermissionResultCallback) {
        if (hasPermissions(activity, requestCode)) {
            callback.onGetAllPermissions()
        } else {
            activity.requestPermissions(requestCode, permissionsOf(requestCode), callback)
        }
    }
}
