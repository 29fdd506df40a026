/*
 * Describes the device for UpdateDeviceInfoMessage, which sends getJsonMap's output as the
 * device_info form field. clone copies the fields onto a fresh instance and hands the nested
 * detail to cloneField.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.DeviceType
import java.io.Serializable

/** The device the app runs on, as sent with update_device_info. */
class DeviceInfo(private val unused: Int = 0) : APIModelBase<DeviceInfo>(), Serializable, Cloneable {
    /**
     * Always written to JSON as its value, ANDROID unless changed, so device_type is the one key
     * never left out.
     */
    var deviceType: DeviceType = DeviceType.ANDROID

    /** The app's id for this device. */
    var deviceToken: String? = null

    var deviceDetailInfo: DeviceDetailInfo? = null

    override fun clone(): Any {
        val result = DeviceInfo()
        cloneTo(result)
        return result
    }

    override fun cloneTo(o: Any?) {
        val result = o as DeviceInfo
        super.cloneTo(result)
        result.deviceType = deviceType
        result.deviceToken = deviceToken
        result.deviceDetailInfo = deviceDetailInfo?.let { cloneField(it) }
    }

    override fun getJsonMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["device_type"] = deviceType.value
        // Token and detail keys are omitted when null rather than sent as null.
        deviceToken?.let { map["device_token"] = it }
        deviceDetailInfo?.let { map["device_detail_info"] = it.getJsonMap() }
        return map
    }
}
