package com.zaldanor.network

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.network.GetAccessTokenRequest
import com.zaldanor.android.core.route.network.UrlNetwork
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.network.exception.APIException
import com.zaldanor.network.exception.NetworkException
import com.zaldanor.network.model.Resource
import com.zaldanor.utils.stability.LogUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's backend client. A message goes to `<SERVER_URL>/<api()>` with the first of its
 * methods(): "get" sends getParams() as the query, "post" as a form, multipart when getFiles()
 * has files. Lists and maps are sent as JSON text. Every request carries the device id; one that
 * needAuth() or mustAuth() also carries the user's id and access token when there are any. A 2xx
 * answer fills the message through updateWithJson (or updateWithBinary); other answers give an
 * APIException with the server's "message" and "code", a failed connection a NetworkException.
 *
 * SERVER_URL is the build setting read through AppContext.getConfig.
 */
class AppServer private constructor() {

    companion object {
        const val KEY_DEVICE_ID = "device-id"
        const val KEY_USER_ID = "user-id"
        const val KEY_ACCESS_TOKEN = "access-token"
        private const val TAG = "AppServer"

        @JvmStatic
        val instance: AppServer by lazy { AppServer() }
    }

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Sends message and waits for the answer: success with the filled message, or error with the
     * exception and the message as sent. Call it off the main thread.
     */
    fun <T : APIDefinition> sendMessageBlocking(message: T): Resource<T> {
        return try {
            val request = buildRequest(message)
            client.newCall(request).execute().use { response ->
                val body = response.body?.bytes() ?: ByteArray(0)
                if (!response.isSuccessful) {
                    val error = try {
                        JSONObject(String(body))
                    } catch (e: Exception) {
                        JSONObject()
                    }
                    throw APIException(
                        message.api(),
                        error.optString("message", response.message),
                        error.optInt("code", response.code)
                    )
                }
                if (message.binaryResponse()) {
                    message.updateWithBinary(body)
                } else {
                    message.updateWithJson(JSONObject(String(body)))
                }
            }
            Resource.success(message)
        } catch (e: IOException) {
            LogUtils.e(TAG, "${message.api()} failed: ${e.message}")
            Resource.error(NetworkException(message.api(), e.message), message)
        } catch (e: Exception) {
            LogUtils.e(TAG, "${message.api()} failed: $e")
            Resource.error(e, message)
        }
    }

    private fun buildRequest(message: APIDefinition): Request {
        val base = AppContext.getConfig("SERVER_URL").trimEnd('/')
        if (base.isEmpty()) throw NetworkException(message.api(), "SERVER_URL is not set")
        val url = "$base/${message.api().trimStart('/')}".toHttpUrl()
        val params = message.getParams().orEmpty().filterValues { it != null }
        val files = message.getFiles().orEmpty()
        val builder = Request.Builder()
        val method = message.methods().firstOrNull()?.lowercase() ?: "get"
        if (method == "get") {
            val urlBuilder = url.newBuilder()
            params.forEach { (key, value) -> urlBuilder.addQueryParameter(key, paramText(value)) }
            builder.url(urlBuilder.build()).get()
        } else {
            val body = if (files.isEmpty()) {
                FormBody.Builder().apply {
                    params.forEach { (key, value) -> add(key, paramText(value)) }
                }.build()
            } else {
                MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    params.forEach { (key, value) -> addFormDataPart(key, paramText(value)) }
                    files.forEach { (key, file) ->
                        addFormDataPart(key, file.name, file.asRequestBody(mediaType(file)))
                    }
                }.build()
            }
            builder.url(url).method(method.uppercase(), body)
        }
        builder.header(KEY_DEVICE_ID, PersistData.getDeviceId())
        if (message.needAuth() || message.mustAuth()) {
            val userId = RouteRequest<Long>(UrlNetwork.URL_GET_USER_ID).toResult() ?: 0L
            if (userId != 0L) builder.header(KEY_USER_ID, userId.toString())
            val token = GetAccessTokenRequest().toResult()
            if (!token.isNullOrEmpty()) builder.header(KEY_ACCESS_TOKEN, token)
        }
        return builder.build()
    }

    private fun paramText(value: Any?): String = when (value) {
        is Map<*, *> -> JSONObject(value).toString()
        is Collection<*> -> JSONArray(value).toString()
        is Array<*> -> JSONArray(value.toList()).toString()
        else -> value.toString()
    }

    private fun mediaType(file: File) = when (file.extension.lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        else -> "application/octet-stream"
    }.toMediaType()
}
