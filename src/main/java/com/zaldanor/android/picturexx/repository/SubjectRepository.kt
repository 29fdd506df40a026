/*
 * A singleton repository for subject records, backed by DBManager.subjectItemDao. List queries are
 * scoped to AppViewModel.userId, and the language-specific ones also to the language picked by
 * getSupportLanguage. The callback methods run on a new IO-dispatcher coroutine scope and switch
 * to the main dispatcher before calling back, using null or false to signal failure, including any
 * thrown exception. queryDefaultSubjects returns the selectable subjects stored in the database.
 * Only when none are stored does it fetch defaults from appServer and save them with
 * insertOrUpdate.
 */
package com.zaldanor.android.picturexx.repository

import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.SubjectItem
import com.zaldanor.base.repository.BaseRepository
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.zaldanor.network.model.Status
import com.jalrevan.generatedAPI.kotlinAPI.enums.SubjectType
import com.jalrevan.generatedAPI.kotlinAPI.homework.ListDefaultSubjectsMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

object SubjectRepository : BaseRepository() {


    fun getAll() = DBManager.subjectItemDao.getAll(AppViewModel.userId)

    fun getAllSync() = DBManager.subjectItemDao.getAllSync(AppViewModel.userId)

    /**
     * Passes getSupportLanguage().value, so a user whose language is not one of the four checked
     * there gets the English rows.
     */
    fun getAllByLanguage() =
        DBManager.subjectItemDao.getAllByLanguage(AppViewModel.userId, getSupportLanguage().value)

    fun getAllByLanguageSync() =
        DBManager.subjectItemDao.getAllByLanguageSync(AppViewModel.userId, getSupportLanguage().value)

    /**
     * Unlike getAll, this lookup passes only the code and no user id.
     */
    fun getSubjectItemByCodeBlock(subjectCode: String): SubjectItem? {
        return DBManager.subjectItemDao.getItemByCodeBlocking(subjectCode)
    }

    fun getSubjectItemsByCodesSync(subjectCodes: List<String>) =
        DBManager.subjectItemDao.getSubjectItemsByCodesSync(subjectCodes)

    fun getSubjectItemByIdBlock(subjectId: Long): SubjectItem? {
        return DBManager.subjectItemDao.getItemBlocking(subjectId)
    }

    /**
     * Stamps the current time on the subject with the given code.
     */
    fun updateSubjectModifyTime(subjectCode: String) {
        DBManager.subjectItemDao.updateModifyTime(Date(), subjectCode)
    }

    fun deleteAllCustomSubject() {
        // Filters only by the CUSTOM type value; no user id is passed.
        DBManager.subjectItemDao.deleteByType(SubjectType.CUSTOM.value)
    }

    // Reuses an existing subject with the same name, otherwise inserts a new one.
    fun createSubjectCustom(subjectName: String, done: (subjectItem: SubjectItem?) -> Unit) {
        // done runs on Main in each of the three outcomes: the existing item, the newly inserted
        // item, or null when anything throws.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                DBManager.subjectItemDao.getSubjectItemByNameSync(subjectName)?.let {
                    withContext(Dispatchers.Main) { done(it) }
                } ?: run {
                    val subjectItem = SubjectItem.create(subjectName)
                    DBManager.subjectItemDao.forceInsert(subjectItem)
                    withContext(Dispatchers.Main) { done(subjectItem) }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    done(null)
                }
            }
        }
    }

    fun queryDefaultSubjects(onResult: (List<SubjectItem>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try{
                val subjectItems = DBManager.subjectItemDao.getSelectableSubjectItem(AppViewModel.userId, getSupportLanguage().value)
                // The server is asked only when the local query comes back empty; a user with
                // stored rows gets them without a network call.
                if (subjectItems.isEmpty()) {
                    val message = appServer.sendMessageBlocking(
                        ListDefaultSubjectsMessage(getSupportLanguage())
                    )
                    // A null data or a null subjects list goes to the elvis branch and reports
                    // null; subjects with a non-success status also report null.
                    val response = message.data as ListDefaultSubjectsMessage?
                    response?.subjects?.let { subjects ->
                        if (message.status == Status.SUCCESS) {
                            val subjectItems =
                                subjects.map { SubjectItem.subjectToSubjectItem(it) }
                            // Caches the fetched defaults, so the next call finds them locally and
                            // skips the server.
                            DBManager.subjectItemDao.insertOrUpdate(*subjectItems.toTypedArray())
                            withContext(Dispatchers.Main) { onResult(subjectItems) }
                        } else {
                            withContext(Dispatchers.Main) { onResult(null) }
                        }
                    } ?: withContext(Dispatchers.Main) { onResult(null) }
                } else {
                    withContext(Dispatchers.Main) { onResult(subjectItems) }
                }
            }catch (e: Throwable){
                withContext(Dispatchers.Main) { onResult(null) }
            }
        }
    }

    // Only failures are reported through onResult.
    fun insertDefaultSubjectsFromNet(onResult: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try{
                // Unlike queryDefaultSubjects, this always asks the server, whatever is already
                // stored.
                val message = appServer.sendMessageBlocking(
                    ListDefaultSubjectsMessage(getSupportLanguage())
                )
                val response = message.data as ListDefaultSubjectsMessage?
                response?.subjects?.let { subjects ->
                    if (message.status == Status.SUCCESS) {
                        // This success path never calls onResult, so callers see only false and
                        // never true.
                        DBManager.subjectItemDao.insertOrUpdate(*subjects.map { SubjectItem.subjectToSubjectItem(it) }.toTypedArray())
                    } else {
                        withContext(Dispatchers.Main) { onResult(false) }
                    }
                } ?: withContext(Dispatchers.Main) { onResult(false) }
            }catch (e: Throwable){
                withContext(Dispatchers.Main) { onResult(false) }
            }
        }

    }

    // Languages other than these fall back to English.
    fun getSupportLanguage(): LanguageCode {
        // Starts from English; for example, Korean passes the check and is returned unchanged.
        var languageCode = LanguageCode.English
        if (AppViewModel.instance.languageCode == LanguageCode.English ||
            AppViewModel.instance.languageCode == LanguageCode.Japanese||
            AppViewModel.instance.languageCode == LanguageCode.Korean||
            AppViewModel.instance.languageCode == LanguageCode.TraditionalChinese
        ) {
            languageCode = AppViewModel.instance.languageCode
        }
        return languageCode
    }


}
