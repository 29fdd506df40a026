package com.zaldanor.bean

/** The app's settings from the backend that the start reads. */
class ClientConfig(
    val legalConfig: LegalConfig? = null,
    /** Whether this version must be updated: [UPDATE_NONE], [UPDATE_OPTIONAL] or [UPDATE_FORCED]. */
    val updateType: Int = UPDATE_NONE
) {
    companion object {
        const val UPDATE_NONE = 0
        const val UPDATE_OPTIONAL = 1
        const val UPDATE_FORCED = 2
    }
}

/** The current legal texts: the privacy policy's version and the terms of use address. */
class LegalConfig(
    val privacyPolicyVersion: Int? = null,
    val termsOfUseUrl: String? = null
)
