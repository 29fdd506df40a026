/*
 * Decides which single prompt, if any, appears when the user enters the app or returns home: a
 * rating, NPS, share or survey dialog. showHomePopup asks getBeCheckList for an ordered list of
 * PopupType values based on the completion type. It then walks that list and opens the first
 * candidate whose check passes, returning at once, so one call opens at most one prompt.
 * Eligibility comes from RatingUtils, NetPromoterScoreDialog and PersistData counters, while
 * survey odds and URL come from an A/B variable cached in surveyInfo.
 */
package com.zaldanor.android.picturexx.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.zaldanor.abtest.utils.AbtestUtils
import com.zaldanor.abtesting.generatedAPI.kotlinAPI.config.AbtestingVariable
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.netpromoterscore.NetPromoterScoreDialog
import com.zaldanor.android.netpromoterscore.OnNpsDialogCallback
import com.zaldanor.android.picturexx.GlobalLiveBus
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.view.dialog.ShareDialog
import com.zaldanor.android.picturexx.view.dialog.SurveyDialog
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.utils.stability.LogUtils
import kotlin.random.Random

object PopupHelper {
    const val survey_ab = "ab_test_save_survey"
    /**
     * Stays null, and is fetched again on each survey check, for as long as AbtestUtils returns
     * null.
     */
    private var surveyInfo: AbtestingVariable? = null

    /**
     * showHomePopup compares these Int values as ranges (rating up to 2, NPS 3 to 4, share 5,
     * survey 6 and above), so renumbering or inserting entries changes which checks apply.
     */
    enum class PopupType(val value: Int) {
        RATING_SCENE_AFTER_SAVE(0),
        RATING_SCENE_AFTER_EXPORT(1),
        RATING_SCENE_ENTER_APP(2),
        NPS_SCENE_AFTER_SAVE(3),
        NPS_SCENE_AFTER_EXPORT(4),
        SHARE_SCENE_AFTER_SAVE_AND_EXPORT(5),
        SURVEY_PROCESS_SAVE_OR_EXPORT(6),
        SURVEY_PROCESS_BACK(7),
        SURVEY_SHOT_BACK(8),
    }

    /**
     * Returns the survey probability in percent and its URL. A missing or non-numeric variable
     * gives 50, and missing data gives an empty URL, which later blocks the survey.
     */
    private fun getSurveyInfo(): Pair<Int, String> {
        if (surveyInfo == null) {
            surveyInfo = AbtestUtils.getAbtestingVariable(survey_ab)
        }
        val probability = surveyInfo?.variable?.toIntOrNull() ?: 50
        val url = surveyInfo?.variableData ?: ""

        return Pair(probability, url)
    }

    private fun checkShowRating(ratingScene: Int) =
        RatingUtils.checkRatingCanShow(ratingScene).apply {
            LogUtils.e("hwTest checkShowRating $this")
        }

    private fun checkShowNps() = NetPromoterScoreDialog.checkIfCanShow(AppViewModel.isVip()).apply {
        LogUtils.e("hwTest checkShowNps $this")
    }

    /**
     * Share is offered once only, and only after at least three papers; a total of 2 returns false
     * even while the flag is still 0.
     */
    private fun checkShowShare() = (PersistData.get("key_has_show_share", 0) == 0
            && PersistData.get("key_total_paper_count", 0) >= 3).apply {
        LogUtils.e("hwTest checkShowShare $this")
    }

    /**
     * A survey needs its shown flag unset, at most 3 total cancels and no cancel today, so a
     * fourth cancel (count 4) stops it for good.
     */
    private fun checkShowSurvey() = (
            PersistData.get("key_has_show_survey", 0) == 0
                    && PersistData.get("key_survey_cancel_count", 0) <= 3
                    && PersistData.getTodayCount("key_survey_today_cancel_count") <= 0
            ).apply {
        LogUtils.e("hwTest checkShowSurvey $this")
    }

    private fun openRating(activity: Activity, dismissListener: (Bundle?) -> Unit) {
        RatingUtils.openRatingDialog(activity, dismissListener)
    }

    private fun openNps(
        fragmentManager: FragmentManager,
        itemId: String,
        completeType: String,
        dismissListener: (Bundle?) -> Unit,
    ) {
        // The callback forwards the dismiss bundle to dismissListener, and the shot and paper
        // counts are read from PersistData when the dialog opens.
        NetPromoterScoreDialog.start(
            fragmentManager,
            itemId,
            R.color.C2977FF,
            R.color.C00AAFF,
            PersistData.get("key_shot_count", 0),
            object : OnNpsDialogCallback {
                override fun onDismiss(bundle: Bundle) {
                    dismissListener(bundle)
                }
            },
            false,
            PersistData.get("key_total_paper_count", 0),
            false,
            completeType,
        )
    }

    private fun openShare(context: Context) {
        ShareDialog.open(context)
    }

    private fun openSurvey(
        activity: Activity,
        surveyUrl: String,
    ) {
        SurveyDialog.open(activity, surveyUrl)
    }

    fun showEntryPopup(
        activity: Activity,
        dismissListener: (Bundle?) -> Unit,
    ) {
        if (checkShowRating(PopupType.RATING_SCENE_ENTER_APP.value)) {
            openRating(activity, dismissListener)
        }
    }

    fun showHomePopup(
        activity: Activity,
        fragmentManager: FragmentManager,
        backHomeInfo: GlobalLiveBus.BackHomeInfo,
        dismissListener: (Bundle?) -> Unit,
    ) {
        val beCheckList = getBeCheckList(backHomeInfo)
        // Drawn once per call, so every survey entry in the list shares this roll and a later
        // survey entry can't pass where an earlier one failed.
        val surveyRoll = Random.nextInt(100)
        beCheckList.forEach { popupType ->
            val lowerBoundaryRatingScene = PopupType.RATING_SCENE_ENTER_APP.value

            // Any value up to 2 is a rating scene and is passed straight to RatingUtils as the
            // scene id.
            if (popupType <= lowerBoundaryRatingScene && checkShowRating(popupType)) {
                LogUtils.e("hwTest openRating ")
                openRating(activity, dismissListener)
                return
            }


            val lowerBoundaryNpsScene = PopupType.NPS_SCENE_AFTER_SAVE.value
            val upperBoundaryNpsScene = PopupType.NPS_SCENE_AFTER_EXPORT.value


            if (popupType <= upperBoundaryNpsScene && lowerBoundaryNpsScene <= popupType && checkShowNps()) {
                val itemId = backHomeInfo.itemId.toString()
                val completeType = backHomeInfo.completeType.toString()
                // If either string is empty, the loop moves on to the next candidate instead of
                // returning.
                if (itemId.isNotEmpty() && completeType.isNotEmpty()) {
                    LogUtils.e("hwTest openNps ")
                    openNps(fragmentManager, itemId, completeType, dismissListener)
                    return
                }
            }

            if (popupType == PopupType.SHARE_SCENE_AFTER_SAVE_AND_EXPORT.value
                && checkShowShare()
            ) {
                LogUtils.e("hwTest openShare ")
                // dismissListener is handed only to the rating and NPS dialogs, not to share or
                // survey.
                openShare(activity)
                return
            }

            // Values 6 to 8 are the survey scenes, shown with the A/B probability and URL.
            if (popupType >= PopupType.SURVEY_PROCESS_SAVE_OR_EXPORT.value && checkShowSurvey()) {
                val (probability, surveyUrl) = getSurveyInfo()
                // The roll runs from 0 to 99, so with probability 50, rolls 0 to 49 show the
                // survey and 50 to 99 don't; 0 never shows it and 100 always does.
                if (surveyUrl.isNotEmpty() && surveyRoll < probability) {
                    LogUtils.e("hwTest openSurvey ")
                    openSurvey(activity, surveyUrl)
                    return
                }
            }
        }
    }

    /**
     * Surveys go first in the list. The four save and export types all queue both the save and
     * export scenes, so list order decides which one is tried first. A shot return offers only the
     * shot survey, and any other type gives an empty list, so nothing is shown.
     */
    private fun getBeCheckList(backHomeInfo: GlobalLiveBus.BackHomeInfo): MutableList<Int> {
        val beCheckList = mutableListOf<Int>()
        when (backHomeInfo.completeType) {
            GlobalLiveBus.BackHomeInfo.PROCESS_CREATE_SAVE, GlobalLiveBus.BackHomeInfo.PROCESS_CREATE_EXPORT,
            GlobalLiveBus.BackHomeInfo.PROCESS_MODIFY_SAVE, GlobalLiveBus.BackHomeInfo.PROCESS_MODIFY_EXPORT -> {
                beCheckList.add(PopupType.SURVEY_PROCESS_SAVE_OR_EXPORT.value)
                beCheckList.add(PopupType.SURVEY_PROCESS_BACK.value)
                beCheckList.add(PopupType.SURVEY_SHOT_BACK.value)

                beCheckList.add(PopupType.RATING_SCENE_AFTER_SAVE.value)
                beCheckList.add(PopupType.RATING_SCENE_AFTER_EXPORT.value)

                beCheckList.add(PopupType.NPS_SCENE_AFTER_SAVE.value)
                beCheckList.add(PopupType.NPS_SCENE_AFTER_EXPORT.value)

                beCheckList.add(PopupType.SHARE_SCENE_AFTER_SAVE_AND_EXPORT.value)
            }

            GlobalLiveBus.BackHomeInfo.SHOT_BACK -> {
                beCheckList.add(PopupType.SURVEY_SHOT_BACK.value)
            }
        }

        return beCheckList
    }
}
