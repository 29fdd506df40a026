/*
 * Offers two rating prompts that report back through a RatingDialogListener: each calls a show
 * callback when its prompt appears and onDismiss when it closes. The Play review path falls back
 * to the app's own star dialog when Play gives no review flow, but only for a FragmentActivity.
 */
package com.zaldanor.reviewpopview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.zaldanor.reviewpopview.base.RatingDialogListener

/**
 * Asks for a rating: through Google Play's in-app review, or through the app's own star dialog,
 * which sends a rating of four or five stars on to the store page.
 */
object RequestRatingDialog {

    /** Google Play's in-app review; where Play can't give one, the app's own dialog instead. */
    fun showGoogleReviewDialog(activity: Activity, listener: RatingDialogListener) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                listener.onGoogleDialogShow()
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener {
                    // The Play task reports whether the flow ran, not whether the user rated, so
                    // true here does not mean a review was left.
                    listener.onDismiss(it.isSuccessful)
                }
            } else if (activity is FragmentActivity) {
                showAppReviewDialog(activity, listener)
            } else {
                listener.onDismiss(false)
            }
        }
    }

    fun showAppReviewDialog(activity: FragmentActivity, listener: RatingDialogListener) {
        val ratingBar = RatingBar(activity).apply {
            numStars = 5
            stepSize = 1f
        }
        // Set by the positive button before the dismiss listener reads it; closing the dialog any
        // other way leaves it false.
        var rated = false
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.rating_title)
            .setView(ratingBar)
            .setPositiveButton(R.string.rating_rate) { _, _ ->
                rated = ratingBar.rating > 0
                // For example, 3 stars makes rated true but leaves the store closed, while 0 stars
                // keeps rated false.
                if (ratingBar.rating >= 4) openStore(activity)
            }
            .setNegativeButton(R.string.rating_later, null)
            .setOnDismissListener { listener.onDismiss(rated) }
            .show()
        listener.onAppDialogShow()
    }

    private fun openStore(activity: Activity) {
        try {
            // The market: link needs a store app; without one, ActivityNotFoundException falls
            // back to the store's web page.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
            )
        }
    }
}
