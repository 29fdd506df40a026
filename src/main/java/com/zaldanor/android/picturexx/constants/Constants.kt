/*
 * Gathers string key constants for flags, counters and two home-entry markers; each value is its
 * constant name in lower case, except KEY_USER_LAST_SHOT_MOD and recognizeCount, so search by the
 * string value when tracing an entry.
 */
package com.zaldanor.android.picturexx.constants

object Constants {
    //首页中央入口点击
    const val home_center_capture = "home_center_capture"
    //首页menu入口点击
    const val home_menu_capture = "home_menu_capture"


    const val KEY_FIRST_OPEN_APP = "key_first_open_app"


    const val KEY_HAS_REQUEST_CAMERA_PERMISSION = "key_has_request_camera_permission"

    const val KEY_HAS_SHOW_CHANGE_SUBJECT_TIP = "key_has_show_change_subject_tip"
    const val KEY_HAS_SHOW_ERASER_TIP = "key_has_show_eraser_tip"

    const val KEY_CAMERA_OPEN_COUNT = "key_camera_open_count"
    const val KEY_TOTAL_PAPER_COUNT = "key_total_paper_count"
    const val KEY_EXPORT_COUNT = "key_export_count"
    const val KEY_SAVE_COUNT = "key_save_count"
    const val KEY_HAS_TRY_MULTI_SHOT = "key_has_try_multi_shot"
    /**
     * The string held here is key_user_hast_shot_mod rather than the lowercased name, and any code
     * reading the same entry by literal must use that exact text.
     */
    const val KEY_USER_LAST_SHOT_MOD = "key_user_hast_shot_mod"


    // survey flag
    const val KEY_HAS_SHOW_SURVEY = "key_has_show_survey"
    const val KEY_HAS_SHOW_NPS = "key_has_show_nps"
    const val KEY_HAS_SHOW_RATE = "key_has_show_rate"
    const val KEY_HAS_SHOW_SHARE = "key_has_show_share"
    const val KEY_HAS_SHOW_SAMPLE = "key_has_show_sample"
    const val KEY_SURVEY_CANCEL_COUNT = "key_survey_cancel_count"
    /**
     * Held as a key separate from KEY_SURVEY_CANCEL_COUNT, so the two counts are read and written
     * independently.
     */
    const val KEY_SURVEY_TODAY_CANCEL_COUNT = "key_survey_today_cancel_count"


    const val kEY_SHOT_COUNT = "key_shot_count"

    const val recognizeCount = "recognizeCount"


}
