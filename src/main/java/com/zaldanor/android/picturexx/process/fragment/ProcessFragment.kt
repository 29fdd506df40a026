/*
 * Shows the pages of one homework in a ViewPager2, one ImageWidget per page, and routes the
 * toolbar actions to the activity-scoped CoreViewModel or to other pages through
 * CoreActivity.switchPage. The view model's paper list flows through initObserver into
 * setAdapterData, which diffs the undeleted pages into PaperAdapter and may start recognition for
 * new pages. Button state follows whether the selected page is recognized. Save writes the whole
 * homework on Dispatchers.IO and then continues on the main thread, export opens ExportActivity
 * and waits for its result, and handleBackPressed decides what back does based on isOpenForModify
 * and unsaved changes.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.adapterhelper.diff.BaseQuickDiffCallback
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.GlobalLiveBus
import com.zaldanor.android.picturexx.adjust.AdjustHelper
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentProcessBinding
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.entity.ImageUrl
import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.process.base.CoreFragment
import com.zaldanor.android.picturexx.process.export.ExportActivity
import com.zaldanor.android.picturexx.process.extensions.compress
import com.zaldanor.android.picturexx.process.extensions.getPictureFile
import com.zaldanor.android.picturexx.process.extensions.memoryLess
import com.zaldanor.android.picturexx.process.extensions.memoryLessBitmap
import com.zaldanor.android.picturexx.process.util.DialogUtils
import com.zaldanor.android.picturexx.process.util.ImageProc
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import com.zaldanor.android.picturexx.process.widget.ImageWidget
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import com.zaldanor.android.picturexx.repository.HomeworkRepository
import com.zaldanor.base.presenter.IResultManager
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.utils.AbTestUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.utils.data.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements HandleBackPress so the host can offer back presses here first; handleBackPressed
 * returns true when it has handled the press itself.
 */
class ProcessFragment : CoreFragment<FragmentProcessBinding>(), HandleBackPress {

    /**
     * The payload strings are passed to notifyItemChanged and checked in convertPayloads to pick
     * which image reload runs; REQUEST_CODE_EXPORT links the listener registered in export() to
     * ExportActivity.start.
     */
    companion object {
        const val PAYLOAD_AFTER_FILTER = "payload_after_filter"
        const val PAYLOAD_LOADING = "payload_loading"
        const val PAYLOAD_CHANGE_ROTATE = "payload_change_rotate"
        const val REQUEST_CODE_EXPORT = 1
    }

    /**
     * activityViewModels returns the instance owned by the host activity, so the crop, eraser,
     * question and shot pages reached through switchPage share this same paper, question and
     * position state.
     */
    internal val vmCore: CoreViewModel by activityViewModels()

    /**
     * Null means there is no homework yet; together with isFromRecognize() it decides whether
     * pages are recognized, shown as loading and have their edit buttons gated on recognition.
     */
    var homeworkItem: HomeworkItem? = null

    internal val adapter = PaperAdapter()

    /**
     * Last state applied by refreshButtons. It starts as true, so a first call with true returns
     * at once.
     */
    private var curEnabled: Boolean = true

    /**
     * Set in doCreateView from CoreActivity.ARG_ORI_PAGE; true when the activity was opened on the
     * "process" page, i.e. for an existing homework.
     */
    var isOpenForModify = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_process
    }

    override fun getLogPageName(): String {
        return "process"
    }

    /**
     * Three outcomes when there are unsaved changes: no pages left with a saved homework (delete
     * it), no pages and no homework (reset and go to the shot page), or pages left (ask before
     * discarding). Without changes it either leaves via BackHomeWithPaperId or resets and lets the
     * host go back.
     */
    override fun handleBackPressed(): Boolean {
        if (vmCore.hasAnyChange()) {
            // 1. 有未保存的修改
            if (vmCore.isPaperEmpty()) {
                val homeworkItemWrap = vmCore.homeWorkItemWrap
                if (homeworkItemWrap != null) {
                    showProgress()
                    // Deletion runs on Dispatchers.IO; progress and finishing the activity are
                    // switched back to Main because they touch views.
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (isOpenForModify) {
                            vmCore.deleteHomework()
                            withContext(Dispatchers.Main) {
                                hideProgress()
                                // The homework is gone: no page of it is reported.
                                finishCoreActivity(GlobalLiveBus.BackHomeInfo(completeType = GlobalLiveBus.BackHomeInfo.PROCESS_BACK, itemId = 0L))
                            }
                        } else {
                            // In the create flow DeleteHomeworkAndReset runs on the IO thread;
                            // only hiding the progress is moved to Main.
                            DeleteHomeworkAndReset(this@ProcessFragment)()
                            withContext(Dispatchers.Main) {
                                hideProgress()
                            }
                        }
                    }
                } else {
                    // No homework was stored yet, so there is nothing to delete: state is cleared
                    // and the user goes back to shooting.
                    vmCore.reset()
                    (this@ProcessFragment.activity as? CoreActivity)?.switchPage("shot")
                }
            } else {
                // Pages remain, so the user must confirm; Discard leaves in the modify flow or
                // resets and returns to shooting in the create flow, while Cancel keeps editing.
                context?.let {
                    DialogUtils.showAlertDialog(
                        it,
                        title = getString(R.string.TEXT_EXIT_EDITING),
                        message = getString(R.string.TEXT_IMAGE_EDIT_BACK_TIP_DETAIL),
                        positiveText = getString(R.string.TEXT_DISCARD),
                        negativeText = getString(R.string.TEXT_CANCEL),
                        positiveListener = {
                            if (isOpenForModify) {
                                BackHomeWithPaperId(this).invoke()
                            } else {
                                vmCore.reset()
                                (activity as? CoreActivity)?.switchPage("shot")
                            }
                        }
                    )
                }
            }
            // True is returned before the dialog is answered, so the host never runs its own back
            // handling for this press.
            return true
        } else {
            // 2. 没有任何修改
            if (isOpenForModify) {
                BackHomeWithPaperId(this).invoke()
                return true
            } else {
                vmCore.reset()
                // Returning false lets the host carry on with its default back behaviour after the
                // state is cleared.
                return false
            }
        }
    }

    /**
     * Holds the animator started by topToBottomAnimation, so it stays reachable while the reveal
     * runs.
     */
    var topToBottomAnimator: ValueAnimator? = null
    override fun doCreateView(savedInstanceState: Bundle?) {
        // Must be set before initView, which reads it to show or hide tvBack.
        isOpenForModify = CoreActivity.ARG_ORI_PAGE == "process"

        initView()

        initObserver()
        // An existing homework opens without the reveal animation. Pages are loaded by homework
        // code only when the code is non-empty and the view model has no pages yet, so a recreated
        // view does not reload them.
        if (isOpenForModify) {
            vmCore.needPlayAnimation = false
            if (!this.homeworkItem?.homeworkCode.isNullOrEmpty() && vmCore.isPaperEmpty()) {
                vmCore.loadPaperByHomeworkCode(this.homeworkItem?.homeworkCode!!)
            }
        } else {
            // In the create flow the first page that finishes loading plays the top-to-bottom
            // reveal; topToBottomAnimation sets the flag back to false so it plays once.
            vmCore.needPlayAnimation = true
        }
    }

    /**
     * Leaves for the crop page. When the current page still has undeleted questions, a
     * confirmation dialog comes first and the page switch happens only on its positive button.
     * Otherwise every question of the page is flagged QUESTION_STATE_DELETE before switching.
     */
    private fun doCrop() {

        // Nothing happens when there is no current page or it has no paper code.
        val paperItemWrap = vmCore.getPaperItemWrap() ?: return

        val paperCode = paperItemWrap.paperItem?.paperCode ?: return

        val deletedQuestions = vmCore.getUndeletedQuestions(paperCode)

        if (deletedQuestions.isNotEmpty()) {
            val ctx = context ?: return
            DialogUtils.showAlertDialog(
                ctx,
                getString(R.string.TEXT_NOTICE),
                getString(R.string.TEXT_CROP_CLEAR_TIP),
                positiveListener = {
                    (activity as? CoreActivity)?.switchPage("crop")
                }
            )
        } else {
            val questions = vmCore.getQuestions(paperCode)
            questions.forEach {
                it.state = CoreViewModel.QuestionItemWrap.QUESTION_STATE_DELETE
            }
            (activity as? CoreActivity)?.switchPage("crop")
        }
    }

    /**
     * Does nothing when there is no page. The current page is deleted only after the user
     * confirms, and both answers are logged.
     */
    private fun doDelete() {
        if (!vmCore.isPaperNotEmpty()) return
        context?.also {
            DialogUtils.showAlertDialog(
                it,
                getString(R.string.text_delete_current_page_title),
                getString(R.string.text_delete_current_page_detail),
                positiveListener = {
                    processLogEvent("_deletealertyes_click")
                    vmCore.deletePositionPaper()
                },
                negativeListener = {
                    processLogEvent("_deletealertcancel_click")
                }
            )
        }
    }

    /**
     * Rotates the current page by 90 degrees clockwise. The display image is loaded on
     * Dispatchers.IO, rotated, and written to the temp picture file. Only if that write succeeds
     * does the page take the new local path, drop its server url, store the new rotation and turn
     * its question regions by the same 90 degrees, so the marks stay aligned with the image.
     */
    private fun doRotate() {
        val paperItemWrap = vmCore.getPaperItemWrap() ?: return
        showProgress()
        lifecycleScope.launch(Dispatchers.IO) {
            val temp = glideSyncLoader.loadBitmapBlocking(paperItemWrap.paperItem.processDisplayImageUrl)
            temp?.apply {
                // The same constant file name is used for every rotation, so each successful
                // rotation overwrites that file.
                val tempFile = context?.getPictureFile(ProcessConstants.TEMP_PICTURE_FILE_NAME)
                // For example, a page at 270 gives 360, which correctRotation turns into the
                // stored rotation.
                val rotateSz = paperItemWrap.paperItem.rotation + 90
                val rotation = ImageProc.correctRotation(rotateSz)
                if (tempFile != null && ImageProc.rotate(this, 90).compress(tempFile)) {
                    paperItemWrap.paperItem.localProcessedUrl = tempFile.path
                    paperItemWrap.paperItem.processedUrl = null
                    paperItemWrap.paperItem.rotation = rotation
                    // Marks the page as changed, so hasAnyChange() can report it on back.
                    paperItemWrap.isChange = true

                    vmCore.getUndeletedQuestions(paperItemWrap.paperItem.paperCode).forEach {
                        it.question.region.rotation = ImageProc.correctRotation(it.question.region.rotation + 90)
                    }
                }
            }
            // Runs whether or not the rotation succeeded, so the progress shown above is always
            // followed by the notify step.
            withContext(Dispatchers.Main) {
                RotateNotifyAction(this@ProcessFragment).invoke()
            }
        }
    }

    /**
     * Fills the homework wrap and saves the homework, its pages and questions on Dispatchers.IO,
     * then hands done to SaveHomeworkStep2 on Main. A new wrap with index 0 is built when none
     * exists yet. The cover is the first page's local processed image, and the page count comes
     * from getPaperSize().
     */
    private fun doSave(done: () -> Unit) {
        val ctx = context ?: return
        val wrap = vmCore.homeWorkItemWrap ?: CoreViewModel.HomeworkItemWrap(HomeworkItem(), 0)
        wrap.homeworkItem.localCoverUrl = vmCore.getPaperItemWrap(0)?.paperItem?.localProcessedUrl
        wrap.homeworkItem.userId = AppViewModel.getUserId()
        wrap.homeworkItem.paperCount = vmCore.getPaperSize().toLong()

        if (wrap.homeworkItem.name.isEmpty()) {
            wrap.homeworkItem.name = TimeUtils.nowString()
        }
        // This branch is entered only if the name is still empty after the line above; the
        // homework is then titled from the unnamed-paper string with today's date in yyyy-MM-dd
        // form.
        if (wrap.homeworkItem.name.isEmpty()) {
            val wraps = vmCore.getAllPaperList() ?: ArrayList()
            vmCore.getAllQuestionList().forEach {
                it.name = wrap.homeworkItem.name
            }
            lifecycleScope.launch(Dispatchers.IO) {
                logEvent("subjectname_save_click")
                val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                wrap.homeworkItem.name = ctx.getString(R.string.TEXT_UNNAMED_TEST_PAPER, dateStr)
                wrap.homeworkItem.localCoverUrl = wraps.firstOrNull()?.paperItem?.localProcessedUrl
                HomeworkRepository.saveWholeHomework(
                    context = ctx,
                    homeworkItemWrap = wrap,
                    paperWrapList = wraps,
                    questionItems = vmCore.getAllQuestionMap()
                )
                withContext(Dispatchers.Main) {
                    SaveHomeworkStep2(this@ProcessFragment, wrap, done).invoke()
                }
            }
        } else {
            // Every question takes the homework's name before the whole homework is written in one
            // repository call.
            lifecycleScope.launch(Dispatchers.IO) {
                val wraps = vmCore.getAllPaperList() ?: ArrayList()
                vmCore.getAllQuestionList().forEach {
                    it.name = wrap.homeworkItem.name
                }
                HomeworkRepository.saveWholeHomework(
                    context = ctx,
                    homeworkItemWrap = wrap,
                    paperWrapList = wraps,
                    questionItems = vmCore.getAllQuestionMap()
                )
                withContext(Dispatchers.Main) {
                    // homeWorkItemWrap is set and the pages marked saved before done() runs,
                    // because export() returns early when it is still null.
                    SaveHomeworkStep2(this@ProcessFragment, wrap, done).invoke()
                }
            }
        }
    }

    /**
     * Opens ExportActivity for the current pages. It returns without doing anything when there is
     * no context or no saved homework wrap. The result listener is registered before the activity
     * starts so the REQUEST_CODE_EXPORT result reaches it.
     */
    internal fun export() {
        val ctx = context ?: return
        val wrap = vmCore.homeWorkItemWrap ?: return
        putResultListener(REQUEST_CODE_EXPORT, object : IResultManager.OnResultListener {
            override fun onResult(resultCode: Int, data: Intent?) {
                // Only a successful export in the create flow closes the activity, reporting
                // PROCESS_CREATE_EXPORT and the first page's itemId, or 0 when there is no page.
                if (resultCode == Activity.RESULT_OK) {
                    if (!isOpenForModify) {
                        val homeworkItem = vmCore.getPaperItemWrap(0)?.paperItem?.itemId ?: 0L
                        finishCoreActivity(
                            GlobalLiveBus.BackHomeInfo(
                                completeType = GlobalLiveBus.BackHomeInfo.PROCESS_CREATE_EXPORT,
                                itemId = homeworkItem
                            )
                        )
                    }
                }
            }
        })
        // Each page passes both its local and its server processed url; an empty list is sent when
        // getPaperList() returns null.
        ExportActivity.start(
            fragment = this@ProcessFragment,
            context = ctx,
            title = wrap.homeworkItem.name,
            majorUrls = vmCore.getPaperList()?.map {
                ImageUrl(localUrl = it.paperItem.localProcessedUrl, serverUrl = it.paperItem.processedUrl)
            } ?: ArrayList(),
            questionItems = vmCore.getAllQuestionList(),
            subjectCode = wrap.homeworkItem.subjectCode,
            requestCode = REQUEST_CODE_EXPORT
        )
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed and start again
     * with a new view.
     */
    private fun initObserver() {
        vmCore.getPaperObserver().observe(viewLifecycleOwner) {
            // Empty list: edit, save and export buttons are disabled, the empty layout replaces
            // the pager, and the indicator is reset to zero pages.
            if (it.isNullOrEmpty()) {
                refreshButtons(false)
                setAdapterData(it)
                binding.llEmpty.visibility = View.VISIBLE
                binding.position.visibility = View.GONE
                binding.vpItems.visibility = View.GONE
                binding.position.forceRefresh(vmCore.curPosition, 0)
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.vpItems.visibility = View.VISIBLE
                refreshButtons(true)
                setAdapterData(it)

                // Pages are recognized when there is no homework yet or it comes from recognition
                if (homeworkItem?.isFromRecognize() != false) {
                    it.forEachIndexed { index, wrap ->
                        if (!wrap.isDelete) {
                            if (wrap.paperItem.itemId == 0L && !wrap.paperItem.localProcessedUrl.isNullOrEmpty()) {
                                activity?.also { ctx ->
                                    vmCore.doRecognizeBlocking(ctx, wrap, RecognizeIndexListener(this))
                                }
                            } else {
                                binding.vpItems.post {
                                    refreshButtonsByPosition()
                                    adapter.notifyItemChanged(index, PAYLOAD_AFTER_FILTER)
                                }
                            }
                        }
                    }
                }

                // Jumps to the stored position without a scroll animation, so the view model's
                // current page stays selected after each update.
                binding.vpItems.setCurrentItem(vmCore.curPosition, false)
                binding.position.forceRefresh(vmCore.curPosition, it.size)
            }
        }
    }

    /**
     * Wires the pager to the adapter and the page indicator, and binds each toolbar button to its
     * action. Edit actions check that a page exists before switching pages.
     */
    private fun initView() {
        binding.vpItems.adapter = adapter
        binding.vpItems.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every page change stores the position in the view model, which the crop, rotate,
            // delete and save helpers read through getPaperItemWrap(), and then refreshes the
            // buttons for that page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                vmCore.curPosition = position
                refreshButtonsByPosition()
            }
        })
        binding.position.bindViewPager2(binding.vpItems, true)
        binding.tvActionCrop.setSingleClickListener {
            processLogEvent("_crop_click")
            doCrop()
        }

        binding.tvActionRotate.setSingleClickListener {
            if (!vmCore.isPaperNotEmpty()) return@setSingleClickListener
            processLogEvent("_rotate_click")
            doRotate()
        }
        binding.tvActionEraser.setSingleClickListener {
            if (!vmCore.isPaperNotEmpty()) return@setSingleClickListener
            processLogEvent("_eraser_click")
            (activity as? CoreActivity)?.switchPage("eraser")
        }
        binding.tvActionDelete.setSingleClickListener {
            processLogEvent("_delete_click")
            doDelete()
        }
        binding.tvMarkQuestion.setSingleClickListener {
            processLogEvent("_markquestions_click")
            if (vmCore.isPaperNotEmpty()) {
                (activity as? CoreActivity)?.switchPage("question")
            }
        }
        binding.ivBack.setSingleClickListener {
            processLogEvent("_back_click")
            activity?.onBackPressed()
        }
        // Relies on isOpenForModify already being set by doCreateView.
        binding.tvBack.visibility = if (isOpenForModify.not()) View.VISIBLE else View.GONE
        binding.tvBack.setSingleClickListener {
            processLogEvent("_back_click")
            activity?.onBackPressed()
        }
        binding.tvViewOriginal.setSingleClickListener {
            processLogEvent("_vieworiginal_click")
            if (!vmCore.isPaperNotEmpty()) return@setSingleClickListener
            (activity as? CoreActivity)?.switchPage("original")
        }
        binding.tvAddPhotos.setSingleClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    (activity as? CoreActivity)?.switchPage("shot")
                }
            }
        }

        binding.tvSave.setSingleClickListener {
            AdjustHelper.sendSaveAndExportEvent()
            processLogEvent("_save_click")
            doSave(ExportAction(this))
        }
        binding.tvExport.setSingleClickListener {
            AdjustHelper.sendSaveAndExportEvent()
            processLogEvent("_export_click")
            // vip校验
            if (!AppViewModel.isVip()) {
                OpenBillingActivityRequest(this.getLogPageName(), AbTestUtil.getConversionPageId().toString(), 20).toResult()
            } else {
                doSave(ExportAction(this))
            }
        }
    }

    /**
     * Gives the adapter only the undeleted pages. Items are matched by paperCode, and a matched
     * item is redrawn when the wraps are not equal.
     */
    private fun setAdapterData(items: List<CoreViewModel.PaperItemWrap>) {
        adapter.setNewDiffData(object : BaseQuickDiffCallback<CoreViewModel.PaperItemWrap>(
            CoreViewModel.filterUndeletedPaper(items)
        ) {
            override fun areItemsTheSame(
                oldItem: CoreViewModel.PaperItemWrap,
                newItem: CoreViewModel.PaperItemWrap
            ): Boolean {
                return oldItem.paperItem.paperCode == newItem.paperItem.paperCode
            }

            override fun areContentsTheSame(
                oldItem: CoreViewModel.PaperItemWrap,
                newItem: CoreViewModel.PaperItemWrap
            ): Boolean {
                return oldItem == newItem
            }
        })
    }

    /**
     * Inner class, so it can read homeworkItem, vmCore and lifecycleScope of the fragment.
     */
    inner class PaperAdapter : BaseQuickAdapter<CoreViewModel.PaperItemWrap, BaseViewHolder>(
        R.layout.item_process_paper
    ) {

        /**
         * A page without recognition stays in a loading, non-touchable state when there is no
         * homework or the homework comes from recognition. In every other case the full bind uses
         * the same image path as a PAYLOAD_AFTER_FILTER update.
         */
        override fun convert(helper: BaseViewHolder, item: CoreViewModel.PaperItemWrap) {
            if (!item.hasDoRecognize()) {
                if (homeworkItem == null) {
                    val iw = helper.getView<ImageWidget>(R.id.iw)
                    iw.setLoading(true)
                    iw.setTouchAvailable(false)
                    return
                } else if (homeworkItem?.isFromRecognize() == true) {
                    val iw = helper.getView<ImageWidget>(R.id.iw)
                    iw.setLoading(true)
                    iw.setTouchAvailable(false)
                    return
                }
            }
            convertPayloads(helper, item, mutableListOf(PAYLOAD_AFTER_FILTER))
        }

        override fun convertPayloads(
            helper: BaseViewHolder,
            item: CoreViewModel.PaperItemWrap?,
            payloads: List<Any>
        ) {
            super.convertPayloads(helper, item, payloads)
            helper.adapterPosition
            if (item == null) {
                return
            }
            // Reloads the processed image without disk caching. When the widget reports the image
            // loaded, the page either plays the reveal, if the view model still asks for it, or
            // simply stops loading.
            if (payloads.contains(PAYLOAD_AFTER_FILTER)) {
                helper.getView<ImageWidget>(R.id.iw).setImageLoadListener(
                    object : ImageWidget.ImageLoadListener {
                        override fun onImageLoaded(imageRect: Rect) {
                            if (vmCore.needPlayAnimation) {
                                this@PaperAdapter.topToBottomAnimation(helper, item.paperItem, imageRect)
                            } else {
                                helper.getView<ImageWidget>(R.id.iw).setLoading(false)
                            }
                        }
                    }
                )
                Glide.with(this@ProcessFragment)
                    .load(item.paperItem.processDisplayImageUrl)
                    .memoryLess()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Glide calls back on its own thread: the widget is touched on the main one.
                            helper.getView<ImageWidget>(R.id.iw).apply { post { setLoading(false) } }
                            // Returning false lets Glide go on with its normal handling of the
                            // failure.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Glide calls back on its own thread, so the drawable is set on the
                            // widget through post.
                            helper.getView<ImageWidget>(R.id.iw).apply { post { setImageDrawable(resource) } }
                            return false
                        }
                    })
                    .submit()
            }
            // After a rotation the new image is loaded the same way. Once it has loaded, the
            // widget leaves the loading state and the progress shown by doRotate is hidden.
            if (payloads.contains(PAYLOAD_CHANGE_ROTATE)) {
                helper.getView<ImageWidget>(R.id.iw).setImageLoadListener(
                    object : ImageWidget.ImageLoadListener {
                        override fun onImageLoaded(imageRect: Rect) {
                            helper.getView<ImageWidget>(R.id.iw).setLoading(false)
                            hideProgress()
                        }
                    }
                )
                Glide.with(this@ProcessFragment)
                    .load(item.paperItem.processDisplayImageUrl)
                    .memoryLess() // 优化内存使用
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            helper.getView<ImageWidget>(R.id.iw).apply { post { setLoading(false) } }
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            helper.getView<ImageWidget>(R.id.iw).apply { post { setImageDrawable(resource) } }
                            return false
                        }
                    })
                    .submit()
            }
        }

        /**
         * Sizes the foreground ImageView to the image rect and grows its parent's height up to
         * rect.height() over 1500 ms, revealing the cropped mask from the top down. For a rect
         * 1200 pixels high, the parent's height steps up to 1200 over 1.5 s. At the end the
         * overlay views are hidden, the ImageWidget is shown and touch interception is released.
         */
        internal fun showAnimator(
            rootView: View,
            foregroundIv: ImageView,
            bgIv: ImageView,
            iw: ImageWidget,
            rect: Rect
        ): ValueAnimator {
            val lp1 = foregroundIv.layoutParams
            lp1.height = rect.height()
            lp1.width = rect.width()
            foregroundIv.layoutParams = lp1

            val animator = ValueAnimator.ofInt(rect.height())
            animator.duration = 1500
            val lp = foregroundIv.parent as ViewGroup
            animator.addUpdateListener {
                lp.apply {
                    layoutParams = layoutParams.apply {
                        height = it.animatedValue as Int
                    }
                }
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    foregroundIv.visibility = View.GONE
                    bgIv.visibility = View.GONE
                    rootView.visibility = View.GONE
                    iw.visibility = View.VISIBLE
                    interceptTouch(false)
                }
            })
            animator.start()
            return animator
        }

        /**
         * Builds the mask on Dispatchers.IO, because prepareMaskImage waits on Glide. If the mask
         * is null the page just stops loading. Otherwise the reveal starts on Main, with the play
         * flag cleared so that no other page repeats it, and with activity touches blocked until
         * onAnimationEnd releases them.
         */
        fun topToBottomAnimation(helper: BaseViewHolder, item: PaperItem, rect: Rect) {
            lifecycleScope.launch(Dispatchers.IO) {
                val mask = prepareMaskImage(item)
                if (mask == null) {
                    withContext(Dispatchers.Main) {
                        helper.getView<ImageWidget>(R.id.iw).setLoading(false)
                    }
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    val iw = helper.getView<ImageWidget>(R.id.iw)
                    val foregroundIv = helper.getView<ImageView>(R.id.iv_fake_foreground)
                    val bgIv = helper.getView<ImageView>(R.id.iv_background)
                    val rootView = helper.getView<View>(R.id.render_view)
                    foregroundIv.setImageBitmap(mask)
                    vmCore.needPlayAnimation = false
                    interceptTouch(true)
                    topToBottomAnimator = this@PaperAdapter.showAnimator(rootView, foregroundIv, bgIv, iw, rect)
                }
            }
        }
    }

    /**
     * Blocks on a Glide request through submit().get(), so it must run off the main thread, as
     * topToBottomAnimation does. The original image is cropped to the processInfo points. Any
     * failure, including a null processInfo, yields null.
     */
    private fun prepareMaskImage(paperItem: PaperItem): Bitmap? {
        try {
            val bitmap = Glide.with(this)
                .asBitmap()
                .memoryLessBitmap()
                .load(paperItem.originalDisplayImageUrl)
                .submit()
                .get()
            return ImageProc.crop(bitmap, paperItem.processInfo!!.points)
        } catch (ignore: Throwable) {
        }
        return null
    }

    /**
     * Has no effect when the host is not a CoreActivity.
     */
    fun interceptTouch(intercept: Boolean) {
        (activity as? CoreActivity)?.interceptTouchEvent = intercept
    }

    /**
     * Skips work when the state has not changed. Disabling greys out every edit button directly,
     * while enabling hands the edit buttons to refreshButtonsByPosition so the recognition rule
     * still applies. Save and export always follow the given state.
     */
    private fun refreshButtons(enabled: Boolean) {
        if (enabled == curEnabled) {
            return
        }
        curEnabled = enabled
        val alpha = if (enabled) 1f else 0.5f

        if (enabled.not()) {
            binding.tvActionCrop.alpha = alpha
            binding.tvActionCrop.isEnabled = enabled
            binding.tvActionRotate.alpha = alpha
            binding.tvActionRotate.isEnabled = enabled
            binding.tvActionEraser.alpha = alpha
            binding.tvActionEraser.isEnabled = enabled
            binding.tvActionDelete.alpha = alpha
            binding.tvActionDelete.isEnabled = enabled
            binding.tvMarkQuestion.alpha = alpha
            binding.tvMarkQuestion.isEnabled = enabled
        } else {
            refreshButtonsByPosition()
        }

        // 这些不需要判断 hasDoRecognize
        binding.tvSave.alpha = alpha
        binding.tvSave.isEnabled = enabled
        binding.tvExport.alpha = alpha
        binding.tvExport.isEnabled = enabled
    }

    /**
     * Enables the edit buttons for the current page when homeworkItem is non-null and not from
     * recognition, or else when the page has been recognized; disabled buttons are drawn at half
     * alpha. With no current page the buttons are left as they are.
     */
    internal fun refreshButtonsByPosition() {
        val wrap = vmCore.getPaperItemWrap()
        if (wrap != null) {
            val enabled = if (homeworkItem?.isFromRecognize() != false) wrap.hasDoRecognize() else true
            val alpha = if (enabled) 1f else 0.5f
            binding.tvActionCrop.alpha = alpha
            binding.tvActionCrop.isEnabled = enabled
            binding.tvActionRotate.alpha = alpha
            binding.tvActionRotate.isEnabled = enabled
            binding.tvActionEraser.alpha = alpha
            binding.tvActionEraser.isEnabled = enabled
            binding.tvActionDelete.alpha = alpha
            binding.tvActionDelete.isEnabled = enabled
            binding.tvMarkQuestion.alpha = alpha
            binding.tvMarkQuestion.isEnabled = enabled
        }
    }

}
