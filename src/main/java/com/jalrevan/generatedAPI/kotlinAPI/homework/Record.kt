/*
 * Wraps two optional lists, homework items and subjects, parsed from the JSON keys homework_list
 * and subjects. Each list is null when its key is missing or JSON null. That null is kept through
 * cloning, equality, hashing and serialization, where it stays distinct from an empty list. The
 * Homework and Subject constructors build the elements, and their companion helpers serialize
 * them.
 */
package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIModelBase
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class Record(private val unused: Int = 0): APIModelBase<Record>(), Serializable, Cloneable {
    var homeworkList: MutableList<Homework>? = null

    var subjects: MutableList<Subject>? = null

    /**
     * Nothing here throws ParameterCheckFailException. A key that is present but not an array
     * still makes getJSONArray throw JSONException.
     */
    constructor(obj : JSONObject) : this() {
        if (obj.has("homework_list") && !obj.isNull("homework_list")) {
            val array = obj.getJSONArray("homework_list")
            homeworkList = ArrayList<Homework>()
            var index1 = 0
            while (index1 < array.length()) {
                var object2 = array.get(index1)
                // An empty JSON array element is swapped for an empty object so that the cast
                // succeeds. Any other non-object element makes the cast throw ClassCastException.
                if (object2 is JSONArray && object2.length() == 0) {
                    object2 = JSONObject()
                }
                homeworkList!!.add(Homework(object2 as JSONObject))
                index1++
            }
        } else {
            homeworkList = null
        }
        if (obj.has("subjects") && !obj.isNull("subjects")) {
            val array = obj.getJSONArray("subjects")
            subjects = ArrayList<Subject>()
            var index1 = 0
            while (index1 < array.length()) {
                var object2 = array.get(index1)
                if (object2 is JSONArray && object2.length() == 0) {
                    object2 = JSONObject()
                }
                subjects!!.add(Subject(object2 as JSONObject))
                index1++
            }
        } else {
            subjects = null
        }
    }

    override fun clone(): Any {
        val newSelf = Record()
        cloneTo(newSelf)
        return newSelf
    }

    override fun cloneTo(o: Any?) {
        val newSelf = o as Record
        super.cloneTo(newSelf)
        // Null is copied as null, so a clone of a Record without homework also has a null list,
        // not an empty one.
        if (homeworkList == null) {
            newSelf.homeworkList = null
        } else {
            // A fresh list is built and each element passes through cloneField, so the clone does
            // not share the list object with the source.
            newSelf.homeworkList = ArrayList()
            for (homeworkListItem in homeworkList!!) {
                newSelf.homeworkList!!.add(cloneField(homeworkListItem))
            }
        }
        if (subjects == null) {
            newSelf.subjects = null
        } else {
            newSelf.subjects = ArrayList()
            for (subjectsItem in subjects!!) {
                newSelf.subjects!!.add(cloneField(subjectsItem))
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Record) {
            return false
        }
        // Because whole lists are compared, a null list and an empty list are unequal.
        if (homeworkList != other.homeworkList) {
            return false
        }
        if (subjects != other.subjects) {
            return false
        }
        return true
    }

    override fun getJsonMap(): Map<String, Any?> {
        return getJsonMap(false)
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        // A null list is left out unless keepNull is true. A non-null list is passed to
        // Homework.getHomeworkJsonArrayMap even when it is empty.
        if (homeworkList != null) {
            map["homework_list"] = Homework.getHomeworkJsonArrayMap(homeworkList!!)
        } else if (keepNull) {
            map["homework_list"] = null
        }
        if (subjects != null) {
            map["subjects"] = Subject.getSubjectJsonArrayMap(subjects!!)
        } else if (keepNull) {
            map["subjects"] = null
        }
        return map
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        // A null list adds 0 while an empty list adds 1, its List hashCode, so the two cases hash
        // differently.
        result = 31 * result + ((homeworkList?.hashCode()) ?: 0)
        result = 31 * result + ((subjects?.hashCode()) ?: 0)
        return result
    }

    companion object {
        fun getComponentTypes() : Map<String, Class<*>?> {
            val map = HashMap<String, Class<*>?>()
            // Keys are the Kotlin property names, for example homeworkList rather than
            // homework_list.
            map["homeworkList"] = Homework::class.java
            map["subjects"] = Subject::class.java
            return map
        }
        fun getRecordJsonArrayMap(array: List<Record>?): List<Map<String, Any?>> {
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
