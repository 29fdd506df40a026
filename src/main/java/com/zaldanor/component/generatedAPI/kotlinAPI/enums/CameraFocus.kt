/*
 * Translates focus modes between constants, names and integer codes. Each lookup returns the first
 * match and throws ParameterCheckFailException when there is none.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class CameraFocus(val value: Int) {
    UNKNOWN(0),
    MANUAL(1),
    AUTO(2);

    companion object {
        /**
         * The comparison is case-sensitive, so "Auto" throws while "AUTO" returns AUTO.
         */
        fun fromName(name: String): CameraFocus {
            CameraFocus.values().forEach {
                if (it.name.equals(name)) return it
            }
            throw ParameterCheckFailException("incorrect name $name for enum CameraFocus")
        }

        fun fromValue(value: Int): CameraFocus {
            CameraFocus.values().forEach {
                if (it.value == value) return it
            }
            throw ParameterCheckFailException("incorrect value $value for enum CameraFocus")
        }

        /**
         * Keeps input order and duplicates, so [AUTO, MANUAL] gives [2, 1]. A null list returns an
         * empty list.
         */
        fun getJsonArrayMap(array: List<CameraFocus>?): List<Int> {
            val rst = mutableListOf<Int>()
            array?.forEach { rst.add(it.value) }
            return rst
        }
    }
}
