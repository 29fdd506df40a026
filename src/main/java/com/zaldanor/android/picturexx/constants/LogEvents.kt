/*
 * Defines event-name strings grouped by screen: page names, show events and click events. Most
 * values already contain their screen prefix, such as camera_snap_click, and are complete as they
 * stand. The process and note groups instead start with an underscore and carry no screen name, so
 * they form full names only once appended to a page value. A constant's name does not always match
 * its value, so search by value when tracing an event.
 */
package com.zaldanor.android.picturexx.constants

object LogEvents {
    const val PROCESSTIP = "processtip"
    const val PROCESSTIP_OK_CLICK = "processtip_ok_click"


    /**
     * Constants named shot_sample and shotsamplepage hold camerasample values, e.g.
     * shotsamplepage_try_click is the string camerasample_try_click.
     */
    const val shot_sample_page = "camerasample"
    const val shotsamplepage_try_click = "camerasample_try_click"
    const val shotsamplepage_shoot_click = "camerasample_shoot_click"
    const val shotsamplepage_close_click = "camerasample_close_click"
    /**
     * The numbered shoot and close clicks are values distinct from the unnumbered pair, so the
     * three variants stay separate events.
     */
    const val shotsamplepage_shoot1_click = "camerasample_shoot1_click"
    const val shotsamplepage_close1_click = "camerasample_close1_click"
    const val shotsamplepage_shoot2_click = "camerasample_shoot2_click"
    const val shotsamplepage_close2_click = "camerasample_close2_click"

    const val shot_camera_guide = "cameraguide"
    const val cameraguide_shoot_click = "cameraguide_shoot_click"
    const val cameraguide_close_click = "cameraguide_close_click"

    // inappreview
    const val inappreview_show = "inappreview_show"

    // camera page
    const val camera_page = "camera"
    const val camera_album_click = "camera_album_click"
    const val camera_snap_click = "camera_snap_click"
    const val camera_preview_click = "camera_preview_click"
    const val camera_single_click = "camera_single_click"
    const val camera_multi_click = "camera_multi_click"
    const val camera_done_click = "camera_done_click"

    // process page
    const val question_page = "question"
    /**
     * Suffixes only: each begins with an underscore and names no screen, so one used alone is the
     * bare fragment, such as _crop_click.
     */
    const val process_crop_click = "_crop_click"
    const val process_cropnocrop_click = "_cropnocrop_click"
    const val process_cropdone_click = "_cropdone_click"
    const val process_cropcancel_click = "_cropcancel_click"
    const val process_cropautodetect_click = "_cropautodetect_click"
    const val process_eraser_click = "_eraser_click"
    const val process_eraserdone_click = "_eraserdone_click"
    const val process_eraserredo_click = "_eraserredo_click"
    const val process_eraserundo_click = "_eraserundo_click"
    const val process_erasercancel_click = "_erasercancel_click"
    const val process_markquestions_click = "_markquestions_click"
    const val process_markquestionsadd_click = "_markquestionsadd_click"
    const val process_markquestionssave_click = "_markquestionssave_click"
    const val process_markquestionsback_click = "_markquestionsback_click"
    const val process_save_click = "_save_click"
    const val process_export_click = "_export_click"
    const val process_rotate_click = "_rotate_click"
    const val process_vieworiginal_click = "_vieworiginal_click"
    const val process_back_click = "_back_click"
    /**
     * Three delete suffixes: the tap itself and the cancel and yes choices of its alert, each kept
     * as its own event.
     */
    const val process_delete_click = "_delete_click"
    const val process_deletealertcancel_click = "_deletealertcancel_click"
    const val process_deletealertyes_click = "_deletealertyes_click"

    // export page
    const val export_page = "exportfile"
    const val exportfile_exportjpg_click = "exportfile_exportjpg_click"
    const val exportfile_exportpdf_click = "exportfile_exportpdf_click"
    const val exportfile_exportquestion_click = "exportfile_exportquestion_click"
    const val exportfile_close_click = "exportfile_close_click"

    // note page
    const val note_close_click = "_close_click"
    const val note_done_click = "_done_click"
    const val note_addimage_click = "_addimage_click"
    const val note_deleteimage_click = "_deleteimage_click"

    // main page
    const val main_page = "main_page"
    const val main_tabhome_click = "main_tabhome_click"
    const val main_tabcamera_click = "main_tabcamera_click"
    const val main_tabme_click = "main_tabme_click"


    // homepage
    const val homepage_myworkemptycamera_click = "homepage_myworkemptycamera_click"
    const val homepage_myworkcamera_click = "homepage_myworkcamera_click"
    const val homepage_questionsemptycamera_click = "homepage_questionsemptycamera_click"
    const val homepage_questioncamera_click = "homepage_questioncamera_click"
    const val homepage_mywork_click = "homepage_mywork_click"
    const val homepage_questions_click = "homepage_questions_click"
    const val homepage_questionscreatetest_click = "homepage_questionscreatetest_click"
    const val homepage_questionssubject_click = "homepage_questionssubject_click"
    const val homepage_questionsitem_click = "homepage_questionsitem_click"
    const val homepage_premium_click = "homepage_premium_click"
    const val homepage_setting_click = "homepage_setting_click"
    const val homepage_paperitemmenu_click = "homepage_paperitemmenu_click"
    const val homepage_paperitemmenudelete_click = "homepage_paperitemmenudelete_click"
    const val homepage_paperitemmenurename_click = "homepage_paperitemmenurename_click"
    const val homepage_paperitemmenuchangesubject_click = "homepage_paperitemmenuchangesubject_click"


    // mywork
    const val my_work_page = "mywork"


    // questionsets
    const val questionsets_subjectitem_click = "questionsets_subjectitem_click"
    const val questionsets_addnote_click = "questionsets_addnote_click"
    const val questionsets_notemenu_click = "questionsets_notemenu_click"
    const val questionsets_notemenuedit_click = "questionsets_notemenuedit_click"
    const val questionsets_notemenudelete_click = "questionsets_notemenudelete_click"

    // subjectname
    const val subjectname_show = "subjectname_show"
    const val subjectname_save_click = "subjectname_save_click"
    const val subjectname_back_click = "subjectname_back_click"
    const val subjectname_cancel_click = "subjectname_cancel_click"

    // create test
    const val createtest_subjectitem_click = "createtest_subjectitem_click"
    const val createtest_printquestions_click = "createtest_printquestions_click"

    // practice test
    const val practicetest_save_click = "practicetest_save_click"
    const val practicetest_print_click = "practicetest_print_click"
    const val practicetest_export_click = "practicetest_export_click"
}
