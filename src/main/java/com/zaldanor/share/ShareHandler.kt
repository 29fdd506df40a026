package com.zaldanor.share

/**
 * The share request being served: platforms answer it through Router by this id.
 */
object ShareHandler {
    @Volatile
    var requestId: String = ""
}
