/*
 * Models one note, built from a JSON object and written back out as a key-value map. The
 * JSONObject constructor throws ParameterCheckFailException when note_id, created_at, is_deleted,
 * code or question_code is absent or null. text, image_url, redirect_image_url and updated_at may
 * be missing. Timestamps are seconds in JSON and milliseconds in Date, and they are converted in
 * both directions. clone starts from the no-argument Note() and fills it through cloneTo, which
 * runs the base class's cloneTo first.
 */
package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

/**
 * The default value makes Note() callable with no arguments. Both clone and the JSONObject
 * constructor, through this(), depend on that.
 */
data class Note(
        private val unused : Int = 0) : APIModelBase<Note>(), Serializable, Cloneable
{

    companion object {






        
        /**
         * Always returns a new, empty map.
         */
        fun getComponentTypes() : Map<String, Class<*>> {
            val map = HashMap<String, Class<*>>()
            
            return map
        }

        /**
         * A null list gives an empty result. Otherwise each note's jsonMap is added in list order.
         */
        fun getNoteJsonArrayMap(array: List<Note>?): List<Map<String, Any?>> {
            val jsonArray = ArrayList<Map<String, Any?>>()
            if (array != null) {
                jsonArray.clear()
                for (el in array) jsonArray.add(el.jsonMap)
            }
            return jsonArray
        }




    }





    // Stays 0 until the JSON constructor or cloneTo sets it.
    var noteId : Long = 0


    var text : String? = null


    var imageUrl : String? = null


    var redirectImageUrl : String? = null


    // Set only by the JSON constructor or cloneTo. On a bare Note(), reading it throws, and
    // getJsonMap, equals and hashCode all read it.
    lateinit var createdAt : Date


    var updatedAt : Date? = null


    var isDeleted : Boolean = false


    // Lateinit and required in JSON, like createdAt.
    lateinit var code : String


    lateinit var questionCode : String

    // Each key is checked before its getter, so an absent or null key gives
    // ParameterCheckFailException naming the field. Checks run in declaration order, so the first
    // missing required key is the one reported.
    constructor(obj: JSONObject) : this() { 
        if (!obj.has("note_id") || obj.isNull("note_id")) throw ParameterCheckFailException("noteId is missing in model Note")
        this.noteId = obj.getLong("note_id")
        // For an optional string, a missing or null key explicitly sets the field to null.
        if (obj.has("text") && !obj.isNull("text")) this.text = obj.getString("text")
        else this.text = null
        if (obj.has("image_url") && !obj.isNull("image_url")) this.imageUrl = obj.getString("image_url")
        else this.imageUrl = null
        if (obj.has("redirect_image_url") && !obj.isNull("redirect_image_url")) this.redirectImageUrl = obj.getString("redirect_image_url")
        else this.redirectImageUrl = null
        if (!obj.has("created_at") || obj.isNull("created_at")) throw ParameterCheckFailException("createdAt is missing in model Note")
        // JSON holds seconds and Date wants milliseconds, so 90 becomes 90000.
        this.createdAt = Date(obj.getLong("created_at")*1000)
        if (obj.has("updated_at") && !obj.isNull("updated_at")) this.updatedAt = Date(obj.getLong("updated_at")*1000)
        else this.updatedAt = null
        if (!obj.has("is_deleted") || obj.isNull("is_deleted")) throw ParameterCheckFailException("isDeleted is missing in model Note")
        this.isDeleted = parseBoolean(obj, "is_deleted")
        if (!obj.has("code") || obj.isNull("code")) throw ParameterCheckFailException("code is missing in model Note")
        this.code = obj.getString("code")
        if (!obj.has("question_code") || obj.isNull("question_code")) throw ParameterCheckFailException("questionCode is missing in model Note")
        this.questionCode = obj.getString("question_code")

    }

    // This form leaves null optional fields out of the map.
    override fun getJsonMap() : Map<String, Any?>  { return getJsonMap(false) }

    // When keepNull is true, null optional fields are written as explicit null entries. Required
    // fields are always written.
    fun getJsonMap(keepNull : Boolean) : Map<String, Any?>  {
        val map = HashMap<String, Any?>()
        map.put("note_id", this.noteId)
        val text = this.text
        if (text != null) map.put("text", text) else if (keepNull) map.put("text", null)
        val imageUrl = this.imageUrl
        if (imageUrl != null) map.put("image_url", imageUrl) else if (keepNull) map.put("image_url", null)
        val redirectImageUrl = this.redirectImageUrl
        if (redirectImageUrl != null) map.put("redirect_image_url", redirectImageUrl) else if (keepNull) map.put("redirect_image_url", null)
        // Integer division turns milliseconds into seconds and drops the sub-second part, so 90500
        // becomes 90.
        map.put("created_at", this.createdAt.time/1000)
        val updatedAt = this.updatedAt
        if (updatedAt != null) map.put("updated_at", updatedAt.time/1000) else if (keepNull) map.put("updated_at", null)
        // Written as 1 or 0, not as a JSON boolean.
        map.put("is_deleted", if (isDeleted) 1 else 0)
        map.put("code", this.code)
        map.put("question_code", this.questionCode)
        return map
    }

    // The nullable equals and != checks count two nulls as equal.
    override fun equals(other: Any?): Boolean {
        if (other is Note) {
            if (!this.noteId.equals(other.noteId)) return false
            if (!this.text.equals(other.text)) return false
            if (!this.imageUrl.equals(other.imageUrl)) return false
            if (!this.redirectImageUrl.equals(other.redirectImageUrl)) return false
            if (!this.createdAt.equals(other.createdAt)) return false
            if (this.updatedAt != other.updatedAt) return false
            if (!this.isDeleted.equals(other.isDeleted)) return false
            if (!this.code.equals(other.code)) return false
            if (!this.questionCode.equals(other.questionCode)) return false
            return true
        }
        return false
    }

    // Starts from the class hash and folds in each field with multiplier 31, in the order equals
    // checks them. A null field adds 0.
    override fun hashCode(): Int {
        var hash = javaClass.hashCode()
        hash = hash*31 + noteId.hashCode()
        hash = hash*31 + text.hashCode()
        hash = hash*31 + imageUrl.hashCode()
        hash = hash*31 + redirectImageUrl.hashCode()
        hash = hash*31 + createdAt.hashCode()
        hash = hash*31 + updatedAt.hashCode()
        hash = hash*31 + isDeleted.hashCode()
        hash = hash*31 + code.hashCode()
        hash = hash*31 + questionCode.hashCode()
        return hash
    }

    // If obj is not a Note, the cast throws before anything is copied. A null optional field stays
    // null without calling cloneField.
    override fun cloneTo(obj: Any?) {
        val r = obj as Note
        super.cloneTo(obj)
        r.noteId = this.cloneField(this.noteId)
        r.text = this.text?.let(this::cloneField)
        r.imageUrl = this.imageUrl?.let(this::cloneField)
        r.redirectImageUrl = this.redirectImageUrl?.let(this::cloneField)
        r.createdAt = this.cloneField(this.createdAt)
        r.updatedAt = this.updatedAt?.let(this::cloneField)
        r.isDeleted = this.cloneField(this.isDeleted)
        r.code = this.cloneField(this.code)
        r.questionCode = this.cloneField(this.questionCode)
    }

    // Note() leaves createdAt, code and questionCode unset, so this note must have them set, or
    // cloneTo throws when it reads them.
    public override fun clone() : Any {
        val obj = Note()
        this.cloneTo(obj)
        return obj
    }



    

}
