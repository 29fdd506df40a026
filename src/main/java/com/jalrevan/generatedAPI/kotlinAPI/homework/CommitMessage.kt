/*
 * Describes the authenticated, HTTPS-only POST to v3/homework/commit. The caller sets record,
 * getParams sends it under "record", and after the call updateWithJson builds record1 from the
 * reply and stamps _response_at. record1 is lateinit, so it holds a value only after a successful
 * updateWithJson, and equals and hashCode read it. requestEquals compares the request side alone,
 * so two messages with the same record match there whatever their replies were.
 */
package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Commit: POST v3/homework/commit
 * Commit
 */
data class CommitMessage(
    var record: Record,
) : APIBase(), APIDefinition, Serializable {
    /**
     * Filled only by updateWithJson from the reply's "record1" key; it stays unset until then.
     */
    lateinit var record1: Record

    override fun needAuth(): Boolean {
        return true
    }

    override fun mustAuth(): Boolean {
        return true
    }

    override fun methods(): Array<String> {
        return arrayOf("post")
    }

    override fun forceHttps(): Boolean {
        return true
    }

    override fun api(): String {
        return CommitMessage.api
    }

    override fun getParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        // The record is sent as its JSON map rather than as the object itself.
        map["record"] = record.getJsonMap()
        return map
    }

    override fun getFiles(): Map<String, File> {
        return HashMap()
    }

    override fun binaryResponse(): Boolean {
        return false
    }

    override fun updateWithJson(obj: JSONObject) {
        // An absent key and an explicit JSON null are both rejected before record1 or the
        // timestamp change.
        if (!obj.has("record1") || obj.isNull("record1")) {
            throw ParameterCheckFailException("record1 is missing in api Commit")
        }
        var ret = obj.get("record1")
        // An empty JSON array counts as an empty object, so "record1": [] becomes Record({}); a
        // non-empty array still fails the cast below with ClassCastException.
        if ((ret is JSONArray) && ret.length() == 0) {
            ret = JSONObject()
        }
        val tmp = ret as JSONObject
        record1 = Record(tmp)
        // Stamped only after record1 is built, so a failed parse leaves the earlier timestamp in
        // place.
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    companion object {
        val api: String
            get() = "v3/homework/commit"
    }

    override fun requestEquals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is CommitMessage) {
            return false
        }
        // Only the request field counts here; record1 is left out, unlike in equals.
        if (this.record != other.record) return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || (other !is CommitMessage)) {
            return false
        }
        if (record != other.record) return false
        if (record1 != other.record1) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + record.hashCode()
        result = 31 * result + record1.hashCode()
        return result
    }
}
