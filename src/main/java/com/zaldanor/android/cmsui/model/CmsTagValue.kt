/*
 * Models a CMS tag value whose only serialized field is its type. The JSONObject constructor reads
 * the integer "type" and decodes it through CmsTagValueType.fromValue, and getJsonMap writes that
 * integer back. Equality and hashing depend only on type.
 */
package com.zaldanor.android.cmsui.model

import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class CmsTagValue(
    private var unused: Int = 0
) : Serializable, Cloneable {
    lateinit var type: CmsTagValueType

    companion object {
        /**
         * Builds one JSON map per element in input order; a null list yields an empty list.
         */
        fun getCmsTagValueJsonArrayMap(array: List<CmsTagValue>?): List<Map<String, Any?>> {
            return mutableListOf<Map<String, Any?>>().also {
                array?.forEach { i ->
                    it.add(i.getJsonMap())
                }
            }
        }

        fun getComponentTypes(): Map<String, Class<*>> {
            return mutableMapOf<String, Class<*>>().apply {
            }
        }
    }

    constructor(obj: JSONObject) : this() {
        // A missing key and an explicit JSON null are both rejected before any conversion.
        if (!obj.has("type") || obj.isNull("type")) {
            throw ParameterCheckFailException("type is missing in model CmsTagValue")
        }
        // An int outside the known codes is rejected by fromValue.
        type = CmsTagValueType.fromValue(obj.getInt("type"))
    }

    public override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        // Type must be set on both objects, since reading an unset lateinit type throws.
        return if (other == null || other !is CmsTagValue) false else this.type == other.type
    }

    @JvmOverloads
    fun getJsonMap(keepNull: Boolean = false): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            this["type"] = this@CmsTagValue.type.value
        }
    }

    override fun hashCode(): Int {
        // Only type is mixed in, matching equals, so equal values hash alike.
        var result = this::class.java.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
