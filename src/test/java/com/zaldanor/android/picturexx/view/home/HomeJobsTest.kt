/*
 * Robolectric tests that start the app through its launcher intent and drive the home screen over
 * homework stored directly through the repositories. signIn runs a first start against StubServer
 * to get a user id into uid. store and subject then write rows whose codes carry that id.
 * launchHome sets the persisted flags of a returning user, and activity() waits for the "home"
 * fragment before a test touches views. Database writes and reads go through io on another thread,
 * and every wait is a waitUntil that advances the main looper. The AppViewModel singleton, the
 * database, GlobalLiveBus and LocaleManager all outlive a test, so @After, finally blocks and
 * per-user codes keep tests apart.
 */
package com.zaldanor.android.picturexx.view.home

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zaldanor.android.picturexx.GlobalLiveBus
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.entity.NoteItem
import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.repository.HomeworkRepository
import com.zaldanor.android.picturexx.repository.PaperRepository
import com.zaldanor.android.picturexx.repository.QuestionRepository
import com.zaldanor.android.picturexx.splash.MainActivity
import com.zaldanor.android.picturexx.splash.widget.CommonMenuBar
import com.zaldanor.android.picturexx.view.MainFragment
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import com.zaldanor.android.picturexx.process.CaptureTestKit.tapShown
import stubs.server.StubServer

/**
 * The home as the launcher starts it (MainActivity, real MyApplication) on homework the test stored through
 * the repositories, for the user the start got from the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
class HomeJobsTest {

    /**
     * A getter, so each use asks ApplicationProvider for the current application instead of
     * holding one captured when the test object was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /** The user the start got from the backend stand-in (signIn); user ids are new per install. */
    private var uid = 0L

    /**
     * JUnit runs this after every test, including one whose assertion threw, so these resets also
     * follow a failed test.
     */
    @After
    fun newInstall() {
        // The next test's install keeps no user and has loaded no config.
        AppViewModel.instance.user.value = null
        AppViewModel.instance.clientConfig = null
    }

    // ---- the launcher shows the home ----

    @Test
    fun launcherShowsMyWorkAndQuestionsTabsWithStoredHomework() {
        // Must come before store: store's default userId and code() both read uid, which stays 0
        // until signIn sets it.
        signIn()
        // With uid 7, for example, the subject code stored is "s_math_7", so rows left by earlier
        // tests under other users do not collide.
        store("Week 1", "s_math")
        // use closes the scenario when the block ends, even when an assertion throws, so the
        // activity is destroyed before the next launch.
        launchHome().use { sc ->
            val a = activity(sc)
            val rv = myWork(a).binding.rv
            // The list fills from the database asynchronously, so the test polls rather than
            // reading the adapter once.
            waitUntil("homework listed") { texts(rv).contains("Week 1") }
            val tabs = main(a).binding.tlTab
            // Compares in tab order, so index 0 must be "My work" and index 1 "Questions".
            assertEquals(listOf("My work", "Questions"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            // The home goes straight to the camera, asking CoreActivity for its result (21).
            val started = shadowOf(a).nextStartedActivityForResult
            assertEquals(CoreActivity::class.java.name, started.intent.component!!.className)
            assertEquals(21, started.requestCode)
            // tab0 comes from the splash module's R, not the business R imported above.
            assertTrue(a.findViewById<View>(com.zaldanor.android.picturexx.splash.R.id.tab0).isSelected)
        }
    }

    @Test
    fun noSignedInUserShowsNoHomework() {
        // This test never calls signIn, so it clears the user itself rather than relying on what
        // an earlier test left.
        AppViewModel.instance.user.value = null
        // uid is still 0 in this fresh test instance, so the subject code becomes "s_math_0" and
        // the homework is stored with userId 0.
        store("Guest work", "s_math", userId = 0)
        launchHome().use { sc ->
            val a = activity(sc)
            // The check is for an absence, so there is nothing to wait for: 20 frames of 20 ms of
            // looper time pass, and then the list must still be empty.
            settle(20)
            // Reads the adapter's data rather than the shown rows, because texts only sees view
            // holders that are bound.
            assertTrue(myWork(a).binding.rv.adapter!!.let { (it as com.zaldanor.android.picturexx.adapter.MyWorkAdapter).data.isEmpty() })
            assertFalse(texts(myWork(a).binding.rv).contains("Guest work"))
        }
    }

    // ---- rename ----

    @Test
    fun renameSavesTypedNameAndEmptyInputKeepsTheShownName() {
        signIn()
        val hw = store("Old name", "s_math")
        // An empty name gives the second case: a homework whose rename dialog starts from a
        // placeholder.
        val unnamed = store("", "s_math")
        launchHome().use { sc ->
            val a = activity(sc)
            menu(a, "Old name", "Rename")
            val d = ShadowDialog.getLatestDialog()
            d.findViewById<EditText>(R.id.no_et).setText("New name")
            d.findViewById<View>(R.id.bt_done).performClick()
            // The rename is written asynchronously, so the stored name is polled through io, which
            // keeps the DAO call off the main thread.
            waitUntil("renamed") { io { DBManager.homeworkItemDao.getItemBlocking(hw.homeworkCode) }.name == "New name" }
            // Renaming also renames every question of the homework, which questionsOf finds
            // through its pages.
            waitUntil("question renamed") { io { questionsOf(hw) }.all { it.name == "New name" } }

            // An unnamed homework saved with an empty field gets the dated placeholder the dialog showed.
            menuAt(a, texts(myWork(a).binding.rv).indexOf("") , "Rename")
            // No text is set here, so the field keeps whatever the dialog filled in.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_done).performClick()
            // Built with the default locale and today's date in yyyy-MM-dd form, the same pattern
            // the placeholder is expected to use.
            val expected = "Test paper " + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            waitUntil("placeholder name") { io { DBManager.homeworkItemDao.getItemBlocking(unnamed.homeworkCode) }.name == expected }
        }
    }

    // ---- change subject, choosing one or creating "Other" ----

    /** With the stand-in's default subjects, then with one custom subject more, Done shows whole on the default screen. */
    @Test
    fun changeSubjectToListedSubjectAndToNewOtherSubject() {
        signIn()
        val hw = store("Lab", "s_math")
        // The home gets the default subjects from the backend stand-in.
        withServer {
            launchHome().use { sc ->
                val a = activity(sc)
                var d = subjectDialog(a, 6)
                // find walks the dialog's views depth first and returns the first TextView with
                // exactly this text.
                find(d.window!!.decorView, "Science")!!.performClick()
                tapDoneWhole(d)
                // A homework's subject change is checked in three places: the homework row, each
                // of its pages, and its single question.
                waitUntil("moved to Science") { io { DBManager.homeworkItemDao.getItemBlocking(hw.homeworkCode) }.subjectCode == "en_science" }
                waitUntil("pages follow") { io { PaperRepository.getAllPaperByHomeworkCode(hw.homeworkCode) }.all { it.subjectCode == "en_science" } }
                waitUntil("question follows") { io { questionsOf(hw) }.single().subjectCode == "en_science" }

                // The dialog is opened anew each time; subjectDialog waits for a dialog other than
                // the one shown before.
                d = subjectDialog(a, 6)
                find(d.window!!.decorView, "Other")!!.performClick()
                // Choosing "Other" disables Done until a name is typed; the next two asserts check
                // both states.
                assertFalse(d.findViewById<View>(R.id.bt_done).isEnabled)
                d.findViewById<EditText>(R.id.no_et).setText("Chemistry")
                assertTrue(d.findViewById<View>(R.id.bt_done).isEnabled)
                tapDoneWhole(d)
                // The new subject is found by name because its code is made by the app, and it is
                // read again once it exists.
                waitUntil("custom subject") { io { DBManager.subjectItemDao.getSubjectItemByNameSync("Chemistry") } != null }
                val chem = io { DBManager.subjectItemDao.getSubjectItemByNameSync("Chemistry") }!!
                waitUntil("moved to Chemistry") { io { DBManager.homeworkItemDao.getItemBlocking(hw.homeworkCode) }.subjectCode == chem.subjectCode }
                waitUntil("question follows again") { io { questionsOf(hw) }.single().subjectCode == chem.subjectCode }

                // Seven radios: the last default subject (custom ones and "Other" follow it), below the fold, is scrolled to.
                d = subjectDialog(a, 7)
                // With 7 radios, childCount - 3 is index 4: the last default subject, followed by
                // the custom "Chemistry" and "Other".
                val rg = d.findViewById<ViewGroup>(R.id.rg)
                val last = rg.getChildAt(rg.childCount - 3)
                // Before scrolling, this radio is not fully visible, which is what the scroll
                // below must change.
                assertFalse(onScreenWhole(last))
                (rg.parent as View).scrollTo(0, last.top)
                // Lets the layout and scroll pass run before visibility is measured again.
                settle(5)
                assertTrue(onScreenWhole(last))
                last.performClick()
                tapDoneWhole(d)
                val code = (last.tag as SubjectItem).subjectCode
                waitUntil("moved to ${(last as TextView).text}") { io { DBManager.homeworkItemDao.getItemBlocking(hw.homeworkCode) }.subjectCode == code }
            }
        }
    }

    // ---- delete with its cascade ----

    @Test
    fun deleteAfterConfirmRemovesHomeworkPagesQuestionsAndNotes() {
        signIn()
        val hw = store("To delete", "s_math")
        // A note is hung on the homework's first question, so the delete must reach notes through
        // pages and questions.
        val q = io { questionsOf(hw) }.first()
        io { DBManager.noteItemDao.insert(NoteItem().apply { questionCode = q.questionCode; userId = uid; text = "n" }) }
        launchHome().use { sc ->
            val a = activity(sc)
            menu(a, "To delete", "Delete")
            // Cast to the appcompat AlertDialog to reach its positive button.
            val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            // Waits only for the homework row; the pages, notes and questions are then expected to
            // be gone already and are checked once.
            waitUntil("deleted") { io { DBManager.homeworkItemDao.getItemBlocking(hw.homeworkCode) } == null }
            assertTrue(io { PaperRepository.getAllPaperByHomeworkCode(hw.homeworkCode) }.isEmpty())
            assertTrue(io { DBManager.noteItemDao.getAllSync(q.questionCode) }.isEmpty())
            assertTrue(io { QuestionRepository.getAllQuestionByPaperCode(q.paperCode) }.isEmpty())
            // The condition passes on any shown toast, so the text "Deleted" is accepted but not
            // required.
            waitUntil("toast") { ShadowToast.getTextOfLatestToast() == "Deleted" || ShadowToast.shownToastCount() > 0 }
            waitUntil("list updated") { !texts(myWork(a).binding.rv).contains("To delete") }
        }
    }

    // ---- the change-subject tip ----

    @Test
    fun changeSubjectTipShowsOnceAfterTheFirstSave() {
        signIn()
        store("Saved", "s_math")
        launchHome().use { sc ->
            val a = activity(sc)
            // Lets the launch's own bus value and startup work settle before the test posts its
            // own values.
            settle(10)
            try {
                // A back-from-camera value must not show the tip.
                GlobalLiveBus.backHomeReason.value = GlobalLiveBus.BackHomeInfo(GlobalLiveBus.BackHomeInfo.SHOT_BACK)
                settle(10)
                assertEquals(0, tips(a))
                // The first save shows the tip and sets the persisted flag checked next.
                GlobalLiveBus.backHomeReason.value = GlobalLiveBus.BackHomeInfo(GlobalLiveBus.BackHomeInfo.PROCESS_CREATE_SAVE)
                waitUntil("tip") { tips(a) == 1 }
                assertTrue(PersistData.get("key_has_show_change_subject_tip", false))
                // Dismisses only dialogs holding tv_tip, so other dialogs on screen are left
                // alone.
                ShadowDialog.getShownDialogs().filter { it.window?.decorView?.findViewById<View>(R.id.tv_tip) != null }.forEach { it.dismiss() }
                settle(10)
                // After the flag is set, an export back-home value shows no tip.
                GlobalLiveBus.backHomeReason.value = GlobalLiveBus.BackHomeInfo(GlobalLiveBus.BackHomeInfo.PROCESS_CREATE_EXPORT)
                settle(10)
                assertEquals(0, tips(a))
            } finally {
                // Leaves the bus at a back-from-camera value, which shows no tip, for whichever
                // test launches next.
                GlobalLiveBus.backHomeReason.value = GlobalLiveBus.BackHomeInfo(GlobalLiveBus.BackHomeInfo.SHOT_BACK)
            }
        }
    }

    // ---- questions per subject; a tap opens the question sets ----

    @Test
    fun questionsTabListsQuestionsPerSubjectAndOpensQuestionSets() {
        signIn()
        subject("s_math", "Math")
        subject("s_phys", "Physics")
        store("Algebra", "s_math")
        store("Optics", "s_phys")
        // code("") returns "" unchanged, so this homework has no subject and is expected under
        // "Uncategorized".
        store("Loose", "")
        launchHome().use { sc ->
            val a = activity(sc)
            // Page 1 of the home pager is the Questions tab.
            main(a).binding.vp.currentItem = 1
            val qf = main(a).childFragmentManager.fragments.filterIsInstance<QuestionFragment>().first()
            // Three tabs: Math, Physics and the uncategorized group.
            waitUntil("subject tabs") { qf.binding.tabLayout.tabCount == 3 }
            val names = (0 until 3).map { qf.binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text_tv).text.toString() }
            // Compared as a set, since the test does not fix the order of the subject tabs.
            assertEquals(setOf("Math", "Physics", "Uncategorized"), names.toSet())
            val page = names.indexOf("Physics")
            // The page index comes from the tab names, so the test does not depend on tab order.
            qf.binding.vp.currentItem = page
            // A lambda, so each call finds the fragment again; it picks the list whose "position"
            // argument matches the page and whose view exists.
            val list = { qf.childFragmentManager.fragments.filterIsInstance<QuestionListFragment>().firstOrNull { it.arguments?.getInt("position") == page && it.view != null } }
            waitUntil("Physics page") { list()?.let { texts(it.binding.rv) } == listOf("Optics") }
            // Taps the row's container, the view that opens the question sets.
            list()!!.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
            val started = shadowOf(a).nextStartedActivity
            assertEquals(com.zaldanor.android.ui.base.ContainerActivity::class.java.name, started.component!!.className)
            // ContainerActivity hosts the fragment named in its "extra_fragment" extra.
            assertEquals(QuestionSetsFragment::class.java.name, started.getStringExtra("extra_fragment"))
        }
    }

    // ---- the question set viewer; adding, editing, deleting a note (text and photo) ----

    @Test
    fun questionSetViewerAddsEditsAndDeletesNotes() {
        signIn()
        subject("s_math", "Math")
        val hw = store("Algebra", "s_math")
        val q = io { questionsOf(hw) }.first()
        // The started intent is taken out of the block, so the home scenario is closed before the
        // question sets activity is launched on its own.
        val intent = launchHome().use { sc ->
            val a = activity(sc)
            main(a).binding.vp.currentItem = 1
            val qf = main(a).childFragmentManager.fragments.filterIsInstance<QuestionFragment>().first()
            val list = { qf.childFragmentManager.fragments.filterIsInstance<QuestionListFragment>().firstOrNull { it.view != null } }
            waitUntil("question listed") { list()?.let { texts(it.binding.rv) } == listOf("Algebra") }
            list()!!.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
            shadowOf(a).nextStartedActivity
        }
        ActivityScenario.launch<android.app.Activity>(intent).use { sc ->
            var host: androidx.fragment.app.FragmentActivity? = null
            sc.onActivity { host = it as androidx.fragment.app.FragmentActivity }
            // The detail fragment sits three fragment managers deep: the activity's, then two
            // levels of child fragments.
            val detail = {
                host!!.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .flatMap { it.childFragmentManager.fragments }.filterIsInstance<QuestionSetChildDetailFragment>().firstOrNull { it.view != null }
            }
            // Two rows before any note: the question and the row for adding a note.
            waitUntil("question and add row") { detail()?.binding?.rv?.adapter?.itemCount == 2 }
            val notes = { io { DBManager.noteItemDao.getAllSync(q.questionCode) } }
            // Add a text note.
            tapShown(row(detail()!!, 1).findViewById(R.id.et_fl))
            var sheet = noteSheet(detail()!!)
            // An empty new note cannot be saved.
            assertFalse(sheet.findViewById<View>(R.id.bt_done).isEnabled)
            sheet.findViewById<EditText>(R.id.no_et).setText("Check sign")
            sheet.findViewById<View>(R.id.bt_done).performClick()
            waitUntil("note added") { notes().map { it.text } == listOf("Check sign") }
            // After the save a third row appears, and row 1 is then the note's row, whose more_iv
            // the edit uses.
            waitUntil("note row") { detail()!!.binding.rv.adapter!!.itemCount == 3 }
            // Edit it: the same note gets the new text; an emptied text leaves Done disabled.
            tapShown(row(detail()!!, 1).findViewById(R.id.more_iv))
            settle(5)
            // The note menu's items are searched in the activity's window, not in the fragment's
            // view.
            tapShown(host!!.window.decorView.findViewById(R.id.edit_note))
            sheet = noteSheet(detail()!!)
            sheet.findViewById<EditText>(R.id.no_et).setText("")
            assertFalse(sheet.findViewById<View>(R.id.bt_done).isEnabled)
            sheet.findViewById<EditText>(R.id.no_et).setText("Check the sign")
            sheet.findViewById<View>(R.id.bt_done).performClick()
            waitUntil("note edited") { notes().map { it.text } == listOf("Check the sign") }
            // Delete it from its menu.
            settle(10)
            tapShown(row(detail()!!, 1).findViewById(R.id.more_iv))
            settle(5)
            tapShown(host!!.window.decorView.findViewById(R.id.delete))
            waitUntil("note deleted") { notes().isEmpty() }
            // A photo: after the camera permission the sheet asks the system camera to write the picture file.
            shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
            // The note delete is written first; waiting for two rows makes sure row 1 is the add
            // row again.
            waitUntil("rows after delete") { detail()!!.binding.rv.adapter!!.itemCount == 2 }
            tapShown(row(detail()!!, 1).findViewById(R.id.et_fl))
            sheet = noteSheet(detail()!!)
            tapShown(sheet.findViewById(R.id.default_iv))
            // peek leaves the intent in place; its extras give the output Uri and its intent is
            // handed back in receiveResult.
            val camera = shadowOf(host!!).peekNextStartedActivityForResult()
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            // The test plays the camera: it writes a picture where EXTRA_OUTPUT points and answers RESULT_OK.
            val out = camera.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
            app.contentResolver.openOutputStream(out)!!.use {
                // Any nonempty image will do: a 30 by 40 bitmap written as JPEG at quality 90.
                android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
            }
            // Delivers RESULT_OK for that request, as the system camera would after writing the
            // file.
            shadowOf(host!!).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null)
            waitUntil("photo shown") { sheet.findViewById<View>(R.id.user_iv_fl).visibility == View.VISIBLE && sheet.findViewById<View>(R.id.bt_done).isEnabled }
            // A text typed and cleared again leaves Done enabled: the note has its photo.
            sheet.findViewById<EditText>(R.id.no_et).setText("x")
            sheet.findViewById<EditText>(R.id.no_et).setText("")
            assertTrue(sheet.findViewById<View>(R.id.bt_done).isEnabled)
            sheet.findViewById<View>(R.id.bt_done).performClick()
            // Saved only when the note points at a local file that has content.
            waitUntil("photo note saved") { notes().singleOrNull()?.localImageUrl?.let { java.io.File(it).length() > 0 } == true }
            // The row must show the picture, not just exist.
            waitUntil("photo row") { detail()!!.binding.rv.adapter!!.itemCount == 3 && row(detail()!!, 1).findViewById<android.widget.ImageView>(R.id.note_iv).drawable != null }
            // Removing the photo of a note without text and saving takes the code's path: the note is deleted.
            tapShown(row(detail()!!, 1).findViewById(R.id.more_iv))
            settle(5)
            tapShown(host!!.window.decorView.findViewById(R.id.edit_note))
            sheet = noteSheet(detail()!!)
            // The opened note has a photo, so Done starts enabled.
            assertTrue(sheet.findViewById<View>(R.id.bt_done).isEnabled)
            tapShown(sheet.findViewById(R.id.delete_iv))
            // Done stays enabled once the photo is removed; saving a note left with neither text
            // nor photo deletes it.
            assertTrue(sheet.findViewById<View>(R.id.bt_done).isEnabled)
            sheet.findViewById<View>(R.id.bt_done).performClick()
            waitUntil("empty note deleted") { notes().isEmpty() }
        }
    }

    // ---- settings, the language and refund help ----

    @Test
    fun settingsChangesLanguageAndOpensRefundHelp() {
        signIn()
        val intent = launchHome().use { sc ->
            val a = activity(sc)
            // Discards the camera start, so the next started activity is the settings page.
            shadowOf(a).nextStartedActivity // the camera the home opens first
            tapShown(main(a).binding.ivHomeSetting)
            shadowOf(a).nextStartedActivity
        }
        // Settings opens as a ContainerActivity naming CustomSettingsFragment in its extra.
        assertEquals(com.zaldanor.android.picturexx.view.settings.CustomSettingsFragment::class.java.name, intent.getStringExtra("extra_fragment"))
        try {
            // Each pick: the settings page and the home opened afterwards show the app's strings in that language.
            for ((locale, code, settingsTexts, homeTabs) in listOf(
                Choice(Locale.JAPANESE, LanguageCode.Japanese, listOf("言語", "返金のヘルプ"), listOf("マイワーク", "問題一覧")),
                Choice(Locale.KOREAN, LanguageCode.Korean, listOf("언어", "환불 도움말"), listOf("내 과제", "문제 목록")),
            )) {
                // The settings intent is reused for each language and for the refund help below.
                ActivityScenario.launch<android.app.Activity>(intent).use { sc ->
                    val host = host(sc)
                    tapShown(host.findViewById(R.id.setting_select_language))
                    settle(5)
                    val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
                    // Each language is listed under its name in its own locale, for example
                    // Locale.JAPANESE shown in Japanese.
                    val name = locale.getDisplayName(locale)
                    val index = (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it).toString() == name }
                    // performItemClick fires the list's click listener as a tap would.
                    dialog.listView.performItemClick(dialog.listView.adapter.getView(index, null, dialog.listView), index, index.toLong())
                    settle(5)
                    // The pick must reach three places: the locale manager, the JVM default locale
                    // and the view model's language code.
                    assertEquals(locale.language, com.zaldanor.android.ui.base.LocaleManager.getInstance().language)
                    assertEquals(locale.language, Locale.getDefault().language)
                    assertEquals(code, AppViewModel.instance.languageCode)
                }
                // A fresh settings page shows whether the strings follow the new language.
                ActivityScenario.launch<android.app.Activity>(intent).use { sc ->
                    val host = host(sc)
                    assertEquals(settingsTexts, listOf(R.id.setting_select_language, R.id.setting_refund_help).map { host.findViewById<TextView>(it).text.toString() })
                }
                // The home started after the pick must show its tabs in that language as well.
                launchHome().use { sc ->
                    val tabs = main(activity(sc)).binding.tlTab
                    assertEquals(homeTabs, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
                }
            }
        } finally {
            // The language manager outlives a test in this sandbox: later tests start in English.
            com.zaldanor.android.ui.base.LocaleManager.getInstance().setNewLocale(app, "en")
        }

        // Refund help's Contact support starts a mail to the configured support address.
        ActivityScenario.launch<android.app.Activity>(intent).use { sc ->
            val host = host(sc)
            // Refund help opens through another container intent naming RefundHelpFragment.
            tapShown(host.findViewById(R.id.setting_refund_help))
            val refund = shadowOf(host).nextStartedActivity
            assertEquals(com.zaldanor.android.picturexx.settings.fragment.setting.RefundHelpFragment::class.java.name,
                refund.getStringExtra("extra_fragment"))
            ActivityScenario.launch<android.app.Activity>(refund).use { rc ->
                val help = host(rc)
                tapShown(help.findViewById(R.id.btn_contact_support))
                val mail = shadowOf(help).nextStartedActivity
                assertEquals(android.content.Intent.ACTION_SENDTO, mail.action)
                // The mailto address is the support address built into BuildConfig.
                assertEquals("mailto:" + com.zaldanor.app.BuildConfig.SUPPORT_EMAIL, mail.data.toString())
                // The subject is the app's label, then " 1.0 (Android)".
                assertEquals("${app.applicationInfo.loadLabel(app.packageManager)} 1.0 (Android)", mail.getStringExtra(android.content.Intent.EXTRA_SUBJECT))
            }
        }
    }

    /**
     * The for loop above takes these fields apart in declared order: locale, code, settings texts,
     * home tabs.
     */
    private data class Choice(val locale: Locale, val code: LanguageCode, val settingsTexts: List<String>, val homeTabs: List<String>)

    /**
     * Gets the activity through onActivity, then lets the pending main-thread work of its start
     * run for 5 frames.
     */
    private fun host(sc: ActivityScenario<android.app.Activity>): android.app.Activity {
        var host: android.app.Activity? = null
        sc.onActivity { host = it }
        settle(5)
        return host!!
    }

    /**
     * Waits until the row at this adapter position is bound, since
     * findViewHolderForAdapterPosition returns null for rows not laid out.
     */
    private fun row(f: QuestionSetChildDetailFragment, position: Int): View {
        waitUntil("row $position") { f.binding.rv.findViewHolderForAdapterPosition(position) != null }
        return f.binding.rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Finds the note sheet among the detail fragment's children; lastOrNull takes the newest one
     * that has a view and is showing.
     */
    private fun noteSheet(f: QuestionSetChildDetailFragment): View {
        var sheet: View? = null
        waitUntil("note sheet") {
            sheet = f.childFragmentManager.fragments.filterIsInstance<com.zaldanor.android.picturexx.view.dialog.EditNoteBottomSheetDialog>()
                .lastOrNull { it.view != null && it.dialog?.isShowing == true }?.view
            sheet != null
        }
        return sheet!!
    }

    // ---- helpers ----

    /** Tip windows showing (the tip's layout holds tv_tip). */
    private fun tips(@Suppress("UNUSED_PARAMETER") a: MainActivity) =
        ShadowDialog.getShownDialogs().count { it.isShowing && it.window?.decorView?.findViewById<View>(R.id.tv_tip) != null }

    /** The install's first start, left at the agreement: it gets its user from the backend stand-in, out of reach after. */
    private fun signIn() {
        withServer {
            ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
                waitUntil("user kept") { PersistData.get("key_user") != null }
            }
        }
        // Read after the scenario closes; later calls to code() and store use this value.
        uid = AppViewModel.getUserId()
    }

    /** Runs [block] with the backend stand-in up on the port of SERVER_URL. */
    private fun withServer(block: () -> Unit) {
        val server = StubServer.start(java.net.URI(AppContext.getConfig("SERVER_URL")).port)
        try {
            block()
        } finally {
            // In finally, so a failing block still frees the port for the next start.
            server.stop()
        }
    }

    /** Subject codes of this test: the database outlives a test. */
    private fun code(c: String) = if (c.isEmpty()) c else "${c}_$uid"

    private fun subject(c: String, name: String) = io {
        // insertOrUpdate, so calling it again for the same code and user does not fail.
        DBManager.subjectItemDao.insertOrUpdate(SubjectItem().apply { subjectCode = code(c); subjectName = name; userId = uid })
    }

    /** A homework with one page and one question, stored as the capture flow stores them. */
    private fun store(name: String, c: String, userId: Long = uid): HomeworkItem {
        // The same suffixed code is passed to all three repository calls, so the homework, page
        // and question share one subject.
        val subject = code(c)
        val hw = HomeworkItem().apply { this.userId = userId; this.name = name; paperCount = 1 }
        // The page is tied to the homework through hw.homeworkCode, read before anything is
        // stored.
        val paper = PaperItem().apply { homeworkCode = hw.homeworkCode; this.userId = userId }
        // One background task writes the homework, then its page, then its question, in that
        // order.
        io {
            HomeworkRepository.createHomeworkSync(hw, subject)
            PaperRepository.createPaperSync(subject, paper)
            QuestionRepository.createQuestions(listOf(QuestionItem().apply {
                // The question takes the homework's name; rename and list tests read it back by
                // that name.
                paperCode = paper.paperCode; this.userId = userId; this.name = name
            }), subject)
        }
        return hw
    }

    /**
     * Pages first, then the questions of each page; callers run it inside io.
     */
    private fun questionsOf(hw: HomeworkItem) = PaperRepository.getAllPaperByHomeworkCode(hw.homeworkCode)
        .flatMap { QuestionRepository.getAllQuestionByPaperCode(it.paperCode) }

    /** A returning user's start: the stored state the first start leaves (agreement agreed, onboarding seen) leads to the home. */
    private fun launchHome(): ActivityScenario<MainActivity> {
        // Sets the agreement flag and version and the onboarding flag that a first start would
        // leave, so the launch goes to the home.
        com.zaldanor.base.utils.PrivacyPolicyUtil.hasAgreed = true
        com.zaldanor.android.base.agreement.AgreementManager.setLocalAgreementVersion(
            com.zaldanor.android.core.route.agreement.GetLocalAgreementVersionRequest().toResult())
        PersistData.set("key_onboarding_shown", true)
        // The bus outlives a test: a back-from-camera value, as a shot page left without saving posts.
        GlobalLiveBus.backHomeReason.value = GlobalLiveBus.BackHomeInfo(GlobalLiveBus.BackHomeInfo.SHOT_BACK)
        // Started like a tap on the launcher icon: the package's launch intent, not MainActivity
        // by name.
        return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun activity(sc: ActivityScenario<MainActivity>): MainActivity {
        var a: MainActivity? = null
        // onActivity runs on the main thread; the reference is kept for the later checks.
        sc.onActivity { a = it }
        // The start asks the backend first, then shows the home.
        waitUntil("home") { a!!.supportFragmentManager.findFragmentByTag("home") != null }
        // A few more frames after the fragment appears let its children attach before tests reach
        // into them.
        settle(5)
        return a!!
    }

    /**
     * The cast fails at once if the "home" tag holds some other fragment.
     */
    private fun main(a: MainActivity) = a.supportFragmentManager.findFragmentByTag("home") as MainFragment

    private fun myWork(a: MainActivity): MyWorkFragment {
        // The page fragment can exist before its view does, so the wait requires both.
        waitUntil("My Work page") { main(a).childFragmentManager.fragments.any { it is MyWorkFragment && it.view != null } }
        return main(a).childFragmentManager.fragments.filterIsInstance<MyWorkFragment>().first()
    }

    /** Opens Change subject of "Lab" and waits for its [radios]. */
    private fun subjectDialog(a: MainActivity, radios: Int): android.app.Dialog {
        // Kept so that a dialog shown earlier cannot satisfy the wait below.
        val before = ShadowDialog.getLatestDialog()
        // 30 frames let any earlier change settle before the menu opens.
        settle(30)
        menu(a, "Lab", "Change subject")
        // The dialog must be new and its radio group must have the expected number of radios,
        // since the subjects load after it opens.
        waitUntil("subject dialog") { ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<ViewGroup>(R.id.rg)?.childCount == radios } }
        return ShadowDialog.getLatestDialog()
    }

    /** Taps Done once its full height is on screen. */
    private fun tapDoneWhole(d: android.app.Dialog) {
        val done = d.findViewById<View>(R.id.bt_done)
        // Fails when Done is clipped or shorter than its minimum height; the message gives the
        // height measured.
        assertTrue("Done is ${done.height}px high", onScreenWhole(done) && done.height >= done.minimumHeight)
        tapShown(done)
    }

    /** Whether [v]'s full height is on screen. */
    private fun onScreenWhole(v: View) = Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height }

    /** Opens the "more" menu of the named homework and taps [item]. */
    private fun menu(a: MainActivity, homework: String, item: String) {
        val rv = myWork(a).binding.rv
        // Waits for the name, then opens the menu at the position where it was found.
        waitUntil("$homework listed") { texts(rv).contains(homework) }
        menuAt(a, texts(rv).indexOf(homework), item)
    }

    private fun menuAt(a: MainActivity, position: Int, item: String) {
        val rv = myWork(a).binding.rv
        // Takes the row's view holder at that position; texts() positions match adapter positions.
        tapShown(rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.more_iv))
        settle(5)
        // The menu item is found by its text in the activity's window.
        find(a.window.decorView, item)!!.performClick()
        settle(5)
    }

    /** The homework names shown, by adapter position. */
    private fun texts(rv: RecyclerView): List<String> = (0 until (rv.adapter?.itemCount ?: 0)).map {
        // Rows that are not bound give "-", so the list keeps one entry per adapter position and
        // indexOf stays an adapter position.
        rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.homework_name_tv)?.text?.toString() ?: "-"
    }

    /**
     * Depth-first search returning the first TextView whose text equals the argument, or null if
     * none does.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text?.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Each frame advances the main looper's clock by 20 ms and runs what became due.
     */
    private fun settle(frames: Int) = repeat(frames) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * Up to 300 tries, each one frame of looper time plus 10 ms of real sleep for work on other
     * threads; the condition is checked after a frame, never before it.
     */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        repeat(300) {
            settle(1)
            if (cond()) return
            Thread.sleep(10)
        }
        // Reached only if all 300 tries fail; the message names what was awaited.
        fail("timed out: $what")
    }

    /**
     * Runs the block on a new single-thread executor and blocks until it ends; get rethrows a
     * failure wrapped in an ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()
}
