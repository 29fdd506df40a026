/*
 * Stores homework records through the DBManager DAOs and keeps their papers and questions in step
 * with them. The short methods run their DAO call on the caller's thread. updateWholeHomework,
 * createHomework and the callback form of deleteHomework launch the work on Dispatchers.IO
 * instead. saveWholeHomework takes an edited homework with its papers and a question list per
 * paper code. For each kept question it crops an image from its paper's processed picture, sorts
 * everything into insert, update and delete lists, then writes the homework first, the papers next
 * and the questions last.
 */
package com.zaldanor.android.picturexx.repository

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.process.extensions.compress
import com.zaldanor.android.picturexx.process.extensions.getPictureFile
import com.zaldanor.android.picturexx.process.extensions.toCropPoints
import com.zaldanor.android.picturexx.process.util.ImageProc
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import com.zaldanor.utils.stability.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object HomeworkRepository {
    fun update(homeworkItem: HomeworkItem) {
        DBManager.homeworkItemDao.update(homeworkItem)
    }

    fun updateWholeHomework(homeworkItem: HomeworkItem) {
        // The scope is created here and not kept, so the caller gets no result and cannot cancel
        // or await the write.
        CoroutineScope(Dispatchers.IO).launch {
            DBManager.homeworkItemDao.update(homeworkItem)
            // Copies the homework's subjectCode onto each of its papers, and its subjectCode and
            // name onto every question of those papers. Questions are written paper by paper, and
            // all papers are written in one call after the loop.
            DBManager.paperItemDao.getAllDescSync(homeworkItem.homeworkCode).let {
                it.forEach { paper ->
                    paper.subjectCode = homeworkItem.subjectCode
                    DBManager.questionItemDao.getAllByPaperCode(paper.paperCode).let { questions ->
                        questions.forEach { q ->
                            q.subjectCode = homeworkItem.subjectCode
                            q.name = homeworkItem.name
                        }
                        QuestionRepository.update(*questions.toTypedArray())
                    }
                }
                PaperRepository.update(*it.toTypedArray())
            }
        }
    }

    fun getHomeworkBlock(homeworkCode: String): HomeworkItem? {
        return DBManager.homeworkItemDao.getItemBlocking(homeworkCode)
    }

    fun deleteHomework(homeworkItem: HomeworkItem) {
        DBManager.homeworkItemDao.deleteByCode(homeworkItem.homeworkCode)
    }

    /**
     * Both outcomes reach the callback through MainScope, which runs on the main thread. A throw
     * from deleteByCode is logged and reported as false.
     */
    fun deleteHomework(homeworkItem: HomeworkItem, callback: (success: Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                DBManager.homeworkItemDao.deleteByCode(homeworkItem.homeworkCode)
                MainScope().launch {
                    callback.invoke(true)
                }
            } catch (e: Throwable) {
                LogUtils.e(e)
                MainScope().launch {
                    callback.invoke(false)
                }
            }
        }
    }

    fun clearHomework() {
        DBManager.homeworkItemDao.deleteAll()
    }

    fun clearUserHomework(userId: Long) {
        DBManager.homeworkItemDao.deleteAllByUserId(userId)
    }

    fun createHomework(noteItem: HomeworkItem, subjectCode: String) {
        CoroutineScope(Dispatchers.IO).launch {
            createHomeworkSync(noteItem, subjectCode)
        }
    }

    /**
     * The subjectCode argument overwrites whatever the item already held before the insert.
     */
    fun createHomeworkSync(noteItem: HomeworkItem, subjectCode: String) {
        noteItem.subjectCode = subjectCode
        DBManager.homeworkItemDao.insert(noteItem)
    }

    fun saveWholeHomework(
        context: Context,
        homeworkItemWrap: CoreViewModel.HomeworkItemWrap,
        paperWrapList: List<CoreViewModel.PaperItemWrap>,
        questionItems: HashMap<String, List<CoreViewModel.QuestionItemWrap>>
    ) {
        // The paper lists are keyed by action; paperItems holds the papers to insert.
        val paperItems = arrayListOf<PaperItem>()
        val deletePapers = arrayListOf<String>()
        val updatePapers = arrayListOf<PaperItem>()

        // Question lists, likewise split by action and filled only by the per-paper loop below.
        val updateQuestions = arrayListOf<QuestionItem>()
        val deleteQuestions = arrayListOf<String>()
        val insertQuestions = arrayListOf<QuestionItem>()

        paperWrapList.forEach {
            // Every paper gets the homework code, including those later queued for deletion.
            it.paperItem.homeworkCode = homeworkItemWrap.homeworkItem.homeworkCode
            // A paper with no entry in questionItems is skipped here, so its questions are neither
            // cropped nor written.
            questionItems[it.paperItem.paperCode]?.let { questionList ->
                val original = try {
                    BitmapFactory.decodeFile(
                        it.paperItem.localProcessedUrl,
                        BitmapFactory.Options()
                    )
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                    null
                }
                original?.let { ori ->
                    questionList.forEach { qw ->
                        // state 2: question was removed
                        if (qw.state == CoreViewModel.QuestionItemWrap.QUESTION_STATE_DELETE) {
                            deleteQuestions.add(qw.question.questionCode)
                        } else {
                            // Cuts the question's region out of the full paper image; a null crop
                            // leaves the question out of every list.
                            val bitmap = ImageProc.crop(ori, qw.question.region.toCropPoints())
                            bitmap?.let { bitmapPath ->
                                val file = context.getPictureFile(
                                    ProcessConstants.TEMP_PICTURE_FILE_NAME
                                )
                                if (file != null) {
                                    // The question is queued only when compression to the file
                                    // succeeds; otherwise it is left out of both the insert and
                                    // update lists.
                                    if (bitmapPath.compress(file)) {
                                        qw.question.questionImageUrl = file.path
                                        qw.question.subjectCode =
                                            homeworkItemWrap.homeworkItem.subjectCode
                                        qw.question.name = homeworkItemWrap.homeworkItem.name
                                        // state 0: new question
                                        if (qw.state == CoreViewModel.QuestionItemWrap.QUESTION_STATE_CREATED) {
                                            insertQuestions.add(qw.question)
                                        } else {
                                            // Any state other than created or deleted counts as an
                                            // update.
                                            updateQuestions.add(qw.question)
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
        }

        // A from value of 0 takes the insert path; any other value updates the existing homework
        // row.
        if (homeworkItemWrap.from == 0) {
            HomeworkRepository.createHomeworkSync(
                homeworkItemWrap.homeworkItem,
                homeworkItemWrap.homeworkItem.subjectCode
            )
        } else {
            HomeworkRepository.update(homeworkItemWrap.homeworkItem)
        }

        paperWrapList.forEach {
            // The delete flag is checked before from, so a paper marked for deletion is deleted
            // even when from is 0.
            if (it.isDelete) {
                deletePapers.add(it.paperItem.paperCode)
            } else {
                if (it.from != 0) {
                    updatePapers.add(it.paperItem)
                } else {
                    paperItems.add(it.paperItem)
                }
            }
        }

        // Runs only after the homework row is written; new papers and questions both take the
        // homework's subjectCode.
        PaperRepository.update(*(updatePapers.toTypedArray()))
        PaperRepository.deletePapers(deletePapers)
        PaperRepository.createPaperSync(
            homeworkItemWrap.homeworkItem.subjectCode,
            *(paperItems.toTypedArray())
        )

        // Questions are written after all paper changes, using the lists built while cropping.
        QuestionRepository.update(*(updateQuestions.toTypedArray()))
        QuestionRepository.deleteQuestions(deleteQuestions)
        QuestionRepository.createQuestions(
            insertQuestions,
            homeworkItemWrap.homeworkItem.subjectCode
        )

    }
}
