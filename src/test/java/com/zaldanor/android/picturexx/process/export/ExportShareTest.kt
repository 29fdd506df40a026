/*
 * Drives the export screen end to end under Robolectric. Each test writes solid-colour JPEG pages
 * into the app's files folder, opens ExportActivity from a host activity, taps an export button by
 * its resource name, then polls the export activity until a share chooser is started and inspects
 * the send intent inside it. The shadows in @Config let the PDF path write a text file whose page
 * objects can be counted, and let a bitmap drawn into a rectangle keep its pixels in the JPG
 * output. freshApp runs before every test, so that caches filled in an earlier test's folders are
 * not reused.
 */
package com.zaldanor.android.picturexx.process.export

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zaldanor.android.picturexx.entity.ImageUrl
import com.zaldanor.android.picturexx.process.util.ExportHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import androidx.core.content.FileProvider
import java.io.File
import com.zaldanor.android.picturexx.process.CaptureTestKit.tapShown
import com.zaldanor.android.picturexx.process.CaptureTestKit.waitFor

/** The export sheet writes the pages as a PDF or as JPG files and hands them to a share intent. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [PageCountingPdfShadow::class, RectDrawingCanvasShadow::class])
class ExportShareTest {
    /**
     * A getter rather than a stored value, so the Application is looked up again on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Without it, the export caches and FileProvider roots would still point at the folders of
     * whichever test ran first.
     */
    @Before
    fun freshProcess() = freshApp()

    @Test
    fun pdfOfTwoPagesIsSharedAndThePageCloses() {
        val export = openExport(listOf(page("p1.jpg", Color.RED), page("p2.jpg", Color.BLUE)))
        click(export, "export_pdf")
        val send = sharedIntent(export)
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = stream(send)
        // The file must be shared as a content URI under this provider authority, not as a plain
        // file path.
        assertEquals("com.homework.helper.provider", uri.authority)
        // The PDF takes its name from the title given to ExportActivity.start ("Week 3") and is
        // written to the external Documents folder.
        val pdf = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Week 3.pdf")
        assertEquals(pdf.name, uri.lastPathSegment)
        // The space and slash after "Page" keep "/Type /Pages" from matching, so only per-page
        // objects are counted: two finished pages give two matches.
        assertEquals(2, Regex("/Type /Page /").findAll(pdf.readText()).count())
        // The host started the export for a result, so it receives RESULT_OK before the export
        // finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(export).resultCode)
        assertTrue(export.isFinishing)
    }

    @Test
    fun aPageThatCannotBeReadIsLeftOutOfThePdf() {
        // The file is written and then deleted, so this ImageUrl names a path that no longer
        // exists.
        val gone = page("p2.jpg", Color.BLUE).also { File(it.localUrl!!).delete() }
        val export = openExport(listOf(page("p1.jpg", Color.RED), gone))
        click(export, "export_pdf")
        sharedIntent(export)
        val pdf = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Week 3.pdf")
        // Only the readable red page becomes a page object; the missing page is skipped and the
        // export still completes.
        assertEquals(1, Regex("/Type /Page /").findAll(pdf.readText()).count())
    }

    @Test
    fun aPdfThatCannotBeWrittenIsNotShared() {
        // The PDF's name is taken by a folder, so the file cannot be written.
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Week 3.pdf").mkdirs()
        val export = openExport(listOf(page("p1.jpg", Color.RED)))
        click(export, "export_pdf")
        // The progress dialog hiding is the sign that the write attempt has ended.
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(waitFor { !progress.isShowing })
        // No chooser was started, so a PDF that failed to write is not shared.
        assertNull(shadowOf(export).nextStartedActivity)
    }

    @Test
    fun jpgExportWritesOneFilePerPageWithThePagePixels() {
        val export = openExport(listOf(page("p1.jpg", Color.RED), page("p2.jpg", Color.BLUE)))
        click(export, "export_jpg")
        val send = sharedIntent(export)
        // With more than one file, the send intent carries a list of URIs under EXTRA_STREAM.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        @Suppress("DEPRECATION")
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(2, uris.size)
        // Each URI's last path segment is the JPG's file name inside the external Pictures folder.
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val colors = uris.map {
            val bitmap = BitmapFactory.decodeFile(File(pictures, it.lastPathSegment!!).path)
            assertEquals(300 to 420, bitmap.width to bitmap.height)
            // (150, 210) is the centre of a 300×420 page.
            bitmap.getPixel(150, 210)
        }
        // Thresholds are used instead of exact colours because JPEG compression shifts the values;
        // the list follows page order, red first, then blue.
        assertTrue(Color.red(colors[0]) > 200 && Color.blue(colors[0]) < 50)
        assertTrue(Color.blue(colors[1]) > 200 && Color.red(colors[1]) < 50)
        assertTrue(export.isFinishing)
    }

    @Test
    fun exportQuestionsEntryShowsOnlyWithQuestions() {
        val export = openExport(listOf(page("p1.jpg", Color.RED)))
        // With one page and no questions, the question export entry stays GONE.
        assertEquals(View.GONE, view(export, "cl_export_question").visibility)
    }

    /**
     * Fills a 300×420 bitmap with one colour, saves it as a quality-100 JPEG in the internal files
     * folder, and returns its path as an ImageUrl.
     */
    private fun page(name: String, color: Int): ImageUrl {
        val bitmap = Bitmap.createBitmap(300, 420, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val file = File(app.filesDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return ImageUrl(file.path)
    }

    /** As the practice test's Export does: ExportActivity.start from an activity, for a result. */
    private fun openExport(pages: List<ImageUrl>): ExportActivity {
        // A bare FragmentActivity acts as host; under Robolectric start only records the intent,
        // so ExportActivity is built from that intent by hand.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ExportActivity.start(host, "Week 3", pages, 1)
        // The intent is taken from the host's for-result queue and also removed from its plain
        // started queue.
        val intent = shadowOf(host).nextStartedActivityForResult.intent.also { shadowOf(host).nextStartedActivity }
        // visible() attaches the window so views can be tapped; idling the main looper runs the
        // setup work posted during creation.
        return Robolectric.buildActivity(ExportActivity::class.java, intent).setup().visible().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }
}

/**
 * Each test is a fresh app in new folders while static caches live on in the test JVM: the export
 * caches and FileProvider's roots (of the first test's folders) are cleared as a new process has them.
 */
internal fun freshApp() {
    // FileProvider keeps its path roots per authority in the static sCache map, which is reached
    // here by reflection and emptied.
    ExportHelper.clearCache()
    (ReflectionHelpers.getStaticField<Any>(FileProvider::class.java, "sCache") as MutableMap<*, *>).clear()
}

/**
 * Resolves the id by name through Resources.getIdentifier, so tests refer to views by string.
 */
internal fun view(activity: Activity, name: String): View =
    activity.findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))

internal fun click(activity: Activity, name: String) {
    // Idling after the tap runs the work the click posted before the caller checks anything.
    tapShown(view(activity, name))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits (bounded) for work on other threads until the activity starts another one. */
internal fun started(activity: Activity, seconds: Int = 20): Intent {
    // Polls 20 times a second (50 ms apart), so the default 20 seconds allows 400 rounds.
    repeat(seconds * 20) {
        shadowOf(Looper.getMainLooper()).idle()
        // Reading the next started intent consumes it; the non-local return leaves at the first
        // one.
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("nothing started")
}

@Suppress("DEPRECATION")
internal fun sharedIntent(activity: Activity): Intent {
    // The chooser's toString is the assertion message, so a wrong intent shows up in the failure.
    val chooser = started(activity)
    assertEquals(chooser.toString(), Intent.ACTION_CHOOSER, chooser.action)
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
}

@Suppress("DEPRECATION")
private fun stream(send: Intent): Uri = send.getParcelableExtra(Intent.EXTRA_STREAM)!!
