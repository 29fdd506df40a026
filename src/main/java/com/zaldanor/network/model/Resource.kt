package com.zaldanor.network.model

/**
 * The outcome of a server call: its status, the message (for an error, the message as sent, so
 * callers can tell which request failed) and, for an error, what went wrong.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String? = null,
    val exception: Throwable? = null
) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        @JvmStatic
        fun <T> error(exception: Throwable?, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, exception?.message, exception)

        @JvmStatic
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data)
    }
}
