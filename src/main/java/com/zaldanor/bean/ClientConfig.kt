package com.zaldanor.bean

import org.json.JSONObject

/** The app's settings from the backend that the start reads. */
class ClientConfig(
    val legalConfig: LegalConfig? = null,
    /** Whether this version must be updated: [UPDATE_NONE], [UPDATE_OPTIONAL] or [UPDATE_FORCED]. */
    val updateType: Int = UPDATE_NONE
) {
    /** From the backend's client_config: update_type and legal_config. */
    constructor(obj: JSONObject) : this(
        obj.optJSONObject("legal_config")?.let { LegalConfig(it) },
        obj.optInt("update_type", UPDATE_NONE)
    )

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
) {
    /** From the backend's legal_config: privacy_policy_version and terms_of_use_url. */
    constructor(obj: JSONObject) : this(
        if (obj.isNull("privacy_policy_version")) null else obj.getInt("privacy_policy_version"),
        if (obj.isNull("terms_of_use_url")) null else obj.getString("terms_of_use_url")
    )
}
