/*
 * Converts photo sources between constants, names and integer codes. Each lookup throws
 * ParameterCheckFailException when the input matches no constant.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

/**
 * @property BACK_CAMERA 后置
 * @property FRONT_CAMERA 前置
 * @property ALBUM 相册
 */
enum class PhotoFrom(val value: Int) {
    /**
     * These codes happen to equal declaration order, but fromValue matches the stored value, so
     * reordering constants does not change the mapping.
     */
    BACK_CAMERA(0),
    FRONT_CAMERA(1),
    ALBUM(2);

    companion object {
        /**
         * Matching is exact and case-sensitive: "ALBUM" resolves and "album" throws.
         */
        fun fromName(name: String): PhotoFrom {
            PhotoFrom.values().forEach {
                if (it.name.equals(name)) return it
            }
            throw ParameterCheckFailException("incorrect name $name for enum PhotoFrom")
        }

        fun fromValue(value: Int): PhotoFrom {
            PhotoFrom.values().forEach {
                if (it.value == value) return it
            }
            throw ParameterCheckFailException("incorrect value $value for enum PhotoFrom")
        }

        /**
         * Null gives an empty list, and [ALBUM, BACK_CAMERA] gives [2, 0].
         */
        fun getJsonArrayMap(array: List<PhotoFrom>?): List<Int> {
            val rst = mutableListOf<Int>()
            array?.forEach { rst.add(it.value) }
            return rst
        }
    }
}
