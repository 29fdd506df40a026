package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

/*!
 * 区域
 */
// The constructor only carries a placeholder; the model fields live in the class body
data class Region(private var unused: Int = 0) : APIModelBase<Region>(), Serializable, Cloneable {
    /*!
     * 顶点
     */
    lateinit var points: MutableList<Point>

    /*!
     * 旋转角度
     */
    var rotation: Int = 0

    /**
     * Throws if points was never set, since it is lateinit.
     */
    override fun clone(): Any {
        val clone = Region()
        cloneTo(clone)
        return clone
    }

    override fun cloneTo(target: Any?) {
        target as Region
        super.cloneTo(target)
        // A fresh list keeps the clone from sharing the source's list, and each point is cloned
        // separately.
        target.points = mutableListOf<Point>()
        for (item in points) {
            target.points.add(cloneField(item))
        }
        target.rotation = cloneField(rotation)
    }

    /*!
     * 判断两对象是否相等，两个对象必须是同一类型并且所有成员要完全相等
     * @param other 比较的对象
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Region) return false

        // List equality compares element by element and depends on order.
        if (points != other.points) return false
        if (rotation != other.rotation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + rotation.hashCode()
        return result
    }

    constructor(obj: JSONObject) : this() {
        if (!obj.has("points") || obj.isNull("points")) {
            throw ParameterCheckFailException("points is missing in model Region")
        }

        val localPoints = obj.getJSONArray("points")
        points = mutableListOf<Point>()
        // With zero items the range 0..-1 is empty, so points ends as an empty list.
        for (indexPoints in 0..(localPoints.length() - 1)) {
            var localPointsRawItem = localPoints.get(indexPoints)
            // An empty JSON array in an item slot is read as an empty object; any other non-object
            // item fails the cast below with ClassCastException.
            if (localPointsRawItem is JSONArray && localPointsRawItem.length() == 0)
                localPointsRawItem = JSONObject()
            localPointsRawItem as JSONObject
            val item = Point(localPointsRawItem)
            points.add(item)
        }


        if (!obj.has("rotation") || obj.isNull("rotation")) {
            throw ParameterCheckFailException("rotation is missing in model Region")
        }

        rotation = obj.getInt("rotation")
    }

    companion object {
        fun getComponentTypes(): Map<String, Class<*>> =
                HashMap<String, Class<*>>().apply {
                    put("points", Point::class.java)
                }

        /**
         * A null list yields an empty list, not null.
         */
        fun getRegionJsonArrayMap(array: List<Region>?): List<Map<String, Any?>> {
            var jsonMapList = mutableListOf<Map<String, Any?>>()
            if (array != null) {
                jsonMapList = mutableListOf<Map<String, Any?>>()
                for (regionItem in array) {
                    jsonMapList.add(regionItem.jsonMap)
                }
            }
            return jsonMapList
        }
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["points"] = Point.getPointJsonArrayMap(points)

        map["rotation"] = rotation;

        return map
    }
}
