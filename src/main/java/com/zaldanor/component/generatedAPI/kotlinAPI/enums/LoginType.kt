/*
 * Maps login methods to integer codes and back. The codes are not contiguous, so lookups match
 * each constant's stored value rather than its position.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class LoginType(val value: Int) {
    GUEST(1),
    PHONE(2),
    EMAIL(3),
    RESTORE(6),
    GOOGLE(7),
    APPLE(8);

    companion object {
        fun fromName(name: String): LoginType {
            values().forEach {
                if (it.name.equals(name)) return it
            }
            throw ParameterCheckFailException("incorrect name $name for enum LoginType")
        }

        /**
         * Valid codes are 1, 2, 3, 6, 7 and 8; 0, 4 or 5, for example, throws
         * ParameterCheckFailException.
         */
        fun fromValue(value: Int): LoginType {
            values().forEach {
                if (it.value == value) return it
            }
            throw ParameterCheckFailException("incorrect value $value for enum LoginType")
        }

        /**
         * Null input returns an empty list, and [GUEST, APPLE] returns [1, 8].
         */
        fun getJsonArrayMap(array: List<LoginType>?): List<Int> {
            val rst = mutableListOf<Int>()
            array?.forEach { rst.add(it.value) }
            return rst
        }
    }
}
