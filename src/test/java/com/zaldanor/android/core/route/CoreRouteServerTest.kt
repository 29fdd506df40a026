/*
 * Tests the app's routes, default-subject loading, event logging and message parsing against a
 * local StubServer. The companion starts one server for every test in the class and publishes its
 * address as the SERVER_URL system property before any test body runs. Each test reads the
 * server's record of requests filtered by path. Asynchronous results are awaited by polling with a
 * ten-second deadline; query also idles the Robolectric main looper between sleeps so that
 * main-thread callbacks get delivered.
 */
package com.zaldanor.android.core.route

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.adjust.sdk.Adjust
import com.jalrevan.generatedAPI.kotlinAPI.homework.ListDefaultSubjectsMessage
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.android.core.route.adjust.GetAdjustIdRequest
import com.zaldanor.android.picturexx.adjust.AdjustHelper
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.picturexx.repository.SubjectRepository
import com.zaldanor.base.presenter.ILogEvent
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Routes dispatched through Router from requests the app builds, and the API client against the backend stand-in.
 * BuildConfig and AppContext read SERVER_URL once per class loader: this class gets a sandbox of its own (the extra
 * instrumented package) so that they read the stand-in's address set here.
 */
@RunWith(AndroidJUnit4::class)
@Config(instrumentedPackages = ["stubs.server"])
class CoreRouteServerTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 leaves the choice of port to the server, so the address actually used is read
            // back through baseUrl() rather than assumed.
            server = StubServer.start(0)
            // Set here, before any test body runs, so the first read of SERVER_URL in this sandbox
            // sees the local server.
            System.setProperty("SERVER_URL", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared after stopping so that a later class in the same JVM does not read this
            // server's address.
            System.clearProperty("SERVER_URL")
        }
    }

    @Test
    fun executeAndPostHandlersAnswerThroughRouter() {
        // Execute: the Adjust handler answers "" while the SDK has issued no id.
        assertEquals("", GetAdjustIdRequest().toResult())
        // Post: the export event reaches the SDK through SendTrackEventHandler.
        AdjustHelper.sendSaveAndExportEvent()
        // last() throws if no event was recorded at all, so an event that never arrived also fails
        // the test.
        assertEquals("save_export", Adjust.trackedEvents.last().eventToken)
    }

    @Test
    fun defaultSubjectsComeFromTheServerOnceThenFromTheDatabase() {
        // Guards the premise: if the config had been read before startServer, the URL would differ
        // and every request below would go elsewhere.
        assertEquals(server.baseUrl(), AppContext.getConfig("SERVER_URL"))
        val first = query()
        val asked = server.received("v3/homework/list_default_subjects")
        // Exactly one request shows that the first query went to the server.
        assertEquals(1, asked.size)
        assertEquals("0", asked[0].params["language_code"])
        assertEquals(listOf("en_math", "en_english"), first.map { it.subjectCode }.take(2))
        // The second query is compared as a set, so its order may differ from the first; the
        // unchanged request count after it shows no new server call was made.
        assertEquals(first.map { it.subjectCode }.toSet(), query().map { it.subjectCode }.toSet())
        assertEquals(1, server.received("v3/homework/list_default_subjects").size)
    }

    @Test
    fun loggedEventReachesTheServer() {
        // The anonymous object uses ILogEvent's default logEvent. Delivery is not immediate, so
        // the loop below polls until the deadline.
        object : ILogEvent {}.logEvent("rest_route_test", bundleOf("page" to "home"))
        val deadline = System.currentTimeMillis() + 10_000
        var sent = ""
        while (!sent.contains("rest_route_test") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // Each pass rebuilds the text from all recorded tracking_list requests by joining
            // their data params; a request without a data param adds an empty string.
            sent = server.received("v1/datareceiver/tracking_list").joinToString { it.params["data"].orEmpty() }
        }
        // The collected payload is the failure message, so a failure shows what did arrive; the
        // bundle entry is expected as a JSON key/value pair.
        assertTrue(sent, sent.contains("\"page\":\"home\""))
    }

    @Test
    fun answerWithoutARequiredFieldFails() {
        val message = ListDefaultSubjectsMessage(LanguageCode.English)
        // An answer without the subjects key must be rejected.
        assertThrows(ParameterCheckFailException::class.java) { message.updateWithJson(JSONObject("{\"other\":[]}")) }
        val subject = JSONObject("{\"subjects\":[{\"name\":\"Math\"}]}")
        // A subjects entry holding only a name is rejected too, so fields inside each entry are
        // checked as well.
        assertThrows(ParameterCheckFailException::class.java) { message.updateWithJson(subject) }
    }

    private fun query(): List<SubjectItem> {
        var result: List<SubjectItem>? = null
        var done = false
        // done, not result, ends the wait, so a callback that is never invoked and a result that
        // stays null are told apart only after the deadline.
        SubjectRepository.queryDefaultSubjects { result = it; done = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            // Idling the main looper lets a callback posted to the main thread run inside this
            // loop.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A timeout or a null result both fail the test with an AssertionError.
        return result ?: throw AssertionError("no subjects")
    }
}
