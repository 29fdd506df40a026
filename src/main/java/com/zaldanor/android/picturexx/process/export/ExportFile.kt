package com.zaldanor.android.picturexx.process.export

import android.content.Context

import com.zaldanor.android.picturexx.process.util.ExportHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the pages as one PDF or as JPG files (off the main thread), then on the main thread
 * shares what was written and hides the progress. Nothing is shared when no file could be made.
 */
internal suspend fun exportFile(exportType: Int, ctx: Context, fragment: ExportFragment) {
    val items = fragment.vm.majorExportItems.value.orEmpty()
    if (exportType == ExportFragment.EXPORT_TYPE_PDF) {
        val pdfFile = ExportHelper.getExportPdfFileBlocking(ctx, items)
        withContext(Dispatchers.Main) {
            if (pdfFile != null) ExportShareTask(fragment, ctx, pdfFile).run()
            ExportHideProgressTask(fragment).run()
        }
    } else {
        val fileList = ExportHelper.getExportFileListBlocking(ctx, items)
        withContext(Dispatchers.Main) {
            if (fileList != null) ExportShareFilesTask(fragment, fileList, ctx).run()
            ExportHideProgressTask(fragment).run()
        }
    }
}
