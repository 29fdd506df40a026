/*
 * Describes one GET request to the static-content CMS endpoint and holds its parsed reply. The
 * three constructor values become the request parameters through getParams. The overrides report
 * the endpoint path, the single "get" method, forced HTTPS and required authentication. After a
 * reply, updateWithJson fills content and stamps the response time, while binary replies are
 * rejected.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import org.json.JSONObject
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap

data class GetStaticContentMessage(
    protected var contentType: String,
    protected var languageCode: LanguageCode,
    protected var countryCode: String,
) : APIBase(),
    APIDefinition, Serializable {

    /**
     * Set only by updateWithJson; because it is lateinit, reading it earlier, including through
     * equals or hashCode, throws.
     */
    lateinit var content: String

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetStaticContentMessage) {
            return false
        }
        if (this.contentType != other.contentType) {
            return false
        }
        if (this.languageCode != other.languageCode) {
            return false
        }
        if (this.countryCode != other.countryCode) {
            return false
        }
        if (this.content != other.content) {
            return false
        }
        return true
    }

    override fun forceHttps(): Boolean {
        return true
    }

    override fun getFiles(): MutableMap<String, File> {
        return HashMap()
    }

    override fun getParams(): MutableMap<String, Any> {
        val p = HashMap<String, Any>()
        p.put("content_type", contentType)
        // The enum's value is sent rather than its name.
        p.put("language_code", languageCode.value)
        p.put("country_code", countryCode)
        return p
    }

    override fun hashCode(): Int {
        // Seeding with the class hash and folding in each field with the multiplier 31 keeps this
        // consistent with equals, which compares the same four fields.
        var result = javaClass.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun methods(): Array<String> {
        return arrayOf("get")
    }

    override fun mustAuth(): Boolean {
        return true
    }

    override fun needAuth(): Boolean {
        return true
    }

    /**
     * Unlike equals, this ignores content, so two messages for the same type, language and country
     * match whether or not they have been answered.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is GetStaticContentMessage) {
            return false
        }
        if (contentType != other.contentType) {
            return false
        }
        if (languageCode != other.languageCode) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        return true
    }

    /**
     * Leaves out content, so it works before a reply has been parsed.
     */
    override fun toString(): String {
        return "GetStaticContentMessage(" +
            "contentType=$contentType" +
            ", languageCode=$languageCode" +
            ", countryCode=$countryCode" +
            ")"
    }

    @Throws(Exception::class)
    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    @Throws(Exception::class)
    override fun updateWithJson(obj: JSONObject) {
        // A missing key or a JSON null both throw, leaving content and the response time
        // unchanged.
        if (obj.has("content") && !obj.isNull("content")) {
            content = obj.getString("content")
        } else {
            throw ParameterCheckFailException("content is missing in api GetStaticContent")
        }
        _response_at = Date()
    }

    companion object {
        val api = "v3/cms/get_static_content"
    }

    override fun api(): String {
        return api
    }

    override fun binaryResponse(): Boolean {
        return false
    }
}
