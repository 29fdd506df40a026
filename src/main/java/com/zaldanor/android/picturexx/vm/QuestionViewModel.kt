/*
 * Holds shared state for question screens, with no logic. Callers fill and read the selected
 * subject, the subjects and the codes in use.
 */
package com.zaldanor.android.picturexx.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zaldanor.android.picturexx.entity.SubjectItem

class QuestionViewModel : ViewModel() {
    var curSelectSubject = ""
    val allSubjectItem = mutableListOf<SubjectItem>()
    val allUsedSubjectCodeLiveData = androidx.lifecycle.MutableLiveData<List<String>>()
}
