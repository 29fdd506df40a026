package com.zaldanor.base.utils.data

import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import com.zaldanor.utils.stability.LogUtils

/** Default handling of server responses: hands a Resource to its handler by status; logs errors. */
object ResponseUtil {

    @JvmStatic
    fun handleError(throwable: Throwable?) {
        LogUtils.e("ResponseUtil", throwable?.toString())
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> handleResult(response: Resource<T>?, handler: ResponseHandler<*>) {
        val h = handler as ResponseHandler<T>
        when (response?.status) {
            Status.LOADING -> h.loading(response.data)
            Status.SUCCESS -> h.success(response.data)
            Status.ERROR -> h.error(response.exception)
            null -> {}
        }
    }
}
