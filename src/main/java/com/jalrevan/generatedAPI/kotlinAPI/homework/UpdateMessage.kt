/*
 * Describes a request to the v3/homework/update endpoint that sends a list of UpdateParam entries
 * and fills six nullable response lists from the JSON reply. getParams turns updateParams into a
 * list of key maps under update_params, using UpdateParam's companion helper. updateWithJson then
 * reads the arrays homework_list, papers, questions, notes, subjects and results, each into a
 * fresh list, and stamps _response_at once all six have parsed. The request requires auth, allows
 * only the get method, forces HTTPS and rejects binary replies. equals and hashCode cover both
 * request and response fields, while requestEquals compares only updateParams.
 */
package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor value is the only request input; the six lists below stay null until
 * updateWithJson runs, and each call replaces them rather than merging into them.
 */
data class UpdateMessage(var updateParams: List<UpdateParam>) : APIBase(), APIDefinition, Serializable {
    
    var homeworkList: List<Homework>? = null
    
    var papers: List<Paper>? = null
    
    var questions: List<Question>? = null
    
    var notes: List<Note>? = null
    
    var subjects: List<Subject>? = null
    
    /**
     * Each entry pairs an update type with a last id, in the same shape UpdateResult parses.
     */
    var results: List<UpdateResult>? = null
    
    override fun mustAuth(): Boolean { return true }
    
    override fun needAuth(): Boolean { return true }
    
    /**
     * There are no upload parts, so this returns a new empty map on every call.
     */
    override fun getFiles(): Map<String, File> {
        var params = HashMap<String, File>()
        return params
    }
    
    /**
     * Example: two params yield update_params as a list of two maps, each with update_type,
     * last_updated_at in whole seconds, and last_id.
     */
    override fun getParams(): Map<String, Any> {
        var params = HashMap<String, Any>()
        params["update_params"] = UpdateParam.getUpdateParamJsonArrayMap(updateParams)
        return params
    }
    
    override fun updateWithJson(obj: JSONObject) {
        // A missing key and an explicit JSON null both set the field to null, so null means
        // absent, while an empty array yields an empty list.
        if (obj.has("homework_list") && !obj.isNull("homework_list")) {
            var jTmphomeworkList = obj.getJSONArray("homework_list")
            val tmphomeworkList = ArrayList<Homework>()
            // The list is assigned to the field before it is filled. If an element fails to parse,
            // this field keeps the entries added so far, and the blocks below are skipped, leaving
            // their previous values.
            homeworkList = tmphomeworkList
            for (i in 0 until jTmphomeworkList.length()) {
                var jTmphomeworkListApply = jTmphomeworkList.get(i)
                // an empty array stands in for an empty object
                if (jTmphomeworkListApply is JSONArray && jTmphomeworkListApply.length() == 0) {
                    jTmphomeworkListApply = JSONObject()
                }
                // An element that is neither an object nor an empty array fails this cast with
                // ClassCastException.
                tmphomeworkList.add(Homework(jTmphomeworkListApply as JSONObject))
            }
        } else {
            homeworkList = null
        }
        // papers, questions, notes, subjects and results follow the same pattern, each independent
        // of the others.
        if (obj.has("papers") && !obj.isNull("papers")) {
            var jTmppapers = obj.getJSONArray("papers")
            val tmppapers = ArrayList<Paper>()
            papers = tmppapers
            for (i in 0 until jTmppapers.length()) {
                var jTmppapersApply = jTmppapers.get(i)
                if (jTmppapersApply is JSONArray && jTmppapersApply.length() == 0) {
                    jTmppapersApply = JSONObject()
                }
                tmppapers.add(Paper(jTmppapersApply as JSONObject))
            }
        } else {
            papers = null
        }
        if (obj.has("questions") && !obj.isNull("questions")) {
            var jTmpquestions = obj.getJSONArray("questions")
            val tmpquestions = ArrayList<Question>()
            questions = tmpquestions
            for (i in 0 until jTmpquestions.length()) {
                var jTmpquestionsApply = jTmpquestions.get(i)
                if (jTmpquestionsApply is JSONArray && jTmpquestionsApply.length() == 0) {
                    jTmpquestionsApply = JSONObject()
                }
                tmpquestions.add(Question(jTmpquestionsApply as JSONObject))
            }
        } else {
            questions = null
        }
        if (obj.has("notes") && !obj.isNull("notes")) {
            var jTmpnotes = obj.getJSONArray("notes")
            val tmpnotes = ArrayList<Note>()
            notes = tmpnotes
            for (i in 0 until jTmpnotes.length()) {
                var jTmpnotesApply = jTmpnotes.get(i)
                if (jTmpnotesApply is JSONArray && jTmpnotesApply.length() == 0) {
                    jTmpnotesApply = JSONObject()
                }
                tmpnotes.add(Note(jTmpnotesApply as JSONObject))
            }
        } else {
            notes = null
        }
        if (obj.has("subjects") && !obj.isNull("subjects")) {
            var jTmpsubjects = obj.getJSONArray("subjects")
            val tmpsubjects = ArrayList<Subject>()
            subjects = tmpsubjects
            for (i in 0 until jTmpsubjects.length()) {
                var jTmpsubjectsApply = jTmpsubjects.get(i)
                if (jTmpsubjectsApply is JSONArray && jTmpsubjectsApply.length() == 0) {
                    jTmpsubjectsApply = JSONObject()
                }
                tmpsubjects.add(Subject(jTmpsubjectsApply as JSONObject))
            }
        } else {
            subjects = null
        }
        if (obj.has("results") && !obj.isNull("results")) {
            var jTmpresults = obj.getJSONArray("results")
            val tmpresults = ArrayList<UpdateResult>()
            results = tmpresults
            for (i in 0 until jTmpresults.length()) {
                var jTmpresultsApply = jTmpresults.get(i)
                if (jTmpresultsApply is JSONArray && jTmpresultsApply.length() == 0) {
                    jTmpresultsApply = JSONObject()
                }
                tmpresults.add(UpdateResult(jTmpresultsApply as JSONObject))
            }
        } else {
            results = null
        }
        // This is reached only after all six lists parse; a throw above leaves the previous
        // timestamp in place.
        _response_at = Date()
    }
    
    override fun updateWithBinary(response: ByteArray) {
        // This always throws, matching binaryResponse() returning false, so replies must go
        // through updateWithJson.
        throw ParameterCheckFailException("this message does not have binary response")
    }
    
    override fun methods(): Array<String> { return arrayOf("get") }
    
    override fun forceHttps(): Boolean { return true }
    
    override fun binaryResponse() = false
    
    /**
     * Delegates to the companion, so the path is also available without an instance.
     */
    override fun api() = getApi()
    
    /**
     * Unlike requestEquals, this also compares the parsed response lists, so two identical
     * requests stop being equal once only one of them has been filled.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is UpdateMessage) return false
        if (updateParams != other.updateParams) return false
        if (homeworkList != other.homeworkList) return false
        if (papers != other.papers) return false
        if (questions != other.questions) return false
        if (notes != other.notes) return false
        if (subjects != other.subjects) return false
        if (results != other.results) return false
        return true
    }
    
    override fun hashCode(): Int {
        // Seeding with the class hash and folding with 31 keeps this consistent with equals; null
        // lists contribute 0.
        var result = javaClass.hashCode()
        result = 31 * result + updateParams.hashCode()
        result = 31 * result + (homeworkList?.hashCode() ?: 0)
        result = 31 * result + (papers?.hashCode() ?: 0)
        result = 31 * result + (questions?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (subjects?.hashCode() ?: 0)
        result = 31 * result + (results?.hashCode() ?: 0)
        return result
    }
    
    /**
     * Only the request input is compared and any response data is ignored, so a filled message
     * matches a fresh one built with the same params.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is UpdateMessage) {
            return false
        }
        if (updateParams != other.updateParams) {
            return false
        }
        return true
    }
    
    companion object {
        fun getApi() = "v3/homework/update"
        
    }

}
