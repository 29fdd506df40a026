/*
 * Holds the analytics event names for the settings module as string constants, which are used with
 * logEvent, as RefundHelpFragment does with the three Refund_Help names. The names are grouped by
 * screen: settings row clicks, premium support, login, sign-up, the three forgot-password steps,
 * feedback, report, FAQ, about us, profile editing, account deletion, membership management and
 * refund help. Most screens have a page-open name and a matching close name, with action names and
 * success or failure outcome names between them. Because each value is a const val, Kotlin inlines
 * it into every caller at compile time, so a changed string reaches only code that is recompiled.
 */
package com.zaldanor.android.picturexx.settings.logevents

import com.zaldanor.base.logs.LogEvents

object SettingsLogEvents : LogEvents() {

    /**
     * Settings marks the settings page itself and Settings_Close its exit; the names that follow
     * log taps on individual rows, and each ends in _click.
     */
    const val Settings = "settings_page"
    const val Settings_Close = "settings_close"
    const val Settings_VipSupport = "settings_mypremiumservice_click"
    const val Settings_Account = "settings_account_click"
    const val Settings_Edit_Profile = "settings_editprofile_click"
    const val Settings_Manage_Membership = "settings_managemembership_click"

    /**
     * This is the tap on the settings row, which differs from Refund_Help below, the name
     * RefundHelpFragment logs when its page opens.
     */
    const val Settings_Refund_Help = "settings_refund_help_click"
    const val Settings_Set_Language = "settings_setlanguage_click"
    const val Settings_FAQ_And_Help = "settings_faqandhelp_click"
    const val Settings_Share_To_Friends = "settings_share_click"
    const val Settings_Rate_And_Review = "settings_encourage_click"
    const val Settings_Suggestions = "settings_suggestionsissues_click"
    const val Settings_About_Us = "settings_about_click"
    const val Settings_Terms_Of_Services = "settings_terms_click"
    const val Settings_Privacy = "settings_privacy_click"
    const val Settings_New_Terms_Of_Use = "settings_newterms_click"

    /**
     * Premium support page: open and close, a send tap, then one success or failure outcome for
     * that send.
     */
    const val VIP_Support_Page = "vip_support_page_open"
    const val VIP_Support_Close = "vip_support_page_close"
    const val VIP_Support_Send = "vip_support_send"
    const val VIP_Support_Send_Success = "vip_support_send_success"
    const val VIP_Support_Send_Failure = "vip_support_send_failure"

    /**
     * Login page actions; the success and failure names report the outcome of a sign-in attempt.
     */
    const val Login_Button_Back = "login_back"
    const val Login_Button_Login = "login_sign_in"

    const val Login_Continue_With = "login_continue_with"
    const val Login_Sign_Up = "login_sign_up"
    const val Login_Forget_Password = "login_forget_password"

    const val Login_Success = "login_success"
    const val Login_Failure = "login_failure"
    const val Login_Page = "login_page_open"
    const val Login_Page_Close = "login_page_close"
    const val Login_Third_Party_Login = "login_third_party_login"

    /**
     * The constants say Signup, but every value starts with register_, so the logs have to be
     * searched under that prefix.
     */
    const val Signup_Back = "register_back"
    const val Signup_Button_Signup = "register_sign_up"

    const val Signup_Signin = "register_sign_in"
    const val Signup_Success = "register_success"
    const val Signup_Failure = "register_failure"
    const val Signup_Page = "register_page_open"
    const val Signup_Page_Close = "register_page_close"

    const val Forgot_Password_Back = "forgot_password_back"

    /**
     * Forgot password runs as three steps (email, verify, change), and each step has its own open,
     * action, success and failure names.
     */
    const val Forgot_Password_Email_Open = "forgot_password_email_open"
    const val Forgot_Password_Email_Continue = "forgot_password_email_continue"
    const val Forgot_Password_Email_Success = "forgot_password_email_success"
    const val Forgot_Password_Email_Failure = "forgot_password_email_failure"


    const val Forgot_Password_Verify_Open = "forgot_password_verify_open"
    const val Forgot_Password_Verify_Failure = "forgot_password_verify_failure"
    const val Forgot_Password_Verify_Success = "forgot_password_verify_success"
    const val Forgot_Password_Verify_Verify = "forgot_password_verify_verify"
    const val Forgot_Password_Verify_Resend = "forgot_password_verify_resend"

    const val Forgot_Password_Change_Open = "forgot_password_change_open"
    const val Forgot_Password_Change_Success = "forgot_password_change_success"
    const val Forgot_Password_Change_Failure = "forgot_password_change_failure"
    const val Forgot_Password_Change_Change_Password = "forgot_password_change_change_password"

    const val Set_Language_Choose = "set_language_choose"

    // 反馈
    const val Feedback_Page = "suggestion_issues_page_open"
    /**
     * The values use the suggestion_issues prefix, which matches the Settings_Suggestions row name
     * rather than the word feedback.
     */
    const val Feedback_Send = "suggestion_issues_send"
    const val Feedback_Send_Success = "suggestion_issues_send_success"
    const val Feedback_Send_Failure = "suggestion_issues_send_failure"
    const val Feedback_Close = "suggestion_issues_page_close"
    // 举报
    const val Report_Page = "report_page_open"
    const val Report_Send = "report_send"
    const val Report_Send_Success = "report_send_success"
    const val Report_Send_Failure = "report_send_failure"
    const val Report_Close = "report_page_close"

    const val FAQ_And_Help = "faq_and_help_page"
    const val FAQ_And_Help_Contact_Us = "faq_and_help_contact_us"
    const val FAQ_And_Help_Close = "faq_and_help_page_close"

    // 关于我们
    const val About_Us = "settings_about_us_page"
    const val About_Us_Email = "settings_about_us_email"
    const val About_Us_Close = "settings_about_us_page_close"

    // 修改个人信息
    const val Edit_Profile_Page = "settings_edit_profile_page"
    const val Edit_Profile_Avatar = "settings_profile_headimg"
    const val Edit_Profile_Nickname = "settings_profile_nickname"
    const val Edit_Profile_Save = "settings_profile_save"
    const val Edit_Profile_Page_Close = "settings_edit_profile_page_close"

    // 删除账户
    const val Delete_Account_Cancel = "account_delete_cancel"
    const val Delete_Account_Delete = "account_delete_confirm"

    // 删除账户对话框
    const val Delete_Account_Dialog_Cancel = "account_delete_cancel"
    const val Delete_Account_Dialog_Confirm = "account_delete_confirm"
    const val Delete_Account_Dialog_Close = "delete_account_dialog_close"
    const val Delete_Account_Dialog_Check_Policy = "delete_account_check_policy"
    const val Delete_Account_Dialog_Open = "delete_account_dialog_open"

    // 删除账户页面埋点
    const val Delete_Account_Page = "delete_account_dialog_open"
    const val Delete_Account_Page_Close = "delete_account_close"
    const val Delete_Account_Yes_I_Know_Click = "delete_account_check_policy"
    const val Delete_Account_Success = "delete_account_success"
    const val Delete_Account_Failure = "delete_account_failure"

    // 订阅管理
    const val Membership_Manage_Privilege  = "manage_membership_page"
    const val Membership_Manage_Privilege_Close  = "manage_membership_page_close"
    const val Membership_Manage_Keep_My_Benefits = "keep_my_benefits"
    const val Membership_Manage_End_My_Benefits = "end_my_benefits"

    // 保留权益流程
    const val Membership_Manage_benefits_Close = "manage_membership_benefits_close"
    /**
     * Benefits step: keep or end the plan, and end_my_plan leads into the email flow.
     */
    const val Membership_Manage_Benefits  = "manage_membership_benefits_page"
    const val Membership_Manage_Keep_My_Plan = "keep_my_plan"
    const val Membership_Manage_End_My_Plan = "end_my_plan"

    // 发送邮件流程
    const val Membership_Manage_Start_Email_Input = "Membership_Manage_Email_Input"
    const val Membership_Manage_Email_Input_Page = "manage_membership_email_page"
    const val Membership_Manage_Email_Input_Page_Close = "manage_membership_email_page_close"
    /**
     * send_email is the tap, and the success or failure names below report its result; Got_It is
     * the confirmation after a successful send.
     */
    const val Membership_Manage_Send = "send_email"
    const val Membership_Manage_Got_It = "send_cancel_email_succeed_ok"


    const val Membership_Manage_Send_Success = "send_email_succeed"
    const val Membership_Manage_Send_Failure = "send_email_failure"

    // 退款帮助
    const val Refund_Help = "refund_help_page"
    const val Refund_Help_Contact_Support = "refund_help_contact_support"
    const val Refund_Help_Close = "refund_help_page_close"

}
