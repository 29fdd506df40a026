package com.zaldanor.android.picturexx.process

import android.Manifest
import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.process.fragment.ShotFragment
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class CaptureFlowTest {
    private fun waitFor(cond: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return true
            Thread.sleep(20)
        }
        return cond()
    }

    private fun startCore(): CoreActivity {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        PersistData.set("key_has_show_sample", true)
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        CoreActivity.start(launcher, "main_page")
        val intent = shadowOf(launcher).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(CoreActivity::class.java, intent).setup().get()
    }

    @Test
    fun shotBecomesPage() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val core = startCore()
        shadowOf(Looper.getMainLooper()).idle()
        val shot = core.supportFragmentManager.findFragmentByTag("shot") as ShotFragment
        shot.requireView().findViewById<android.view.View>(R.id.csb_shot).findViewById<android.view.View>(R.id.fl_shot).performClick()
        println("DBG shot enabled=" + shot.requireView().findViewById<android.view.View>(R.id.csb_shot).findViewById<android.view.View>(R.id.fl_shot).isEnabled)
        val vm = ViewModelProvider(core)[CoreViewModel::class.java]
        assertTrue(waitFor { vm.getPaperSize() == 1 })
        val page = vm.getPaperItemWrap(0)!!.paperItem
        assertTrue(File(page.localOriginalUrl!!).length() > 0)
        assertTrue(File(page.localProcessedUrl!!).length() > 0)
        assertTrue(waitFor { core.supportFragmentManager.findFragmentByTag("process") != null })
    }
}
