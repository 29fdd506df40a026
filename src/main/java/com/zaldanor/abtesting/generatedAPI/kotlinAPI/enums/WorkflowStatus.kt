/*
 * Translates workflow run states between enum constants, constant names and integer codes 0 to 4.
 * Lookups scan the constants in declaration order and throw ParameterCheckFailException when none
 * matches, and getJsonArrayMap maps a nullable list to its codes.
 */
package com.zaldanor.abtesting.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

/**
 * 0 等待,1 成功完成,2 失败,3 被取消,4 暂停
 */
enum class WorkflowStatus(val value: Int) {
    WAITING(0),
    SUCCEED(1),
    FAILED(2),
    CANCELLED(3),
    PAUSED(4),
    ;
    companion object {
        fun fromName(name: String): WorkflowStatus {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum WorkflowStatus")
        }
        /**
         * Codes are compared with the value field, not the ordinal, so fromValue(4) returns PAUSED
         * and fromValue(-1) throws.
         */
        fun fromValue(value: Int): WorkflowStatus {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum WorkflowStatus")
        }
        fun getJsonArrayMap(array: List<WorkflowStatus>?): List<Int> {
            val jsonArray = arrayListOf<Int>()
            array?.forEach {
                jsonArray.add(it.value)
            }
            return jsonArray
        }
    }

}
