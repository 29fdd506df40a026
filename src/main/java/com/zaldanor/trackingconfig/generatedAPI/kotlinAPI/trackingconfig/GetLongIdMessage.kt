/*
 * Describes a parameterless GET to v1/trackingconfig/get_long_id that declares HTTPS and no auth
 * and reads a single long from the JSON reply. updateWithJson fills longId and stamps
 * _response_at, equality looks only at longId, and requestEquals treats any two instances as the
 * same request.
 */
package com.zaldanor.trackingconfig.generatedAPI.kotlinAPI.trackingconfig

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException

import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap

import org.json.JSONObject

/**
 * The unused field is never sent: getParams returns an empty map.
 */
data class GetLongIdMessage(
        //request fields
        private var unused: Int = 0
): APIBase(), APIDefinition, Serializable {
    //response fields
    var longId: Long = 0

    companion object {
        fun getApi() = "v1/trackingconfig/get_long_id"
    }

    override fun methods() = arrayOf("get")
    override fun api(): String = getApi()
    override fun forceHttps() = true
    override fun mustAuth() = false
    override fun needAuth() = false
    override fun binaryResponse() = false
    override fun getFiles() = HashMap<String, File>()
    override fun updateWithBinary(response: ByteArray) {
        // Always throws, matching binaryResponse returning false.
        throw ParameterCheckFailException("this message does not have binary response")
    }
    override fun getParams(): Map<String, Any> {
        return HashMap<String, Any>()
    }
    override fun updateWithJson(obj: JSONObject) {
        // A missing or JSON-null longId throws before any assignment, so longId and _response_at
        // keep their earlier values.
        if (!obj.has("longId") || obj.isNull("longId")) throw ParameterCheckFailException("longId is missing in api GetLongId")
        this.longId = obj.getLong("longId")
        _response_at= Date()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetLongIdMessage) return false
        // Only longId is compared; the unused field is ignored.
        return other.longId == this.longId
    }

    override fun requestEquals(other: Any?): Boolean {
        if (other == null || other !is GetLongIdMessage) return false
        // With no parameters sent, every instance asks for the same request.
        return true
    }

    override fun hashCode(): Int {
        // Uses the class hash and longId, so messages that are equal by longId hash alike.
        return this.javaClass.hashCode() * 31 + this.longId.hashCode()
    }

}
