/*
 * Lets ShotFragment hand a decoded bitmap to the crop view. It uses the current paper item's
 * stored crop points, or the default no-crop points when there is no item or no points, along with
 * the bitmap size and the initial crop padding.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.graphics.Bitmap
import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import com.zaldanor.android.picturexx.process.vm.ShotViewModel
import com.zaldanor.utils.stability.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ShotFragment - 裁图动画扩展函数
 */

/**
 * 显示裁图动画
 */
suspend fun ShotFragment.showCropAnimation(resource: Bitmap) {
    // Runs on the main dispatcher because it updates the view, whatever thread the caller is on.
    withContext(Dispatchers.Main)
    {
        try {
            setPreviewPosition()
            binding.sfa.setCropBitmap(
                resource,
                curPaperItem?.originalInfo?.points ?: CoreViewModel.getNO_CROP_POINTS(),
                resource.width,
                resource.height,
                ShotViewModel.DISTANCE_CROP_INIT_PADDING
            )
        } catch (e: Exception) {
            // Any exception stops here; its stack trace is logged only in debug mode.
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
        }
    }
}
