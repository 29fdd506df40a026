/*
 * Wraps the question DAO. Creation, deletion and updates go straight to it, and the subject-list
 * and by-subject queries return LiveData filtered by AppViewModel.userId. Only createQuestion
 * launches its own IO coroutine; the other methods do the DAO work on the caller's thread.
 */
package com.zaldanor.android.picturexx.repository

import androidx.lifecycle.LiveData
import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.base.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object QuestionRepository {

    /**
     * 创建题目
     */
    fun createQuestion(question: QuestionItem, subjectId: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            DBManager.questionItemDao.insert(question)
        }
    }

    /**
     * 创建题目
     */
    fun createQuestions(list: List<QuestionItem>?, subjectCode: String) {
        // A null or empty list returns before any DAO call, so nothing is inserted.
        if (list.isNullOrEmpty()) {
            return
        }
        for (item in list) {
            // Every question is stamped with the given subjectCode, replacing any earlier value,
            // before one batched insert.
            item.subjectCode = subjectCode
        }
        DBManager.questionItemDao.insert(*list.toTypedArray())
    }

    fun deleteQuestion(questionCode: String) {
        DBManager.questionItemDao.delete(questionCode)
    }

    fun deleteQuestions(questionCodes: List<String>) {
        DBManager.questionItemDao.deleteQuestions(questionCodes)
    }

    /**
     * 筛选导航 - 获取 subjectCode 的 列表
     */
    fun filterAllSubjectCode(): LiveData<List<String>> {
        // AppViewModel.userId is read once, when this is called, so the returned LiveData stays
        // filtered by that user even if the id later changes.
        return DBManager.questionItemDao.getAllSubjectCode(AppViewModel.userId)
    }

    fun getAllQuestionBySubjectCode(subjectCode: String): LiveData<List<QuestionItem>> {
        return DBManager.questionItemDao.getAllBySubjectCode(subjectCode, AppViewModel.userId)
    }

    fun getAllQuestionByPaperCode(paperCode: String): List<QuestionItem> {
        return DBManager.questionItemDao.getAllByPaperCode(paperCode)
    }


    fun update(vararg questionItem: QuestionItem) {
        DBManager.questionItemDao.update(*questionItem)
    }


}
