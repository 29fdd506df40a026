/*
 * Covers the review page and its editors after one shot: recognition, crop, rotate, view original,
 * the eraser with undo and redo, question marking, delete and save, including saving homework that
 * was opened again. Each test starts through shootOnePage and then moves between pages by fragment
 * tag with click, waiting on view-model state or on the resumed page instead of fixed delays.
 * Database reads go through io, which runs them on a separate thread and blocks until the result
 * is back.
 */
package com.zaldanor.android.picturexx.process

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.CropType
import com.zaldanor.android.picturexx.process.CaptureTestKit.click
import com.zaldanor.android.picturexx.process.CaptureTestKit.markedBox
import com.zaldanor.android.picturexx.process.CaptureTestKit.page
import com.zaldanor.android.picturexx.process.CaptureTestKit.shootOnePage
import com.zaldanor.android.picturexx.process.CaptureTestKit.tapShown
import com.zaldanor.android.picturexx.process.CaptureTestKit.vm
import com.zaldanor.android.picturexx.process.CaptureTestKit.waitFor
import com.zaldanor.android.picturexx.process.camera.HostCameraFrame
import com.zaldanor.android.picturexx.process.extensions.toRectF
import com.zaldanor.android.picturexx.process.fragment.ProcessCropFragment
import com.zaldanor.android.picturexx.process.fragment.ViewOriginalFragment
import com.zaldanor.android.picturexx.process.vm.CoreViewModel.PaperItemWrap
import com.zaldanor.android.picturexx.process.widget.QuestionPickView
import com.zaldanor.android.picturexx.repository.HomeworkRepository
import com.zaldanor.android.picturexx.repository.PaperRepository
import com.zaldanor.android.picturexx.repository.QuestionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.io.File
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(AndroidJUnit4::class)
class ReviewEditTest {

    @Test
    fun reviewShowsPagesAndRecognitionFillsThem() {
        // This class does not set SERVER_URL, so the server is started on the port the current
        // config already names; finally stops it even when an assertion fails.
        val server = StubServer.start(java.net.URI(AppContext.getConfig("SERVER_URL")).port)
        try {
            // The page as first listed: recognition starts once the review page is started, and its answer can be
            // in before that page counts as resumed (its fade-in), when shootOnePage returns.
            var sent: String? = null
            // The observer is registered before the shot through beforeShot; the elvis keeps only
            // the processed path of the first one-page list, so later emissions cannot overwrite
            // it.
            val core = shootOnePage { vm(it).getPaperObserver().observeForever { l -> sent = sent ?: l.singleOrNull()?.paperItem?.localProcessedUrl } }
            val pager = page(core, "process")!!.requireView().findViewById<ViewPager2>(R.id.vp_items)
            assertEquals(1, pager.adapter!!.itemCount)
            val wrap = vm(core).getPaperItemWrap(0)!!
            // Recognition finishes asynchronously, so the state is polled until it reports
            // success.
            assertTrue(waitFor { wrap.recognizeState == PaperItemWrap.PAPER_RECOGNIZE_STATE_SUCCESS })
            // A page list change before the answer may send the page once more (itemId still 0).
            assertTrue(server.received("/v3/recognize/recognize").isNotEmpty())
            assertTrue(wrap.paperItem.itemId > 0)
            // After success the page holds a positive itemId and a processed path other than the
            // one first listed.
            assertNotEquals(sent!!, wrap.paperItem.localProcessedUrl)
        } finally {
            server.stop()
        }
    }

    @Test
    fun cropWithNewCornersRecropsPage() {
        val core = shootOnePage()
        val paper = vm(core).getPaperItemWrap(0)!!.paperItem
        val before = paper.localProcessedUrl
        // moveCorners returns the exact corners it set, so they can be compared with the stored
        // crop below.
        val corners = moveCorners(core)
        click(core, "crop", R.id.tv_done)
        // The wait needs both the review page back and a new processed path, so it does not pass
        // before the recrop is written.
        assertTrue(waitFor { page(core, "process") != null && paper.localProcessedUrl != before })
        assertEquals(CropType.CUSTOM, paper.processInfo!!.cropType)
        assertEquals(corners, paper.processInfo!!.points)
        // After a recrop the page's itemId is 0 again.
        assertEquals(0L, paper.itemId)
    }

    @Test
    fun cropDoneWhileTheAppIsInTheBackgroundShowsTheReviewOnReturn() {
        val core = shootOnePage()
        val paper = vm(core).getPaperItemWrap(0)!!.paperItem
        val before = paper.localProcessedUrl
        moveCorners(core)
        // An exception that nothing catches, on any thread, ends the app on a device.
        var crash: Throwable? = null
        val deviceHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Records the exception instead of letting it end the process; finally restores the
        // previous handler so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            tapShown(page(core, "crop")!!.requireView().findViewById(R.id.tv_done))
            // The activity is paused and stopped right after done is tapped, so the recrop
            // completes while it is in the background.
            CaptureTestKit.coreController.pause().stop()
            assertTrue(waitFor { paper.localProcessedUrl != before })
            // The extra second lets work posted after the recrop run while the activity is still
            // stopped, so a crash there is recorded too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(deviceHandler)
        }
        assertEquals(null, crash)
        // Bringing the activity back must resume the review page.
        CaptureTestKit.coreController.restart().resume()
        assertTrue(waitFor { page(core, "process") != null })
    }

    /** Opens the crop page from the review page and moves the page's corners in. */
    private fun moveCorners(core: CoreActivity): List<PointF> {
        click(core, "process", R.id.tv_action_crop)
        // Waits until cropDataList has entries before setting new corners.
        assertTrue(waitFor { page(core, "crop") != null && vm(core).cropDataList.isNotEmpty() })
        // Corners at 0.2 and 0.8 of each side, top-left first and clockwise.
        val corners = listOf(PointF(0.2f, 0.2f), PointF(0.8f, 0.2f), PointF(0.8f, 0.8f), PointF(0.2f, 0.8f))
        (page(core, "crop") as ProcessCropFragment).changeCropData(CropType.CUSTOM, corners)
        return corners
    }

    @Test
    fun rotateTurnsPageByNinety() {
        val core = shootOnePage()
        val paper = vm(core).getPaperItemWrap(0)!!.paperItem
        val before = paper.localProcessedUrl
        click(core, "process", R.id.tv_action_rotate)
        // The turn is applied asynchronously, so rotation is polled until it reads 90.
        assertTrue(waitFor { paper.rotation == 90 })
        assertNotEquals(before, paper.localProcessedUrl)
        // The rotation also counts as an unsaved change in the view model.
        assertTrue(vm(core).hasAnyChange())
    }

    @Test
    fun viewOriginalShowsTheUncroppedShot() {
        val core = shootOnePage()
        click(core, "process", R.id.tv_view_original)
        // The original page is a ViewOriginalFragment, and back returns to the review page.
        assertTrue(waitFor { page(core, "original") is ViewOriginalFragment })
        core.onBackPressed()
        assertTrue(waitFor { page(core, "process") != null })
    }

    @Test
    fun eraserStrokesUndoRedoAndDoneUpdatePage() {
        val core = shootOnePage()
        val paper = vm(core).getPaperItemWrap(0)!!.paperItem
        // A written page (the legacy canvas leaves the shot's crop blank).
        val written = File(core.filesDir, "written.jpg").apply { writeBytes(HostCameraFrame.jpeg(300, 400)) }.path
        paper.updateLocalProcessUrl(written)
        click(core, "process", R.id.tv_action_eraser)
        // Waits until the eraser page shows a picture, since ink counts pixels of that drawable.
        assertTrue(waitFor { page(core, "eraser")?.view?.findViewById<ImageView>(R.id.iv)?.drawable != null })
        val view = page(core, "eraser")!!.requireView()
        val iv = view.findViewById<ImageView>(R.id.iv)
        val (undo, redo) = view.findViewById<View>(R.id.iv_backward) to view.findViewById<View>(R.id.iv_forward)
        // ink counts pixels whose red channel is below 80 as ink and by default reads the bitmap
        // the eraser page shows; erasing lowers the count.
        fun ink(b: Bitmap = (iv.drawable as BitmapDrawable).bitmap) =
            IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.count { Color.red(it) < 80 }
        fun stroke() {
            val t = SystemClock.uptimeMillis()
            // One diagonal stroke: down at (10, 10), a move to (200, 200), up at (240, 240), all
            // with the same event time.
            listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 240f).forEach { (a, p) ->
                iv.dispatchTouchEvent(MotionEvent.obtain(t, t, a, p, p, 0))
            }
            // The stroke counts as applied once iv is enabled again; the checks below rely on
            // that.
            assertTrue(waitFor { iv.isEnabled })
        }
        // Undo and redo take one click in half a second.
        fun tap(v: View) {
            // Idling a full second before each tap lets the half-second limit on undo and redo
            // pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tapShown(v)
        }
        val ink0 = ink()
        stroke()
        assertTrue(ink() < ink0 && undo.isEnabled && !redo.isEnabled)
        tap(undo)
        // Undo restores the ink count exactly, so the stroke is fully reverted.
        assertEquals(ink0, ink())
        assertTrue(!undo.isEnabled && redo.isEnabled)
        tap(redo)
        assertTrue(ink() < ink0 && undo.isEnabled && !redo.isEnabled)
        tap(undo)
        stroke()
        // A new stroke after an undo drops the redo step, so redo is disabled again.
        assertTrue(undo.isEnabled && !redo.isEnabled)
        // The first stroke's step is gone: one undo is back at the start.
        tap(undo)
        assertTrue(!undo.isEnabled && ink() == ink0)
        // The redone stroke is what tapping done then saves.
        tap(redo)
        click(core, "eraser", R.id.tv_done)
        assertTrue(waitFor { page(core, "process") != null })
        assertNotEquals(written, paper.localProcessedUrl)
        // Done writes a new file whose decoded picture has less ink than the written page.
        assertTrue(ink(BitmapFactory.decodeFile(paper.localProcessedUrl)) < ink0)
        // The page's code is recorded in cleanupPathCache after the eraser's done.
        assertTrue(vm(core).cleanupPathCache.containsKey(paper.paperCode))
    }

    @Test
    fun markedRegionBecomesQuestionOfPage() {
        val core = shootOnePage()
        val paper = vm(core).getPaperItemWrap(0)!!.paperItem
        click(core, "process", R.id.tv_mark_question)
        val box = markedBox(core)
        // The first box spans the page's width less a margin, at the top: the group had the page's size.
        val first = (box as QuestionPickView).getUsefulQuestionWrap().question.region.toRectF()
        // The region is in fractions of the page: it starts at (0, 0), its right edge lies in
        // 0.7..1 and its bottom in 0.01..0.5; the toString is the failure message.
        assertTrue("$first", first.left == 0f && first.top == 0f && first.right in 0.7f..1f && first.bottom in 0.01f..0.5f)
        // Drags the new box (at the top) down by half the picture.
        val (x, y, t) = Triple(box.width * 0.3f, 30 * core.resources.displayMetrics.density, SystemClock.uptimeMillis())
        // The move and the release are half the box's height lower, which drags the box down.
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + box.height / 2, MotionEvent.ACTION_UP to y + box.height / 2)
            .forEach { (a, py) -> box.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, py, 0)) }
        click(core, "question", R.id.tv_save)
        assertTrue(waitFor { page(core, "process") != null })
        // single() fails on zero or on several questions, so exactly one question must be stored
        // for the page.
        val question = vm(core).getUndeletedQuestions(paper.paperCode).single().question
        assertEquals(paper.paperCode, question.paperCode)
        // A top above 0.3 shows that the dragged position, not the initial one, was saved.
        assertTrue(question.region.toRectF().top > 0.3f)
    }

    @Test
    fun deleteRemovesPageAfterConfirming() {
        val core = shootOnePage()
        click(core, "process", R.id.tv_action_delete)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The delete only happens once the dialog's positive button is pressed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, vm(core).getPaperSize())
        // The page leaves the visible count but stays in the full list, marked as deleted.
        assertTrue(vm(core).getAllPaperList()!!.single().isDelete)
    }

    @Test
    fun saveWritesHomeworkPagesAndQuestionsThenReturnsHome() {
        val core = shootOnePage()
        click(core, "process", R.id.tv_mark_question)
        markedBox(core)
        click(core, "question", R.id.tv_save)
        click(core, "process", R.id.tv_save)
        // An activity started for result is what save leads to, so its presence marks the end of
        // saving.
        val export = waitFor { shadowOf(core).peekNextStartedActivityForResult() != null }
        assertTrue(export)
        val homework = vm(core).homeWorkItemWrap!!.homeworkItem
        val saved = io { DBManager.homeworkItemDao.getItemBlocking(homework.homeworkCode) }
        // The saved homework row counts one page.
        assertEquals(1L, saved.paperCount)
        val paper = io { PaperRepository.getAllPaperByHomeworkCode(homework.homeworkCode) }.single()
        assertTrue(File(paper.localProcessedUrl!!).length() > 0)
        val question = io { QuestionRepository.getAllQuestionByPaperCode(paper.paperCode) }.single()
        // The marked question was saved with an image file that is not empty.
        assertTrue(File(question.questionImageUrl!!).length() > 0)
        shadowOf(core).receiveResult(shadowOf(core).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Returning RESULT_OK from the started activity finishes CoreActivity.
        assertTrue(core.isFinishing)
    }

    @Test
    fun savingAnEditedHomeworkUpdatesItsRowsAndBackLeavesWithoutAsking() {
        val first = shootOnePage()
        click(first, "process", R.id.tv_save)
        assertTrue(waitFor { shadowOf(first).peekNextStartedActivityForResult() != null })
        // The first activity's save is completed before the same homework is opened again.
        shadowOf(first).receiveResult(shadowOf(first).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        val code = vm(first).homeWorkItemWrap!!.homeworkItem.homeworkCode
        // Opened again from the list of saved homework, as My Work does.
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        CoreActivity.start(launcher, "mywork", "process", io { HomeworkRepository.getHomeworkBlock(code) })
        // CoreActivity is built from the intent that the launcher recorded, in place of a real
        // start.
        val core = Robolectric.buildActivity(CoreActivity::class.java, shadowOf(launcher).nextStartedActivityForResult.intent).setup().get()
        launcher.finish()
        // The stored page loads asynchronously, so the count is polled.
        assertTrue(waitFor { vm(core).getPaperSize() == 1 })
        val paper = vm(core).getPaperItemWrap(0)!!.paperItem
        click(core, "process", R.id.tv_action_rotate)
        assertTrue(waitFor { paper.rotation == 90 })
        click(core, "process", R.id.tv_save)
        assertTrue(waitFor { shadowOf(core).peekNextStartedActivityForResult() != null })
        core.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // After a save, back finishes without a dialog.
        assertTrue(core.isFinishing)
        val rows = io { PaperRepository.getAllPaperByHomeworkCode(code) }
        // Exactly one row holds the page with rotation 90, so the save updated the existing row
        // instead of adding one.
        assertEquals(listOf(paper.paperCode to 90), rows.map { it.paperCode to it.rotation })
    }

    /**
     * Runs block on a new single-thread executor and waits on get(); an exception from block
     * surfaces as an ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()
}
