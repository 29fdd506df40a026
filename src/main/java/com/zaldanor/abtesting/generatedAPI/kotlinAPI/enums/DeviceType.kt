/*
 * Converts device platforms to and from constant names and integer codes, so 1 resolves to IOS and
 * an unknown code such as 2 throws ParameterCheckFailException.
 */
package com.zaldanor.abtesting.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

/**
 * 0 安卓,1 IOS
 */
enum class DeviceType(val value: Int) {
    ANDROID(0),
    IOS(1),
    ;
    companion object {
        fun fromName(name: String): DeviceType {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum DeviceType")
        }
        fun fromValue(value: Int): DeviceType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum DeviceType")
        }
        /**
         * Input order is kept and duplicates are repeated, so [IOS, IOS] gives [1, 1], while null
         * gives an empty list.
         */
        fun getJsonArrayMap(array: List<DeviceType>?): List<Int> {
            val jsonArray = arrayListOf<Int>()
            array?.forEach {
                jsonArray.add(it.value)
            }
            return jsonArray
        }
    }

}
