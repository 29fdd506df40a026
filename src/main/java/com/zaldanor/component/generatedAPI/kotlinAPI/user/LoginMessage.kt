/*
 * Tells AppServer to POST login_method, sent as the LoginMethod's map, and the token over HTTPS.
 * needAuth and mustAuth are both false, so only the device id header goes with it. A successful
 * answer fills user and accessToken, which SetCompletedTaskHandler passes to
 * AppViewModel.keepUser.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONObject

/**
 * Request for v1/user/login: signs in with loginMethod, proven by token (a Google sign-in's id
 * token); the response carries the account's user and its access token.
 */
data class LoginMessage(var loginMethod: LoginMethod, var token: String) : APIBase(), APIDefinition, Serializable {
    /**
     * lateinit: reading user or accessToken before updateWithJson has filled it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User
    lateinit var accessToken: String

    companion object {
        val api: String
            get() = "v1/user/login"
    }

    override fun api(): String = LoginMessage.api

    override fun methods(): Array<String> = arrayOf("post")

    override fun mustAuth(): Boolean = false

    override fun needAuth(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun binaryResponse(): Boolean = false

    override fun getParams(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        // A map here, which AppServer's paramText sends as JSON text.
        map["login_method"] = loginMethod.getJsonMap()
        map["token"] = token
        return map
    }

    override fun getFiles(): Map<String, File> = HashMap()

    override fun requestEquals(other: Any?): Boolean {
        if (other !is LoginMessage) return false
        return loginMethod == other.loginMethod && token == other.token
    }

    override fun updateWithJson(obj: JSONObject) {
        if (!obj.has("user") || obj.isNull("user")) {
            throw ParameterCheckFailException("user is missing in api Login")
        }
        // user is set before access_token is checked, so an answer missing only the token still
        // throws, leaving user filled but _response_at unset.
        user = User(obj.getJSONObject("user"))
        if (!obj.has("access_token") || obj.isNull("access_token")) {
            throw ParameterCheckFailException("access_token is missing in api Login")
        }
        accessToken = obj.getString("access_token")
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }
}
