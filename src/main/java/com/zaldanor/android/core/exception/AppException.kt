package com.zaldanor.android.core.exception

/**
 * Exception carrying a numeric error code; the code defaults to APP_ERROR_UNKNOWN's value, -1.
 */
open class AppException @JvmOverloads constructor(
    message: String? = null,
    val code: Int = AppError.APP_ERROR_UNKNOWN.value
) : Exception(message) {

    enum class AppError(val value: Int) {
        APP_ERROR_UNKNOWN(-1)
    }
}
