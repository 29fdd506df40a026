/*
 * Parses an item image from server JSON, failing with ParameterCheckFailException when image_url
 * is absent or null. It copies itself through clone and cloneTo, and getJsonMap writes the value
 * back under the key the constructor reads.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.item

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

/** An image of an item, as the server stores it. */
class ItemImage(private val unused: Int = 0) : APIModelBase<ItemImage>(), Serializable, Cloneable {
    lateinit var imageUrl: String

    constructor(obj: JSONObject) : this() {
        // has alone is not enough: getString would turn a JSON null into the text "null".
        if (!obj.has("image_url") || obj.isNull("image_url")) {
            throw ParameterCheckFailException("imageUrl is missing in model ItemImage")
        }
        imageUrl = obj.getString("image_url")
    }

    override fun clone(): Any {
        // The empty instance has imageUrl unset until cloneTo fills it.
        val result = ItemImage()
        cloneTo(result)
        return result
    }

    override fun cloneTo(o: Any?) {
        val result = o as ItemImage
        super.cloneTo(result)
        result.imageUrl = cloneField(imageUrl)
    }

    override fun getJsonMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["image_url"] = imageUrl
        return map
    }
}
