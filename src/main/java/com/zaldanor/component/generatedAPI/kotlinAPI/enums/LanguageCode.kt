package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

/**
 * Languages the server keeps content for; value is what goes over the wire.
 */
enum class LanguageCode(val value: Int) {
    English(0),
    TraditionalChinese(1),
    Japanese(2),
    Korean(3);

    companion object {
        fun fromValue(value: Int): LanguageCode {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum LanguageCode")
        }
    }
}
