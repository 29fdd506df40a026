package com.zaldanor.android.picturexx.process.export

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import java.io.OutputStream

/**
 * Test stand-ins for what Robolectric's host lacks (no print service, no native PDF writer, a
 * legacy canvas that skips drawing a bitmap into a rectangle, and a WebView that never finishes a page).
 */

/** The system print service: queues each print request as a job. */
@Implements(PrintManager::class)
class QueuedPrintManagerShadow {
    /** adapter: null from Robolectric's WebView, which renders nothing. */
    data class Job(val name: String, val adapter: PrintDocumentAdapter?, val attributes: PrintAttributes?)

    companion object {
        val jobs = mutableListOf<Job>()
    }

    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter?, attributes: PrintAttributes?): PrintJob? {
        jobs += Job(name, adapter, attributes)
        return null
    }
}

/** The PDF writer: writes a PDF file with one (empty) page object per finished page, at its size. */
@Implements(PdfDocument::class)
class PageCountingPdfShadow {
    private val pages = mutableListOf<Pair<Int, Int>>()

    companion object {
        private var lastSize = 0 to 0

        @JvmStatic
        @Implementation
        fun nativeStartPage(doc: Long, width: Int, height: Int, l: Int, t: Int, r: Int, b: Int): Long {
            lastSize = width to height
            // A canvas handle the legacy canvas knows, so the page's canvas can be drawn on and released.
            return ReflectionHelpers.callStaticMethod(
                Canvas::class.java, "nInitRaster", ReflectionHelpers.ClassParameter.from(Long::class.javaPrimitiveType, 0L)
            )
        }
    }

    @Implementation
    fun nativeCreateDocument(): Long = 1L

    @Implementation
    fun nativeFinishPage(doc: Long) {
        pages += lastSize
    }

    @Implementation
    fun nativeWriteTo(doc: Long, out: OutputStream, chunk: ByteArray) {
        val kids = pages.indices.joinToString(" ") { "${it + 3} 0 R" }
        val body = StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n")
            .append("2 0 obj << /Type /Pages /Kids [$kids] /Count ${pages.size} >> endobj\n")
        pages.forEachIndexed { i, (w, h) ->
            body.append("${i + 3} 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] >> endobj\n")
        }
        out.write(body.append("%%EOF\n").toString().toByteArray())
    }

    @Implementation
    fun nativeClose(doc: Long) {
    }
}

/** Legacy canvas that also copies a bitmap drawn into a rectangle (scaled to it). */
@Implements(Canvas::class)
class RectDrawingCanvasShadow : ShadowLegacyCanvas() {
    @RealObject
    private lateinit var canvas: Canvas

    @Implementation
    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
        val part = if (src == null) bitmap else Bitmap.createBitmap(bitmap, src.left, src.top, src.width(), src.height())
        canvas.drawBitmap(Bitmap.createScaledBitmap(part, dst.width(), dst.height(), true), dst.left.toFloat(), dst.top.toFloat(), paint)
    }
}

/** A WebView whose every load finishes, telling its client as a real one does. */
@Implements(WebView::class)
class PageLoadingWebViewShadow : ShadowWebView() {
    init {
        performSuccessfulPageLoadClientCallbacks()
    }
}
