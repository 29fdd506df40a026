package com.zaldanor.android.base.agreement

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.agreement.UrlAgreement
import com.zaldanor.android.core.utils.data.PersistData

/**
 * The privacy policy version the user agreed to, against the current legal config (asked through
 * UrlAgreement.URL_GET_CONFIG as JSON).
 */
object AgreementManager {
    private const val KEY_LOCAL_VERSION = "key_agreement_local_version"

    fun getLocalAgreementVersion(): Int? = PersistData.get(KEY_LOCAL_VERSION) as? Int

    fun setLocalAgreementVersion(version: Int?) = PersistData.set(KEY_LOCAL_VERSION, version)

    /** True when the config's privacy policy is newer than the version agreed to. */
    val needUpdateAgreement: Boolean
        get() {
            val local = getLocalAgreementVersion() ?: return false
            val latest = legalConfig()?.get("privacyPolicyVersion")?.takeIf { !it.isJsonNull }?.asInt ?: return false
            return latest > local
        }

    /** The terms of use address; "" when the config has none. */
    fun getAgreementUrl(): String =
        legalConfig()?.get("termsOfUseUrl")?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun legalConfig(): JsonObject? {
        val json = RouteRequest<String>(UrlAgreement.URL_GET_CONFIG).toResult() ?: return null
        return try {
            JsonParser.parseString(json).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        }
    }
}
