/*
 * Declares a NetworkException subtype for API failures, taking an optional name and message and a
 * code defaulting to the unknown-error value.
 */
package com.zaldanor.network.exception

import com.zaldanor.android.core.exception.AppException

class APIException @JvmOverloads constructor(
    messageName: String?=null,
    message: String?=null,
    code:Int=AppException.AppError.APP_ERROR_UNKNOWN.value) : NetworkException(messageName,message,code){
    companion object {
        private const val serialVersionUID = -8066897190745766946L
    }
}
