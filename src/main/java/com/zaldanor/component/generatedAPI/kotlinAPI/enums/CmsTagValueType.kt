/*
 * Maps tag value kinds to the integer codes 0 through 5 and back. Name and code lookups throw
 * ParameterCheckFailException on a miss, and a helper flattens lists to their codes.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class CmsTagValueType(val value: Int) {
    CmsTagValueString(0),
    CmsTagValueTag(1),
    CmsTagValueImage(2),
    CmsTagValueMain(3),
    CmsTagValueTaxonomyName(4),
    CmsTagValueColor(5);

    companion object {
        /**
         * Names must match the constant exactly, including prefix and camel case:
         * "CmsTagValueColor" resolves, while "COLOR" throws.
         */
        fun fromName(name: String): CmsTagValueType {
            CmsTagValueType.values().forEach {
                if (it.name.equals(name)) return it
            }
            throw ParameterCheckFailException("incorrect name $name for enum CmsTagValueType")
        }

        fun fromValue(value: Int): CmsTagValueType {
            CmsTagValueType.values().forEach {
                if (it.value == value) return it
            }
            throw ParameterCheckFailException("incorrect value $value for enum CmsTagValueType")
        }

        /**
         * Null gives an empty list, and [CmsTagValueImage, CmsTagValueColor] gives [2, 5].
         */
        fun getJsonArrayMap(array: List<CmsTagValueType>?): List<Int> {
            val rst = mutableListOf<Int>()
            array?.forEach { rst.add(it.value) }
            return rst
        }
    }
}
