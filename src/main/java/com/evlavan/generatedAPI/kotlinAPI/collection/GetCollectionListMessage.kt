/*
 * Describes an authenticated GET call that lists collections, optionally narrowed by language and
 * country. getParams sends only the filters that are set. After the call, updateWithJson fills
 * collections from the response's collections array and stamps the response time. equals and
 * hashCode cover the filters and the received list, while requestEquals compares the filters
 * alone, so the same request matches before and after its response arrives.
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

data class GetCollectionListMessage(var languageCode: LanguageCode?, var countryCode: String?) : APIBase(), APIDefinition, Serializable {
    companion object {
        val api: String get() = "v3/collection/get_collection_list"
    }

    /**
     * Set only by updateWithJson; reading it earlier throws UninitializedPropertyAccessException,
     * while equals and hashCode treat it as absent until then.
     */
    lateinit var collections: MutableList<Collection>

    override fun api(): String {
        return api
    }

    override fun binaryResponse(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetCollectionListMessage) {
            return false
        }
        if (languageCode != other.languageCode) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        // Maps an uninitialised list to null on either side, so two messages with no response yet
        // compare equal, and one with a response never equals one without.
        if ((if (this::collections.isInitialized) collections else null) != (if (other::collections.isInitialized) other.collections else null)) {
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
        // Unset filters are left out rather than sent as null; with both null the map is empty.
        // The language goes out as the enum's value property.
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
        result = result * 31 + (languageCode?.hashCode() ?: 0)
        result = result * 31 + (countryCode?.hashCode() ?: 0)
        // Adds 0 while collections is uninitialised, matching how equals treats that state as
        // null.
        result = result * 31 + (if (this::collections.isInitialized) collections.hashCode() else 0)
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
        if (other !is GetCollectionListMessage) {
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
        return "GetCollectionListMessage(languageCode=${languageCode}, countryCode=${countryCode})"
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun updateWithJson(obj: JSONObject) {
        // A missing or null collections field fails the whole update before the list or
        // _response_at is touched, so earlier state is kept.
        if (!obj.has("collections") || obj.isNull("collections")) {
            throw ParameterCheckFailException("collections is missing in api GetCollectionList")
        } else {
            var array = obj.getJSONArray("collections")
            // A fresh list is assigned on every update, so entries from an earlier response never
            // mix with new ones.
            collections = mutableListOf()
            // For an empty array the range is 0..-1, which runs no iterations and leaves an empty
            // list.
            for (i in 0..(array.length() - 1)) {
                var temp = array.get(i)
                // An empty JSON array in place of an object becomes an empty object. Any other
                // non-object element makes the cast below throw ClassCastException, leaving
                // collections only partly filled.
                if (temp is JSONArray && temp.length() == 0) {
                    temp = JSONObject()
                }
                val entry = Collection(temp as JSONObject)
                this.collections.add(entry)
            }
        }
        _response_at = Date()
    }
}
