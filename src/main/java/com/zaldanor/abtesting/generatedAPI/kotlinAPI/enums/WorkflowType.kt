/*
 * Converts workflow outcome kinds between enum constants, their names and integer codes, and the
 * companion lookups throw ParameterCheckFailException instead of returning null when nothing
 * matches.
 */
package com.zaldanor.abtesting.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

/**
 * 0 关闭,1 胜出,2 失败
 */
enum class WorkflowType(val value: Int) {
    CLOSE(0),
    WIN(1),
    FAIL(2),
    ;
    companion object {
        /**
         * Only exact constant names match, so "WIN" returns WIN and "Win" throws.
         */
        fun fromName(name: String): WorkflowType {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum WorkflowType")
        }
        fun fromValue(value: Int): WorkflowType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum WorkflowType")
        }
        /**
         * Builds a new list on each call, and a null argument gives an empty list.
         */
        fun getJsonArrayMap(array: List<WorkflowType>?): List<Int> {
            val jsonArray = arrayListOf<Int>()
            array?.forEach {
                jsonArray.add(it.value)
            }
            return jsonArray
        }
    }

}
