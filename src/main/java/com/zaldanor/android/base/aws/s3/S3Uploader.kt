/*
 * Sets up an S3 client and transfer utility from an upload token's temporary credentials, bucket
 * and region, and builds object keys and download URLs from the token's paths. The constructor
 * first loads the credentials through updateCredentials, then creates the client, picks a region
 * and builds the TransferUtility. If that build fails, an analytics event is posted and
 * getTransferUtility tries again later.
 */
package com.zaldanor.android.base.aws.s3

import android.os.Build
import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.component.generatedAPI.kotlinAPI.storage.UploadToken
import com.zaldanor.utils.UtilsApp
import com.zaldanor.utils.device.DeviceUtils
import com.zaldanor.utils.stability.LogUtils

class S3Uploader(uploadToken: UploadToken) {
    companion object {
        private const val ENDPOINT = "https://s3.amazonaws.com"
    }

    var uploadToken = uploadToken
        private set

    /**
     * A prefix P and object key K give "P/K".
     */
    fun getAccessUrl(objectKey: String): String {
        return uploadToken.downloadUrlPrefix + "/" + objectKey
    }

    /**
     * updateCredentials strips trailing slashes from authorizedPath, so path "dir/" with "f.png"
     * gives "dir/f.png", not "dir//f.png".
     */
    fun getObjectKey(fileName: String): String {
        return uploadToken.authorizedPath + "/" + fileName
    }

    /**
     * The client is built from this instance, and updateCredentials changes its fields in place
     * rather than replacing it.
     */
    val awscredentials = AppAWSSessionCredentials()
    val s3Client: AmazonS3Client
    /**
     * This is null when the builder threw; getTransferUtility tries to build it again.
     */
    private var transferUtility: TransferUtility?
        private set

    init {
        // This must run before the client is created so the credentials hold the token's keys and
        // the path is already trimmed.
        updateCredentials(uploadToken)
        s3Client = AmazonS3Client(awscredentials)
        // Fall back to us-east-1 when the token's region is not recognised
        val region = try {
            Region.getRegion(uploadToken.region) ?: Region.getRegion(Regions.US_EAST_1)
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            Region.getRegion(Regions.US_EAST_1)
        }
        s3Client.setEndpoint(ENDPOINT)
        s3Client.setRegion(region)
        transferUtility = try {
            TransferUtility.builder()
                .context(UtilsApp.getApp())
                .s3Client(s3Client)
                .defaultBucket(uploadToken.bucket)
                .build()
        } catch (e: Exception) {
            logDebugEvent("init_transfer_utility_error", e.message)
            null
        }
        if (transferUtility != null) {
            logDebugEvent("init_transfer_utility_success")
        }
    }

    /**
     * A null errorMsg is sent as an empty string, and the device model and OS release are added to
     * each event.
     */
    private fun logDebugEvent(eventType: String, errorMsg: String? = "") {
        val bundle = logEventBundleOf(
            "type" to eventType,
            "content" to (errorMsg ?: ""),
            "string1" to (DeviceUtils.getModel() ?: ""),
            "string2" to (Build.VERSION.RELEASE ?: "")
        )
        LogEventRequest("s3_uploader",
            bundle).post()
    }

    /**
     * This still returns null if the rebuild fails, and each such call posts a
     * get_transfer_utility_null event, so callers must handle null.
     */
    fun getTransferUtility(): TransferUtility? {
        if (transferUtility == null) {
            transferUtility = try {
                TransferUtility.builder()
                    .context(UtilsApp.getApp())
                    .s3Client(s3Client)
                    .defaultBucket(uploadToken.bucket)
                    .build()
            } catch (e: Exception) {
                logDebugEvent("recreate_transfer_utility_error", e.message)
                null
            }
        }
        if(transferUtility == null){
            logDebugEvent("get_transfer_utility_null")
        }
        return transferUtility
    }

    /**
     * This changes the given token's authorizedPath in place. An existing transferUtility keeps
     * the bucket it was built with.
     */
    fun updateCredentials(uploadToken: UploadToken) {
        uploadToken.authorizedPath = uploadToken.authorizedPath.trimEnd('/')
        this.uploadToken = uploadToken
        awscredentials.run {
            this.awsAccessKey = uploadToken.accessKeyId
            this.awsSecretKey = uploadToken.accessKeySecret
            this.sessionToken = uploadToken.securityToken
        }
    }
}
