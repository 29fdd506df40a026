package com.zaldanor.base.utils

import com.zaldanor.network.model.Resource

/** Turns a failed server call into the error Resource its observers receive. */
object ErrorHandler {

    @JvmStatic
    fun <T> handleError(throwable: Throwable): Resource<T> = Resource.error(throwable)
}
