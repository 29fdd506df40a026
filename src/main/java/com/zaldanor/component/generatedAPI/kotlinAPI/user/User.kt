/*
 * Carries the backend's numeric user id, built from JSON by the response parsers of InitMessage
 * and LoginMessage and copied by clone.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

/** A signed-in user. */
class User(private val unused: Int = 0) : APIModelBase<User>(), Serializable, Cloneable {
    /**
     * 0 only on instances made by the no-arg constructor, as clone does before copying.
     */
    var userId: Long = 0

    /**
     * A missing or null user_id throws ParameterCheckFailException, so a parsed User never keeps
     * the default 0.
     */
    constructor(obj: JSONObject) : this() {
        if (!obj.has("user_id") || obj.isNull("user_id")) {
            throw ParameterCheckFailException("userId is missing in model User")
        }
        userId = obj.getLong("user_id")
    }

    override fun clone(): Any {
        val result = User()
        cloneTo(result)
        return result
    }

    override fun cloneTo(o: Any?) {
        val result = o as User
        super.cloneTo(result)
        result.userId = userId
    }

    override fun getJsonMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["user_id"] = userId
        return map
    }
}
