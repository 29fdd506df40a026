package com.zaldanor.android.base.aws.s3

import com.amazonaws.auth.AWSSessionCredentials

/**
 * Session credentials of an upload token, changed in place when the token is renewed, so the S3
 * client built over them always signs with the current keys.
 */
class AppAWSSessionCredentials : AWSSessionCredentials {
    var awsAccessKey: String = ""
    var awsSecretKey: String = ""
    var sessionToken: String = ""
        @JvmName("sessionTokenValue") get

    override fun getAWSAccessKeyId(): String = awsAccessKey

    override fun getAWSSecretKey(): String = awsSecretKey

    override fun getSessionToken(): String = sessionToken
}
