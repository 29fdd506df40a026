/*
 * Describes a no-parameter "get" request to the get_all_data_v_type endpoint and parses its JSON
 * reply. The request is forced over HTTPS, needs no auth and sends no files or params.
 * updateWithJson fills dataVTypes and stamps _response_at. equals and hashCode read dataVTypes, so
 * they need a parsed response first.
 */
package com.zaldanor.trackingconfig.generatedAPI.kotlinAPI.trackingconfig

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONObject

  data class GetAllDataVTypeMessage(
    private val unused: Int = 0
) : APIBase(), APIDefinition, Serializable {
    override fun methods(): Array<String> {
        return arrayOf(
            "get"
        )
    }

    override fun getFiles(): MutableMap<String, File> {
        return HashMap()
    }

    override fun getParams(): MutableMap<String, Any> {
        return HashMap()
    }

    override fun api(): String {
        return GetAllDataVTypeMessage.Companion.api
    }

    override fun binaryResponse(): Boolean {
        return false
    }

    override fun forceHttps(): Boolean {
        return true
    }

    override fun mustAuth(): Boolean {
        return false
    }

    override fun needAuth(): Boolean {
        return false
    }


    /**
     * Set only by updateWithJson; reading it earlier throws UninitializedPropertyAccessException,
     * including through equals or hashCode.
     */
    lateinit var dataVTypes: List<String>

    override fun equals(other: Any?): Boolean {
        if (other is GetAllDataVTypeMessage) {
            return dataVTypes == other.dataVTypes
        }

        return false
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + dataVTypes.hashCode()
        return result
    }

    /**
     * With no request fields, any two instances of this type count as the same request.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other === null)
            return false

        if (other !is GetAllDataVTypeMessage)
            return false


        return true
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun updateWithJson(obj: JSONObject) {
        // A missing key and a JSON null both throw before the field is touched, so a previously
        // parsed list stays intact.
        if (!obj.has("dataVTypes") || obj.isNull("dataVTypes")) {
            throw ParameterCheckFailException("dataVTypes is missing in api GetAllDataVType")
        }
        val dataVTypesArray = obj.getJSONArray("dataVTypes")
        // A fresh list replaces any earlier one, so a reply of ["a","b"] always leaves exactly two
        // entries, never an accumulation.
        this.dataVTypes = ArrayList<String>()
        for (i in 0 until dataVTypesArray.length()) {
            val dataVTypes = dataVTypesArray.getString(i)

            val obj = dataVTypes
            
            (this.dataVTypes as MutableList<String>?)!!.add(obj)
        }
        
        // Stamped only after every element has been added.
        this._response_at = Date()

    }

    companion object {
        val api: String = "v1/trackingconfig/get_all_data_v_type"
    }
}
