/*
 * Builds a PDF from image files, one page per image. Each image is decoded, scaled to fit inside
 * an A4-proportioned page without changing its aspect ratio, centred and drawn. generatePDF tracks
 * the currently open page and bitmap so the finally block can finish or recycle them when any step
 * throws. calHtmlSize chooses which HTML dimension to set to 100% so an image fills an A4-shaped
 * box.
 */
package com.zaldanor.android.picturexx.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.util.Size
import com.zaldanor.utils.ui.ImageUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object PDFGenerator {
    private val DOC_A3_SIZE = Size(616, 870)
    private val DOC_A4_SIZE = Size(435, 616)
    private val DOC_A5_SIZE = Size(304, 435)
    private val DOC_LETTER_SIZE = Size(448, 578)
    private val DOC_LEGAL_SIZE = Size(456, 746)

    //A4纸长宽比
    private const val PDF_A4_RATIO = 210f / 297f
    fun calHtmlSize(imageWidth: Int, imageHeight: Int): String {
        // Example: a 1000×2000 image has ratio 0.5, below 0.707, so it fills by height.
        return if ((imageWidth * 1.0) / imageHeight < PDF_A4_RATIO) {//按照高度动态铺满
            "height=\"100%\""
        } else { //按照宽度动态铺满
            "width=\"100%\""
        }
    }

    /** True once the PDF is written; false when a page or the file failed. */
    fun generatePDF(context: Context, file: File, imagePaths: List<String>): Boolean {
        // A null decode result throws on `.width`; the catch turns that into a false return.
        fun decode(imageUrl: String) = FileInputStream(imageUrl).use { BitmapFactory.decodeStream(it) }

        val document = PdfDocument()
        val pageWidth: Int
        val pageHeight: Int
        // Only the A4 size is used: 435×616 scaled by 2.5 gives a 1087×1540 page.
        val expectedSize = DOC_A4_SIZE
        pageWidth = (expectedSize.width * 2.5).toInt()
        pageHeight = (expectedSize.height * 2.5).toInt()
        var openPage: PdfDocument.Page? = null
        var openBitmap: Bitmap? = null
        try {
            imagePaths.forEachIndexed { index, src ->
                val pictureBitmap = decode(src)
                openBitmap = pictureBitmap
                val pictureWidth = pictureBitmap.width
                val pictureHeight = pictureBitmap.height
                val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, index).create()
                val page = document.startPage(pageInfo)
                openPage = page
                //生成PDF
                val scaledBitmap: Bitmap?
                val realPictureWidth: Int
                val realPictureHeight: Int
                // Example: a 1000×2000 image on a 1087×1540 page fits by height at 770×1540, so
                // restX is (1087−770)/2 = 158.5.
                if (pictureWidth.toFloat() / pictureHeight < pageWidth.toFloat() / pageHeight) {
                    realPictureWidth = pageHeight * pictureWidth / pictureHeight
                    realPictureHeight = pageHeight
                    scaledBitmap = ImageUtils.scale(pictureBitmap, realPictureWidth, realPictureHeight)
                } else {
                    // Example: a 2000×1000 image fits by width at 1087×543, so restY is 498.5.
                    realPictureHeight = pageWidth * pictureHeight / pictureWidth
                    realPictureWidth = pageWidth
                    val pictureScaledBitmap = ImageUtils.scale(pictureBitmap, realPictureWidth, realPictureHeight)
                    scaledBitmap = pictureScaledBitmap
                }
                // If scaling yields null, the page is still finished but left blank.
                if (scaledBitmap != null) {
                    val restX = (pageWidth - realPictureWidth) / 2f
                    val restY = (pageHeight - realPictureHeight) / 2f
                    page.canvas.drawBitmap(scaledBitmap, restX, restY, null)
                    scaledBitmap.recycle()
                }
                // Clearing before finishPage stops the finally block from finishing this page a
                // second time if finishPage throws.
                openPage = null
                document.finishPage(page)
                pictureBitmap.recycle()
                openBitmap = null
            }
            // The output file is opened only after every page succeeds, so a failed image writes
            // nothing.
            FileOutputStream(file).use { pdfOut -> document.writeTo(pdfOut) }
            return true
        } catch (t: Throwable) {
            t.printStackTrace()
            return false
        } finally {
            // The document is closed on both the success and the failure path.
            openPage?.let { document.finishPage(it) }
            openBitmap?.recycle()
            document.close()
        }
    }
}
