/*
 * Returns the locally known privacy policy version, or null until the user has agreed.
 */
package com.zaldanor.android.picturexx.splash.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.agreement.UrlAgreement
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.utils.PrivacyPolicyUtil
import com.zaldanor.base.viewmodel.AppViewModel

class GetLocalAgreementVersionHandler : RouteHandler<Int> {
    override fun getUrl(): String = UrlAgreement.URL_GET_LOCAL_AGREEMENT_VERSION

    override fun execute(request: RouteRequest<Int>): Int? {
        // hasAgreed is compared with true, so both false and null skip straight to the null
        // result.
        if (PrivacyPolicyUtil.hasAgreed == true) {
            // Fall back to the persisted version while no client config is loaded
            return if (AppViewModel.getInstance().clientConfig == null && PersistData.getCompat("key_privacy_policy_version") != null) {
                PersistData.getCompat("key_privacy_policy_version") as Int
            } else {
                // Used when a client config is loaded or nothing is persisted; a null config or
                // legalConfig makes the result null.
                AppViewModel.getInstance().clientConfig?.legalConfig?.privacyPolicyVersion
            }
        }
        return null
    }
}
