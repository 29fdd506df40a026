/*
 * Holds the editing state shared across the edit flow: papers, questions per paper, crop data,
 * cleanup results and running recognition jobs. paperList keeps every paper, including
 * soft-deleted ones, and the init block derives paperListForShow from it by filtering out deleted
 * papers, so every position-based getter indexes the shown list. loadPaperByHomeworkCode and
 * addShotPaperItem fill paperList. doRecognizeBlocking runs recognition on a five-thread pool and
 * then hands results to updatePaperFromRecognize on the main thread, which finds the paper by
 * image path and reports its shown index. reset cancels the recorded jobs and empties the state
 * for reuse.
 */
package com.zaldanor.android.picturexx.process.vm

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.entity.CropType
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.process.extensions.compress
import com.zaldanor.android.picturexx.process.extensions.getPictureFile
import com.zaldanor.android.picturexx.process.repository.ProcessRepository
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import com.zaldanor.android.picturexx.repository.HomeworkRepository
import com.zaldanor.android.picturexx.repository.PaperRepository
import com.zaldanor.android.picturexx.repository.QuestionRepository
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.network.model.Status
import com.zaldanor.utils.stability.LogUtils
import com.jalrevan.generatedAPI.kotlinAPI.recognize.RecognizeMessage
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//编辑流程中共享的数据，放在这里
class CoreViewModel : BaseViewModel() {

    /**
     * Index into the shown (non-deleted) paper list; getPaperItemWrap and deletePositionPaper fall
     * back to it when no position is given.
     */
    var curPosition: Int = 0
    var hasPlayedAnimation = false
    //作业条目对象
    var homeWorkItemWrap: HomeworkItemWrap? = null
    var curPageTag = ""

    //纸张列表
    private val paperList: MutableLiveData<List<PaperItemWrap>> = MutableLiveData()

    //用于展示的纸张列表，不含已删除的纸张
    private val paperListForShow: MediatorLiveData<List<PaperItemWrap>> = MediatorLiveData()

    //纸张code和题目包裹类的映射，paperCode-> List<QuestionItemWrap>
    private val questionWrapMap: HashMap<String, List<QuestionItemWrap>> = HashMap()

    //记录每张纸转换坐标的原始值，原始值用于判断自动裁切、无裁切和自定义裁切三个值是否更改过
    var cropDataList: List<CropData> = ArrayList()

    /**
     * Every job launched by doRecognizeBlocking is recorded here so reset can cancel it.
     */
    private val doRecognizeJobList = mutableListOf<Job>()

    //仅弹一次
    var needPlayAnimation = true

    //记录消除的时候的拍照文件与消除后的文件的对应关系，而拍照文件可以根据item获知，所以这里是item和文件path的对应关系
    val cleanupPathCache: MutableMap<String, CleanupMaskInfo> = LinkedHashMap()

    /**
     * Starts in single mode; fromMod maps a stored int back to a value.
     */
    var shotMod = ShotMod.SHOT_MOD_SINGLE

    enum class ShotMod(val mod: Int) {
        SHOT_MOD_SINGLE(0),
        SHOT_MOD_MULTI(1);

        companion object {
            /**
             * Linear search over the values; any unknown int falls back to single, e.g. fromMod(5)
             * gives SHOT_MOD_SINGLE.
             */
            fun fromMod(mod: Int): ShotMod {
                ShotMod.values().forEach {
                    if (it.mod == mod)
                        return it
                }
                return SHOT_MOD_SINGLE
            }
        }
    }

    // 5个线程的线程池
    private val thread = Executors.newFixedThreadPool(5).asCoroutineDispatcher()

    override fun onCleared() {
        super.onCleared()
        // Closing the dispatcher shuts down the five pool threads once the ViewModel is destroyed.
        thread.close()
    }

    //更新到单张里面
    @Synchronized
    internal fun updatePaperFromRecognize(
            success: Boolean,
            data: RecognizeMessage,
            outputFile: File?,
            exception: Exception?,
            callback: ((position: Int) -> Unit)
    ) {
        // Only the first shown paper whose localProcessedUrl equals the recognized image path is
        // updated, and the callback gets its index in the shown list; if no paper matches, or
        // success comes with a null outputFile, nothing changes and the callback is not called.
        if (success) {
            if (outputFile != null) {
                //识别成功
                paperListForShow.value?.forEachIndexed { index, paperItemWrap ->
                    val paperItem = paperItemWrap.paperItem
                    // An empty or null URL is skipped so that papers with no processed image can
                    // never match.
                    if (!paperItem.localProcessedUrl.isNullOrEmpty() && paperItem.localProcessedUrl == data.image.path) {
                        //有找到对应的url
                        paperItem.localProcessedUrl = outputFile.path
                        paperItem.itemId = data.itemId
                        paperItemWrap.isChange = true
                        paperItemWrap.recognizeState = PaperItemWrap.PAPER_RECOGNIZE_STATE_SUCCESS
                        callback.invoke(index)
                        return
                    }
                }
            }
        } else {
            // 失败
            paperListForShow.value?.forEachIndexed { index, paperItemWrap ->
                val paperItem = paperItemWrap.paperItem
                if (!paperItem.localProcessedUrl.isNullOrEmpty() && paperItem.localProcessedUrl == data.image.path) {
                    //有找到对应的url
                    ResponseUtil.handleError(exception)
                    paperItemWrap.recognizeState = PaperItemWrap.PAPER_RECOGNIZE_STATE_FAILED
                    callback.invoke(index)
                    return
                }
            }
        }
    }

    //往某张作业添加一个题目
    fun addQuestion(paperCode: String, questionItemWrap: QuestionItemWrap) {
        // A missing paper code starts a new list; a stored list that is not a MutableList makes
        // the call a no-op.
        val questionList = (questionWrapMap[paperCode] ?: mutableListOf()) as? MutableList<QuestionItemWrap> ?: return

        // A question with the same questionCode is replaced rather than duplicated, and the new
        // wrap moves to the end of the list.
        questionList.find {
            it.question.questionCode == questionItemWrap.question.questionCode
        }?.let {
            questionList.remove(it)
        }

        questionList.add(questionItemWrap)
        // Needed when the list was created above, because it is not yet in the map.
        questionWrapMap.put(paperCode, questionList)
    }

    fun addQuestions(paperCode: String, questionItemWraps: List<QuestionItemWrap>) {
        questionItemWraps.forEach {
            addQuestion(paperCode, it)
        }
    }

    fun addShotPaperItem(paperItem: PaperItem?) {
        if (paperItem == null) {
            return
        }
        // A shot paper starts unrecognized, created rather than loaded, and counted as changed so
        // hasAnyChange reports it.
        val paperItemWrap = PaperItemWrap(
                paperItem,
                PaperItemWrap.PAPER_RECOGNIZE_STATE_NONE,
                PaperItemWrap.PAPER_FROM_CREATE,
                isChange = true
        )
        val list = (paperList.value ?: mutableListOf())
        // A new list is assigned, not mutated in place, so LiveData notifies the mediator and the
        // shown list is rebuilt; setValue must run on the main thread.
        paperList.value = list + paperItemWrap
    }

    fun afterSaved() {
        // Soft-deleted papers are dropped for good and change flags cleared, so hasAnyChange
        // returns false afterwards; does nothing when no list has been set.
        val tempPaperList = (paperList.value ?: return).filterNot { it.isDelete }
        for (paperItemWrap in tempPaperList) {
            paperItemWrap.isChange = false
        }
        paperList.value = tempPaperList
    }

    fun deleteHomework() {
        if (homeWorkItemWrap != null) {
            HomeworkRepository.deleteHomework(homeWorkItemWrap!!.homeworkItem)
        }
    }

    fun deletePositionPaper() {
        // Acts on the paper at curPosition in the shown list; out of range returns silently.
        val paperItemWrap = getPaperItemWrap() ?: return
        paperItemWrap.isDelete = true
        paperItemWrap.isChange = true
        // Reassigning a copy triggers the mediator, which hides the deleted paper; curPosition is
        // left unchanged and now points at the following paper.
        paperList.value = paperList.value?.toMutableList()
    }

    fun doRecognizeBlocking(context: Context, paperItemWrap: PaperItemWrap, callback: ((position: Int) -> Unit)) {
        val doRecognizeJob = viewModelScope.launch(thread) {
            //协程在被cancel之后，会抛CanceledException而终止协程的一些运行，仍然会继续运行的代码，用一行机制代码来停止
            if (!isActive)
                return@launch

            val result = ProcessRepository.instance.doRecognizeBlocking(paperItemWrap.paperItem)

            // The state is set only after the blocking call returns.
            paperItemWrap.recognizeState = PaperItemWrap.PAPER_RECOGNIZE_STATE_DOING

            if (result.status == Status.SUCCESS) {
                //识别成功
                val data = result.data ?: return@launch
                val processBitmap = BitmapFactory.decodeByteArray(
                        data.processedImageData, 0, data.processedImageData.size,
                        BitmapFactory.Options()
                ) ?: return@launch

                val outputFile =
                        context.getPictureFile(ProcessConstants.TEMP_PICTURE_FILE_NAME) ?: return@launch
                // If compression fails no update is made; the bitmap is recycled only after the
                // main-thread update finishes, because withContext suspends.
                if (processBitmap.compress(outputFile)) {
                    withContext(Dispatchers.Main) {
                        paperItemWrap.recognizeState = PaperItemWrap.PAPER_RECOGNIZE_STATE_SUCCESS
                        updatePaperFromRecognize(true, data, outputFile, null, callback)
                    }
                }
                processBitmap.recycle()

            } else {
                val data = result.data
                if (data == null) {
                    withContext(Dispatchers.Main) {
                        paperItemWrap.recognizeState = PaperItemWrap.PAPER_RECOGNIZE_STATE_FAILED
                        ResponseUtil.handleError(result.exception as Exception?)
                        // Without data there is no image path to match, so the paper is found by
                        // identity; -1, when the paper is not shown, skips the callback.
                        val index = paperListForShow.value?.indexOfFirst { it === paperItemWrap } ?: -1
                        if (index >= 0) callback.invoke(index)
                    }
                    return@launch
                }
                //识别失败
                withContext(Dispatchers.Main) {
                    paperItemWrap.recognizeState = PaperItemWrap.PAPER_RECOGNIZE_STATE_FAILED
                    // With data the paper is matched by image path in updatePaperFromRecognize,
                    // which also reports the error.
                    updatePaperFromRecognize(false, data, null, result.exception as Exception?, callback)
                }
            }
        }
        doRecognizeJobList.add(doRecognizeJob)
    }

    fun getAllPaperList(): List<PaperItemWrap>? {
        // Includes soft-deleted papers, unlike getPaperList.
        return paperList.value
    }

    /**
     * Flattens every paper's questions, including ones in the delete state; order follows the
     * HashMap.
     */
    fun getAllQuestionList(): List<QuestionItem> {
        val result: ArrayList<QuestionItem> = arrayListOf()
        for (items in questionWrapMap.values) {
            result.addAll(items.map { it.question })
        }

        return result
    }

    fun getAllQuestionMap() = questionWrapMap

    fun getPaperItemWrap(position: Int? = null): PaperItemWrap? {
        if (position == null)
            // Defaults to curPosition; an index outside the shown list returns null.
            return paperListForShow.value?.getOrNull(curPosition)
        return paperListForShow.value?.getOrNull(position)
    }

    fun getPaperList(): List<PaperItemWrap>? {
        return paperListForShow.value
    }

    /**
     * Exposes the filtered mediator, so observers only ever see papers that are not deleted.
     */
    fun getPaperObserver(): MutableLiveData<List<PaperItemWrap>> = paperListForShow

    fun getPaperSize(): Int {
        return paperListForShow.value?.size ?: 0
    }

    fun getQuestions(paperCode: String): List<QuestionItemWrap> {
        return questionWrapMap[paperCode] ?: mutableListOf()
    }

    fun getUndeletedQuestions(paperCode: String): List<QuestionItemWrap> {
        return questionWrapMap[paperCode]?.filterNot {
            // Questions in the delete state stay in the map and are only hidden here.
            it.state == QuestionItemWrap.QUESTION_STATE_DELETE
        } ?: mutableListOf()
    }

    /**
     * Checks the full list, so a paper that was deleted but not yet saved still counts as a
     * change.
     */
    fun hasAnyChange() = paperList.value?.any { it.isChange } ?: false

    fun isPaperEmpty(): Boolean {
        // A list that was never set counts as empty, the same as an empty one.
        return paperListForShow.value == null || paperListForShow.value?.isEmpty() == true
    }

    fun isPaperNotEmpty() = !isPaperEmpty()

    fun loadPaperByHomeworkCode(homeworkCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; if the homework is not found, nothing is loaded and no
            // state changes.
            val homeworkItem = HomeworkRepository.getHomeworkBlock(homeworkCode)
            if (homeworkItem != null) {
                //作业标记为已存在
                homeWorkItemWrap = HomeworkItemWrap(homeworkItem, HomeworkItemWrap.HW_FROM_EXIST)

                //然后查询作业所有的纸张
                val paperItems = PaperRepository.getAllPaperByHomeworkCode(homeworkCode)

                for (paperItem in paperItems) {

                    // Questions are read only for paper codes not already in the map, so earlier
                    // in-memory edits for a paper are kept.
                    if (!questionWrapMap.containsKey(paperItem.paperCode)) {
                        val questionItems = QuestionRepository.getAllQuestionByPaperCode(paperItem.paperCode)
                        //加载所有纸张对应的题目
                        questionWrapMap.put(paperItem.paperCode, questionItems.map {
                            QuestionItemWrap(it, paperItem.paperCode, QuestionItemWrap.QUESTION_STATE_EXIST)
                        })
                    }
                }

                // LiveData values must be set on the main thread, hence the switch after the IO
                // reads.
                withContext(Dispatchers.Main) {
                    paperList.value = paperItems.map {
                        // A paper with itemId 0 is treated as failed recognition and any other
                        // value as recognized.
                        PaperItemWrap(it, if (it.itemId == 0L) PaperItemWrap.PAPER_RECOGNIZE_STATE_FAILED else PaperItemWrap.PAPER_RECOGNIZE_STATE_SUCCESS, PaperItemWrap.PAPER_FROM_EXIST)
                    }
                }

            }
        }
    }

    fun reset() {
        doRecognizeJobList.forEach {
            try {
                // Each cancel is wrapped so a failure on one job does not stop the rest; the stack
                // trace is logged only in debug mode.
                it.cancel()
            } catch (e: java.lang.Exception) {
                if (AppContext.isDebugMode() == true) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
        thread.cancel()

        // The lists below are emptied in place, so their observers are not notified of the
        // clearing.
        homeWorkItemWrap = null
        (paperList.value as? MutableList<PaperItemWrap>)?.clear()
        (paperListForShow.value as? MutableList<PaperItemWrap>)?.clear()
        questionWrapMap.clear()
        (cropDataList as MutableList<CropData>).clear()
        // Restores both animation flags so the next flow plays the animation again.
        needPlayAnimation = true
        hasPlayedAnimation = false
    }

    init {
        // Every new paperList value republishes the shown list without deleted papers; this is the
        // only thing that sets paperListForShow.
        paperListForShow.addSource(paperList, {
            paperListForShow.value = it.filterNot { paperItemWrap ->
                paperItemWrap.isDelete
            }
        })
    }

    companion object {

        fun filterUndeletedPaper(list: List<PaperItemWrap>): List<PaperItemWrap> {
            return list.filterNot {
                it.isDelete
            }
        }

        /**
         * The four corners of the unit square in normalized coordinates, meaning the whole image
         * is kept; each call returns a new list.
         */
        fun getNO_CROP_POINTS() = listOf(
                PointF(0f, 0f),
                PointF(1f, 0f),
                PointF(1f, 1f),
                PointF(0f, 1f)
        )
    }

    //作业包裹类(HomeworkItem->HomeworkItemWrap)
    //暂时标记一下，状态是来自本地记录还是新creat的
    data class HomeworkItemWrap(val homeworkItem: HomeworkItem, val from: Int) {
        companion object {
            const val HW_FROM_CREATE = 0
            /**
             * Marks a homework loaded from storage, as set by loadPaperByHomeworkCode.
             */
            const val HW_FROM_EXIST = 1
        }
    }

    //纸张包裹类
    data class PaperItemWrap(
            val paperItem: PaperItem,
            var recognizeState: Int,
            val from: Int,

            //这里标记是否删除，如果是，则不显示在列表页
            var isDelete: Boolean = false,

            //是否被改变了
            var isChange: Boolean = false
    ) {

        /**
         * True only for SUCCESS (1) and FAILED (2); NONE (-1) and DOING (0) both return false.
         */
        fun hasDoRecognize() = recognizeState > PAPER_RECOGNIZE_STATE_DOING

        companion object {
            //从已有作业加载的
            const val PAPER_FROM_EXIST = 1
            //从拍照创建的
            const val PAPER_FROM_CREATE = 0
            //识别状态，未识别
            const val PAPER_RECOGNIZE_STATE_NONE = -1
            //识别状态，识别中
            const val PAPER_RECOGNIZE_STATE_DOING = 0
            //识别状态，识别成功
            const val PAPER_RECOGNIZE_STATE_SUCCESS = 1
            //识别状态，识别失败
            const val PAPER_RECOGNIZE_STATE_FAILED = 2
        }
    }

    //题目包裹类(QuestionItem->QuestionItemWrap), 暂时标记一下，状态是来自本地记录还是新creat的
    data class QuestionItemWrap(
            val question: QuestionItem,
            val paperCode: String,

            //0-新建  1-代表本地已存在
            var state: Int
    ) {
        companion object {
            const val QUESTION_STATE_CREATED = 0
            const val QUESTION_STATE_EXIST = 1
            /**
             * Used by getUndeletedQuestions to hide a question while it stays in the map.
             */
            const val QUESTION_STATE_DELETE = 2
        }
    }

    /**
     * One entry per paper: the current crop points and type, the original pair used to detect
     * edits, and the points from automatic cropping.
     */
    data class CropData(
            val paperItemWrap: PaperItemWrap,
            var cropType: CropType,
            var cropData: List<PointF>,

            var originalCropData: List<PointF>,
            var originalCropType: CropType,

            var autoCropData: List<PointF>,

            var isChange: Boolean
    ) {
        //一些业务操作，如设置自动裁切、无裁切、自定义裁切等
        fun setAutoCrop() {
            this.cropData = autoCropData
            this.cropType = CropType.AUTO
            // Only the type is compared, so switching back to automatic counts as unchanged
            // whenever the original type was automatic.
            this.isChange = this.cropType != originalCropType
        }

        fun setNoCrop() {
            // The full-image corners are taken from getNO_CROP_POINTS.
            this.cropData = getNO_CROP_POINTS()
            this.cropType = CropType.NO
            this.isChange = this.cropType != originalCropType
        }

        fun updateCropData(newCrop: List<PointF>) {
            this.cropData = newCrop
            this.cropType = CropType.CUSTOM
            // A custom crop always counts as a change, even if the points equal the original ones.
            this.isChange = true
        }
    }

    /**
     * Value type of cleanupPathCache, stored per item together with a rotation.
     */
    data class CleanupMaskInfo(val bitmap: String, val rotate: Int)

}
