/*
 * Models a collected item as two ids, built from a JSON object and turned back into a map under
 * the same snake_case keys. The JSON constructor requires collection_id and item_id and throws
 * ParameterCheckFailException if either is absent or null; the no-argument constructor leaves both
 * at 0. clone makes a fresh instance and fills it through cloneTo, which copies the base-class
 * state before the two ids.
 */
package com.evlavan.generatedAPI.kotlinAPI.collection

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

/** An item the user has collected. */
class Collection(private val unused: Int = 0) : APIModelBase<Collection>(), Serializable, Cloneable {
    var collectionId: Long = 0

    var itemId: Long = 0

    constructor(obj: JSONObject) : this() {
        if (!obj.has("collection_id") || obj.isNull("collection_id")) {
            throw ParameterCheckFailException("collectionId is missing in model Collection")
        }
        collectionId = obj.getLong("collection_id")
        if (!obj.has("item_id") || obj.isNull("item_id")) {
            throw ParameterCheckFailException("itemId is missing in model Collection")
        }
        itemId = obj.getLong("item_id")
    }

    override fun clone(): Any {
        val result = Collection()
        cloneTo(result)
        return result
    }

    override fun cloneTo(o: Any?) {
        val result = o as Collection
        super.cloneTo(result)
        result.collectionId = collectionId
        result.itemId = itemId
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Collection) return false
        return collectionId == other.collectionId && itemId == other.itemId
    }

    /**
     * Starts from the class's hash and mixes in only the two ids that equals compares, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + collectionId.hashCode()
        result = 31 * result + itemId.hashCode()
        return result
    }

    override fun getJsonMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["collection_id"] = collectionId
        map["item_id"] = itemId
        return map
    }
}
