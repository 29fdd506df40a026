/*
 * Robolectric flow tests for building a practice sheet. Questions stored for subject "math" are
 * picked in CreateTestFragment's list, PracticeTestActivity lays them out as page images, and the
 * sheet's print, export and save buttons are checked. The four shadows in the Config replace
 * print, PDF, canvas and WebView behaviour, and queue print jobs in QueuedPrintManagerShadow.jobs
 * for reading. Before each test, freshApp resets the app state and the queued jobs are cleared.
 * All database writes and reads run on the single-thread executor db, and each page is checked by
 * sampling its bitmap down the middle column for the solid colours the question images were filled
 * with.
 */
package com.zaldanor.android.picturexx.view.createtest

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.print.PrintAttributes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalrevan.generatedAPI.kotlinAPI.enums.HomeworkType
import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.entity.ImageUrl
import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.picturexx.process.export.ExportActivity
import com.zaldanor.android.picturexx.process.export.PageCountingPdfShadow
import com.zaldanor.android.picturexx.process.export.PageLoadingWebViewShadow
import com.zaldanor.android.picturexx.process.export.QueuedPrintManagerShadow
import com.zaldanor.android.picturexx.process.export.RectDrawingCanvasShadow
import com.zaldanor.android.picturexx.process.export.click
import com.zaldanor.android.picturexx.process.export.freshApp
import com.zaldanor.android.picturexx.process.export.started
import com.zaldanor.android.picturexx.repository.PaperRepository
import com.zaldanor.android.picturexx.repository.QuestionRepository
import com.zaldanor.android.picturexx.splash.MainActivity
import com.zaldanor.android.ui.base.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import com.zaldanor.android.picturexx.process.CaptureTestKit.tapShown

/** Three questions of a subject make a practice sheet that saves, prints and exports. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [QueuedPrintManagerShadow::class, PageCountingPdfShadow::class, RectDrawingCanvasShadow::class, PageLoadingWebViewShadow::class])
class PracticeTestFlowTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One thread runs all database work in submission order away from the main thread; each submit
     * is waited on with get().
     */
    private val db = Executors.newSingleThreadExecutor()

    @Before
    fun freshProcess() {
        freshApp()
        // jobs is static and outlives a test, so it is emptied before each one.
        QueuedPrintManagerShadow.jobs.clear()
    }

    @Test
    fun threeQuestionsMakeTwoPagesThatSavePrintAndExport() {
        // Two short questions share the first page; the tall third one needs a page of its own.
        store(question("q1", 500, Color.RED), question("q2", 500, Color.GREEN), question("q3", 900, Color.BLUE))
        val sheet = practiceSheetOf(pick = 3)
        // waitFor keeps polling while the adapter is empty, because null is returned until pages
        // exist.
        val pages = waitFor { sheet.adapter.data.takeIf { it.isNotEmpty() } }
        assertEquals(2, pages.size)
        // Pages follow the picking order (the list shows the newest question first).
        assertEquals(listOf(setOf("blue"), setOf("green", "red")), pages.map { columnColors(it) })

        click(sheet, "print_bt")
        // The print button is expected to queue a single job named "MOBILESCANNER-PDF" on ISO A4.
        val job = waitFor { QueuedPrintManagerShadow.jobs.firstOrNull() }
        assertEquals("MOBILESCANNER-PDF", job.name)
        assertEquals(PrintAttributes.MediaSize.ISO_A4, job.attributes!!.mediaSize)

        click(sheet, "export_bt")
        // Export is started for a result with request code 1; the URL list it carries must equal
        // the pages' local images in page order.
        val export = shadowOf(sheet).nextStartedActivityForResult
        assertEquals(ExportActivity::class.java.name, export.intent.component!!.className)
        assertEquals(1, export.requestCode)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val urls = export.intent.getSerializableExtra(ExportActivity.EXTRA_MAJOR_URLS) as List<ImageUrl>
        assertEquals(pages.map { it.localOriginalUrl }, urls.map { it.localUrl })
        // Discards the next plain started activity so that started(sheet) below reads the launch
        // made by saving.
        shadowOf(sheet).nextStartedActivity

        click(sheet, "save_bt")
        val dialog = ShadowDialog.getLatestDialog()
        // The done button is looked up by resource name in the save dialog and tapped, which is
        // expected to return to MainActivity.
        tapShown(dialog.findViewById(app.resources.getIdentifier("bt_done", "id", app.packageName)))
        assertEquals(MainActivity::class.java.name, started(sheet).component!!.className)
        val saved = db.submit<List<Any>> {
            // single fails unless exactly one composed homework was saved; the reads run on the db
            // thread and their results come back as a list.
            val homework = DBManager.homeworkItemDao.getAllSync(0).single { it.homeworkType == HomeworkType.QUESTION_COMPOSED.value }
            listOf(homework.homeworkType, homework.name, PaperRepository.getAllPaperByHomeworkCode(homework.homeworkCode).size)
        }.get()
        assertEquals(HomeworkType.QUESTION_COMPOSED.value, saved[0])
        assertTrue((saved[1] as String).startsWith("Test paper "))
        // Two papers are expected, one for each page shown above.
        assertEquals(2, saved[2])
    }

    @Test
    fun onlyThePickedQuestionsGoOnTheSheet() {
        store(question("q1", 300, Color.RED), question("q2", 300, Color.RED))
        val sheet = practiceSheetOf(pick = 1)
        // Of the two stored questions, only the one that was picked is expected on the sheet.
        assertEquals(1, sheet.questionItemList.size)
    }

    @Test
    fun aLastQuestionWhoseImageIsGoneIsLeftOutAndTheOthersStillMakeTheSheet() {
        val gone = question("gone", 500, Color.RED)
        store(gone, question("kept", 500, Color.GREEN))
        // The image file is deleted after its row was stored, so the row stays but its picture can
        // no longer be read.
        File(gone.questionImageUrl!!).delete()
        val sheet = practiceSheetOf(pick = 2)
        val pages = waitFor { sheet.adapter.data.takeIf { it.isNotEmpty() } }
        // Only the green question is expected on a single page.
        assertEquals(listOf(setOf("green")), pages.map { columnColors(it) })
    }

    /** Create test from the Questions tab: pick the first [pick] questions of "math", then "Print N questions". */
    private fun practiceSheetOf(pick: Int): PracticeTestActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CreateTestFragment.open(host, "math", listOf(SubjectItem().apply { subjectCode = "math"; subjectName = "Math" }))
        // The container is built from the intent the host started and made visible so its list
        // lays out rows that can be clicked.
        val container = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        val createTest = container.supportFragmentManager.fragments.filterIsInstance<CreateTestFragment>().single()
        // Waits until the child fragment's list has items and has laid out at least one row.
        val list = waitFor {
            createTest.childFragmentManager.fragments.filterIsInstance<CreateTestChildFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(app.resources.getIdentifier("rv", "id", app.packageName))
                ?.takeIf { (it.adapter?.itemCount ?: 0) > 0 && it.childCount > 0 }
        }
        // Rows grow as their images load, so a row may first have to be scrolled into view.
        repeat(pick) { position ->
            waitFor {
                // Each round scrolls, lets 50 ms of looper time pass, then looks for the row; null
                // means it is not bound yet, so waitFor tries again.
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                list.findViewHolderForAdapterPosition(position)
            }.itemView.performClick()
        }
        click(container, "print_bt")
        // The sheet is built from the intent the container started when "Print N questions" was
        // pressed.
        return Robolectric.buildActivity(PracticeTestActivity::class.java, started(container)).setup().visible().get()
    }

    /** The questions as marked on a scanned homework page of "math". */
    private fun store(vararg questions: QuestionItem) = db.submit {
        // The homework, then its paper with the same homework code, must exist before the
        // questions are created with that paper's code.
        val homework = HomeworkItem().apply { subjectCode = "math" }
        val paper = PaperItem().apply { homeworkCode = homework.homeworkCode }
        DBManager.homeworkItemDao.insert(homework)
        PaperRepository.createPaperSync("math", paper)
        QuestionRepository.createQuestions(questions.onEach { it.paperCode = paper.paperCode }.toList(), "math")
    }.get()

    private fun question(name: String, height: Int, color: Int) = QuestionItem().apply {
        val file = File(app.filesDir, "$name.jpg")
        // A 900-pixel-wide image of the given height is filled with one colour and saved as JPEG
        // at quality 100.
        val bitmap = Bitmap.createBitmap(900, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        questionImageUrl = file.path
    }

    /** The question colours met going down the page's middle column. */
    private fun columnColors(page: PaperItem): Set<String> {
        val bitmap = BitmapFactory.decodeFile(page.localOriginalUrl)
        // Every page is expected to be 1080 × 1527 pixels.
        assertEquals(1080 to 1527, bitmap.width to bitmap.height)
        // Every tenth row is sampled at x = 500. A sample is named only when one channel is above
        // 200 and the other two are below 60, so (255, 0, 0) counts as red, while white or
        // JPEG-blurred edge pixels give null.
        return (0 until bitmap.height step 10).mapNotNull {
            val c = bitmap.getPixel(500, it)
            when {
                Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60 -> "red"
                Color.green(c) > 200 && Color.red(c) < 60 && Color.blue(c) < 60 -> "green"
                Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60 -> "blue"
                else -> null
            }
        }.toSet()
    }

    /**
     * Each round drains the main looper, returns the first non-null value, and otherwise sleeps 50
     * ms. The default of 20 × 20 = 400 rounds is at least 20 s of sleep before AssertionError is
     * thrown.
     */
    private fun <T> waitFor(seconds: Int = 20, value: () -> T?): T {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
