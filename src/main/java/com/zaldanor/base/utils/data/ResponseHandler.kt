package com.zaldanor.base.utils.data

/** What to do with each state of a server Resource. */
interface ResponseHandler<T> {
    fun loading(result: T?)
    fun success(result: T?)
    fun error(throwable: Throwable?)
}
