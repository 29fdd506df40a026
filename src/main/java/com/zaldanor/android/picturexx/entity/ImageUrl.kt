/*
 * Chooses what Glide should load for an image that may exist as a local file, a server address, or
 * both. glideLoadable prefers the local path when that file exists on disk. Otherwise it builds an
 * authenticated GlideUrl from the server address, the current user id and an access token.
 */
package com.zaldanor.android.picturexx.entity

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zaldanor.android.core.route.network.GetAccessTokenRequest
import com.zaldanor.base.viewmodel.AppViewModel
import java.io.File
import java.io.Serializable

data class ImageUrl(
    val localUrl: String? = null,
    val serverUrl: String? = null,
) : Serializable {

    val glideLoadable: Any?
        get() {
            val local = if (isUrlLocal) localUrl else null
            return local ?: glideUrl
        }

    private val glideUrl: GlideUrl?
        get() {

            serverUrl ?: return null
            val serverUrl = redirectedServerUrl ?: return null
            val user = AppViewModel.getInstance().user.value
            val userId = user?.userId ?: 0L
            // A missing user or a user id of 0 yields null instead of a request without the user
            // header.
            if (userId == 0L) return null

            // No token also yields null, so the image has nothing to load.
            val accessToken = GetAccessTokenRequest().toResult() ?: return null

            val header = LazyHeaders.Builder()
                .addHeader(KEY_USER_ID, userId.toString())
                .addHeader(KEY_ACCESS_TOKEN, accessToken)
                .build()

            // The cache key is the bare URL, so Glide reuses cached images even after the token in
            // the headers changes.
            return object : GlideUrl(serverUrl, header) {
                override fun getCacheKey(): String {
                    return serverUrl
                }
            }
        }

    private val redirectedServerUrl: String?
        get() = serverUrl?.takeIf { it.isNotEmpty() }


    /**
     * Empty only when no local file exists and the server address is null; an empty server string
     * still counts as non-empty here.
     */
    val isEmpty
        get() = !isUrlLocal && serverUrl == null

    private val isNotEmpty
        get() = !isEmpty

    val isUrlLocal: Boolean
        get() = localUrl != null && File(localUrl).exists()

    private val isUrlServer: Boolean
        get() = !isUrlLocal && serverUrl != null

    companion object {

        const val KEY_DEVICE_ID = "device-id"
        const val KEY_USER_ID = "user-id"
        const val KEY_BUCKET = "bucket"
        const val KEY_VERSION = "version"
        const val KEY_ACCESS_TOKEN = "access-token"
        const val KEY_DEVICE_TYPE = "device-type"
    }
}
