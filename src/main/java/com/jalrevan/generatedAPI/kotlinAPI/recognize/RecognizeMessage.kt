/*
 * Describes one authenticated HTTPS POST call: the constructor fields form the request, and
 * updateWithJson fills the two response fields. getParams sends optional fields only when
 * non-null, turns enums into their value, the date into epoch seconds and the flag into 1 or 0,
 * while getFiles supplies the image as the only file part. The response is JSON, not binary, so
 * updateWithBinary always throws.
 */
package com.jalrevan.generatedAPI.kotlinAPI.recognize

import android.util.Base64
import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.PhotoFrom
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

/**
 * Request for v3/recognize/recognize: uploads a page photo (image) with where and when it was
 * taken; the server answers with the processed page (processedImageData, a JPEG, base64 on the
 * wire) and the id it stored the page under (itemId). Null request fields are not sent.
 */
data class RecognizeMessage(
    var languageCode: LanguageCode,
    var countryCode: String?,
    var image: File,
    var latitude: Double?,
    var longitude: Double?,
    var shootAt: Date,
    var photoFrom: PhotoFrom,
    var isWifi: Boolean,
    var subjectCode: String?
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/recognize/recognize"
    }

    // Set only by updateWithJson.
    lateinit var processedImageData: ByteArray

    var itemId: Long = 0

    override fun api(): String = RecognizeMessage.api

    override fun methods(): Array<String> = arrayOf("post")

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true

    override fun forceHttps(): Boolean = true

    override fun binaryResponse(): Boolean = false

    override fun getParams(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        // Always sent, unlike the nullable country, coordinates and subject code below.
        map["language_code"] = languageCode.value
        countryCode?.let { map["country_code"] = it }
        latitude?.let { map["latitude"] = it }
        longitude?.let { map["longitude"] = it }
        // seconds, like every date of the API
        map["shoot_at"] = shootAt.time / 1000
        map["photo_from"] = photoFrom.value
        // The flag travels as the number 1 or 0, not as a boolean.
        map["is_wifi"] = if (isWifi) 1 else 0
        subjectCode?.let { map["subject_code"] = it }
        return map
    }

    override fun getFiles(): Map<String, File> {
        val map = HashMap<String, File>()
        map["image"] = image
        return map
    }

    // Compares request fields only.
    override fun requestEquals(other: Any?): Boolean {
        if (other !is RecognizeMessage) return false
        return languageCode == other.languageCode && countryCode == other.countryCode &&
            image == other.image && latitude == other.latitude && longitude == other.longitude &&
            shootAt == other.shootAt && photoFrom == other.photoFrom && isWifi == other.isWifi &&
            subjectCode == other.subjectCode
    }

    /**
     * Both keys are checked before either field is assigned, so a response missing item_id changes
     * nothing; if no earlier response was applied, reading processedImageData then throws
     * UninitializedPropertyAccessException.
     */
    override fun updateWithJson(obj: JSONObject) {
        if (!obj.has("processed_image_data") || obj.isNull("processed_image_data")) {
            throw ParameterCheckFailException("processedImageData is missing in api Recognize")
        }
        if (!obj.has("item_id") || obj.isNull("item_id")) {
            throw ParameterCheckFailException("itemId is missing in api Recognize")
        }
        // Base64.DEFAULT decoding; malformed base64 throws IllegalArgumentException before itemId
        // is set.
        processedImageData = Base64.decode(obj.getString("processed_image_data"), Base64.DEFAULT)
        itemId = obj.getLong("item_id")
        // _response_at is stamped only after both fields are stored.
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }
}
