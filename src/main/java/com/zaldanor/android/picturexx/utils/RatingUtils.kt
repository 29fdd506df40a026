/*
 * Decides when to ask the user for an app rating and records each time a rating dialog is shown.
 * The last three show times live in the cached showTimeList, which getRateShowTime fills from
 * PersistData on first use and setRateShowTime rotates and writes back. checkRatingCanShow gates a
 * request by scene, using days since the last show. openRatingDialog picks either the in-app or
 * the Google review dialog, and the shared listener records the show time and forwards dismissal
 * to the caller.
 */
package com.zaldanor.android.picturexx.utils

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.reviewpopview.RequestRatingDialog
import com.zaldanor.reviewpopview.base.RatingDialogListener
import com.zaldanor.utils.UtilsApp

object RatingUtils {

    // The last three rating dialog show times, persisted as "t0:t1:t2"
    private val showTimeList = mutableListOf<Long>()
    private const val KEY_RATE_SHOW_COUNT_AND_TIME = "KEY_RATE_SHOW_COUNT_AND_TIME"
    private const val ONE_DAY = 24 * 60 * 60 * 1000
    private const val DAY_30 = ONE_DAY * 30L

    /**
     * Whole days since the newest nonzero show time; with no recorded show it counts from epoch 0,
     * so the result is huge and passes the "> 7" checks.
     */
    private fun getLastShowTimeOffset(): Long {
        val offset = System.currentTimeMillis()
        val rateShowTimeList = getRateShowTime()
        val lastTime = rateShowTimeList.lastOrNull { it != 0L }

        return (offset - (lastTime ?: 0L)) / ONE_DAY
    }

    /**
     * Fills the first empty slot, or once all three are set drops the oldest, so "a:b:c" becomes
     * "b:c:now". It relies on getRateShowTime having sized showTimeList to three entries before
     * indexing.
     */
    private fun setRateShowTime() {
        val offset = System.currentTimeMillis()

        val rateShowTimeList = getRateShowTime()
        val v1 = rateShowTimeList.getOrNull(0) ?: 0L
        val v2 = rateShowTimeList.getOrNull(1) ?: 0L
        val v3 = rateShowTimeList.getOrNull(2) ?: 0L

        if (v1 == 0L) {
            showTimeList[0] = offset
            showTimeList[1] = v2
            showTimeList[2] = v3
        } else if (v2 == 0L) {
            showTimeList[0] = v1
            showTimeList[1] = offset
            showTimeList[2] = v3
        } else if (v3 == 0L) {
            showTimeList[0] = v1
            showTimeList[1] = v2
            showTimeList[2] = offset
        } else {
            showTimeList[0] = v2
            showTimeList[1] = v3
            showTimeList[2] = offset
        }

        PersistData.set(
            KEY_RATE_SHOW_COUNT_AND_TIME,
            "${showTimeList[0]}:${showTimeList[1]}:${showTimeList[2]}"
        )
    }

    fun checkRatingCanShow(scene: Int): Boolean {
        if (scene == PopupHelper.PopupType.RATING_SCENE_AFTER_EXPORT.value
            || scene == PopupHelper.PopupType.RATING_SCENE_AFTER_SAVE.value
        ) {
            // A show 10 days ago gives 10 and allows the dialog; 7 days gives 7 and blocks it.
            return getLastShowTimeOffset() > 7
        } else if (scene == PopupHelper.PopupType.RATING_SCENE_ENTER_APP.value) {
            // The enter-app scene also needs VIP status, a first app open more than a day ago and
            // a stored paper count of at least 3.
            return AppViewModel.isVip() &&
                    (System.currentTimeMillis() - PersistData.get("key_first_open_app", 0L)) > ONE_DAY &&
                    getLastShowTimeOffset() > 7 &&
                    PersistData.get("key_total_paper_count", 0) >= 3
        }
        return false
    }

    fun getRateShowTime(): List<Long> {
        // Only the first call reads storage; later calls return the cached list that
        // setRateShowTime updates in place.
        if (showTimeList.isEmpty()) {
            val list = (PersistData.get(KEY_RATE_SHOW_COUNT_AND_TIME, "0:0:0")
                .split(":")
                .map { if (it.trim().isNotEmpty()) it.toLongOrNull() ?: 0L else 0L }
            )
            showTimeList.addAll(list)
            // Pads short stored values such as "5" up to three slots.
            if (showTimeList.size < 3) {
                repeat(3 - showTimeList.size) {
                    showTimeList.add(0)
                }
            }
        }

        return showTimeList
    }

    private var isInit = false
    fun openRatingDialog(activity: Activity, listener: (Bundle?) -> Unit) {
        if (!isInit) {
            UtilsApp.init(activity.application)
            isInit = true
        }

        val offset = System.currentTimeMillis()
        val rateShowTimeList = getRateShowTime()
        val lastTime = rateShowTimeList.getOrNull(1) ?: 0L

        // Uses the second slot: if it is set and at most 365 days old, the in-app dialog is shown,
        // and only to a FragmentActivity; otherwise the Google review dialog is shown.
        if (lastTime != 0L && (offset - lastTime) / ONE_DAY <= 365) {
            if (activity is FragmentActivity) {
                ratingDialogListener.outListener = listener
                RequestRatingDialog.showAppReviewDialog(activity, ratingDialogListener)
            }
        } else {
            ratingDialogListener.outListener = listener
            RequestRatingDialog.showGoogleReviewDialog(activity, ratingDialogListener)
        }
    }

    /**
     * Both show callbacks record a show time, and every dismissal calls the caller's listener with
     * null whatever isComplete is.
     */
    private val ratingDialogListener = object : RatingDialogListener {
        override fun onAppDialogShow() {
            setRateShowTime()
        }

        override fun onDismiss(isComplete: Boolean) {
            outListener?.invoke(null)
        }

        override fun onGoogleDialogShow() {
            setRateShowTime()
        }

        var outListener: ((Bundle?) -> Unit)? = null

    }

}
