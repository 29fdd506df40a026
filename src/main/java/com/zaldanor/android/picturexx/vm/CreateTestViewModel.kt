/*
 * Keeps one entity list per subject code for test creation. Each time a subject's list is
 * replaced, it republishes the whole map.
 */
package com.zaldanor.android.picturexx.vm

import androidx.lifecycle.ViewModel

import com.zaldanor.android.core.utils.data.EventLiveData
import com.zaldanor.android.picturexx.adapter.CreateTestChildAdapter
import com.zaldanor.android.picturexx.entity.QuestionItem

class CreateTestViewModel : ViewModel() {
    var curSubjectCode = ""
    /**
     * Insertion order is kept, and replacing an existing key keeps its position.
     */
    private val data = LinkedHashMap<String, List<CreateTestChildAdapter.Entity>>()
    val dataListData = EventLiveData<Map<String, List<CreateTestChildAdapter.Entity>>>()
    fun addAll(subjectCode: String, entityList: List<CreateTestChildAdapter.Entity>) {
        data[subjectCode] = entityList
        notifyDataList()
    }

    fun getSelectedQuestionList(subjectCode: String): List<QuestionItem> {
        // An entity counts as selected when selectedIndex is non-null. An unknown subject code
        // yields an empty list.
        return data[subjectCode]?.filter {
            it.selectedIndex != null
        }?.map { it.item } ?: mutableListOf()
    }

    fun notifyDataList() {
        // Publishes the same map instance each time, not a copy.
        dataListData.value = data
    }
}
