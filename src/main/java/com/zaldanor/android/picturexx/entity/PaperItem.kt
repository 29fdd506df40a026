/*
 * Stores one photographed or imported page as a Room row keyed by paperCode, linked to a homework
 * row by homeworkCode so that deleting the homework also deletes its pages. It keeps a server URL
 * and a local path for both the original and the filtered image. The ImageUrl getters pair each
 * server URL with its local path and pass glideLoadable on to Glide. The crop corners live in
 * processInfo.
 */
package com.zaldanor.android.picturexx.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.zaldanor.android.picturexx.utils.ModuleUtils
import java.util.Date

@Entity(
    tableName = TABLE_PAPER_ITEM,
    primaryKeys = [COLUMN_PAPER_CODE],
    foreignKeys = [ForeignKey(entity = HomeworkItem::class, parentColumns = [COLUMN_HOMEWORK_CODE], childColumns = [COLUMN_HOMEWORK_CODE], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = [COLUMN_PAPER_CODE, COLUMN_HOMEWORK_CODE], unique = true)]
)
class PaperItem {
    var paperId = 0L
    var userId = 0L
    var originalUrl: String? = null //图片原始链接
    var processedUrl: String? = null //处理后图片链接
    var processInfo: ProcessInfo? = null //记录原始图片中的框起来的四个点
    var shootAt: Date = Date() //拍摄或者导入时间
    var createdAt: Date = Date()
    var subjectCode: String = ""
    val processImageUrl: ImageUrl
        get() {
            // Built fresh on every read, so it always reflects the current processedUrl and
            // localProcessedUrl.
            return ImageUrl(
                    serverUrl = processedUrl,
                    localUrl = localProcessedUrl
            )
        }

    //用濾鏡處理之後的圖片，本地路徑和網絡路徑都放一起
    //wrap image paths before loading image of Glide
    val processDisplayImageUrl: Any?
        get() = processImageUrl.glideLoadable

    //未裁切之前的原始圖片（網絡圖片加入本地路徑）
    val originalImageUrl: ImageUrl
        get() {
            return ImageUrl(
                    serverUrl = originalUrl,
                    localUrl = localOriginalUrl
            )
        }

    //wrap image paths before loading image of Glide
    val originalDisplayImageUrl: Any?
        get() = originalImageUrl.glideLoadable

    var localOriginalUrl: String? = null

    var localProcessedUrl: String? = null

    var rotation: Int = 0

    /**
     * The default is read from ModuleUtils.code each time a PaperItem is constructed.
     */
    var paperCode: String = ModuleUtils.code

    /**
     * Only a new path clears processedUrl, so the server URL no longer pairs with the replaced
     * image; passing the same path again changes nothing.
     */
    fun updateLocalProcessUrl(path: String) {
        if (localProcessedUrl != path) {
            localProcessedUrl = path
            processedUrl = null
        }
    }

    override fun toString(): String {
        return "PaperItem(homeworkCode=$homeworkCode, paperCode=$paperCode, paperId=$paperId, localProcessedUrl=$localProcessedUrl)"
    }

    var itemId : Long = 0L

    var homeworkId : Long = 0L

    var homeworkCode: String = ModuleUtils.code

    var originalInfo: OriginalInfo? = null
}
