/*
 * Maps A/B test statuses between enum constants, their constant names and integer codes, throwing
 * ParameterCheckFailException when a name or code matches no constant. getJsonArrayMap turns a
 * list of statuses into their integer codes.
 */
package com.zaldanor.abtesting.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

/**
 * 0 新建,1 测试中,2 完成测试,3 测试关闭
 */
enum class AbtestingStatus(val value: Int) {
    NEW(0),
    TESTING(1),
    COMPLETED(2),
    CLOSED(3),
    WAITING_CLOSE(4),
    ;
    companion object {
        /**
         * Name matching is exact and case-sensitive, so "TESTING" returns TESTING while "testing"
         * throws.
         */
        fun fromName(name: String): AbtestingStatus {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum AbtestingStatus")
        }
        fun fromValue(value: Int): AbtestingStatus {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum AbtestingStatus")
        }
        fun getJsonArrayMap(array: List<AbtestingStatus>?): List<Int> {
            val jsonArray = arrayListOf<Int>()
            // A null list yields an empty list, not null.
            array?.forEach {
                jsonArray.add(it.value)
            }
            return jsonArray
        }
    }

}
