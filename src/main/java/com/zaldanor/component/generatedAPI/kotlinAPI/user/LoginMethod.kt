/*
 * Models a login method as a type plus a login name, read from a JSON object and written back to a
 * map under the same keys "type" and "login_name". The JSON constructor throws
 * ParameterCheckFailException when either key is absent or null, so both lateinit fields are set
 * whenever it returns. equals and hashCode use only these two fields, and clone copies them into a
 * fresh instance through cloneTo.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LoginType
import org.json.JSONObject
import java.io.Serializable

/**
 * The defaulted parameter provides the no-argument constructor that clone and the JSON constructor
 * call.
 */
data class LoginMethod (
    private var unused: Int = 0
) : APIModelBase<LoginMethod>(), Serializable, Cloneable
{
    // 登录方式
    lateinit var type: LoginType

    // 登录用户名
    lateinit var loginName: String

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        if (!obj.has("type") || obj.isNull("type")) {
            throw ParameterCheckFailException("type is missing in model LoginMethod")
        }
        this.type = LoginType.fromValue(obj.getInt("type"))

        if (!obj.has("login_name") || obj.isNull("login_name")) {
            throw ParameterCheckFailException("loginName is missing in model LoginMethod")
        }
        this.loginName = obj.getString("login_name")

    }

    override fun hashCode(): Int {
        // Seeding with the class hash separates this model from others holding equal field values.
        var result = this::class.java.hashCode()

        result = 31 * result + type.hashCode()

        result = 31 * result + loginName.hashCode()

        return result
    }

    override fun clone(): Any {
        val copyObj = LoginMethod()
        cloneTo(copyObj)
        return copyObj
    }

    override fun cloneTo(o: Any?) {
        val copyObj = o as LoginMethod
        // Base-class state is copied first, then this model's two fields.
        super.cloneTo(copyObj)

        copyObj.type = cloneField(this.type)
        copyObj.loginName = cloneField(this.loginName)
    }
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is LoginMethod) return false

        if (type != other.type) return false

        if (loginName != other.loginName) return false

        return true
    }

    override fun getJsonMap(): Map<String, Any> {
        return getJsonMap(false)
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any> {
        val map = HashMap<String, Any>()

        // The enum is written as its numeric value, mirroring the getInt read in the constructor.
        map["type"] = type.value
        map["login_name"] = loginName

        return map
    }

    companion object {
        val componentTypes: Map<String, Class<*>>
            get() = HashMap()

        /**
         * A null list yields an empty list rather than null.
         */
        fun getLoginMethodJsonArrayMap(array: List<LoginMethod>?): List<Map<String, Any>> {
            val list = array?.let {
                it.map { loginMethod -> loginMethod.getJsonMap() }
            } ?: ArrayList()
            return list
        }

    }
}
