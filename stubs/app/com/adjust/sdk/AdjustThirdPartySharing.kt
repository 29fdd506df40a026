/*
 * STAND-IN for the Adjust SDK's third-party sharing setting (see Adjust.kt): whether sharing is enabled (null
 * leaves it as it is) and granular options per partner.
 */
package com.adjust.sdk

class AdjustThirdPartySharing(val isEnabled: Boolean?) {

    /** Partner name to its options (key to value). */
    val granularOptions = mutableMapOf<String, MutableMap<String, String>>()

    fun addGranularOption(partnerName: String, key: String, value: String) {
        granularOptions.getOrPut(partnerName) { mutableMapOf() }[key] = value
    }
}
