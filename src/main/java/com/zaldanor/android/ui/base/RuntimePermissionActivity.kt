package com.zaldanor.android.ui.base

import android.content.pm.PackageManager
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import com.zaldanor.utils.permission.callback.PermissionResultCallback

/**
 * Activity that asks for runtime permissions and reports the answer to the callback given for
 * the request code.
 */
open class RuntimePermissionActivity : BaseActivity() {

    private val callbacks = SparseArray<PermissionResultCallback>()

    fun requestPermissions(requestCode: Int, permissions: Array<String>, callback: PermissionResultCallback) {
        callbacks.put(requestCode, callback)
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    /**
     * All granted: onGetAllPermissions. Otherwise, if the system will no longer ask for some
     * denied permission, showPermissionsRationale with those; else onPermissionNotGranted.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val callback = callbacks.get(requestCode) ?: return
        callbacks.remove(requestCode)
        val denied = permissions.filterIndexed { i, _ ->
            grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED
        }
        if (permissions.isNotEmpty() && denied.isEmpty()) {
            callback.onGetAllPermissions()
            return
        }
        val blocked = denied.filter { !ActivityCompat.shouldShowRequestPermissionRationale(this, it) }
        if (blocked.isNotEmpty()) {
            callback.showPermissionsRationale(*blocked.toTypedArray())
        } else {
            callback.onPermissionNotGranted(*denied.toTypedArray())
        }
    }
}
