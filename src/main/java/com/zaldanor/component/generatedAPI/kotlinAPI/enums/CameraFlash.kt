/*
 * Converts flash settings between constants, exact constant names and integer codes. Any unmatched
 * input throws ParameterCheckFailException instead of falling back to UNKNOWN.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class CameraFlash(val value: Int) {
    UNKNOWN(0),
    OPEN(1),
    CLOSE(2);

    companion object {
        fun fromName(name: String): CameraFlash {
            CameraFlash.values().forEach {
                if (it.name.equals(name)) return it
            }
            throw ParameterCheckFailException("incorrect name $name for enum CameraFlash")
        }

        /**
         * Only 0, 1 and 2 resolve. For example, 5 throws even though an UNKNOWN constant exists.
         */
        fun fromValue(value: Int): CameraFlash {
            CameraFlash.values().forEach {
                if (it.value == value) return it
            }
            throw ParameterCheckFailException("incorrect value $value for enum CameraFlash")
        }

        /**
         * Null input yields an empty list, not null, and [OPEN, OPEN] yields [1, 1].
         */
        fun getJsonArrayMap(array: List<CameraFlash>?): List<Int> {
            val rst = mutableListOf<Int>()
            array?.forEach { rst.add(it.value) }
            return rst
        }
    }
}
