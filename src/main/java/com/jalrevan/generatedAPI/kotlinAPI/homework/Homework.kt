/*
 * Holds one homework record read from a JSON object and turns it back into a map with the same
 * keys. The JSONObject constructor checks the keys one at a time and throws
 * ParameterCheckFailException at the first one that is missing or null; updated_at is the only
 * optional key. It turns second timestamps into Date and builds papers from the nested array.
 * cloneTo copies each field through cloneField into a new Homework with its own papers list.
 * getJsonMap reverses the parsing: dates go back to seconds and isDeleted to 1 or 0.
 */
package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.jalrevan.generatedAPI.kotlinAPI.enums.HomeworkType
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * The primary constructor leaves every lateinit field unset; clone and the JSON constructor both
 * start from it and must then assign each one.
 */
data class Homework(
    private var unused: Int=0,
) : APIModelBase<Homework>(), Serializable, Cloneable {
    /**
     * id of homework
     */
    var homeworkId: Long = 0

    /**
     * title of homework
     */
    lateinit var name: String

    /**
     * subject code
     */
    lateinit var subjectCode: String

    /**
     * homework type
     */
    lateinit var homeworkType: HomeworkType

    /**
     * created at
     */
    lateinit var createdAt: Date

    /**
     * updated at
     */
    var updatedAt: Date? = null

    /**
     * The deletion flag of the homework
     */
    var isDeleted: Boolean = false

    /**
     * homework code
     */
    lateinit var code: String

    /**
     * papers of homework
     */
    lateinit var papers: List<Paper>

    /**
     * Each required key is checked before it is read; the first absent or null key throws, and no
     * Homework is returned.
     */
    constructor(obj: JSONObject) : this() {
        if (!obj.has("homework_id") || obj.isNull("homework_id")) {
            throw ParameterCheckFailException("homeworkId is missing in model Homework")
        }
        homeworkId = obj.getLong("homework_id")
        if (!obj.has("name") || obj.isNull("name")) {
            throw ParameterCheckFailException("name is missing in model Homework")
        }
        name = obj.getString("name")
        if (!obj.has("subject_code") || obj.isNull("subject_code")) {
            throw ParameterCheckFailException("subjectCode is missing in model Homework")
        }
        subjectCode = obj.getString("subject_code")
        if (!obj.has("homework_type") || obj.isNull("homework_type")) {
            throw ParameterCheckFailException("homeworkType is missing in model Homework")
        }
        // homework_type arrives as an int and is mapped through HomeworkType.fromValue.
        homeworkType = HomeworkType.fromValue(obj.getInt("homework_type"))
        if (!obj.has("created_at") || obj.isNull("created_at")) {
            throw ParameterCheckFailException("createdAt is missing in model Homework")
        }
        // created_at is in seconds and Date wants milliseconds, so 1600000000 becomes
        // Date(1600000000000).
        createdAt = Date(obj.getLong("created_at") * 1000)
        // Unlike every other key, an absent or null updated_at is accepted and leaves updatedAt
        // null.
        if (obj.has("updated_at") && !obj.isNull("updated_at")) {
            updatedAt = Date(obj.getLong("updated_at") * 1000)
        } else {
            updatedAt = null
        }
        if (!obj.has("is_deleted") || obj.isNull("is_deleted")) {
            throw ParameterCheckFailException("isDeleted is missing in model Homework")
        }
        isDeleted = parseBoolean(obj, "is_deleted")
        if (!obj.has("code") || obj.isNull("code")) {
            throw ParameterCheckFailException("code is missing in model Homework")
        }
        code = obj.getString("code")
        if (!obj.has("papers") || obj.isNull("papers")) {
            throw ParameterCheckFailException("papers is missing in model Homework")
        }
        val paperArr = obj.getJSONArray("papers")
        papers = ArrayList()
        // An empty papers array gives the range 0..-1, which runs no iterations, so papers stays
        // an empty list.
        for (i in 0..paperArr.length() - 1) {
            var ret = paperArr.get(i)
            // An empty array element is parsed as Paper({}); any other non-object element fails
            // the cast.
            if ((ret is JSONArray) && ret.length() == 0) {
                ret = JSONObject()
            }
            val obj1 = ret as JSONObject
            val ins = Paper(obj1)
            (papers as MutableList<Paper>).add(ins)
        }
    }

    /**
     * Relies on cloneTo to set every lateinit field of the new object.
     */
    override fun clone(): Any {
        val tmp = Homework()
        this.cloneTo(tmp)
        return tmp
    }

    override fun cloneTo(o: Any?) {
        val tmp = o as Homework
        // Base-class state is copied first, then each field of this class.
        super.cloneTo(tmp)
        tmp.homeworkId = cloneField(this.homeworkId)
        tmp.name = cloneField(this.name)
        tmp.subjectCode = cloneField(this.subjectCode)
        tmp.homeworkType = cloneField(this.homeworkType)
        tmp.createdAt = cloneField(this.createdAt)
        // updatedAt is cloned only when it is set, so a null value stays null in the copy.
        tmp.updatedAt = if (this.updatedAt != null) cloneField(this.updatedAt!!) else null
        tmp.isDeleted = cloneField(this.isDeleted)
        tmp.code = cloneField(this.code)
        // The copy gets a new list, so adding or removing papers on it does not touch the
        // original; each Paper also goes through cloneField.
        tmp.papers = ArrayList()
        for (oo in this.papers) {
            (tmp.papers as MutableList<Paper>).add(cloneField(oo))
        }
    }

    /**
     * Compares every field; papers are compared element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || (other !is Homework)) {
            return false
        }
        if (homeworkId != other.homeworkId) return false
        if (name != other.name) return false
        if (subjectCode != other.subjectCode) return false
        if (homeworkType != other.homeworkType) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (isDeleted != other.isDeleted) return false
        if (code != other.code) return false
        if (papers != other.papers) return false
        return true
    }

    override fun getJsonMap(): Map<String, Any?> {
        // The default form leaves out updated_at when it is null.
        return this.getJsonMap(false)
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["homework_id"] = this.homeworkId
        map["name"] = this.name
        map["subject_code"] = this.subjectCode
        map["homework_type"] = this.homeworkType.value
        // Integer division truncates, so 1600000000999 ms becomes 1600000000 and the sub-second
        // part is lost on a round trip.
        map["created_at"] = (this.createdAt.getTime() / 1000)
        if (this.updatedAt != null) {
            map["updated_at"] = (this.updatedAt!!.getTime() / 1000)
        } else if (keepNull) {
            map["updated_at"] = null
        }
        // Written as 1 or 0 rather than as a JSON boolean.
        map["is_deleted"] = (if (this.isDeleted) 1 else 0)
        map["code"] = this.code
        // papers becomes a list of maps through Paper.getPaperJsonArrayMap.
        map["papers"] = Paper.getPaperJsonArrayMap(this.papers)
        return map
    }

    /**
     * Starts from the class hash and folds in each field in the same order as equals, multiplying
     * by 31 each time; a null updatedAt adds 0.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + homeworkId!!.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + subjectCode.hashCode()
        result = 31 * result + homeworkType!!.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (this.updatedAt?.hashCode() ?: 0)
        result = 31 * result + isDeleted!!.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + papers!!.hashCode()
        return result
    }

    companion object {
        /**
         * A null list gives an empty list, not null. Each element uses the default getJsonMap, so
         * null updated_at keys are left out.
         */
        fun getHomeworkJsonArrayMap(arr: List<Homework>?): List<Map<String, Any?>> {
            var res = ArrayList<Map<String, Any?>>()
            if (arr != null) {
                res = ArrayList()
                for (i in arr) {
                    res.add(i.getJsonMap())
                }
            }
            return res
        }

        /**
         * Gives Paper as the element class for the papers list.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            val map = HashMap<String, Class<*>>()
            map["papers"] = Paper::class.java
            return map
        }
    }
}
