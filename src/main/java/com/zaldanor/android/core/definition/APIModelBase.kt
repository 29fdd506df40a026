package com.zaldanor.android.core.definition

import java.io.Serializable
import java.util.Date
import org.json.JSONObject

/**
 * Base of the generated API models: JSON map of the fields and deep copies through cloneTo.
 */
abstract class APIModelBase<T> : Serializable, Cloneable {

    /** The fields under their wire names, as sent to the server. */
    abstract fun getJsonMap(): Map<String, Any?>

    /** Same as getJsonMap(). */
    val jsonMap: Map<String, Any?>
        @JvmName("jsonMap") get() = getJsonMap()

    /** Copies this object's fields into o, an object of the same class; subclasses add theirs. */
    open fun cloneTo(o: Any?) {
    }

    public override fun clone(): Any = super.clone()

    /** A copy of value that shares no mutable state with it. */
    @Suppress("UNCHECKED_CAST")
    protected fun <V> cloneField(value: V): V {
        return when (value) {
            is Date -> Date(value.time) as V
            is APIModelBase<*> -> value.clone() as V
            is List<*> -> value.map { cloneField(it) } as V
            is Map<*, *> -> value.mapValues { cloneField(it.value) } as V
            is ByteArray -> value.copyOf() as V
            else -> value
        }
    }

    @JvmName("cloneThisField")
    protected fun <V> V.cloneField(): V = cloneField(this)

    /** A boolean sent as true/false, as a number (0 is false) or as text. */
    protected fun parseBoolean(obj: JSONObject, key: String): Boolean {
        return when (val value = obj.get(key)) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            else -> value.toString().let { it.equals("true", true) || (it.toIntOrNull() ?: 0) != 0 }
        }
    }
}
