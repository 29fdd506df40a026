/*
 * Holds a pair of double coordinates read from a JSON object with keys "x" and "y", and writes
 * them back as a map with the same keys. The JSON constructor fills both fields. clone builds an
 * empty Point and lets cloneTo set the values. equals and hashCode look only at x and y.
 */
package com.jalrevan.generatedAPI.kotlinAPI.homework

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class Point(private val unused: Int = 0): APIModelBase<Point>(), Serializable, Cloneable {
    var x: Double = 0.0

    var y: Double = 0.0

    /**
     * Both keys are required, and x is checked first. A missing key or a JSON null value throws
     * ParameterCheckFailException.
     */
    constructor(obj : JSONObject) : this() {
        if (obj.has("x") && !obj.isNull("x")) {
            x = obj.getDouble("x")
        } else {
            throw ParameterCheckFailException("x is missing in model Point")
        }
        if (obj.has("y") && !obj.isNull("y")) {
            y = obj.getDouble("y")
        } else {
            throw ParameterCheckFailException("y is missing in model Point")
        }
    }

    override fun clone(): Any {
        val newSelf = Point()
        cloneTo(newSelf)
        return newSelf
    }

    override fun cloneTo(o: Any?) {
        val newSelf = o as Point
        super.cloneTo(newSelf)
        newSelf.x = cloneField(x)
        newSelf.y = cloneField(y)
    }

    /**
     * These explicit overrides replace the ones a data class would generate, which would look only
     * at the constructor parameter.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Point) {
            return false
        }
        if (x != other.x) {
            return false
        }
        if (y != other.y) {
            return false
        }
        return true
    }

    override fun getJsonMap(): Map<String, Any?> {
        return getJsonMap(false)
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["x"] = x
        map["y"] = y
        return map
    }

    override fun hashCode(): Int {
        // Starts from the class hash and folds in x and then y with the factor 31, so the order of
        // the fields affects the result.
        var result = javaClass.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }

    companion object {
        fun getComponentTypes() : Map<String, Class<*>?> {
            val map = HashMap<String, Class<*>?>()
            return map
        }
        /**
         * A null list gives an empty list. Each item is serialized with its no-argument
         * getJsonMap().
         */
        fun getPointJsonArrayMap(array: List<Point>?): List<Map<String, Any?>> {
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
