/*
 * Prints image files as one A4 job by wrapping them in generated HTML and rendering that in an
 * off-screen WebView. print builds the HTML on the IO dispatcher, then switches to the main thread
 * to call done, create the WebView and load the markup. The page-finished callback hands the
 * WebView's print adapter to PrintManager. printingWebView links these steps: it keeps the WebView
 * referenced while it loads and lets only the most recently started load go on to print.
 */
package com.zaldanor.android.picturexx.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleCoroutineScope
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.base.widget.FixedWebView
import com.zaldanor.utils.stability.LogUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PrintUtils {
    // Held until its page has loaded, so that the WebView isn't collected before it prints.
    private var printingWebView: WebView? = null

    fun print(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        context: Context,
        urls: List<String>,
        done: () -> Unit
    ) {
        // With no URLs, done runs at once and no WebView is made; otherwise done runs on the main
        // thread just before the WebView is created, not after printing.
        if (urls.isNotEmpty()) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                // run returns the builder from the last append, so htmlBuilder is the
                // StringBuilder itself and later appends extend the same markup.
                val htmlBuilder = StringBuilder().run {
                    append("<html>")
                    append("<head>")
                    append("<body>")
                    append("<div align=\"center\">")
                }

                // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without
                // loading pixels; the one Options object is reused, so each file overwrites the
                // previous size.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                urls.map {
                    File(it)
                }.forEach {
                    // Files that don't exist, or that the FileProvider authority can't map to a
                    // content URI, are skipped, so if none qualify the job prints a page with no
                    // images.
                    if (it.exists()) {
                        val pdfFileUri: Uri? = try {
                            FileProvider.getUriForFile(
                                context,
                                "com.homework.helper.provider",
                                it
                            )
                        } catch (e: Exception) {
                            if (AppContext.isDebugMode()) {
                                LogUtils.e(Log.getStackTraceString(e))
                            }

                            return@forEach
                        }

                        val bitmapPath = it.path
                        BitmapFactory.decodeFile(bitmapPath, options)
                        // The markup from calHtmlSize goes straight into the img tag as its size
                        // attributes, taken from the bounds decoded just above.
                        val size =
                            PDFGenerator.calHtmlSize(options.outWidth, options.outHeight)
                        htmlBuilder.append(
                            "<div style=\"width: 100%; height: 100%\">" +
                                    "<img src=\"$pdfFileUri\" alt=\"$pdfFileUri\" $size/></div>"
                        )
                    }
                }

                htmlBuilder
                    .append("</div>")
                    .append("</body>")
                    .append("</head>")
                    .append("</html>")

                launch(Dispatchers.Main) {
                    done()
                    try {
                        val webView = FixedWebView(context)
                        webView.webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                // Ignores callbacks from a WebView that a newer print call has
                                // replaced, and clearing the field means a second finish event
                                // from this one doesn't start another job.
                                if (printingWebView !== webView) return
                                printingWebView = null
                                try {
                                    val printManager =
                                        context.getSystemService(Context.PRINT_SERVICE)
                                            as? PrintManager

                                    if (printManager != null) {
                                        val printAdapter = webView.createPrintDocumentAdapter(
                                            context.getString(R.string.TEXT_PRINT)
                                        )

                                        // The job is always A4 with no minimum margins.
                                        val printAttributes = PrintAttributes.Builder()
                                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                                            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                            .build()

                                        printManager.print(
                                            "MOBILESCANNER-PDF",
                                            printAdapter,
                                            printAttributes
                                        )
                                    }
                                } catch (e: Exception) {
                                    if (AppContext.isDebugMode()) {
                                        LogUtils.e(Log.getStackTraceString(e))
                                    }
                                }
                            }
                        }
                        printingWebView = webView
                        webView.loadDataWithBaseURL(
                            "",
                            htmlBuilder.toString(),
                            "text/html",
                            "UTF-8",
                            ""
                        )
                    } catch (e: Exception) {
                        // Failures are swallowed and logged only in debug builds, so the caller
                        // gets no signal; done has already run by this point.
                        if (AppContext.isDebugMode()) {
                            LogUtils.e(Log.getStackTraceString(e))
                        }
                    }
                }
            }
        } else {
            done()
        }
    }
}
