package com.zaldanor.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zaldanor.android.picturexx.process.CaptureTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The program's start as the launcher starts it: MyApplication, then the launcher activity resumed; its
 * screen is saved as target/start.png. The README's start command runs this test.
 */
@RunWith(AndroidJUnit4::class)
class StartTest {
    @Test
    fun launcherStartsTheApplicationAndResumesMainActivity() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is MyApplication)
        println("MyApplication started")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            assertEquals(Lifecycle.State.RESUMED, scenario.state)
            scenario.onActivity { activity ->
                assertEquals("com.zaldanor.android.picturexx.splash.MainActivity", activity.javaClass.name)
                println("MainActivity resumed")
                // the start asks the backend first (not reached here), then shows the first start's agreement
                assertTrue(CaptureTestKit.waitFor { ShadowDialog.getLatestDialog() != null })
                // the screen: the activity's window with the first start's dialog (the agreement) drawn over it
                val screen = activity.window.decorView.drawToBitmap()
                ShadowDialog.getLatestDialog()?.window?.decorView?.let { dialog ->
                    Canvas(screen).apply {
                        translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
                        dialog.draw(this)
                    }
                }
                val png = File("target/start.png")
                png.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("PNG saved: ${png.absolutePath}")
            }
        }
    }
}
