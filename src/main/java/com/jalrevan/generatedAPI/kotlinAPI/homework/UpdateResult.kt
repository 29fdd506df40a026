/*
 * Holds one entry of the update reply, an update type paired with a last id, as parsed by
 * UpdateMessage from its results array. The JSON constructor requires both keys, while the no-arg
 * constructor leaves updateType unset until it is assigned. clone, getJsonMap, equals and hashCode
 * all read that field. getJsonMap and the companion helper turn entries back into key maps.
 */
package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.jalrevan.generatedAPI.kotlinAPI.enums.UpdateType
import java.io.Serializable
import org.json.JSONObject

data class UpdateResult(private val unused: Int = 0) : APIModelBase<UpdateResult>(), Serializable, Cloneable {
    
    /**
     * Accessing this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var updateType: UpdateType
    
    var lastId: Long = 0
    
    /**
     * A missing or JSON-null key fails with ParameterCheckFailException. last_id is read as a
     * Long, so values beyond Int range are kept intact.
     */
    constructor(obj: JSONObject) : this() {
        if (!obj.has("update_type") || obj.isNull("update_type")) {
            throw ParameterCheckFailException("updateType is missing in model UpdateResult")
        }
        updateType = UpdateType.fromValue(obj.getInt("update_type"))
        if (!obj.has("last_id") || obj.isNull("last_id")) {
            throw ParameterCheckFailException("lastId is missing in model UpdateResult")
        }
        lastId = obj.getLong("last_id")
    }
    
    override fun clone(): Any {
        // Builds an empty instance and lets cloneTo copy the base state plus both fields into it.
        var out = UpdateResult()
        this.cloneTo(out)
        return out
    }
    
    override fun cloneTo(another: Any?) {
        val out = another as UpdateResult
        super.cloneTo(out)
        out.updateType = cloneField(updateType)
        out.lastId = cloneField(lastId)
    }
    
    override fun getJsonMap(): Map<String, Any> {
        return getJsonMap(false)
    }
    
    fun getJsonMap(keepNull: Boolean): Map<String, Any> {
        var out = HashMap<String, Any>()
        out["update_type"] = updateType.value
        out["last_id"] = lastId
        return out
    }
    
    /**
     * Only the two fields count; the base state that cloneTo copies is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is UpdateResult) {
            return false
        }
        if (updateType != other.updateType) {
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
        result = 31 * result + lastId.hashCode()
        return result
    }
    
    companion object {
        fun getComponentTypes(): Map<String, Class<*>> {
            val componentTypes = HashMap<String, Class<*>>()
            return componentTypes
        }
        
        /**
         * Returns an empty list for null input, never null.
         */
        fun getUpdateResultJsonArrayMap(array: List<UpdateResult>?): List<Map<String, Any>> {
            var result = ArrayList<Map<String, Any>>()
            if (array != null) {
                result = ArrayList()
                for (updateResult in array) {
                    result.add(updateResult.getJsonMap())
                }
            }
            return result
        }
        
    }

}
