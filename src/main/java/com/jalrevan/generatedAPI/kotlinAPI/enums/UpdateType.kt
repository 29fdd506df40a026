/*
 * Enumerates five kinds of updated entity with codes 0 to 4, resolvable from a name or a code and
 * convertible to a list of codes.
 */
package com.jalrevan.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

// begin object enum UpdateType
enum class UpdateType(val value: Int) {
    HOMEWORK(0), PAPER(1), QUESTION(2), NOTE(3), SUBJECT(4);

    companion object {
        /**
         * Compares against Enum.name exactly, so an unknown or differently cased name throws
         * ParameterCheckFailException.
         */
        fun fromName(name: String): UpdateType {
            UpdateType.values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum UpdateType")
        }

        fun fromValue(value: Int): UpdateType {
            UpdateType.values().forEach {
                if (it.value == value) {
                    return it
                }
            }

            throw ParameterCheckFailException("incorrect value $value for enum UpdateType")
        }

        /**
         * Each element maps to its value, so [NOTE, SUBJECT, NOTE] becomes [3, 4, 3].
         */
        fun getJsonArrayMap(array: List<UpdateType>?): List<Int> {
            val jsonArray = mutableListOf<Int>()
            array?.forEach {
                jsonArray.add(it.value)
            }
            return jsonArray
        }
    }
}
