package com.zaldanor.abtest

/**
 * A single shared no-op callback, so no new lambda is made per call.
 */
internal object AbtestInitHandlerPostCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // Result of fetching the definitions is ignored
    }
}
