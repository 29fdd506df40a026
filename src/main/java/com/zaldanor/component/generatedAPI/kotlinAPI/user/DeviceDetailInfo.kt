/*
 * Holds the device and install facts sent to the server under DeviceInfo's device_detail_info key.
 * Values go in only through the setters and come out only through getJsonMap, which
 * DeviceInfo.getJsonMap nests as a map, or through clone, which copies them onto a new instance.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIModelBase
import java.io.Serializable

/**
 * Details of the device and the app install, set through the setters; sent inside DeviceInfo.
 */
class DeviceDetailInfo(private val unused: Int = 0) : APIModelBase<DeviceDetailInfo>(), Serializable, Cloneable {
    private var appsFlyerId: String? = null
    private var appVersion: String? = null
    private var countryCode: String? = null
    private var language: String? = null
    private var deviceOs: String? = null
    /**
     * The one nested model here: it is cloned through cloneField and serialized as its own map
     * rather than as an object.
     */
    private var androidDeviceData: AndroidDeviceData? = null

    fun setAppsFlyerId(appsFlyerId: String?) {
        this.appsFlyerId = appsFlyerId
    }

    fun setAppVersion(appVersion: String?) {
        this.appVersion = appVersion
    }

    fun setCountryCode(countryCode: String?) {
        this.countryCode = countryCode
    }

    fun setLanguage(language: String?) {
        this.language = language
    }

    fun setDeviceOs(deviceOs: String?) {
        this.deviceOs = deviceOs
    }

    fun setAndroidDeviceData(androidDeviceData: AndroidDeviceData?) {
        this.androidDeviceData = androidDeviceData
    }

    override fun clone(): Any {
        val result = DeviceDetailInfo()
        cloneTo(result)
        return result
    }

    /**
     * Strings are immutable, so sharing them is enough; a null androidDeviceData stays null
     * because cloneField is called only through ?.let.
     */
    override fun cloneTo(o: Any?) {
        val result = o as DeviceDetailInfo
        super.cloneTo(result)
        result.appsFlyerId = appsFlyerId
        result.appVersion = appVersion
        result.countryCode = countryCode
        result.language = language
        result.deviceOs = deviceOs
        result.androidDeviceData = androidDeviceData?.let { cloneField(it) }
    }

    /** Unset fields are left out. */
    override fun getJsonMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        appsFlyerId?.let { map["apps_flyer_id"] = it }
        appVersion?.let { map["app_version"] = it }
        countryCode?.let { map["country_code"] = it }
        language?.let { map["language"] = it }
        deviceOs?.let { map["device_os"] = it }
        // Nested as a map so AppServer's paramText can turn the whole tree into one JSON text.
        androidDeviceData?.let { map["android_device_data"] = it.getJsonMap() }
        return map
    }
}
