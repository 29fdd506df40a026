/*
 * Carries one exportable image with its title and subject code, plus shared constants. Java
 * serialization of it also needs ImageUrl to be serializable.
 */
package com.zaldanor.android.picturexx.process.model

import com.zaldanor.android.picturexx.entity.ImageUrl

import java.io.Serializable

data class ExportItem(
    var image: ImageUrl,
    var title: String,
    val subjectCode: String
) : Serializable {

    companion object {
        /**
         * Matches any one of backslash, slash, colon, question mark, asterisk, less-than,
         * greater-than, double quote or pipe.
         */
        const val ILLEGAL_REGEX = "\\\\|/|:|\\?|\\*|<|>|\"|\\|"

        const val SIGNATURE_MIN_WIDTH = 0.16f
        const val SIGNATURE_MIN_HEIGHT = 0.05f
        const val SIGNATURE_MAX_WIDTH = 1f
        const val SIGNATURE_MAX_HEIGHT = 1f
        const val SIGNATURE_DEFAULT_WIDTH = 0.62f
        const val SIGNATURE_DEFAULT_HEIGHT = 0.3f

        /**
         * water mark width percentage
         */
        const val WATERMARK_WIDTH = 0.212f
        const val WATERMARK_RIGHT_MARGIN = 0.05f
        const val WATERMARK_BOTTOM_MARGIN = 0.05f
    }
}
