package com.zaldanor.reviewpopview.base

/**
 * Told which rating dialog showed and when it went away; isComplete says whether the user rated.
 */
interface RatingDialogListener {
    fun onAppDialogShow()
    fun onGoogleDialogShow()
    fun onDismiss(isComplete: Boolean)
}
