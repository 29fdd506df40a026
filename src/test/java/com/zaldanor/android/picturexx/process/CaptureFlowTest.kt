/*
 * Drives CoreActivity through CaptureTestKit for three capture flows: one camera shot, two photos
 * picked from the album, and leaving with an unsaved page. Each test waits on the CoreViewModel's
 * page count and on which tagged fragment is resumed instead of on fixed delays. It then checks
 * the stored PaperItem files, the detected corner points and, on leaving, whether the activity
 * finishes.
 */
package com.zaldanor.android.picturexx.process

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.process.CaptureTestKit.click
import com.zaldanor.android.picturexx.process.CaptureTestKit.page
import com.zaldanor.android.picturexx.process.CaptureTestKit.shootOnePage
import com.zaldanor.android.picturexx.process.CaptureTestKit.startCore
import com.zaldanor.android.picturexx.process.CaptureTestKit.vm
import com.zaldanor.android.picturexx.process.CaptureTestKit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(AndroidJUnit4::class)
class CaptureFlowTest {

    @Test
    fun shotFromCameraBecomesPage() {
        val core = shootOnePage()
        val paper = vm(core).getPaperItemWrap(0)!!.paperItem
        assertTrue(File(paper.localOriginalUrl!!).length() > 0)
        assertTrue(File(paper.localProcessedUrl!!).length() > 0)
        // A page from the camera must carry exactly four corner points.
        assertEquals(4, paper.processInfo!!.points.size)
    }

    @Test
    fun twoAlbumPhotosBecomePages() {
        val core = startCore()
        click(core, "shot", R.id.tv_multi)
        click(core, "shot", R.id.tv_album)
        val uris = (1..2).map { n ->
            val file = File(core.filesDir, "album$n.jpg")
            // A light sheet on a dark desk, at the size the shot page loads (no host scaling).
            val bmp = Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
            // The white block is 1000 x 1200 at (500, 400), so it spans x 500..1500 and y
            // 400..1600 of 2000, that is 0.25..0.75 and 0.2..0.8, which are the corners expected
            // further down.
            bmp.setPixels(IntArray(1000 * 1200) { Color.WHITE }, 0, 1000, 500, 400, 1000, 1200)
            file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // Served as a stream, as a gallery's content provider would.
            Uri.parse("content://album.test/$n").also { shadowOf(core.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
        }
        val data = Intent().apply {
            // Both picks arrive as ClipData: the first as the clip's own item, the second as an
            // added item.
            clipData = ClipData.newRawUri(null, uris[0]).apply { addItem(ClipData.Item(uris[1])) }
        }
        // Answers the pick request that tapping tv_album started, as if both photos had been
        // chosen.
        shadowOf(core).receiveResult(shadowOf(core).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
        assertTrue(waitFor { vm(core).getPaperSize() == 2 && page(core, "process") != null })
        val papers = (0..1).map { vm(core).getPaperItemWrap(it)!!.paperItem }
        // Different original paths show that each photo got a file of its own.
        assertNotEquals(papers[0].localOriginalUrl, papers[1].localOriginalUrl)
        papers.forEach { assertTrue(File(it.localProcessedUrl!!).length() > 0) }
        // The engine found the sheet's corners, top-left clockwise.
        val sheet = listOf(0.25f to 0.2f, 0.75f to 0.2f, 0.75f to 0.8f, 0.25f to 0.8f)
        // Each corner is compared in fractions of the image, with a tolerance of 0.01.
        papers.forEach { p -> p.processInfo!!.points.forEachIndexed { i, pt -> assertEquals(sheet[i].first, pt.x, 0.01f); assertEquals(sheet[i].second, pt.y, 0.01f) } }
    }

    @Test
    fun backWithUnsavedPagesAsksBeforeDiscarding() {
        val core = shootOnePage()
        // Leaves the review page for the shot page while one page is still unsaved, which is the
        // state that must trigger the question on back.
        click(core, "process", R.id.tv_add_photos)
        assertTrue(waitFor { page(core, "shot") != null })
        core.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Back only opened the dialog: the activity keeps running and the page is still held.
        assertFalse(core.isFinishing)
        assertEquals(1, vm(core).getPaperSize())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(core.isFinishing)
        // Confirming discards the page and finishes the activity.
        assertEquals(0, vm(core).getPaperSize())
    }
}
