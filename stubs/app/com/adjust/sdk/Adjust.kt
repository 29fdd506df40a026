/*
 * STAND-IN for the Adjust attribution SDK (com.adjust.sdk:adjust-android), which is not served here.
 * It is not the library: it keeps only the calls the app makes. No attribution server is reachable,
 * so no id is ever issued: getAdid() answers null, as the real SDK does before attribution. Events
 * and consent settings are kept in memory while enabled and go nowhere else.
 */
package com.adjust.sdk

object Adjust {

    private var enabled = true

    /** Events tracked while enabled, in order. */
    internal val trackedEvents = mutableListOf<AdjustEvent>()

    /** Third-party sharing settings sent while enabled, in order. */
    internal val thirdPartySharings = mutableListOf<AdjustThirdPartySharing>()

    @JvmStatic
    fun getAdid(): String? = null

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        if (enabled) trackedEvents.add(event)
    }

    @JvmStatic
    fun trackThirdPartySharing(sharing: AdjustThirdPartySharing) {
        if (enabled) thirdPartySharings.add(sharing)
    }
}
