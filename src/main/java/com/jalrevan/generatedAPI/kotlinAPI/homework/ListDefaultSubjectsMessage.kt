/*
 * Describes one GET call to the v3/homework/list_default_subjects endpoint and also holds its
 * parsed reply. The only request input is the optional languageCode: getParams sends it, and
 * requestEquals compares requests by it alone. updateWithJson builds subjects from the response
 * and then sets _response_at. equals and hashCode also read subjects, so they need updateWithJson
 * to have run first.
 */
package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

data class ListDefaultSubjectsMessage(
    var languageCode : LanguageCode?) : APIBase(), APIDefinition, Serializable
{

    companion object {


         val api : String
            get() {
                return "v3/homework/list_default_subjects"
            }



    }






    // Assigned only in updateWithJson. Because it is lateinit, reading it before then throws.
    lateinit var subjects : List<Subject>



    override fun api() : String { return ListDefaultSubjectsMessage.api }

    override fun methods() : Array<String> { return arrayOf("get") }

    override fun mustAuth() : Boolean { return true}

    override fun needAuth() : Boolean { return true}

    override fun forceHttps() : Boolean { return true }

    override fun binaryResponse() : Boolean { return false }

    // A null languageCode leaves the map empty, so the parameter is left out rather than sent as
    // null.
    override fun getParams(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        languageCode?.let { map.put("language_code", it.value) }
        return map
    }

    override fun getFiles(): Map<String, File> {
        return HashMap()
    }

    // Unlike requestEquals, this also compares the parsed subjects, so two equal requests stop
    // being equal once their replies differ.
    override fun equals(other: Any?): Boolean {
        if (other is ListDefaultSubjectsMessage) {
            if (this.languageCode != other.languageCode) return false
            if (!this.subjects.equals(other.subjects)) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var hash = javaClass.hashCode()
        hash = hash * 31 + languageCode.hashCode()
        hash = hash * 31 + subjects.hashCode()
        return hash
    }

    // Reads no response data, so it can match a request that has not been answered yet.
    override fun requestEquals(request: Any?): Boolean {
        if (request == null) return false
        if (request !is ListDefaultSubjectsMessage) return false
        if (this.languageCode != request.languageCode) return false
        return true
    }

    override fun updateWithJson(obj: JSONObject) {
        // A missing or null subjects key fails the whole update. An empty array is accepted and
        // gives an empty list.
        if (!obj.has("subjects") || obj.isNull("subjects")) throw ParameterCheckFailException("subjects is missing in api ListDefaultSubjects")
        val subjects_obj = obj.getJSONArray("subjects")
        // A new list replaces any earlier result instead of being appended to.
        subjects = ArrayList<Subject>()
        // When the length is 0, 0..-1 is an empty range, so no element is read.
        for (i in 0..subjects_obj.length()-1) {
            var subjects_el_obj: Any? = subjects_obj.get(i)
            // an empty array element is treated as an empty object
            if (subjects_el_obj is JSONArray && subjects_el_obj.length() == 0) subjects_el_obj = JSONObject()
            val subjects_el = Subject(subjects_el_obj as JSONObject)
            (subjects as MutableList<Subject>).add(subjects_el)
        }
        // Reached only after every element has parsed into a Subject.
        this._response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }
    

}
