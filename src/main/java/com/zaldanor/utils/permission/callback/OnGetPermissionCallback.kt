package com.zaldanor.utils.permission.callback

/**
 * Called once the permissions asked for are granted.
 */
interface OnGetPermissionCallback {
    fun onGetPermission()
}
