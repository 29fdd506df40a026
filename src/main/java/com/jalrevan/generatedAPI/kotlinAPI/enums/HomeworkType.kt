/*
 * Maps homework kinds to fixed integer codes and converts between those codes, constant names and
 * integer lists. A name or code that matches no constant raises ParameterCheckFailException
 * instead of returning null.
 */
package com.jalrevan.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

// begin object enum HomeworkType
enum class HomeworkType(val value: Int) {
    RECOGNIZED(0), QUESTION_COMPOSED(1), SYNCED_FROM_CLIENT(2);

    companion object {
        fun fromName(name: String): HomeworkType {
            // Linear scan over all three constants; matching is case-sensitive, so "recognized"
            // throws.
            HomeworkType.values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum HomeworkType")
        }

        fun fromValue(value: Int): HomeworkType {
            HomeworkType.values().forEach {
                if (it.value == value) {
                    return it
                }
            }

            throw ParameterCheckFailException("incorrect value $value for enum HomeworkType")
        }

        /**
         * A null list yields an empty list, and order and duplicates are kept, so
         * [SYNCED_FROM_CLIENT, RECOGNIZED] gives [2, 0].
         */
        fun getJsonArrayMap(array: List<HomeworkType>?): List<Int> {
            val jsonArray = mutableListOf<Int>()
            array?.forEach {
                jsonArray.add(it.value)
            }
            return jsonArray
        }
    }
}
