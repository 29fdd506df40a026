/*
 * Groups three string constants usable as event names for engineLogEvent.
 */
package com.component.LogEvents

object EngineLogEvents {

    const val BEFORE_INIT_MS = "before_init_ms"
    const val AFTER_INIT_MS = "after_init_ms"

    const val INIT_MS_ENGINE = "INIT_MS_ENGINE"
}
