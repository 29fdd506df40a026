package com.zaldanor.utils.permission.callback

/**
 * Answer to a permission request. The Boolean results tell whether the callee handled the case.
 */
interface PermissionResultCallback {
    fun onGetAllPermissions()

    /** Some permissions were denied, and the system may still ask for them again. */
    fun onPermissionNotGranted(vararg permissions: String): Boolean

    /** Some permissions were denied and the system will no longer ask for them. */
    fun showPermissionsRationale(vararg permissions: String): Boolean
}
