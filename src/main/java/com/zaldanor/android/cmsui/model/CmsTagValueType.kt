/*
 * Defines the tag value kinds, each tied to an integer code used in JSON. The lookups turn codes
 * or exact names back into constants and throw ParameterCheckFailException for anything else.
 */
package com.zaldanor.android.cmsui.model

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class CmsTagValueType(val value: Int) {
    CmsTagValueString(value = 0),
    CmsTagValueTag(value = 1),
    CmsTagValueImage(value = 2),
    CmsTagValueMain(value = 3),
    CmsTagValueTaxonomyName(value = 4),
    CmsTagValueColor(value = 5);

    companion object {
        fun fromValue(value: Int): CmsTagValueType {
            // Codes are matched explicitly rather than by ordinal, so reordering constants leaves
            // decoding unchanged; for example 4 gives CmsTagValueTaxonomyName.
            return when (value) {
                0 -> CmsTagValueString
                1 -> CmsTagValueTag
                2 -> CmsTagValueImage
                3 -> CmsTagValueMain
                4 -> CmsTagValueTaxonomyName
                5 -> CmsTagValueColor
                else -> throw ParameterCheckFailException("incorrect value $value for enum CmsTagValueType")
            }
        }

        fun fromName(name: String): CmsTagValueType {
            // Matching is exact and case-sensitive.
            return when (name) {
                "CmsTagValueString" -> CmsTagValueString
                "CmsTagValueTag" -> CmsTagValueTag
                "CmsTagValueImage" -> CmsTagValueImage
                "CmsTagValueMain" -> CmsTagValueMain
                "CmsTagValueTaxonomyName" -> CmsTagValueTaxonomyName
                "CmsTagValueColor" -> CmsTagValueColor
                else -> throw ParameterCheckFailException("incorrect name $name for enum CmsTagValueType")
            }
        }

        fun getJsonArrayMap(array: List<CmsTagValueType>?): MutableList<Int> {
            // A null list gives an empty list; [CmsTagValueImage, CmsTagValueString] gives [2, 0].
            return mutableListOf<Int>().also { map -> array?.forEach { map.add(it.value) } }
        }
    }
}
