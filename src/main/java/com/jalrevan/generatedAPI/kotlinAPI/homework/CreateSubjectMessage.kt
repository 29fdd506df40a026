/*
 * Describes the authenticated, HTTPS-only POST to v3/homework/create_subject. The caller gives the
 * subject name, getParams sends it under "name", and updateWithJson reads the created subject from
 * the reply's "subject" key into the lateinit subject field, then records _response_at.
 * requestEquals matches messages by name alone, while equals and hashCode also read subject and so
 * need the reply to have been parsed first.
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
 * CreateSubject: POST v3/homework/create_subject
 * CreateSubject
 */
data class CreateSubjectMessage(
    var name: String,
) : APIBase(), APIDefinition, Serializable {
    /**
     * Holds the server's created subject; it is assigned only in updateWithJson.
     */
    lateinit var subject: Subject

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
        return CreateSubjectMessage.api
    }

    override fun getParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        // The name is the request's only parameter and is sent as a plain string.
        map["name"] = name
        return map
    }

    override fun getFiles(): Map<String, File> {
        return HashMap()
    }

    override fun binaryResponse(): Boolean {
        return false
    }

    override fun updateWithJson(obj: JSONObject) {
        // Missing or null "subject" aborts parsing, leaving subject and the timestamp as they
        // were.
        if (!obj.has("subject") || obj.isNull("subject")) {
            throw ParameterCheckFailException("subject is missing in api CreateSubject")
        }
        var ret = obj.get("subject")
        // "subject": [] is parsed as if it were {}, giving Subject({}); any other non-object value
        // makes the cast throw.
        if ((ret is JSONArray) && ret.length() == 0) {
            ret = JSONObject()
        }
        val tmp = ret as JSONObject
        subject = Subject(tmp)
        // Set last, after Subject(tmp) has succeeded.
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    companion object {
        val api: String
            get() = "v3/homework/create_subject"
    }

    override fun requestEquals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is CreateSubjectMessage) {
            return false
        }
        // Two requests for the same name are equal here even if their replies differ.
        if (this.name != other.name) return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || (other !is CreateSubjectMessage)) {
            return false
        }
        if (name != other.name) return false
        if (subject != other.subject) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + subject.hashCode()
        return result
    }
}
