/*
 * Describes an authenticated POST request to the delete-account endpoint that carries no
 * parameters or files and expects a JSON reply, not a binary one. On reply it only records the
 * response time.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

/**
 * A data class needs at least one constructor property, so unused fills that slot; equals and
 * hashCode are overridden and ignore it.
 */
data class DeleteAccountMessage(private val unused: Int = 0) : APIBase(), APIDefinition, Serializable {
    override fun getParams(): Map<String, Any> {
        val data = HashMap<String, Any>()
        return data
    }
    /**
     * With no parameters to compare, any two DeleteAccountMessage requests count as the same
     * request.
     */
    override fun requestEquals(m: Any?): Boolean {
        if (m is DeleteAccountMessage) {
            return true
        }
        return false
    }

    override fun binaryResponse(): Boolean {
        return false
    }

    override fun methods(): Array<String> {
        return arrayOf("post")
    }

    @Throws(Exception::class)
    override fun updateWithBinary(response: ByteArray) {
        // binaryResponse returns false, so a binary body is rejected here.
        throw ParameterCheckFailException("this message does not have binary response")
    }

    @Throws(Exception::class)
    override fun updateWithJson(resp: JSONObject) {
        // The JSON body is ignored; only the time of the reply is stored.
        _response_at = Date()
    }

    companion object {

        val api: String
            get() {
                return "v3/user/delete_account"
            }
    }

    override fun api(): String {
        return DeleteAccountMessage.api
    }

    override fun mustAuth(): Boolean {
        return true
    }

    override fun needAuth(): Boolean {
        return true
    }

    override fun forceHttps(): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other is DeleteAccountMessage
    }

    override fun hashCode(): Int {
        // Hashing by class keeps hashCode consistent with equals, which matches every instance.
        return javaClass.hashCode()
    }

    override fun getFiles(): Map<String, File> {
        return HashMap()
    }
}
