/*
 * Holds the export screen's state: a mutable list of question items, LiveData publishing export
 * items, and a title that defaults to a timestamp string.
 */
package com.zaldanor.android.picturexx.process.vm

import androidx.lifecycle.MutableLiveData
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.process.model.ExportItem
import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.utils.data.TimeUtils

class ExportViewModel : BaseViewModel() {

    var questionItems = mutableListOf<QuestionItem>()
    val majorExportItems = MutableLiveData<List<ExportItem>>()
    /**
     * The default comes from TimeUtils.nowString() once, when the view model is built.
     */
    var exportTitle = TimeUtils.nowString()

}
