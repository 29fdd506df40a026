package com.zaldanor.android.core.definition

import java.io.Serializable
import java.util.Date

/**
 * Base of the generated server messages: keeps when the last response was parsed.
 */
abstract class APIBase : Serializable {
    /** Set by updateWithJson once a response has been fully parsed; null before. */
    var _response_at: Date? = null
}
