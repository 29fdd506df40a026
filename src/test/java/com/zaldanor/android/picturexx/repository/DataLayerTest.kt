/*
 * Writes rows through the DAOs and repositories and reads them back, checking codes, regions,
 * subject stamping and cascading deletes. Every blocking database call goes through io, which runs
 * it on a fresh single-thread executor and waits for the result. LiveData reads go through await,
 * which observes the data and idles the main looper until a condition holds. Asynchronous subject
 * creation goes through createCustom, which waits for its callback. start must run before each
 * test so that AppContext and LocaleManager are initialised before DBManager is first touched.
 */
package com.zaldanor.android.picturexx.repository

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.jalrevan.generatedAPI.kotlinAPI.homework.Point
import com.jalrevan.generatedAPI.kotlinAPI.homework.Region
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.entity.NoteItem
import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.ui.base.LocaleManager
import com.zaldanor.base.viewmodel.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The Room data layer, opened by DBManager as the program does, read and written through the repositories (homework rows through
 * the DAO calls HomeworkRepository makes, until HomeworkRepository joins the build with the capture area). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DataLayerTest {

    /** What the program's start sets up before any screen reads the database. */
    @Before
    fun start() {
        // The JsonObject lambda is the supplier passed to AppContext.init.
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContext.init(app) { JsonObject() }
        LocaleManager.init(app)
    }

    @Test
    fun savedHomeworkWithTwoPagesReadsBack() {
        // The papers copy hw.homeworkCode before anything is inserted, so the code must already be
        // set when the item is built.
        val hw = HomeworkItem().apply { userId = 11; name = "Week 1" }
        val papers = List(2) { PaperItem().apply { homeworkCode = hw.homeworkCode; userId = 11 } }
        // Two questions on the first page and one on the second, so the per-paper reads below
        // expect 2 and then 1.
        val questions = listOf(question(papers[0]), question(papers[0]), question(papers[1]))
        io {
            // Only the homework row has subjectCode set by hand; the papers get "math" from
            // createPaperSync, which the check further down confirms.
            DBManager.homeworkItemDao.insert(hw.apply { subjectCode = "math" })
            PaperRepository.createPaperSync("math", *papers.toTypedArray())
            QuestionRepository.createQuestions(questions, "math")
        }
        // The !! fails the test when the row is missing, instead of passing a null name on.
        assertEquals("Week 1", io { DBManager.homeworkItemDao.getItemBlocking(hw.homeworkCode) }!!.name)
        val stored = io { PaperRepository.getAllPaperByHomeworkCode(hw.homeworkCode) }
        // Compared as sets, because the read order is not part of what is checked.
        assertEquals(papers.map { it.paperCode }.toSet(), stored.map { it.paperCode }.toSet())
        assertTrue(stored.all { it.subjectCode == "math" })
        val first = io { QuestionRepository.getAllQuestionByPaperCode(papers[0].paperCode) }
        assertEquals(2, first.size)
        // The region read back must compare equal to the one written, after its four points
        // round-trip through the database.
        assertEquals(questions[0].region, first.first { it.questionCode == questions[0].questionCode }.region)
        assertEquals(1, io { QuestionRepository.getAllQuestionByPaperCode(papers[1].paperCode) }.size)
    }

    @Test
    fun deletingHomeworkRemovesPagesQuestionsAndNotes() {
        val hw = HomeworkItem().apply { userId = 12 }
        val paper = PaperItem().apply { homeworkCode = hw.homeworkCode }
        val q = question(paper)
        val note = NoteItem().apply { questionCode = q.questionCode; text = "see page 3" }
        io {
            DBManager.homeworkItemDao.insert(hw)
            // An empty subject code is enough here; this test only checks deletion.
            PaperRepository.createPaperSync("", paper)
            QuestionRepository.createQuestions(listOf(q), "")
            DBManager.noteItemDao.insert(note)
        }
        assertEquals(1, io { DBManager.noteItemDao.getAllSync(q.questionCode) }.size)
        // Only the homework row is deleted directly. The checks that follow require its pages,
        // their questions and those questions' notes to be gone as well.
        io { DBManager.homeworkItemDao.deleteByCode(hw.homeworkCode) }
        assertEquals(null, io { DBManager.homeworkItemDao.getItemBlocking(hw.homeworkCode) })
        assertTrue(io { PaperRepository.getAllPaperByHomeworkCode(hw.homeworkCode) }.isEmpty())
        assertTrue(io { QuestionRepository.getAllQuestionByPaperCode(paper.paperCode) }.isEmpty())
        assertTrue(io { DBManager.noteItemDao.getAllSync(q.questionCode) }.isEmpty())
    }

    @Test
    fun subjectsInsertOrUpdateListAndCreateCustom() {
        // Each subject is stored under the current support language, so that getAllByLanguage
        // lists it.
        val lang = SubjectRepository.getSupportLanguage().value
        val userId = AppViewModel.userId
        // 9041 is the numeric id that the lookup and delete at the end of the test use.
        val math = SubjectItem().apply { subjectId = 9041; subjectCode = "s-math"; subjectName = "Math"; this.userId = userId; languageCode = lang }
        io { DBManager.subjectItemDao.insertOrUpdate(math) }
        // A second insertOrUpdate of the same code rewrites its name; a new code is inserted.
        val renamed = SubjectItem().apply { subjectCode = "s-math"; subjectName = "Maths"; this.userId = userId; languageCode = lang }
        val art = SubjectItem().apply { subjectCode = "s-art"; subjectName = "Art"; this.userId = userId; languageCode = lang }
        io { DBManager.subjectItemDao.insertOrUpdate(renamed, art) }
        // Other subjects may already be stored, so the wait asks for at least two, and the list is
        // then narrowed to the "s-" codes.
        val listed = await(SubjectRepository.getAllByLanguage()) { it.size >= 2 }
        assertEquals(setOf("Maths", "Art"), listed.filter { it.subjectCode.startsWith("s-") }.map { it.subjectName }.toSet())
        // The same name (any case) gives the stored subject back; a new name is inserted.
        assertEquals("s-math", createCustom("maths")!!.subjectCode)
        // The trailing space is trimmed, as the stored name "History" read back below shows.
        val history = createCustom("History ")!!
        assertEquals("History", io { SubjectRepository.getSubjectItemByCodeBlock(history.subjectCode) }!!.subjectName)
        // The backend's numeric id finds the subject and deletes it.
        assertEquals("Maths", io { SubjectRepository.getSubjectItemByIdBlock(9041) }!!.subjectName)
        // Deleting by numeric id removes the row stored under code "s-math", so the lookup by that
        // code then returns null.
        io { DBManager.subjectItemDao.delete(9041) }
        assertEquals(null, io { SubjectRepository.getSubjectItemByCodeBlock("s-math") })
    }

    /**
     * Builds a question on the given paper whose region is a four-point rectangle in fractions of
     * the page, from (0.1, 0.1) to (0.5, 0.4).
     */
    private fun question(paper: PaperItem) = QuestionItem().apply {
        paperCode = paper.paperCode
        region = Region().apply {
            points = mutableListOf(0.1 to 0.1, 0.5 to 0.1, 0.5 to 0.4, 0.1 to 0.4)
                .map { (px, py) -> Point().apply { x = px; y = py } }.toMutableList()
        }
    }

    /**
     * The callback's value is wrapped in an array so that a null subject can be told apart from a
     * callback that has not run yet.
     */
    private fun createCustom(name: String): SubjectItem? {
        var result: Array<SubjectItem?>? = null
        SubjectRepository.createSubjectCustom(name) { result = arrayOf(it) }
        // Unbounded: if the callback never runs, the test hangs here.
        while (result == null) idleMain()
        return result!![0]
    }

    /**
     * LiveData from Room only loads while it has an active observer, so a do-nothing observer is
     * attached for the wait and removed afterwards.
     */
    private fun <T> await(data: LiveData<T>, ready: (T) -> Boolean): T {
        val observer = androidx.lifecycle.Observer<T> { }
        data.observeForever(observer)
        while (data.value?.let(ready) != true) idleMain()
        data.removeObserver(observer)
        return data.value!!
    }

    /**
     * Idling runs the posted main-thread work; the short sleep gives worker threads time between
     * rounds.
     */
    private fun idleMain() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    /** Room refuses the main thread, as in the app: blocking calls run on a worker. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()
}
