/*
 * Tells AppServer how to send the startup call: POST over HTTPS with one app_version form field.
 * needAuth is true and mustAuth false, so AppServer adds the stored user id and token headers only
 * when it has them. user, accessToken and clientConfig stay null until updateWithJson parses a 2xx
 * answer.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.bean.ClientConfig
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONObject

/**
 * Request for v3/user/init, sent at each start: sends appVersion; the response gives the install's
 * user with its access token, and the client config for that version.
 */
data class InitMessage(var appVersion: String) : APIBase(), APIDefinition, Serializable {

    var user: User? = null
    var accessToken: String? = null
    var clientConfig: ClientConfig? = null

    companion object {
        val api: String
            get() = "v3/user/init"
    }

    override fun api(): String = InitMessage.api

    override fun methods(): Array<String> = arrayOf("post")

    override fun mustAuth(): Boolean = false

    override fun needAuth(): Boolean = true

    override fun forceHttps(): Boolean = true

    override fun binaryResponse(): Boolean = false

    override fun getParams(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["app_version"] = appVersion
        return map
    }

    override fun getFiles(): Map<String, File> = HashMap()

    override fun requestEquals(other: Any?): Boolean {
        if (other !is InitMessage) return false
        // Only appVersion is compared, the same field the data class's generated equals uses,
        // since the response fields sit outside the constructor.
        return appVersion == other.appVersion
    }

    override fun updateWithJson(obj: JSONObject) {
        // getJSONObject and getString throw JSONException when the key is missing; AppServer
        // returns that as an error Resource.
        user = User(obj.getJSONObject("user"))
        accessToken = obj.getString("access_token")
        clientConfig = ClientConfig(obj.getJSONObject("client_config"))
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }
}
