package com.zaldanor.bean

/** The Google account a sign-in returned, handed to the login flow. */
class GoogleLoginResult(
    val id: String?,
    val idToken: String?,
    val photoUrl: String?,
    val email: String?,
    val displayName: String?
)
