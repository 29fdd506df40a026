/*
 * Reads seven string fields from server JSON through one required helper, so any missing or null
 * key fails the whole parse with ParameterCheckFailException naming that field. clone builds an
 * empty instance and cloneTo copies each field into it. getJsonMap writes them back under the same
 * snake_case keys the constructor reads.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.storage

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

/** Temporary credentials for uploading to the storage bucket under authorizedPath. */
class UploadToken(private val unused: Int = 0) : APIModelBase<UploadToken>(), Serializable, Cloneable {
    lateinit var accessKeyId: String
    lateinit var accessKeySecret: String
    lateinit var securityToken: String
    lateinit var bucket: String
    lateinit var region: String
    lateinit var authorizedPath: String
    lateinit var downloadUrlPrefix: String

    constructor(obj: JSONObject) : this() {
        // Fields are read in declaration order and the first missing one throws; a token without
        // region fails with "region is missing in model UploadToken".
        accessKeyId = required(obj, "access_key_id", "accessKeyId")
        accessKeySecret = required(obj, "access_key_secret", "accessKeySecret")
        securityToken = required(obj, "security_token", "securityToken")
        bucket = required(obj, "bucket", "bucket")
        region = required(obj, "region", "region")
        authorizedPath = required(obj, "authorized_path", "authorizedPath")
        downloadUrlPrefix = required(obj, "download_url_prefix", "downloadUrlPrefix")
    }

    /**
     * name serves only the error message; a JSON null counts as missing, so getString never turns
     * it into the text "null".
     */
    private fun required(obj: JSONObject, key: String, name: String): String {
        if (!obj.has(key) || obj.isNull(key)) {
            throw ParameterCheckFailException("$name is missing in model UploadToken")
        }
        return obj.getString(key)
    }

    override fun clone(): Any {
        // All fields are lateinit and unset here; reading one before cloneTo runs throws
        // UninitializedPropertyAccessException.
        val result = UploadToken()
        cloneTo(result)
        return result
    }

    override fun cloneTo(o: Any?) {
        val result = o as UploadToken
        super.cloneTo(result)
        // Strings are immutable, so assigning each reference gives the copy its own values.
        result.accessKeyId = accessKeyId
        result.accessKeySecret = accessKeySecret
        result.securityToken = securityToken
        result.bucket = bucket
        result.region = region
        result.authorizedPath = authorizedPath
        result.downloadUrlPrefix = downloadUrlPrefix
    }

    override fun getJsonMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["access_key_id"] = accessKeyId
        map["access_key_secret"] = accessKeySecret
        map["security_token"] = securityToken
        map["bucket"] = bucket
        map["region"] = region
        map["authorized_path"] = authorizedPath
        map["download_url_prefix"] = downloadUrlPrefix
        return map
    }
}
