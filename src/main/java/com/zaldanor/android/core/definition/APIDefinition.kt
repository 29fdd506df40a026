package com.zaldanor.android.core.definition

import java.io.File
import org.json.JSONObject

/**
 * What a server message tells the network layer: where it goes (api, methods), what it sends
 * (params, files), whether it needs the user's credentials, and how it reads the answer.
 */
interface APIDefinition {
    /** Path of the API below the server base URL, e.g. "v3/homework/list_default_subjects". */
    fun api(): String

    /** HTTP methods the API takes ("get", "post"); the first one is used. */
    fun methods(): Array<String>

    /** The request can't be answered without the user's credentials. */
    fun mustAuth(): Boolean

    /** The request carries the user's credentials when there are any. */
    fun needAuth(): Boolean

    fun forceHttps(): Boolean

    /** The answer is raw bytes for updateWithBinary instead of JSON for updateWithJson. */
    fun binaryResponse(): Boolean

    fun getParams(): Map<String, Any?>?

    fun getFiles(): Map<String, File>?

    /** Whether other is a message asking the same (request fields only). */
    fun requestEquals(other: Any?): Boolean

    /** Fills the response fields; throws ParameterCheckFailException when one is missing. */
    fun updateWithJson(obj: JSONObject)

    fun updateWithBinary(response: ByteArray)
}
