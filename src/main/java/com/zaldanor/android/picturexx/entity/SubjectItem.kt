/*
 * Stores a subject as a Room row keyed by subjectCode. The companion builds subjects three ways: a
 * user-named custom subject, a copy of a server Subject, and one shared, lazily built
 * uncategorized placeholder.
 */
package com.zaldanor.android.picturexx.entity

import android.util.Log
import androidx.room.Entity
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.repository.SubjectRepository
import com.zaldanor.android.picturexx.utils.ModuleUtils
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import com.jalrevan.generatedAPI.kotlinAPI.enums.SubjectType
import com.jalrevan.generatedAPI.kotlinAPI.homework.Subject
import java.io.Serializable
import java.util.Date

/**
 * 科目
 */
@Entity(tableName = TABLE_SUBJECT_ITEM, primaryKeys = [COLUMN_SUBJECT_CODE])
class SubjectItem : Serializable {
    var subjectId = 0L
    var subjectCode: String = ModuleUtils.code
    var subjectName = ""
        get() {
            // Every read removes line feeds, so a stored "Math\nA" reads back as "MathA".
            return field.replace("\n", "")
        }
    var userId = 0L
    /**
     * Evaluated for each new instance from SubjectRepository.getSupportLanguage().
     */
    var languageCode: Int = SubjectRepository.getSupportLanguage().value
    var subjectType: Int = SubjectType.DEFAULT.value
    var createdAt: Date = Date()
    var modifyAt: Date = Date()

    companion object {

        // The name is trimmed, the code keeps the fresh ModuleUtils.code default, and the language
        // keeps the repository default; the type is always CUSTOM.
        fun create(name: String): SubjectItem {
            val item = SubjectItem()
            item.subjectName = name.trim()
            item.subjectId = 0L
            item.userId = AppViewModel.getUserId()
            item.subjectType = SubjectType.CUSTOM.value
            item.createdAt = Date()
            item.modifyAt = Date()
            return item
        }

        // A missing language code falls back to English. modifyAt is not copied from the server,
        // so it keeps the construction time.
        fun subjectToSubjectItem(subject: Subject): SubjectItem {
            val item = SubjectItem()
            item.subjectId = subject.subjectId
            item.subjectCode = subject.code
            item.subjectName = subject.name
            item.languageCode = (subject.languageCode ?: LanguageCode.English).value
            item.userId = AppViewModel.getUserId()
            item.subjectType = subject.subjectType.value
            item.createdAt = subject.createdAt

            return item
        }

        // Built once on first access and shared by every caller, so changing its fields affects
        // every later reader. The code is empty, and if the resource lookup throws, the exception
        // is logged in debug mode and the name becomes empty.
        val unsortedSubjectItem: SubjectItem by lazy {
            val subject = SubjectItem()
            subject.subjectCode = ""
            subject.subjectId = 0L
            subject.subjectName = try {
                ResUtils.getString(R.string.subject_uncategorized)
            } catch (e: Exception) {
                if (AppContext.isDebugMode()){
                    LogUtils.e(Log.getStackTraceString(e))
                }
                null
            } ?: ""

            subject.subjectType = SubjectType.CUSTOM.value
            subject
        }
    }
}
