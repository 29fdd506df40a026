package com.zaldanor.android.picturexx.splash

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.analysis.UrlTracking
import com.zaldanor.android.picturexx.splash.composables.OnboardingScreen
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class SplashPartsTest {
    private val events = mutableListOf<Pair<String, String?>>()

    @Before
    fun setUp() {
        Router.register(object : RouteHandler<Boolean> {
            override fun getUrl() = UrlTracking.URL_LOG_EVENT
            override fun execute(request: RouteRequest<Boolean>): Boolean {
                val r = request as LogEventRequest
                events += r.eventName to r.bundle?.get("name")?.toString()
                return true
            }
        })
    }

    @Test
    fun onboardingPlaysTheSevenPagesInOrderAndFinishesOnce() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var finished = 0
        val canvas = Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888))
        activity.setContent { OnboardingScreen { finished++ } }
        for (i in 0 until 1500) {
            if (finished > 0) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Robolectric lays the window out but does not draw it; the pages report progress while drawing.
            activity.window.decorView.draw(canvas)
            Thread.sleep(2)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals((1..7).map { "step$it" }, events.filter { it.first == "onboarding_start_exposure" }.map { it.second })
        assertEquals(1, finished)
    }
}
