package com.zaldanor.android.picturexx.process

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Color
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
        assertEquals(4, paper.processInfo!!.points.size)
    }

    @Test
    fun backWithUnsavedPagesAsksBeforeDiscarding() {
        val core = shootOnePage()
        click(core, "process", R.id.tv_add_photos)
        assertTrue(waitFor { page(core, "shot") != null })
        core.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(core.isFinishing)
        assertEquals(1, vm(core).getPaperSize())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(core.isFinishing)
        assertEquals(0, vm(core).getPaperSize())
    }
}
