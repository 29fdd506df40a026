/*
 * Gives screens live data for the user's homework items, the subject codes found among questions,
 * and the questions of each subject. It also caches the subject list, which is filled either by a
 * synchronous load or by observing the repository.
 */
package com.zaldanor.android.picturexx.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zaldanor.android.core.utils.data.EventLiveData
import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.android.picturexx.repository.QuestionRepository
import com.zaldanor.android.picturexx.repository.SubjectRepository
import com.zaldanor.base.viewmodel.AppViewModel

class HomeWorkMainViewModel : ViewModel() {
    var lastUserId: Long = -1
    private val allSubjectItemList = mutableListOf<SubjectItem>()

    /**
     * AppViewModel.userId is read once, when this view model is created.
     */
    var homeworkItemsLiveData: LiveData<List<HomeworkItem>> = DBManager.homeworkItemDao.getAll(AppViewModel.userId)

    var subjectIdsLiveData: LiveData<List<String>> = QuestionRepository.filterAllSubjectCode()
    var userChanged: EventLiveData<Boolean> = EventLiveData<Boolean>()

    /**
     * Each call asks the repository again for this subject's questions.
     */
    fun getQuestionItemsLiveData(subjectCode: String): LiveData<List<QuestionItem>> {
        return QuestionRepository.getAllQuestionBySubjectCode(subjectCode)
    }

    fun getSubjectItemList(): List<SubjectItem> {
        // list refers to the cached list itself, so the addAll below fills the cache.
        val list = allSubjectItemList
        // Loaded synchronously from the repository on first access
        if (list.isEmpty()) {
            list.addAll(SubjectRepository.getAllSync())
        }
        return list
    }

    /**
     * Each emission replaces the cached subjects, including any loaded by an earlier synchronous
     * load.
     */
    fun registerSubjectListener(lifecycleOwner: LifecycleOwner) {
        // The observer stays registered while lifecycleOwner is active, and each call adds another
        // observer.
        SubjectRepository.getAll().observe(lifecycleOwner) {
            allSubjectItemList.clear()
            allSubjectItemList.addAll(it)
        }
    }

}
