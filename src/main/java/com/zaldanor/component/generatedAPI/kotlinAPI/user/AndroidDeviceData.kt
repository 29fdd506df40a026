/*
 * Holds one optional gaid string read from a JSONObject, copies it through clone and cloneTo,
 * compares and hashes by it alone, and writes it back as a map; the companion object maps whole
 * lists the same way.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIModelBase
import java.io.Serializable
import org.json.JSONObject

/**AndroidDeviceData*/
data class AndroidDeviceData(private val unused: Int = 0): APIModelBase<AndroidDeviceData>(),Serializable, Cloneable {
    var gaid: String? = null

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        // A missing key and an explicit JSON null both leave gaid null.
        if (!obj.has("gaid") || obj.isNull("gaid")){
          gaid = null
        } else {
          gaid = obj.getString("gaid")
        }
    }

    /**clone*/
    override fun clone(): Any {
        val result = AndroidDeviceData()
        cloneTo(result)
        return result
    }

    /**clone to target*/
    override fun cloneTo(target: Any?) {
        // Throws ClassCastException unless target is an AndroidDeviceData.
        val result = target as AndroidDeviceData
        super.cloneTo(result)
        result.gaid = gaid?.cloneField()
    }

    /**equals*/
    override fun equals(other: Any?): Boolean {
      val rhs=other as? AndroidDeviceData ?: return false
      if (gaid != rhs.gaid) return false
      return true
    }

    override fun hashCode(): Int {
      var result = javaClass.hashCode()
      result = 31 * result + (gaid?.hashCode() ?: 0)
      return result
    }

    /**get json map*/
    override fun getJsonMap():Map<String, Any?> {
      return getJsonMap(false)
    }

    /**get json map*/
    fun getJsonMap(keepNull:Boolean):Map<String, Any?> {
      var result = hashMapOf<String, Any?>()
      // A set gaid gives one entry; a null gaid adds a null entry only when keepNull is true, else
      // the map is empty.
      gaid?.let{
        result["gaid"] = it
      }?:run{
        if(keepNull){
          result.put("gaid",null)
        }
      }
      return result
    }

    companion object {
        fun getAndroidDeviceDataJsonArrayMap(array:List<AndroidDeviceData>?):List<Map<String, Any?>>{
          // A null list gives an empty list; elements map with keepNull false.
          return if(array == null) arrayListOf() else array.map { p -> p.getJsonMap() }
        }
        fun getComponentTypes() : Map<String,Class<*>>{
          // Always returns an empty map.
          val result = hashMapOf<String,Class<*>>()
          return result
        }
    }
}
