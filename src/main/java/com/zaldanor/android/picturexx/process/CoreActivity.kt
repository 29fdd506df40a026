/*
 * Runs a fragment-based page flow inside one container, moving between shooting, processing,
 * cropping, erasing, marking, original-view and sample pages. start stores the origin and first
 * page in companion fields and launches the activity, and initView shows that first page.
 * switchPage records the current tag in the view model and replaces the container's fragment,
 * which onResumeFragments and onBackPressed both rely on. onBackPressed first lets the current
 * fragment consume back, then moves to its parent page or ends the flow. finishCore publishes a
 * reason to GlobalLiveBus before finishing.
 */
package com.zaldanor.android.picturexx.process

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.component.base.EngineUtils
import com.zaldanor.android.picturexx.GlobalLiveBus
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.ActivityCoreBinding
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.process.base.GlideActivity
import com.zaldanor.android.picturexx.process.fragment.EraserFragment
import com.zaldanor.android.picturexx.process.fragment.HandleBackPress
import com.zaldanor.android.picturexx.process.fragment.MarkQuestionFragment
import com.zaldanor.android.picturexx.process.fragment.ProcessCropFragment
import com.zaldanor.android.picturexx.process.fragment.ProcessFragment
import com.zaldanor.android.picturexx.process.fragment.ShotFragment
import com.zaldanor.android.picturexx.process.fragment.ShotSampleFragment
import com.zaldanor.android.picturexx.process.fragment.ViewOriginalFragment
import com.zaldanor.android.picturexx.process.vm.CoreViewModel

class CoreActivity : GlideActivity<ActivityCoreBinding>() {

    companion object {
        const val EXTRA_HOMEWORK = "extra_homework"
        const val FRAGMENT_TAG_SHOT = "shot"
        const val FRAGMENT_TAG_PROCESS = "process"
        const val FRAGMENT_TAG_CROP = "crop"
        const val FRAGMENT_TAG_ERASER = "eraser"
        const val FRAGMENT_TAG_MARK_QUESTION = "question"
        const val FRAGMENT_TAG_ORIGINAL = "original"
        const val FRAGMENT_TAG_SHOT_SAMPLE = "shotsample"

        /**
         * Companion vars are shared by every instance and overwritten by each start call; after a
         * process restart they return to these initializers.
         */
        var ARG_FROM = ""

        var ARG_ORI_PAGE: String = FRAGMENT_TAG_SHOT

        fun start(
            activity: Activity,
            from: String,
            openPage: String = FRAGMENT_TAG_SHOT,
            homeworkItem: HomeworkItem? = null

        ) {
            // These values go into companion fields, not the intent, so doCreateView and initView
            // read whatever the latest start call set.
            ARG_FROM = from
            ARG_ORI_PAGE = openPage
            Intent(activity, CoreActivity::class.java).also {
                // With CLEAR_TOP, if an instance is already in the task, activities above it are
                // cleared instead of stacking a second copy.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                it.putExtra(EXTRA_HOMEWORK, homeworkItem)
                activity.startActivityForResult(it, 21)
            }
        }
    }

    /**
     * While true, dispatchTouchEvent reports every touch as consumed without passing it on, so no
     * view in this window reacts.
     */
    var interceptTouchEvent = false
    private lateinit var vm: CoreViewModel

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (interceptTouchEvent) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun initView(binding: ActivityCoreBinding) {
        switchPage(ARG_ORI_PAGE)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("photograph", bundleOf("from" to ARG_FROM))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // switchPage reads vm, so vm must be assigned before anything can call initView.
        vm = getViewModel(CoreViewModel::class.java)
        EngineUtils.initEngine(this)
        super.onCreate(savedInstanceState)
    }

    /** A page switch asked for while the state was saved (in the background) is made on return. */
    override fun onResumeFragments() {
        super.onResumeFragments()
        // Example: switchPage("crop") while the state is saved records "crop" but commits nothing,
        // so on return no fragment tagged "crop" exists and the switch is made. If getShowFragment
        // keeps returning null, each resume retries and shows nothing new.
        if (findExitFragment(vm.curPageTag) == null) switchPage(vm.curPageTag)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_core
    }

    override fun getLogPageName(): String {
        return "core"
    }

    override fun initData() {
    }

    fun switchPage(pageTag: String) {
        // curPageTag changes even when no commit follows, that is while the state is saved or when
        // getShowFragment returns null.
        vm.curPageTag = pageTag
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Committing with commit() after the state is saved throws IllegalStateException, so the
        // transaction is dropped and onResumeFragments makes the switch later.
        if (!fragmentManager.isStateSaved) {
            transaction.setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out
            )
            val container = binding.fcvContainer
            val showFragment = getShowFragment(pageTag) ?: return
            // replace removes whatever the container holds and tags the new fragment with pageTag,
            // the tag findExitFragment later looks up.
            transaction.replace(container.id, showFragment, pageTag)
            transaction.commit()
        }
    }

    /**
     * Builds a fresh fragment for the tag, or null for an unknown tag or when eraser or question
     * has no paper item wrap in the view model.
     */
    private fun getShowFragment(pageTag: String): Fragment? {
        return when (pageTag) {
            FRAGMENT_TAG_PROCESS -> {
                val fragment = ProcessFragment()
                val serializableExtra = intent.getSerializableExtra(EXTRA_HOMEWORK)
                // A missing extra, or one of another type, leaves the process fragment with a null
                // homework item.
                val homework = if (serializableExtra is HomeworkItem) serializableExtra else null
                fragment.homeworkItem = homework
                fragment
            }
            FRAGMENT_TAG_CROP -> {
                ProcessCropFragment()
            }
            FRAGMENT_TAG_ERASER -> {
                val paperItemWrap = vm.getPaperItemWrap()
                if (paperItemWrap != null) {
                    EraserFragment().apply {
                        this.paperItemWrap = paperItemWrap
                    }
                } else {
                    null
                }
            }
            FRAGMENT_TAG_MARK_QUESTION -> {
                val paperItemWrap = vm.getPaperItemWrap()
                if (paperItemWrap != null) {
                    MarkQuestionFragment().apply {
                        this.paperItemWrap = paperItemWrap
                    }
                } else {
                    null
                }
            }
            FRAGMENT_TAG_SHOT -> {
                ShotFragment()
            }
            FRAGMENT_TAG_ORIGINAL -> {
                ViewOriginalFragment()
            }
            FRAGMENT_TAG_SHOT_SAMPLE -> {
                ShotSampleFragment()
            }
            else -> {
                null
            }
        }
    }

    /**
     * Finds the fragment attached under the tag passed to replace. Commits run asynchronously, so
     * it returns null until the transaction has executed.
     */
    private fun findExitFragment(pageTag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(pageTag)
    }

    /**
     * Each branch first lets a HandleBackPress fragment consume back; if it returns false or the
     * fragment isn't one, eraser, question, crop and original go to process, sample goes to shot,
     * and shot leaves the flow.
     */
    override fun onBackPressed() {
        when (vm.curPageTag) {
            FRAGMENT_TAG_ERASER, FRAGMENT_TAG_MARK_QUESTION -> {
                val exitFrag = findExitFragment(vm.curPageTag)
                val handleBackPress: HandleBackPress? =
                    if (exitFrag is HandleBackPress) exitFrag else null
                if (handleBackPress == null || !handleBackPress.handleBackPressed()) {
                    switchPage(FRAGMENT_TAG_PROCESS)
                }
            }
            FRAGMENT_TAG_PROCESS -> {
                val exitFrag = findExitFragment(vm.curPageTag)
                val handleBackPress: HandleBackPress? =
                    if (exitFrag is HandleBackPress) exitFrag else null
                if (handleBackPress == null || !handleBackPress.handleBackPressed()) {
                    // Process is the root only when the flow was opened on it; otherwise back
                    // returns to shot.
                    if (ARG_ORI_PAGE == FRAGMENT_TAG_PROCESS) {
                        finish()
                    } else {
                        switchPage(FRAGMENT_TAG_SHOT)
                    }
                }
            }
            FRAGMENT_TAG_CROP, FRAGMENT_TAG_ORIGINAL, FRAGMENT_TAG_SHOT_SAMPLE -> {
                val exitFrag = findExitFragment(vm.curPageTag)
                val handleBackPress: HandleBackPress? =
                    if (exitFrag is HandleBackPress) exitFrag else null
                if (handleBackPress == null || !handleBackPress.handleBackPressed()) {
                    // The outer branch covers three pages, so the target is chosen again here:
                    // crop and original go to process, sample goes to shot.
                    when (vm.curPageTag) {
                        FRAGMENT_TAG_CROP, FRAGMENT_TAG_ORIGINAL -> {
                            switchPage(FRAGMENT_TAG_PROCESS);
                        }
                        FRAGMENT_TAG_SHOT_SAMPLE -> {
                            switchPage(FRAGMENT_TAG_SHOT);
                        }
                    }
                }
            }

            FRAGMENT_TAG_SHOT -> {
                val exitFrag = findExitFragment(vm.curPageTag)
                val handleBackPress: HandleBackPress? =
                    if (exitFrag is HandleBackPress) exitFrag else null
                if (handleBackPress == null || !handleBackPress.handleBackPressed()) {
                    // Back on shot leaves the flow, passing SHOT_BACK as the reason through
                    // GlobalLiveBus.
                    finishCore(GlobalLiveBus.BackHomeInfo(GlobalLiveBus.BackHomeInfo.SHOT_BACK))
                }
            }

            else -> {
                // A tag with no branch falls back to the default back handling.
                super.onBackPressed()
            }
        }
    }

    fun finishCore(info: GlobalLiveBus.BackHomeInfo) {
        // Setting the reason and finishing both happen on the UI thread, so callers on other
        // threads can use this method.
        runOnUiThread {
            GlobalLiveBus.backHomeReason.value = info
            // The isFinishing check means a second call still posts its reason but does not call
            // finish again.
            if (!isFinishing) {
                finish()
            }
        }
    }
}
