/*
 * Turns export items into image files and PDFs, caching each result in memory for the life of the
 * process. Each item's image is loaded through a GlideSyncLoader, copied onto a new ARGB_8888
 * bitmap and compressed into a picture file. The item files then feed PDFGenerator to build one
 * PDF for the list. Both caches are keyed by equality, so an equal item or an equal list in the
 * same order gets the earlier file back until clearCache runs.
 */
package com.zaldanor.android.picturexx.process.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.zaldanor.android.picturexx.process.extensions.compress
import com.zaldanor.android.picturexx.process.extensions.getDocumentFile
import com.zaldanor.android.picturexx.process.extensions.getPictureFile
import com.zaldanor.android.picturexx.process.extensions.memoryLessBitmap
import com.zaldanor.android.picturexx.process.model.ExportItem
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import com.zaldanor.android.picturexx.utils.PDFGenerator
import java.io.File

object ExportHelper {
    private val exportPdfMap = mutableMapOf<List<ExportItem>, File>()
    private val exportFileMap = mutableMapOf<ExportItem, File>()

    /**
     * Removes only the mappings; the files already written stay on disk.
     */
    fun clearCache() {
        exportPdfMap.clear()
        exportFileMap.clear()
    }

    private suspend fun getExportFileBlocking(context: Context, exportItem: ExportItem): File? {
        exportFileMap[exportItem]?.let { return it }

        val picture = context.getPictureFile(ProcessConstants.TEMP_PICTURE_FILE_NAME) ?: return null

        val bitmap = getExportBitmapBlocking(context, exportItem)
        // A failed load or a failed compress deletes the file, so the exists checks below decide
        // both caching and the result.
        if (bitmap?.compress(picture) != true) picture.delete()

        // Only a file that was written is cached, so a failed item is tried again on the next
        // call.
        if (picture.exists()) {
            exportFileMap[exportItem] = picture
        }

        return picture.takeIf { it.exists() }
    }

    suspend fun getExportBitmapBlocking(context: Context, exportItem: ExportItem): Bitmap? {
        val inputBitmap = object : GlideSyncLoader() {
            override fun getGlideRequestManager(): RequestManager = Glide.with(context)
        }.loadBitmapBlocking(exportItem.image.glideLoadable) {
            it.memoryLessBitmap()
        } ?: return null

        val outputBitmap = Bitmap.createBitmap(
            inputBitmap.width,
            inputBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(outputBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
        }
        val src = Rect(0, 0, inputBitmap.width, inputBitmap.height)
        // The source and destination rects are the same size, so the copy is drawn without
        // scaling.
        val dst = Rect(src)
        canvas.drawBitmap(
            inputBitmap,
            src,
            dst,
            paint
        )

        return outputBitmap
    }

    suspend fun getExportFileListBlocking(context: Context, exportList: List<ExportItem>): List<File>? {
        // Items that fail are dropped, and an empty input or all failures give null rather than an
        // empty list.
        return exportList.mapNotNull {
            getExportFileBlocking(context, it)
        }.takeIf {
            it.isNotEmpty()
        }
    }

    suspend fun getExportPdfFileBlocking(context: Context, exportList: List<ExportItem>): File? {
        val pdf = context.getDocumentFile(
            fileName = exportList.firstOrNull()?.title?.takeIf {
                it.isNotEmpty()
            }?.replace("""\\|/|:|\?|\*|<|>|"|\|""".toRegex(), "_")?.let {
                "$it.pdf"
            } ?: ProcessConstants.TEMP_PDF_FILE_NAME
        )

        // The cache lookup comes after the document file has been resolved, so that lookup runs
        // even on a hit.
        exportPdfMap[exportList]?.let {
            return it
        }

        pdf ?: return null

        val fileList = getExportFileListBlocking(context, exportList) ?: return null

        // A failed generation returns null and leaves the list uncached.
        if (!PDFGenerator.generatePDF(context, pdf, fileList.map {
            it.path
        })) return null

        exportPdfMap[exportList] = pdf

        return pdf
    }
}
