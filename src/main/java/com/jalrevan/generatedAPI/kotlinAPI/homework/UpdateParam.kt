/*
 * Holds one entry of the update request: an update type, a last-updated time and a last id. It can
 * be built from JSON, where all three keys are required and the time arrives in epoch seconds, or
 * created empty and then filled by assignment. getJsonMap writes the same keys back with the time
 * again in seconds. The companion helper maps a list of entries to the list of key maps that
 * UpdateMessage sends as update_params.
 */
package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.jalrevan.generatedAPI.kotlinAPI.enums.UpdateType
import java.io.Serializable
import java.util.Date
import org.json.JSONObject

data class UpdateParam(private val unused: Int = 0) : APIModelBase<UpdateParam>(), Serializable, Cloneable {
    
    /**
     * Reading this before it is assigned, as on a bare UpdateParam(), throws
     * UninitializedPropertyAccessException, which also affects getJsonMap, equals and hashCode.
     */
    lateinit var updateType: UpdateType
    
    lateinit var lastUpdatedAt: Date
    
    var lastId: Long = 0
    
    /**
     * Each key is checked for both absence and JSON null before it is read, and the first missing
     * one aborts with ParameterCheckFailException.
     */
    constructor(obj: JSONObject) : this() {
        if (!obj.has("update_type") || obj.isNull("update_type")) {
            throw ParameterCheckFailException("updateType is missing in model UpdateParam")
        }
        updateType = UpdateType.fromValue(obj.getInt("update_type"))
        if (!obj.has("last_updated_at") || obj.isNull("last_updated_at")) {
            throw ParameterCheckFailException("lastUpdatedAt is missing in model UpdateParam")
        }
        // Converts seconds to milliseconds: 1500 becomes Date(1500000).
        lastUpdatedAt = Date(obj.getLong("last_updated_at") * 1000L)
        if (!obj.has("last_id") || obj.isNull("last_id")) {
            throw ParameterCheckFailException("lastId is missing in model UpdateParam")
        }
        lastId = obj.getLong("last_id")
    }
    
    override fun clone(): Any {
        // Starts from the no-arg constructor, then cloneTo copies the base state and all three
        // fields.
        var out = UpdateParam()
        this.cloneTo(out)
        return out
    }
    
    override fun cloneTo(another: Any?) {
        val out = another as UpdateParam
        super.cloneTo(out)
        out.updateType = cloneField(updateType)
        out.lastUpdatedAt = cloneField(lastUpdatedAt)
        out.lastId = cloneField(lastId)
    }
    
    override fun getJsonMap(): Map<String, Any> {
        return getJsonMap(false)
    }
    
    fun getJsonMap(keepNull: Boolean): Map<String, Any> {
        var out = HashMap<String, Any>()
        out["update_type"] = updateType.value
        // Converts back to seconds by integer division: 1500999 ms becomes 1500, so sub-second
        // precision is lost in a round trip.
        out["last_updated_at"] = lastUpdatedAt.time / 1000
        out["last_id"] = lastId
        return out
    }
    
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is UpdateParam) {
            return false
        }
        if (updateType != other.updateType) {
            return false
        }
        if (lastUpdatedAt != other.lastUpdatedAt) {
            return false
        }
        if (lastId != other.lastId) {
            return false
        }
        return true
    }
    
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + updateType.hashCode()
        result = 31 * result + lastUpdatedAt.hashCode()
        result = 31 * result + lastId.hashCode()
        return result
    }
    
    companion object {
        fun getComponentTypes(): Map<String, Class<*>> {
            val componentTypes = HashMap<String, Class<*>>()
            return componentTypes
        }
        
        /**
         * A null list gives an empty list rather than null, so getParams always has a value to put
         * under update_params.
         */
        fun getUpdateParamJsonArrayMap(array: List<UpdateParam>?): List<Map<String, Any>> {
            var result = ArrayList<Map<String, Any>>()
            if (array != null) {
                result = ArrayList()
                for (param in array) {
                    result.add(param.getJsonMap())
                }
            }
            return result
        }
        
    }

}
