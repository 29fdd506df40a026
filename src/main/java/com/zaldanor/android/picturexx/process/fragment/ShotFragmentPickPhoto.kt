/*
 * Builds a paper from each picked album URI in list order, then hides progress and calls done on
 * the main thread.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ShotFragment - 相册选图处理扩展函数
 */

/**
 * 处理从相册选择的图片URI列表
 */
suspend fun ShotFragment.pickPhotoResultUris(uris: List<Uri>) {
    uris.forEach {
        createPrePaperFromAlbum(it)
    }
    withContext(Dispatchers.Main)
    {
        hideProgress()
        done()
    }
}
