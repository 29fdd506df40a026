/*
 * Describes one authenticated POST call that deletes a collection by its numeric id. getParams
 * turns collectionId into the single collection_id parameter, and the method, HTTPS and auth
 * settings are fixed values. Nothing is read from the response: updateWithJson only stamps the
 * response time, and binary responses are refused.
 */
package com.evlavan.generatedAPI.kotlinAPI.collection

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import org.json.JSONObject
import java.io.File
import java.io.Serializable
import java.util.Date

data class DeleteCollectionByIdMessage(var collectionId: Int) : APIBase(), APIDefinition, Serializable {
    companion object {
        val api: String get() = "v3/collection/delete_collection_by_id"
    }

    override fun api(): String {
        return api
    }

    override fun binaryResponse(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is DeleteCollectionByIdMessage) {
            return false
        }
        return collectionId == other.collectionId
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
        map["collection_id"] = collectionId
        return map
    }

    /**
     * Starts from the class's hash, so another message type holding the same id is unlikely to
     * collide; for example, id 7 gives classHash * 31 + 7, since an Int hashes to itself.
     */
    override fun hashCode(): Int {
        var result = this::class.java.hashCode()
        result = result * 31 + collectionId.hashCode()
        return result
    }

    override fun methods(): Array<String> {
        return arrayOf("post")
    }

    override fun mustAuth(): Boolean {
        return true
    }

    override fun needAuth(): Boolean {
        return true
    }

    /**
     * Same test as equals, because this message keeps no response field that equals would also
     * compare.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is DeleteCollectionByIdMessage) {
            return false
        }
        return collectionId == other.collectionId
    }

    override fun toString(): String {
        return "DeleteCollectionByIdMessage(collectionId=${collectionId})"
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    /**
     * Reads nothing from obj, so any JSON body, empty included, is accepted.
     */
    override fun updateWithJson(obj: JSONObject) {
        _response_at = Date()
    }
}
