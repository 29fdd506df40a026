package com.zaldanor.android.picturexx.process

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/** Starts CoreActivity as the home does and drives its pages for the capture tests. */
object CaptureTestKit {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The last CoreActivity's controller, to send it to the background and back. */
    lateinit var coreController: ActivityController<CoreActivity>

    fun waitFor(cond: () -> Boolean): Boolean {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return true
            Thread.sleep(15)
        }
        return cond()
    }

    /** CoreActivity started with [from] (as the home asked for it), else as the home does. */
    fun startCore(page: String = "shot", from: Intent? = null): CoreActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        PersistData.set("key_has_show_sample", true)
        PersistData.set("key_has_show_eraser_tip", true)
        val intent = from ?: Robolectric.buildActivity(Activity::class.java).setup().get().let { launcher ->
            CoreActivity.start(launcher, "main_page", page)
            launcher.finish() // not left on top (AppContext) for a later test in the same sandbox
            shadowOf(launcher).nextStartedActivityForResult.intent
        }
        return Robolectric.buildActivity(CoreActivity::class.java, intent).also { coreController = it }.setup().get()
    }

    fun vm(core: CoreActivity) = ViewModelProvider(core)[CoreViewModel::class.java]

    fun page(core: CoreActivity, tag: String): Fragment? =
        core.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }

    fun click(core: CoreActivity, tag: String, id: Int) {
        assertTrue("page $tag", waitFor { page(core, tag)?.view?.findViewById<View>(id) != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapShown(page(core, tag)!!.requireView().findViewById<View>(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [v] as a finger can: only once it is laid out with a size and shows a word or art. */
    fun tapShown(v: View) {
        val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("${v.tag}")
        assertTrue("$name is ${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0)
        assertTrue("$name shows a word or art", shows(v))
        v.performClick()
    }

    private fun shows(v: View): Boolean = v.visibility == View.VISIBLE && when (v) {
        is TextView -> !v.text.isNullOrBlank()
        is ImageView -> v.drawable != null
        is ViewGroup -> (0 until v.childCount).any { shows(v.getChildAt(it)) }
        else -> false
    }

    /** The question box the mark-questions page opens with, once the page's picture is in. */
    fun markedBox(core: CoreActivity): View {
        val group = { page(core, "question")?.view?.findViewById<ViewGroup>(R.id.qg_group) }
        assertTrue(waitFor { (group()?.childCount ?: 0) > 0 })
        return group()!!.getChildAt(0)
    }

    /** A shot from the camera stand-in, landing on the review page. */
    fun shootOnePage(from: Intent? = null, beforeShot: (CoreActivity) -> Unit = {}): CoreActivity {
        val core = startCore(from = from).also(beforeShot)
        assertTrue(waitFor { page(core, "shot")?.view != null })
        tapShown(page(core, "shot")!!.requireView().findViewById<View>(R.id.csb_shot).findViewById(R.id.fl_shot))
        assertTrue(waitFor { vm(core).getPaperSize() == 1 && page(core, "process") != null })
        return core
    }
}
