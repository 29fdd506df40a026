/*
 * Parses a question record from JSON into typed fields, copies it field by field, and turns it
 * back into a map keyed by the same snake_case names. The Region and Note constructors build the
 * nested region and note objects. Timestamps travel as whole seconds in JSON but are kept as Date
 * in milliseconds. Every key except updated_at is required, so only the JSON constructor yields a
 * fully set object. clone, equals, hashCode and getJsonMap all read the lateinit fields, which
 * must be set first.
 */
package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

data class Question(private val unused: Int = 0): APIModelBase<Question>(), Serializable, Cloneable {
    var questionId: Long = 0

    /**
     * lateinit fields stay unset after the no-argument constructor. Reading one before the JSON
     * constructor or cloneTo assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var region: Region

    lateinit var createdAt: Date

    var updatedAt: Date? = null

    var isDeleted: Boolean = false

    lateinit var code: String

    lateinit var paperCode: String

    lateinit var subjectCode: String

    lateinit var notes: MutableList<Note>

    /**
     * Keys are checked in order. The first missing or JSON-null required key throws
     * ParameterCheckFailException, and the message names the Kotlin property, for example
     * questionId rather than question_id.
     */
    constructor(obj : JSONObject) : this() {
        if (obj.has("question_id") && !obj.isNull("question_id")) {
            questionId = obj.getLong("question_id")
        } else {
            throw ParameterCheckFailException("questionId is missing in model Question")
        }
        if (obj.has("region") && !obj.isNull("region")) {
            var object2 = obj.get("region")
            // An empty JSON array is treated as an empty object so that the cast below succeeds.
            // Any other non-object value, such as a non-empty array, makes the cast throw
            // ClassCastException.
            if (object2 is JSONArray && object2.length() == 0) {
                object2 = JSONObject()
            }
            region = Region(object2 as JSONObject)

        } else {
            throw ParameterCheckFailException("region is missing in model Question")
        }
        if (obj.has("created_at") && !obj.isNull("created_at")) {
            // JSON carries seconds and Date takes milliseconds, so a value of 90 becomes 90000 ms.
            createdAt = Date(obj.getLong("created_at") * 1000L)
        } else {
            throw ParameterCheckFailException("createdAt is missing in model Question")
        }
        // updated_at is the only optional key. If it is missing or null, updatedAt stays null.
        if (obj.has("updated_at") && !obj.isNull("updated_at")) {
            updatedAt = Date(obj.getLong("updated_at") * 1000L)
        } else {
            updatedAt = null
        }
        if (obj.has("is_deleted") && !obj.isNull("is_deleted")) {
            // parseBoolean decides how the raw value is read as a Boolean.
            isDeleted = parseBoolean(obj, "is_deleted")
        } else {
            throw ParameterCheckFailException("isDeleted is missing in model Question")
        }
        if (obj.has("code") && !obj.isNull("code")) {
            code = obj.getString("code")
        } else {
            throw ParameterCheckFailException("code is missing in model Question")
        }
        if (obj.has("paper_code") && !obj.isNull("paper_code")) {
            paperCode = obj.getString("paper_code")
        } else {
            throw ParameterCheckFailException("paperCode is missing in model Question")
        }
        if (obj.has("subject_code") && !obj.isNull("subject_code")) {
            subjectCode = obj.getString("subject_code")
        } else {
            throw ParameterCheckFailException("subjectCode is missing in model Question")
        }
        if (obj.has("notes") && !obj.isNull("notes")) {
            // getJSONArray throws JSONException if notes is present but not an array. An empty
            // array yields an empty list, which is accepted.
            val array = obj.getJSONArray("notes")
            notes = ArrayList<Note>()
            var index1 = 0
            while (index1 < array.length()) {
                var object3 = array.get(index1)
                if (object3 is JSONArray && object3.length() == 0) {
                    object3 = JSONObject()
                }
                notes.add(Note(object3 as JSONObject))
                index1++
            }
        } else {
            throw ParameterCheckFailException("notes is missing in model Question")
        }
    }

    override fun clone(): Any {
        val newSelf = Question()
        cloneTo(newSelf)
        return newSelf
    }

    /**
     * The target must be a Question, or the cast throws. super.cloneTo handles the base part
     * first, then each own field passes through cloneField. notes gets a fresh ArrayList filled
     * item by item, so the two objects do not share the list object.
     */
    override fun cloneTo(o: Any?) {
        val newSelf = o as Question
        super.cloneTo(newSelf)
        newSelf.questionId = cloneField(questionId)
        newSelf.region = cloneField(region)
        newSelf.createdAt = cloneField(createdAt)
        newSelf.updatedAt = if (updatedAt != null) cloneField(updatedAt!!) else null
        newSelf.isDeleted = cloneField(isDeleted)
        newSelf.code = cloneField(code)
        newSelf.paperCode = cloneField(paperCode)
        newSelf.subjectCode = cloneField(subjectCode)
        newSelf.notes = ArrayList()
        for (notesItem in notes) {
            newSelf.notes.add(cloneField(notesItem))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Question) {
            return false
        }
        if (questionId != other.questionId) {
            return false
        }
        if (region != other.region) {
            return false
        }
        if (createdAt != other.createdAt) {
            return false
        }
        if (updatedAt != other.updatedAt) {
            return false
        }
        if (isDeleted != other.isDeleted) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (paperCode != other.paperCode) {
            return false
        }
        if (subjectCode != other.subjectCode) {
            return false
        }
        if (notes != other.notes) {
            return false
        }
        return true
    }

    override fun getJsonMap(): Map<String, Any?> {
        return getJsonMap(false)
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["question_id"] = questionId
        map["region"] = region.getJsonMap()
        // Integer division drops the milliseconds, so a Date at 90999 ms is written as 90.
        map["created_at"] = createdAt.time / 1000L
        // A null updatedAt is left out unless keepNull is true, in which case the key is written
        // with a null value.
        if (updatedAt != null) {
            map["updated_at"] = updatedAt!!.time / 1000L
        } else if (keepNull) {
            map["updated_at"] = null
        }
        // Written as 1 or 0 rather than as a JSON boolean.
        map["is_deleted"] = (if (isDeleted) 1 else 0)
        map["code"] = code
        map["paper_code"] = paperCode
        map["subject_code"] = subjectCode
        map["notes"] = Note.getNoteJsonArrayMap(notes)
        return map
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + questionId.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + paperCode.hashCode()
        result = 31 * result + subjectCode.hashCode()
        result = 31 * result + notes.hashCode()
        return result
    }

    companion object {
        /**
         * Maps the property name notes to its element class Note.
         */
        fun getComponentTypes() : Map<String, Class<*>?> {
            val map = HashMap<String, Class<*>?>()
            map["notes"] = Note::class.java
            return map
        }
        fun getQuestionJsonArrayMap(array: List<Question>?): List<Map<String, Any?>> {
            var array2 = ArrayList<Map<String, Any?>>()
            if (array != null) {
                array2 = ArrayList()
                for (item in array) {
                    array2.add(item.getJsonMap())
                }
            }
            return array2
        }
    }
}
