/*
 * Describes the POST that uploads a DeviceInfo, which getParams turns into its JSON map under
 * device_info. AppServer still parses the answer body as JSON, but nothing from it is kept;
 * updateWithJson only stamps the response time.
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
 * Request for v1/user/update_device_info: sends deviceInfo; the response carries nothing kept.
 */
data class UpdateDeviceInfoMessage(var deviceInfo: DeviceInfo) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v1/user/update_device_info"
    }

    override fun api(): String = UpdateDeviceInfoMessage.api

    override fun methods(): Array<String> = arrayOf("post")

    override fun mustAuth(): Boolean = false

    override fun needAuth(): Boolean = true

    override fun forceHttps(): Boolean = true

    override fun binaryResponse(): Boolean = false

    override fun getParams(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["device_info"] = deviceInfo.getJsonMap()
        return map
    }

    override fun getFiles(): Map<String, File> = HashMap()

    override fun requestEquals(other: Any?): Boolean {
        if (other !is UpdateDeviceInfoMessage) return false
        // DeviceInfo is a plain class without its own equals, so requests are compared by their
        // JSON maps: two infos with the same type, token and details match even as different
        // objects.
        return deviceInfo.getJsonMap() == other.deviceInfo.getJsonMap()
    }

    override fun updateWithJson(obj: JSONObject) {
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }
}
