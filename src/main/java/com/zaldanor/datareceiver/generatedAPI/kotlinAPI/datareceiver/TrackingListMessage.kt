/*
 * Describes a POST request to the v1/datareceiver/tracking_list endpoint that sends one string
 * field, data, over HTTPS without authentication, expects a JSON reply, and compares messages only
 * by that field.
 */
package com.zaldanor.datareceiver.generatedAPI.kotlinAPI.datareceiver

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

data class TrackingListMessage (
    protected open var data: String,
): APIBase(), APIDefinition, Serializable {

    override fun binaryResponse(): Boolean = false

    override fun methods(): Array<String> = arrayOf(
        "post"
    )

    override fun api(): String = "v1/datareceiver/tracking_list"

    override fun mustAuth(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun needAuth(): Boolean = false

    override fun updateWithJson(obj: JSONObject) {
        
        // The JSON body is not read; handling a reply only stamps _response_at with the current
        // time.
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        // Any binary reply is rejected, which matches binaryResponse() returning false.
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        params["data"] = data
        return params
    }

    override fun getFiles(): Map<String, File> {
        return HashMap<String, File>()
    }

    override fun hashCode(): Int {
        // Seeding with the class hash and folding in data keeps hashCode consistent with equals,
        // which looks only at data.
        var result = javaClass.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is TrackingListMessage && data == other.data
    }

    /**
    * check if two message's request part are equal
    */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is TrackingListMessage) return false
        return data == other.data
    }

    companion object {
        
        /**
         * Exposes the same path as api() so callers can read it without building a message.
         */
        val api: String
            get() = "v1/datareceiver/tracking_list"
    }
}
