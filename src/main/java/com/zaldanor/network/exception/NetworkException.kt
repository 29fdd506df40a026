/*
 * Extends AppException with an optional apiName; @JvmOverloads lets Java callers omit trailing
 * arguments, and code defaults to the unknown-error value.
 */
package com.zaldanor.network.exception

import com.zaldanor.android.core.exception.AppException

open class NetworkException @JvmOverloads constructor(
    val apiName:String?=null,
    message: String?=null,
    code:Int=AppException.AppError.APP_ERROR_UNKNOWN.value) : AppException(message,code){
    companion object {
        private const val serialVersionUID = -8066897190745766939L
    }
}
