/*
 * Represents a CMS tag value that holds a single enum field, `type`. The JSON constructor reads
 * `type` from an integer key and rejects input where it is missing. `getJsonMap` writes it back as
 * that integer. `clone` and `cloneTo` copy it into a fresh instance, and equality and hashing
 * depend on `type` alone.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.CmsTagValueType
import org.json.JSONObject
import java.io.Serializable

// The constructor property only gives the data class a primary constructor; the model's data lives in `type`.
data class CmsTagValue(
    private var unused: Int = 0
) : APIModelBase<CmsTagValue>(), Serializable, Cloneable {
    /**
     * Reading `type` before the JSON constructor or `cloneTo` assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: CmsTagValueType

    override fun clone(): Any {
        // The no-argument constructor leaves `type` unassigned, so `cloneTo` must run before the
        // copy is used.
        val copy = CmsTagValue()
        cloneTo(copy)
        return copy
    }

    override fun cloneTo(o: Any?) {
        o as CmsTagValue
        super.cloneTo(o)
        o.type = cloneField(type as Enum<*>) as CmsTagValueType
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is CmsTagValue) {
            return false
        }
        return type == other.type
    }

    fun getJsonMap(keepNull: Boolean): MutableMap<String, Any?> {
        val m = HashMap<String, Any?>()
        m["type"] = type.value
        return m
    }

    override fun getJsonMap(): MutableMap<String, Any?> {
        return getJsonMap(false)
    }

    override fun hashCode(): Int {
        // Combines the class hash with `type`'s hash, consistent with `equals` comparing only
        // `type`.
        return javaClass.hashCode() * 31 + type.hashCode()
    }

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        // An absent key and an explicit JSON null both fail here.
        if (!obj.has("type") || obj.isNull("type")) {
            throw ParameterCheckFailException("type is missing in model CmsTagValue")
        }
        type = CmsTagValueType.fromValue(obj.getInt("type"))
    }

    companion object {
        fun getCmsTagValueJsonArrayMap(array: List<CmsTagValue>?)
                : MutableList<Map<String, Any?>> {
            // A null list yields an empty mutable list, never null.
            if (array == null) {
                return ArrayList<Map<String, Any?>>()
            }
            return array.map { it.getJsonMap() }.toMutableList()
        }

        /**
         * The getter builds a new empty map on every read.
         */
        val componentTypes: Map<String, Class<*>>
            get() = HashMap<String, Class<*>>()

    }
}
