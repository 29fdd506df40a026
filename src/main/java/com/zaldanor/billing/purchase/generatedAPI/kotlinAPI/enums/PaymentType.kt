/*
 * Maps payment types to integer codes and back, throwing ParameterCheckFailException when a name
 * or code matches no constant.
 */
package com.zaldanor.billing.purchase.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class PaymentType(val value: Int) {
    APPLE(1),
    GOOGLE_PLAY(2),
    WECHAT(3),
    ALIPAY(4);

    companion object {
        /**
         * Matches the exact, case-sensitive constant name, so "GOOGLE_PLAY" resolves but
         * "google_play" throws.
         */
        fun fromName(name: String): PaymentType {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum PaymentType")
        }

        /**
         * Scans the constants in order, so 4 yields ALIPAY while 0 throws.
         */
        fun fromValue(value: Int): PaymentType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum PaymentType")
        }

        /**
         * A null list yields an empty list, and the codes keep the input order.
         */
        fun getJsonArrayMap(array: List<PaymentType>?): List<Int> {
            val arr = mutableListOf<Int>()
            array?.forEach {
                arr.add(it.value)
            }
            return arr
        }
    }
}
