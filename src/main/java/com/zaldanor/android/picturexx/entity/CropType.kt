/*
 * Crop modes stored as integers, with lookups from a constant's name or its stored value.
 */
package com.zaldanor.android.picturexx.entity

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class CropType(val value: Int) {
    NONE(0),
    AUTO(1),
    NO(2),
    CUSTOM(3);

    companion object {
        /**
         * Matches the exact, case-sensitive constant name, so "AUTO" gives AUTO, and throws
         * ParameterCheckFailException for any other string.
         */
        fun fromName(name: String): CropType {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum FileCropType")
        }

        fun fromValue(value: Int): CropType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            // Unknown values fall back to the constant whose value is 0, so fromValue(7) returns
            // NONE.
            values().forEach {
                if (it.value == 0) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum FileCropType")
        }
    }
}
