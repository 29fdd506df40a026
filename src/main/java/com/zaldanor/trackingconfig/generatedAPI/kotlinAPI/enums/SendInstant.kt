/*
 * Maps the integer codes 0 and 1 to SendInstant constants and back.
 */
package com.zaldanor.trackingconfig.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class SendInstant(val value: Int) {
NOT_INSTANT(0),
INSTANT(1)
;
companion object {
    fun fromValue(value : Int): SendInstant {
        // An unmatched value falls back to NOT_INSTANT, the constant with value 0, so fromValue(5)
        // returns NOT_INSTANT instead of throwing.
        return SendInstant.values().find { it.value == value } ?: SendInstant.values().find { it.value == 0 } ?: throw ParameterCheckFailException("incorrect value ${value} for enum SendInstant")
    }
    fun fromName(name: String) : SendInstant {
        // Name matching is exact and case-sensitive, so "instant" throws.
        return SendInstant.values().find { it.name == name } ?: throw ParameterCheckFailException("incorrect name $name for enum SendInstant")
    }
    /**
     * A null list yields an empty list, and [INSTANT, NOT_INSTANT] yields [1, 0].
     */
    fun getJsonArrayMap(array: List<SendInstant>?): List<Int> {
        val values = mutableListOf<Int>()
        array?.forEach {
            values.add(it.value)
        }
        return values
    }
}
}
