/*
 * Describes an authenticated GET call that fetches one collection by item id, with optional
 * language and country filters. getParams always sends item_id and adds the filters only when they
 * are set. updateWithJson then stores the returned collection, or null when none is given, and
 * stamps the response time. equals and hashCode include the stored collection, while requestEquals
 * compares only the three request values.
 */
package com.evlavan.generatedAPI.kotlinAPI.collection

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.Serializable
import java.util.Date

data class GetCollectionMessage(var itemId: Long, var languageCode: LanguageCode?, var countryCode: String?) : APIBase(), APIDefinition, Serializable {
    companion object {
        val api: String get() = "v3/collection/get_collection"
    }

    /**
     * Stays null until a response carrying a collection field is applied, and is reset to null by
     * a response that lacks one.
     */
    var collection: Collection? = null

    override fun api(): String {
        return api
    }

    override fun binaryResponse(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetCollectionMessage) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        if (languageCode != other.languageCode) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        if (collection != other.collection) {
            return false
        }
        return true
    }

    override fun forceHttps(): Boolean {
        return true
    }

    override fun getFiles(): Map<String, File> {
        val map: MutableMap<String, File> = mutableMapOf()
        return map
    }

    override fun getParams(): Map<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf()
        // Always present. For example, itemId 42 with languageCode null and countryCode "US"
        // yields only item_id = 42L and country_code = "US".
        map["item_id"] = itemId
        if (languageCode != null) {
            map["language_code"] = languageCode!!.value
        }
        if (countryCode != null) {
            map["country_code"] = countryCode!!
        }
        return map
    }

    override fun hashCode(): Int {
        var result = this::class.java.hashCode()
        result = result * 31 + itemId.hashCode()
        result = result * 31 + (languageCode?.hashCode() ?: 0)
        result = result * 31 + (countryCode?.hashCode() ?: 0)
        // Adds 0 while no collection is stored, so a message's hash can change once updateWithJson
        // fills the field.
        result = result * 31 + (collection?.hashCode() ?: 0)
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
        if (other == null) {
            return false
        }
        if (other !is GetCollectionMessage) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        if (languageCode != other.languageCode) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "GetCollectionMessage(itemId=${itemId}, languageCode=${languageCode}, countryCode=${countryCode})"
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun updateWithJson(obj: JSONObject) {
        // Unlike the list call, a missing or null field is not an error here; it clears any
        // collection kept from an earlier response.
        if (!obj.has("collection") || obj.isNull("collection")) {
            this.collection = null
        } else {
            var temp = obj.get("collection")
            // An empty array is read as an empty object. Any other non-object value makes the cast
            // throw ClassCastException before _response_at is set.
            if (temp is JSONArray && temp.length() == 0) {
                temp = JSONObject()
            }
            this.collection = Collection(temp as JSONObject)
        }
        _response_at = Date()
    }
}
