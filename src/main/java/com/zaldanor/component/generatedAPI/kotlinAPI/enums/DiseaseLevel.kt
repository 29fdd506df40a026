/*
 * Converts disease levels between constants, names and integer codes. Every failed lookup throws
 * ParameterCheckFailException rather than returning null or a default.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class DiseaseLevel(val value: Int) {
    HEALTHY(0),
    MILD(1),
    SEVERE(2);

    companion object {
        fun fromName(name: String): DiseaseLevel {
            values().forEach {
                if (it.name.equals(name)) return it
            }
            throw ParameterCheckFailException("incorrect name $name for enum DiseaseLevel")
        }

        /**
         * Scans the constants in declaration order, so 1 returns MILD while -1 or 3 throws.
         */
        fun fromValue(value: Int): DiseaseLevel {
            values().forEach {
                if (it.value == value) return it
            }
            throw ParameterCheckFailException("incorrect value $value for enum DiseaseLevel")
        }

        /**
         * Builds a new list of codes in input order. Null yields an empty list, and [SEVERE,
         * HEALTHY] yields [2, 0].
         */
        fun getJsonArrayMap(array: List<DiseaseLevel>?): List<Int> {
            val rst = mutableListOf<Int>()
            array?.forEach { rst.add(it.value) }
            return rst
        }
    }
}
