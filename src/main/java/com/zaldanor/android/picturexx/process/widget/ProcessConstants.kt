/*
 * Shared size limits, a content provider authority, and temporary PDF and JPEG file names rebuilt
 * from System.nanoTime() on every read.
 */
package com.zaldanor.android.picturexx.process.widget

object ProcessConstants {
    const val PICTURE_SHORTEST = 2000
    const val MAX_FILE_NAME_LENGTH = 40
    val PROVIDER_AUTHORITY : String = "com.homework.helper.provider"

    val TEMP_PDF_FILE_NAME : String
        get() = "pdf_${System.nanoTime()}.pdf"

    val TEMP_PICTURE_FILE_NAME : String
        get() = "img_${System.nanoTime()}.jpg"
}
