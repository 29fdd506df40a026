/*
 * Pairs subject kinds with integer codes 0 and 1 and offers lookups by constant name or by code,
 * plus conversion of a list to its codes.
 */
package com.jalrevan.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

// begin object enum SubjectType
enum class SubjectType(val value: Int) {
    DEFAULT(0), CUSTOM(1);

    companion object {
        fun fromName(name: String): SubjectType {
            SubjectType.values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum SubjectType")
        }

        /**
         * Any code other than 0 or 1, such as 2, falls through the loop and throws
         * ParameterCheckFailException.
         */
        fun fromValue(value: Int): SubjectType {
            SubjectType.values().forEach {
                if (it.value == value) {
                    return it
                }
            }

            throw ParameterCheckFailException("incorrect value $value for enum SubjectType")
        }

        /**
         * Each call returns a new mutable list, and a null input gives an empty list.
         */
        fun getJsonArrayMap(array: List<SubjectType>?): List<Int> {
            val jsonArray = mutableListOf<Int>()
            array?.forEach {
                jsonArray.add(it.value)
            }
            return jsonArray
        }
    }
}
