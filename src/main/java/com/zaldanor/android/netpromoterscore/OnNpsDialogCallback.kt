package com.zaldanor.android.netpromoterscore

import android.os.Bundle

/**
 * Told when the NPS dialog goes away; the bundle holds the answer (see NetPromoterScoreDialog).
 */
interface OnNpsDialogCallback {
    fun onDismiss(bundle: Bundle)
}
