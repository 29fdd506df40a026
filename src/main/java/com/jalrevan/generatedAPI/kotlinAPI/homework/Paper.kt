/*
 * Paper converts one JSON object into typed fields and back into a map of JSON-ready values. The
 * JSONObject constructor reads required keys in a fixed nested order, turns second-based
 * timestamps into Date objects, builds each Question from the "questions" array, and throws
 * ParameterCheckFailException naming the first absent field. The clone, equality and hashing
 * methods all walk the same sixteen properties, and getJsonMap reverses the parsing with seconds
 * and 1/0 flags. The companion object converts lists of Papers into lists of maps and reports the
 * element class of the questions list.
 */
package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * The no-argument constructor leaves every lateinit property unset, so such an instance is only
 * usable once the JSON constructor or cloneTo has filled it.
 */
data class Paper(private val unused: Int = 0) : APIModelBase<Paper>(), Serializable, Cloneable{
    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, and equals, hashCode, cloneTo and getJsonMap read all
     * of them.
     */
    lateinit var code: String
    lateinit var createdAt: Date
    lateinit var homeworkCode: String
    lateinit var originalInfo: String
    lateinit var originalUrl: String
    lateinit var processedInfo: String
    lateinit var processedUrl: String
    lateinit var questions: MutableList<Question>
    lateinit var redirectOriginalUrl: String
    lateinit var redirectProcessedUrl: String
    lateinit var shootAt: Date
    /**
     * The default of false is replaced during JSON parsing, because the constructor requires
     * is_deleted to be present.
     */
    var isDeleted: Boolean = false
    /**
     * itemId and updatedAt are the only properties allowed to stay null; they are null when their
     * key is absent or holds JSON null.
     */
    var itemId: Long? = null
    var paperId: Long = 0L
    var rotation: Int = 0
    var updatedAt: Date? = null

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        // Every key is tested with has and isNull, so an explicit JSON null is treated like a
        // missing key. Because the checks are nested, the error message names the first missing
        // field in this order, even if later fields are also missing.
        if (obj.has("paper_id") && !obj.isNull("paper_id")) {
            this.paperId = obj.getLong("paper_id")
            // item_id is optional and is read before the required chain continues, so its absence
            // never stops parsing.
            this.itemId = if (obj.has("item_id") && !obj.isNull("item_id")) obj.getLong("item_id") else null
            if (obj.has("original_url") && !obj.isNull("original_url")) {
                this.originalUrl = obj.getString("original_url")
                if (obj.has("redirect_original_url") && !obj.isNull("redirect_original_url")) {
                    this.redirectOriginalUrl = obj.getString("redirect_original_url")
                    if (obj.has("processed_url") && !obj.isNull("processed_url")) {
                        this.processedUrl = obj.getString("processed_url")
                        if (obj.has("redirect_processed_url") && !obj.isNull("redirect_processed_url")) {
                            this.redirectProcessedUrl = obj.getString("redirect_processed_url")
                            if (obj.has("original_info") && !obj.isNull("original_info")) {
                                this.originalInfo = obj.getString("original_info")
                                if (obj.has("processed_info") && !obj.isNull("processed_info")) {
                                    this.processedInfo = obj.getString("processed_info")
                                    if (obj.has("rotation") && !obj.isNull("rotation")) {
                                        this.rotation = obj.getInt("rotation")
                                        if (obj.has("shoot_at") && !obj.isNull("shoot_at")) {
                                            // The JSON value is in seconds and Date expects
                                            // milliseconds, so it is multiplied as a Long:
                                            // 1500000000 becomes 1500000000000 with no Int
                                            // overflow.
                                            this.shootAt = Date(obj.getLong("shoot_at") * 1000)
                                            if (obj.has("created_at") && !obj.isNull("created_at")) {
                                                this.createdAt = Date(obj.getLong("created_at") * 1000)
                                                // updated_at is optional and, when present, gets the
                                                // same seconds-to-milliseconds scaling as shoot_at
                                                // and created_at.
                                                this.updatedAt = if (obj.has("updated_at") && !obj.isNull("updated_at")) Date(obj.getLong("updated_at") * 1000) else null
                                                if (obj.has("is_deleted") && !obj.isNull("is_deleted")) {
                                                    // The value is read through the inherited
                                                    // parseBoolean helper rather than getBoolean, with
                                                    // the key passed along.
                                                    this.isDeleted = parseBoolean(obj, "is_deleted")
                                                    if (obj.has("code") && !obj.isNull("code")) {
                                                        this.code = obj.getString("code")
                                                        if (obj.has("homework_code") && !obj.isNull("homework_code")) {
                                                            this.homeworkCode = obj.getString("homework_code")
                                                            if (obj.has("questions") && !obj.isNull("questions")) {
                                                                val jsonArray = obj.getJSONArray("questions")
                                                                val list = ArrayList<Question>()
                                                                for (i in 0 until jsonArray.length()) {
                                                                    // An element that is neither a JSONObject nor an
                                                                    // empty JSONArray fails the cast below with
                                                                    // ClassCastException, not
                                                                    // ParameterCheckFailException.
                                                                    var item = jsonArray.get(i)
                                                                    // an empty JSON array stands for an empty object
                                                                    if (item is JSONArray && item.length() == 0) {
                                                                        item = JSONObject()
                                                                    }
                                                                    // Any exception raised by the Question constructor
                                                                    // for one element stops the whole Paper from being
                                                                    // built.
                                                                    list.add(Question(item as JSONObject))
                                                                }
                                                                this.questions = list
                                                            } else {
                                                                throw ParameterCheckFailException("questions is missing in model Paper")
                                                            }
                                                        } else {
                                                            throw ParameterCheckFailException("homeworkCode is missing in model Paper")
                                                        }
                                                    } else {
                                                        throw ParameterCheckFailException("code is missing in model Paper")
                                                    }
                                                } else {
                                                    throw ParameterCheckFailException("isDeleted is missing in model Paper")
                                                }
                                            } else {
                                                throw ParameterCheckFailException("createdAt is missing in model Paper")
                                            }
                                        } else {
                                            throw ParameterCheckFailException("shootAt is missing in model Paper")
                                        }
                                    } else {
                                        throw ParameterCheckFailException("rotation is missing in model Paper")
                                    }
                                } else {
                                    throw ParameterCheckFailException("processedInfo is missing in model Paper")
                                }
                            } else {
                                throw ParameterCheckFailException("originalInfo is missing in model Paper")
                            }
                        } else {
                            throw ParameterCheckFailException("redirectProcessedUrl is missing in model Paper")
                        }
                    } else {
                        throw ParameterCheckFailException("processedUrl is missing in model Paper")
                    }
                } else {
                    throw ParameterCheckFailException("redirectOriginalUrl is missing in model Paper")
                }
            } else {
                throw ParameterCheckFailException("originalUrl is missing in model Paper")
            }
        } else {
            throw ParameterCheckFailException("paperId is missing in model Paper")
        }
    }

    /**
     * clone starts from a blank Paper and relies on cloneTo to assign every lateinit property, so
     * the result is complete whenever the source is.
     */
    override fun clone(): Any {
        val paper = Paper()
        this.cloneTo(paper)
        return paper
    }

    override fun cloneTo(`object`: Any?) {
        val paper = `object` as Paper
        // The base class copies its own state first, and the Paper fields are assigned after it.
        super.cloneTo(paper)
        paper.paperId = this.cloneField(this.paperId)
        // A null itemId stays null without calling cloneField, and a present value is passed
        // through it.
        paper.itemId = if (this.itemId != null) this.cloneField(this.itemId!!) else null
        paper.originalUrl = this.cloneField(this.originalUrl)
        paper.redirectOriginalUrl = this.cloneField(this.redirectOriginalUrl)
        paper.processedUrl = this.cloneField(this.processedUrl)
        paper.redirectProcessedUrl = this.cloneField(this.redirectProcessedUrl)
        paper.originalInfo = this.cloneField(this.originalInfo)
        paper.processedInfo = this.cloneField(this.processedInfo)
        paper.rotation = this.cloneField(this.rotation)
        paper.shootAt = this.cloneField(this.shootAt)
        paper.createdAt = this.cloneField(this.createdAt)
        paper.updatedAt = if (this.updatedAt != null) this.cloneField(this.updatedAt!!) else null
        paper.isDeleted = this.cloneField(this.isDeleted)
        paper.code = this.cloneField(this.code)
        paper.homeworkCode = this.cloneField(this.homeworkCode)
        // The copy always gets a fresh ArrayList, so adding or removing questions on one Paper
        // never changes the other's list. Each element still goes through cloneField.
        paper.questions = ArrayList()
        for (item in this.questions) {
            paper.questions.add(this.cloneField(item))
        }
    }

    /**
     * The comparison covers the sixteen properties and not the unused constructor parameter. The
     * questions lists compare element by element in order through Question.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Paper) {
            return false
        }
        return paperId == other.paperId &&
                itemId == other.itemId &&
                originalUrl == other.originalUrl &&
                redirectOriginalUrl == other.redirectOriginalUrl &&
                processedUrl == other.processedUrl &&
                redirectProcessedUrl == other.redirectProcessedUrl &&
                originalInfo == other.originalInfo &&
                processedInfo == other.processedInfo &&
                rotation == other.rotation &&
                shootAt == other.shootAt &&
                createdAt == other.createdAt &&
                updatedAt == other.updatedAt &&
                isDeleted == other.isDeleted &&
                code == other.code &&
                homeworkCode == other.homeworkCode &&
                questions == other.questions
    }

    override fun hashCode(): Int {
        // The hash starts from the class hash and folds in the same properties that equals
        // compares, each step being result * 31 + field hash, so equal Papers hash equally. A null
        // optional field adds 0, and Int overflow simply wraps.
        var result = javaClass.hashCode()
        result = result * 31 + paperId.hashCode()
        result = result * 31 + (itemId?.hashCode() ?: 0)
        result = result * 31 + originalUrl.hashCode()
        result = result * 31 + redirectOriginalUrl.hashCode()
        result = result * 31 + processedUrl.hashCode()
        result = result * 31 + redirectProcessedUrl.hashCode()
        result = result * 31 + originalInfo.hashCode()
        result = result * 31 + processedInfo.hashCode()
        result = result * 31 + rotation.hashCode()
        result = result * 31 + shootAt.hashCode()
        result = result * 31 + createdAt.hashCode()
        result = result * 31 + (updatedAt?.hashCode() ?: 0)
        result = result * 31 + isDeleted.hashCode()
        result = result * 31 + code.hashCode()
        result = result * 31 + homeworkCode.hashCode()
        result = result * 31 + questions.hashCode()
        return result
    }

    /**
     * The no-argument form calls getJsonMap(false), so null optional fields are left out of the
     * map.
     */
    override fun getJsonMap(): Map<String, Any> {
        return getJsonMap(false)
    }

    /**
     * With keepNull true, a null itemId or updatedAt becomes an explicit null entry. With false,
     * the key is left out. Every other key is always written.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any> {
        val map = HashMap<String, Any?>()
        map["paper_id"] = paperId
        if (itemId != null) {
            map["item_id"] = itemId
        } else if (keepNull) {
            map["item_id"] = null
        }
        map["original_url"] = originalUrl
        map["redirect_original_url"] = redirectOriginalUrl
        map["processed_url"] = processedUrl
        map["redirect_processed_url"] = redirectProcessedUrl
        map["original_info"] = originalInfo
        map["processed_info"] = processedInfo
        map["rotation"] = rotation
        // Dividing milliseconds by 1000 truncates to whole seconds: 1500000000999 becomes
        // 1500000000. A parse-then-serialise round trip keeps the value, but any sub-second part
        // set in code is dropped.
        map["shoot_at"] = shootAt.time / 1000
        map["created_at"] = createdAt.time / 1000
        if (updatedAt != null) {
            map["updated_at"] = updatedAt!!.time / 1000
        } else if (keepNull) {
            map["updated_at"] = null
        }
        // The flag is written as the integer 1 or 0 rather than a JSON boolean.
        map["is_deleted"] = if (isDeleted) 1 else 0
        map["code"] = code
        map["homework_code"] = homeworkCode
        // Each Question is turned into its own map by Question's list helper, so the result nests
        // maps inside a list.
        map["questions"] = Question.getQuestionJsonArrayMap(questions)
        // The unchecked cast changes only the static type: when keepNull is true, the returned map
        // still holds null values.
        @Suppress("UNCHECKED_CAST")
        return map as Map<String, Any>
    }

    companion object {
        /**
         * Each read builds a new map that pairs the "questions" key with the Question class, the
         * element type of that list property.
         */
        val componentTypes: Map<String, Class<*>>
            get() {
                val map = HashMap<String, Class<*>>()
                map["questions"] = Question::class.java
                return map
            }

        /**
         * A null list yields an empty list. Otherwise each Paper is converted with getJsonMap(),
         * so null optional fields are omitted, and input order is kept.
         */
        fun getPaperJsonArrayMap(array: List<Paper>?): List<Map<String, Any>> {
            if (array == null) {
                return ArrayList()
            }
            val list = ArrayList<Map<String, Any>>()
            val it = array.iterator()
            while (it.hasNext()) {
                list.add(it.next().getJsonMap())
            }
            return list
        }
    }
}
