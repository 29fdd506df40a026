/*
 * Wraps the paper DAO. deletePaper launches a fire-and-forget IO coroutine, while the other
 * methods call the DAO directly, so the caller's thread does that database work.
 */
package com.zaldanor.android.picturexx.repository

import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.PaperItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PaperRepository {

    fun createPaperSync(subjectCode: String, vararg paperItem: PaperItem) {
        for (item in paperItem) {
            // Each item's subjectCode is overwritten before the single batched insert, so every
            // paper in one call ends up under the given subject.
            item.subjectCode = subjectCode
        }
        DBManager.paperItemDao.insert(*paperItem)

    }

    fun deletePaper(paperItem: PaperItem) {
        CoroutineScope(Dispatchers.IO).launch {
            DBManager.paperItemDao.delete(paperItem.paperCode)
        }
    }

    fun deletePapers(paperCodes: List<String>) {
        DBManager.paperItemDao.deletePapers(paperCodes)
    }

    fun getAllPaperByHomeworkCode(homeworkCode: String): List<PaperItem> {
        return DBManager.paperItemDao.getAllSync(homeworkCode)
    }

    fun update(vararg paperItem: PaperItem) {
        DBManager.paperItemDao.update(*paperItem)
    }


}
