/*
 * Maps activity-level constants to and from their integer codes and constant names. Both lookups
 * scan every constant in declaration order and throw ParameterCheckFailException when nothing
 * matches.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class ActivityLevel(val value: Int) {
    SEDENTARY(0),
    LIGHTLY_ACTIVE(1),
    MODERATELY_ACTIVE(2),
    VERY_ACTIVE(3);

    companion object {
        /**
         * Matching is exact and case-sensitive, so "VERY_ACTIVE" resolves but "very_active"
         * throws.
         */
        fun fromName(name: String): ActivityLevel {
            values().forEach {
                if (it.name.equals(name)) return it
            }
            throw ParameterCheckFailException("incorrect name $name for enum ActivityLevel")
        }

        fun fromValue(value: Int): ActivityLevel {
            values().forEach {
                if (it.value == value) return it
            }
            throw ParameterCheckFailException("incorrect value $value for enum ActivityLevel")
        }

        /**
         * A null list gives an empty list. Order and duplicates are kept, so [VERY_ACTIVE,
         * SEDENTARY] becomes [3, 0].
         */
        fun getJsonArrayMap(array: List<ActivityLevel>?): List<Int> {
            val rst = mutableListOf<Int>()
            array?.forEach { rst.add(it.value) }
            return rst
        }
    }
}
