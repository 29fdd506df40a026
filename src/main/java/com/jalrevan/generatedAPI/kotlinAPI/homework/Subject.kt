package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.jalrevan.generatedAPI.kotlinAPI.enums.SubjectType
import java.io.Serializable
import java.util.Date
import org.json.JSONObject

/*!
 * 科目
 */
// The constructor only carries a placeholder; the model fields live in the class body
data class Subject(private var unused: Int = 0) : APIModelBase<Subject>(), Serializable, Cloneable {
    /*!
     * 科目ID
     */
    var subjectId: Long = 0

    /*!
     * 用户ID
     */
    var userId: Long? = null

    /*!
     * 显示名称
     */
    lateinit var name: String

    /*!
     * 科目码
     */
    lateinit var code: String

    /*!
     * 科目类型
     */
    lateinit var subjectType: SubjectType

    /*!
     * 语言码
     */
    var languageCode: LanguageCode? = null

    /*!
     * 创建时间
     */
    lateinit var createdAt: Date

    /*!
     * 更新时间
     */
    var updatedAt: Date? = null

    /*!
     * 是否删除
     */
    var isDeleted: Boolean = false

    override fun clone(): Any {
        // Throws if any lateinit field (name, code, subjectType, createdAt) was never set.
        val clone = Subject()
        cloneTo(clone)
        return clone
    }

    override fun cloneTo(target: Any?) {
        target as Subject
        super.cloneTo(target)
        target.subjectId = cloneField(subjectId)
        // Nullable fields are cloned only when set and are otherwise copied as null.
        target.userId = if (this.userId != null) cloneField(this.userId) else null
        target.name = cloneField(name)
        target.code = cloneField(code)
        target.subjectType = cloneField(subjectType)
        target.languageCode = if (this.languageCode != null) cloneField(this.languageCode) else null
        target.createdAt = cloneField(createdAt)
        target.updatedAt = if (this.updatedAt != null) cloneField(this.updatedAt) else null
        target.isDeleted = cloneField(isDeleted)
    }

    /*!
     * 判断两对象是否相等，两个对象必须是同一类型并且所有成员要完全相等
     * @param other 比较的对象
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Subject) return false

        if (subjectId != other.subjectId) return false
        if (userId != other.userId) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (subjectType != other.subjectType) return false
        if (languageCode != other.languageCode) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (isDeleted != other.isDeleted) return false

        return true
    }

    /**
     * Covers the same fields as equals, seeded with the class hash, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + subjectId.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + subjectType.hashCode()
        result = 31 * result + (languageCode?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + isDeleted.hashCode()
        return result
    }

    constructor(obj: JSONObject) : this() {
        // Required fields are checked in declaration order, so the first missing one is the one
        // reported.
        if (!obj.has("subject_id") || obj.isNull("subject_id")) {
            throw ParameterCheckFailException("subjectId is missing in model Subject")
        }

        subjectId = obj.getLong("subject_id")


        // A missing key or JSON null leaves userId null rather than failing. Only required fields
        // throw.
        if (obj.has("user_id") && !obj.isNull("user_id")) {
            userId = obj.getLong("user_id")
        } else {
            userId = null
        }


        if (!obj.has("name") || obj.isNull("name")) {
            throw ParameterCheckFailException("name is missing in model Subject")
        }

        name = obj.getString("name")


        if (!obj.has("code") || obj.isNull("code")) {
            throw ParameterCheckFailException("code is missing in model Subject")
        }

        code = obj.getString("code")


        if (!obj.has("subject_type") || obj.isNull("subject_type")) {
            throw ParameterCheckFailException("subjectType is missing in model Subject")
        }

        // The enum travels as its Int value, and getJsonMap writes subjectType.value back.
        subjectType = com.jalrevan.generatedAPI.kotlinAPI.enums.SubjectType.fromValue(obj.getInt("subject_type"))

        if (obj.has("language_code") && !obj.isNull("language_code")) {
            languageCode = LanguageCode.fromValue(obj.getInt("language_code"))
        } else {
            languageCode = null
        }


        if (!obj.has("created_at") || obj.isNull("created_at")) {
            throw ParameterCheckFailException("createdAt is missing in model Subject")
        }

        // The wire value is in seconds and Date takes milliseconds, so 90 becomes 90000.
        createdAt = java.util.Date(obj.getLong("created_at") * 1000)

        if (obj.has("updated_at") && !obj.isNull("updated_at")) {
            updatedAt = java.util.Date(obj.getLong("updated_at") * 1000)
        } else {
            updatedAt = null
        }


        if (!obj.has("is_deleted") || obj.isNull("is_deleted")) {
            throw ParameterCheckFailException("isDeleted is missing in model Subject")
        }

        isDeleted = parseBoolean(obj, "is_deleted")
    }

    companion object {
        fun getComponentTypes(): Map<String, Class<*>> =
                HashMap<String, Class<*>>()

        /**
         * A null list yields an empty list, not null.
         */
        fun getSubjectJsonArrayMap(array: List<Subject>?): List<Map<String, Any?>> {
            var jsonMapList = mutableListOf<Map<String, Any?>>()
            if (array != null) {
                jsonMapList = mutableListOf<Map<String, Any?>>()
                for (subjectItem in array) {
                    jsonMapList.add(subjectItem.jsonMap)
                }
            }
            return jsonMapList
        }
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["subject_id"] = subjectId;

        // Absent optional values are left out of the map unless keepNull asks for an explicit
        // null. getJsonMap() passes false.
        if (this.userId != null) {
            map["user_id"] = this.userId;
        } else if (keepNull) {
            map["user_id"] = null
        }

        map["name"] = name;

        map["code"] = code;

        map["subject_type"] = subjectType.value;

        if (this.languageCode != null) {
            // This was checked non-null just above. The !! is needed because a var property is not
            // smart-cast.
            map["language_code"] = this.languageCode!!.value;
        } else if (keepNull) {
            map["language_code"] = null
        }

        // Integer division drops sub-second precision: 1500 ms is written as 1, so a round trip is
        // not exact.
        map["created_at"] = createdAt.time / 1000;

        if (this.updatedAt != null) {
            map["updated_at"] = this.updatedAt!!.time / 1000;
        } else if (keepNull) {
            map["updated_at"] = null
        }

        // Written as 1 or 0, and the constructor reads it back through parseBoolean.
        map["is_deleted"] = if (isDeleted) 1 else 0;

        return map
    }
}
