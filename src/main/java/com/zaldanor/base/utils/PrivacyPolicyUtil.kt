package com.zaldanor.base.utils

import com.zaldanor.android.core.utils.data.PersistData

/**
 * The user's answer to the privacy policy, kept across starts.
 */
object PrivacyPolicyUtil {
    private const val KEY_HAS_AGREED = "key_privacy_policy_has_agreed"

    /** null until the user has answered. */
    var hasAgreed: Boolean?
        get() = PersistData.get(KEY_HAS_AGREED) as? Boolean
        set(value) = PersistData.set(KEY_HAS_AGREED, value)
}
