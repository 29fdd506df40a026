/*
 * Describes a GET request to v3/vip/vip_card that is sent over HTTPS, requires auth, and carries
 * no parameters or files. updateWithJson parses the JSON reply into vipInfo and records when the
 * response arrived. equals and hashCode read vipInfo, so they need a parsed response first.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.vip

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException

import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

data class GetVipCardMessage(
    private val unused: Int = 0 //dummy property to make data class work
) : APIBase(), APIDefinition, Serializable {
    /**
     * Reading this before updateWithJson succeeds throws UninitializedPropertyAccessException.
     */
    lateinit var vipInfo: VipInfo

    companion object {
        fun getApi(): String {
            return "v3/vip/vip_card"
        }
    }

    override fun api(): String {
        return getApi()
    }

    override fun binaryResponse(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetVipCardMessage) return false
        if (this.vipInfo != other.vipInfo) {
            return false
        }
        return true
    }

    override fun forceHttps(): Boolean {
        return true
    }

    override fun getFiles(): MutableMap<String, File> {
        val files = HashMap<String, File>()
        
        return files
    }

    override fun getParams(): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        
        return params
    }

    override fun hashCode(): Int {
        var result = this.javaClass.hashCode()
        // Seeding with the class hash and folding in vipInfo by 31 keeps the hash consistent with
        // equals, which compares only vipInfo.
        result = result * 31 + vipInfo.hashCode()
        return result
    }

    override fun methods(): Array<String> {
        return arrayOf("get")
    }

    override fun mustAuth(): Boolean {
        return true
    }

    override fun needAuth(): Boolean {
        return true
    }

    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is GetVipCardMessage) return false
        // With no request parameters, any two instances describe the same request.
        return true
    }

    override fun toString(): String {
        return "GetVipCardMessage(unused=$unused)"
    }

    override fun updateWithBinary(response: ByteArray) {
        // binaryResponse returns false, so this path only rejects input.
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun updateWithJson(obj: JSONObject) {

        // An absent key and an explicit JSON null both end in the exception below.
        if (obj.has("vip_info") && !obj.isNull("vip_info")) {

            var obj_vip_info = obj.get("vip_info")
            // An empty array is treated as an empty object before building VipInfo; any other
            // non-object value fails the cast.
            if (obj_vip_info is JSONArray && obj_vip_info.length() == 0) {
                obj_vip_info = JSONObject()
            }
            this.vipInfo = VipInfo(obj_vip_info as JSONObject)

        } else {
            throw ParameterCheckFailException("vip_info is missing in api GetVipCard")
        }

        // Reached only once vipInfo is set, since the missing case throws first.
        this._response_at = Date()
    }

}
