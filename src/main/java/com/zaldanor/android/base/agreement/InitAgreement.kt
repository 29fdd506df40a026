/*
 * A startup task of grade 1, with no preconditions, that stores the local agreement version when
 * none is saved yet.
 */
package com.zaldanor.android.base.agreement

import android.util.Log
import com.zaldanor.android.core.init.InitTask
import com.zaldanor.android.core.route.agreement.GetLocalAgreementVersionRequest

class InitAgreement : InitTask {
    override val grade: Int
        get() = 1
    override val preconditions: List<InitTask>?
        get() = null

    override fun run() {
        var localVersion = AgreementManager.getLocalAgreementVersion()
        Log.d("InitAgreement", "localVersion: $localVersion")
        // A stored version is kept as it is. Only when it is missing is the value from
        // GetLocalAgreementVersionRequest saved, and then read back to log what was stored.
        if (null == localVersion) {
            AgreementManager.setLocalAgreementVersion(
                GetLocalAgreementVersionRequest().toResult()
            )
            localVersion = AgreementManager.getLocalAgreementVersion()
            Log.d("InitAgreement", "newLocalVersion: $localVersion")
        }
    }
}
