/*
 * Lays the images of the questions it is given onto pages of A4 proportions, each headed by a
 * drawing of the title strip, saves each page to a file ending in .jpg, and shows those pages in a
 * pager. onCreate takes the question array out of the launch intent before the base onCreate runs.
 * initData waits until the title view is laid out, then composeQuestionBitmap builds the pages on
 * the IO dispatcher and passes the file paths back on the main thread. Those paths become a
 * HomeworkItem and its PaperItems, which the save, print and export buttons use. Until that
 * callback runs, homeworkItem is null and paperItemList is empty.
 */
package com.zaldanor.android.picturexx.view.createtest

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.adapter.PracticeTestAdapter
import com.zaldanor.android.picturexx.adjust.AdjustHelper
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentPracticeTestBinding
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.entity.ImageUrl
import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.process.export.ExportActivity
import com.zaldanor.android.picturexx.process.extensions.compress
import com.zaldanor.android.picturexx.splash.MainActivity
import com.zaldanor.android.picturexx.utils.PrintUtils
import com.zaldanor.android.picturexx.view.dialog.SaveDialog
import com.zaldanor.base.activity.XBaseActivity
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.utils.data.TimeUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils
import com.jalrevan.generatedAPI.kotlinAPI.enums.HomeworkType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PracticeTestActivity : XBaseActivity<FragmentPracticeTestBinding>() {

    /**
     * Page geometry in pixels: 1080 wide, (1080 * 1.414286).toInt() = 1527 high, with 980 x 1427
     * left inside the 50-pixel margins.
     */
    private val padding = 50
    private val a4HeightWithRate = 1.414286
    private val defaultWidth = 1080
    private val usefulWidth = defaultWidth - padding * 2
    private val defaultHeight: Int = (defaultWidth * a4HeightWithRate).toInt()
    private val usefulHeight = defaultHeight - padding * 2

    private var homeworkItem: HomeworkItem? = null
    private var paperItemList: List<PaperItem> = ArrayList()
    lateinit var questionItemList: List<QuestionItem>

    /**
     * Sums each queued image plus one padding, then adds the title height, and reports whether the
     * next image would pass usefulHeight. For example, a 200 title and two 400 images give 1050,
     * and another 400 gives 1450 > 1427, so a new page starts.
     */
    private fun checkBitmapListHeight(
        bitmapList: List<Bitmap>,
        nextBitmap: Bitmap,
        titleHeight: Int
    ): Boolean {
        val totalHeight = bitmapList.sumOf { it.height + padding } + titleHeight
        return totalHeight + nextBitmap.height > usefulHeight
    }

    // Lays the question images out on A4-sized pages, each headed by the title, and saves every page as an image file.
    private fun composeQuestionBitmap(callback: (list: List<String>) -> Unit) {
        val urlList: ArrayList<String> = ArrayList()
        // drawToBitmap needs a laid-out view, which is why initData calls this from a post on
        // titleLl.
        var titleBitmap = binding.titleLl.drawToBitmap()
        val titleSize =
            computerBitmapSize(titleBitmap.width, titleBitmap.height, true) ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            // Glide's submit().get() blocks and must not run on the main thread, which is why this
            // work runs on the IO dispatcher; override rescales the title to the full page width.
            titleBitmap = Glide.with(this@PracticeTestActivity)
                .asBitmap()
                .load(titleBitmap)
                .override(titleSize.width, titleSize.height)
                .submit()
                .get()
            val titleHeight = titleBitmap.height
            val bitmapList = ArrayList<Bitmap>()
            questionItemList.forEachIndexed { index, questionItem ->
                try {
                    var bitmap: Bitmap? = null
                    questionItem.questionImageUrl?.run path@{
                        if (isNotEmpty()) {
                            val opt = BitmapFactory.Options()
                            // inJustDecodeBounds fills only outWidth and outHeight, so the image's
                            // size is read without loading its pixels.
                            opt.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(this, opt)
                            // An image that fits inside 980 x 1427 keeps its size, a larger one
                            // shrinks in proportion, and fitBelowTitle then leaves room for the
                            // title. A null size means the image is skipped.
                            val size = computerBitmapSize(opt.outWidth, opt.outHeight, false)
                                ?.let { fitBelowTitle(it, titleHeight) }
                            size?.run {
                                bitmap = Glide.with(this@PracticeTestActivity)
                                    .asBitmap()
                                    .load(this@path)
                                    .override(width, height)
                                    .submit()
                                    .get()
                            }
                        }
                    }
                    // If this image would overflow the page, the queued images are written as one
                    // page with the title put first, and this image starts the next page. Because
                    // fitBelowTitle caps the height, one image on an empty page does not overflow
                    // while maxHeight is positive.
                    bitmap?.let { bitmap ->
                        if (checkBitmapListHeight(bitmapList, bitmap, titleHeight)) {
                            bitmapList.add(0, titleBitmap)
                            val file = writeBitmapListToFile(bitmapList)
                            urlList.add(file.absolutePath)
                            bitmapList.clear()
                        }
                        bitmapList.add(bitmap)
                    }
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
                // This runs in its own try so that the last page is still written when the last
                // image failed. If nothing was queued, the page holds only the title. An empty
                // question list writes no page, and initData treats that as an error.
                try {
                    if (index == questionItemList.size - 1) {
                        bitmapList.add(0, titleBitmap)
                        val file = writeBitmapListToFile(bitmapList)
                        urlList.add(file.absolutePath)
                        bitmapList.clear()
                    }
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
            launch(Dispatchers.Main) {
                // isActive is false once the coroutine is cancelled, for example when
                // lifecycleScope ends with the activity, so the callback then does not touch the
                // views.
                if (isActive) {
                    callback(urlList)
                }
            }
        }
    }

    // Shrinks a size so that it fits on a page together with the title.
    private fun fitBelowTitle(size: Size, titleHeight: Int): Size {
        // For example, a 227 title leaves 1200, and a 900 x 1400 image scales by 1200 / 1400 to
        // 771 x 1200. When the title alone fills the page, the size is returned unchanged.
        val maxHeight = usefulHeight - titleHeight
        if (maxHeight <= 0 || size.height <= maxHeight) {
            return size
        }
        val rate = maxHeight / size.height.toFloat()
        // maxOf keeps a very narrow image at least one pixel wide.
        return Size(maxOf(1, (size.width * rate).toInt()), maxHeight)
    }

    // Scales to the full page width, or shrinks to fit inside the padded page area.
    private fun computerBitmapSize(
        outWidth: Int,
        outHeight: Int,
        horizontalAlignment: Boolean
    ): Size? {
        // A zero in either dimension gives null, which callers treat as "skip".
        if (outWidth * outHeight == 0) {
            return null
        }
        // Title case: 540 x 120 scales by 2 to 1080 x 240, so the height is not capped here.
        if (horizontalAlignment) {
            val rate = defaultWidth / outWidth.toFloat()
            return Size(defaultWidth, (outHeight * rate).toInt())
        }
        if (outWidth <= usefulWidth && outHeight <= usefulHeight) {
            return Size(outWidth, outHeight)
        }
        // Uses the smaller ratio so both bounds hold. For example, 2000 x 1000 gives min(0.49,
        // 1.427) = 0.49, which yields 980 x 490.
        val rate =
            min(usefulWidth / outWidth.toFloat(), usefulHeight / outHeight.toFloat())
        val width = (outWidth * rate).toInt()
        val height = (outHeight * rate).toInt()
        return Size(width, height)
    }

    private fun createHomeworkItem(): HomeworkItem {
        val homeworkItem = HomeworkItem()
        homeworkItem.userId = AppViewModel.getUserId()
        homeworkItem.homeworkType = HomeworkType.QUESTION_COMPOSED.value
        // The subject comes from the first question only, and is empty when there is none.
        homeworkItem.subjectCode = questionItemList.firstOrNull()?.subjectCode.orEmpty()
        return homeworkItem
    }

    private fun createPaperItemList(
        homeworkItem: HomeworkItem,
        imageUrlList: List<String>
    ): List<PaperItem> {
        // Also sets paperCount on the homework item. Each paper uses the same composed file as
        // both its original and its processed path.
        homeworkItem.paperCount = imageUrlList.size.toLong()
        return imageUrlList.map {
            val paperItem = PaperItem()
            paperItem.userId = AppViewModel.getUserId()
            paperItem.homeworkCode = homeworkItem.homeworkCode
            paperItem.localOriginalUrl = it
            paperItem.localProcessedUrl = it
            paperItem
        }
    }

    private fun writeBitmapListToFile(bitmapList: List<Bitmap>): File {
        val mergedBitmap =
            Bitmap.createBitmap(defaultWidth, defaultHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(mergedBitmap)
        canvas.drawColor(0xffffffff.toInt())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        var y = padding
        var x: Int
        // The first bitmap, which is the title, is drawn at x = 0 because it is already page-wide;
        // the others are drawn at x = padding. y starts at padding and moves down by each height
        // plus padding.
        bitmapList.forEachIndexed { index, bitmap ->
            x = if (index == 0) {
                0
            } else {
                padding
            }
            canvas.drawBitmap(bitmap, x.toFloat(), y.toFloat(), paint)
            y += bitmap.height + padding
        }
        // The nanoTime stamp keeps the names of pages written in one run apart.
        val filename = "img_" + System.nanoTime().toString() + ".jpg"
        val file = File(filesDir, filename)
        mergedBitmap.compress(file)
        return file
    }

    override fun initView(binding: FragmentPracticeTestBinding) {
        binding.homeworkDateTv.text =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.vp.adapter = adapter
        binding.pageIndicator.bindViewPager2(binding.vp, true)

        binding.saveBt.setOnClickListener {
            // Does nothing until the pages are composed. Once SaveDialog reports completion,
            // MainActivity is started.
            if (homeworkItem != null) {
                logEvent("practicetest_save_click")
                SaveDialog.open(
                    it.context,
                    lifecycleScope,
                    homeworkItem!!,
                    paperItemList
                ) {
                    val intent = Intent(it.context, MainActivity::class.java)
                    it.context.startActivity(intent)
                }
            }
        }

        binding.printBt.setOnClickListener {
            logEvent("practicetest_print_click")
            showProgress()
            // Papers without a local path are left out of printing. The progress view is hidden
            // when PrintUtils calls back.
            val urlList = paperItemList.map { it.localOriginalUrl }.filterNotNull()
            PrintUtils.print(lifecycleScope, newBaseContext, urlList) {
                hideProgress()
            }
        }

        binding.exportBt.setSingleClickListener {
            AdjustHelper.sendSaveAndExportEvent()
            logEvent("practicetest_export_click")

            // Every paper's original path is passed on, wrapped in ImageUrl.
            ExportActivity.start(
                this,
                TimeUtils.nowString(),
                paperItemList.map { ImageUrl(it.localOriginalUrl) },
                1
            )
        }
    }

    override fun initData() {
        // post runs after the title view is laid out, so drawToBitmap can draw it.
        binding.titleLl.post {
            composeQuestionBitmap {
                // No pages means an error toast and leaving the screen; otherwise the pages go to
                // the pager adapter.
                if (it.isEmpty()) {
                    ToastUtils.showError(R.string.text_error)
                    onBackPressed()
                } else {
                    homeworkItem = createHomeworkItem()
                    paperItemList = createPaperItemList(homeworkItem!!, it)
                    adapter.setNewData(paperItemList)
                }
                // The title strip is used only as a drawing source, so it is hidden after
                // composing in both cases.
                binding.titleLl.visibility = View.GONE
            }
        }
    }

    val adapter: PracticeTestAdapter by lazy {
        PracticeTestAdapter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_practice_test

    override fun getLogPageName(): String = "practicetest"

    /**
     * Set in attachBaseContext, which runs before onCreate, and used as the print context.
     */
    lateinit var newBaseContext: Context

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        newBaseContext = newBase
    }

    companion object {

        /**
         * Puts the questions as an array under "questionItemList" inside a bundle extra named
         * "bundle", which are the keys that onCreate reads.
         */
        fun open(context: Context, questionItemList: List<QuestionItem>) {
            val bundle = bundleOf("questionItemList" to questionItemList.toTypedArray())
            val intent = Intent(context, PracticeTestActivity::class.java)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is assigned before super.onCreate. A missing extra, or one that is not an array of
        // QuestionItem, finishes the activity and returns early.
        questionItemList =
            intent.getBundleExtra("bundle")?.getSerializable("questionItemList")
                ?.let { it as? Array<QuestionItem> }
                ?.toList()
                ?: run {
                    finish()
                    return
                }
        super.onCreate(savedInstanceState)
    }
}
