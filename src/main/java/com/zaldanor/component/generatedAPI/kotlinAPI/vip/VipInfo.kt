/*
 * Wraps the user's VIP level: the JSON constructor reads the integer vip_level through
 * VipLevel.fromValue, getJsonMap writes the level's value, and clone copies it onto a new
 * instance.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.vip

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.VipLevel
import java.io.Serializable
import org.json.JSONObject

/** The user's VIP card as the server keeps it. */
class VipInfo(private val unused: Int = 0) : APIModelBase<VipInfo>(), Serializable, Cloneable {
    /**
     * NONE only until the JSON constructor or cloneTo sets it; the JSON path refuses a missing or
     * null vip_level with ParameterCheckFailException.
     */
    var vipLevel: VipLevel = VipLevel.NONE

    constructor(obj: JSONObject) : this() {
        if (!obj.has("vip_level") || obj.isNull("vip_level")) {
            throw ParameterCheckFailException("vipLevel is missing in model VipInfo")
        }
        vipLevel = VipLevel.fromValue(obj.getInt("vip_level"))
    }

    override fun clone(): Any {
        val result = VipInfo()
        cloneTo(result)
        return result
    }

    override fun cloneTo(o: Any?) {
        val result = o as VipInfo
        super.cloneTo(result)
        result.vipLevel = vipLevel
    }

    override fun getJsonMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["vip_level"] = vipLevel.value
        return map
    }
}
