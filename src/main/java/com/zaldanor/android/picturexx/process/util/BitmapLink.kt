/*
 * Keeps an undo/redo history of edited images as file paths, with a parallel list of per-step mask
 * paths and a cursor, curPosition, into both. addBitmap appends a step and drops and deletes any
 * steps past the cursor. getPreBitmap and getNextBitmap move the cursor and decode the image
 * there, while preEnabled and nextEnabled tell whether such a move lands on an entry.
 * getCurrentMask merges an earlier mask, set by setLastMaskInfo and turned by the angle from
 * setCurRotate, with the step masks up to the cursor into one temporary file. recycle deletes the
 * history's files in the background.
 */
package com.zaldanor.android.picturexx.process.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.Log
import androidx.core.graphics.scale
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.process.extensions.compress
import com.zaldanor.android.picturexx.process.extensions.getPictureFile
import com.zaldanor.android.picturexx.process.extensions.rotate
import com.zaldanor.android.picturexx.process.extensions.safeDelete
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import com.zaldanor.utils.stability.LogUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BitmapLink {

    /**
     * Image path for each step, where index 0 is the starting image that recycle leaves on disk.
     */
    private var bitmapsForShow = mutableListOf<String>()

    /**
     * Mask path for each step, possibly null, kept at the same index as its image so both lists
     * must grow and shrink together.
     */
    private var bitmapsForMask = mutableListOf<String?>()

    /**
     * Stays -1 until the first addBitmap, so every read returns null before then.
     */
    private var curPosition: Int = -1

    /**
     * Mask from an earlier pass, drawn as the base layer of the merged mask and returned as is at
     * position 0.
     */
    private var lastMaskInfo: CoreViewModel.CleanupMaskInfo? = null

    /**
     * Current rotation in degrees, compared with the rotation stored in lastMaskInfo to turn the
     * earlier mask into line.
     */
    private var curRotate: Float = 0F

    /**
     * Example: with history [a, b, c] and the cursor moved back to 0, adding d keeps [a], appends
     * d to give [a, d] with the cursor at 1, and deletes the files of b and c.
     */
    fun addBitmap(bitmap: String, mask: String?) {
        try {
            if (bitmapsForShow.isEmpty()) {
                bitmapsForShow.add(bitmap)
                bitmapsForMask.add(mask)
                curPosition = bitmapsForShow.size - 1
            } else {
                if (curPosition < bitmapsForShow.size - 1) {
                    // Copied before truncation, since subList is only a view and the copies must
                    // outlive the lists being replaced.
                    val removeList = bitmapsForShow.subList(curPosition + 1, bitmapsForShow.size).toMutableList()
                    val removeMaskList = bitmapsForMask.subList(curPosition + 1, bitmapsForMask.size).toMutableList()
                    bitmapsForShow = bitmapsForShow.subList(0, curPosition + 1)
                    bitmapsForMask = bitmapsForMask.subList(0, curPosition + 1)
                    bitmapsForShow.add(bitmap)
                    bitmapsForMask.add(mask)
                    curPosition = bitmapsForShow.size - 1
                    // Deletion runs on an IO coroutine that is not awaited, so the history is
                    // updated before the files are gone.
                    CoroutineScope(Dispatchers.IO).launch {
                        removeList.forEach {
                            try {
                                val file = File(it)
                                if (file.exists()) {
                                    file.safeDelete()
                                }
                            } catch (e: Exception) {
                                if (AppContext.isDebugMode()) {
                                    LogUtils.e(Log.getStackTraceString(e))
                                }
                            }
                        }
                        removeMaskList.forEach {
                            try {
                                // A null mask path makes File throw, and the catch lets the loop
                                // go on to the next entry.
                                val file = File(it)
                                if (file.exists()) {
                                    file.safeDelete()
                                }
                            } catch (e: Exception) {
                                if (AppContext.isDebugMode()) {
                                    LogUtils.e(Log.getStackTraceString(e))
                                }
                            }
                        }
                    }
                } else {
                    bitmapsForShow.add(bitmap)
                    bitmapsForMask.add(mask)
                    curPosition = bitmapsForShow.size - 1
                }
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    @Synchronized
    fun getCurrent(): Bitmap? {
        return try {
            bitmapsForShow.getOrNull(curPosition)?.let {
                BitmapFactory.decodeFile(it)
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            return null
        }
    }

    @Synchronized
    fun getCurrentMask(): String? {
        return if (curPosition == 0) {
            lastMaskInfo?.bitmap
        } else {
            val curMask = bitmapsForMask.getOrNull(curPosition)?.let {
                try {
                    BitmapFactory.decodeFile(it)
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                    null
                }
            } ?: return null

            return try {
                val paint = Paint()
                val bitmap = Bitmap.createBitmap(curMask.width, curMask.height, curMask.config ?: Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val lastMaskInfo = this.lastMaskInfo
                // Merge the previous mask and every step's mask up to the current position into one image
                for (i in 0..curPosition) {
                    if (i == 0) {
                        lastMaskInfo?.let { maskInfo ->
                            val lastMask = try {
                                BitmapFactory.decodeFile(maskInfo.bitmap)
                            } catch (e: Exception) {
                                if (AppContext.isDebugMode()) {
                                    LogUtils.e(Log.getStackTraceString(e))
                                }
                                null
                            }

                            // If rotating yields null the earlier mask is drawn without turning or
                            // scaling.
                            val mBitmap = lastMask?.rotate((curRotate - maskInfo.rotate).toInt())?.let { bm ->
                                bm.scale(curMask.width, curMask.height)
                            } ?: lastMask

                            mBitmap?.let { m ->
                                canvas.drawBitmap(m, 0f, 0f, paint)
                            }
                        }
                    } else {
                        // Index 0 of the mask list is never drawn, because that slot is filled by
                        // the earlier mask.
                        bitmapsForMask.getOrNull(i)?.let {
                            val mask = try {
                                BitmapFactory.decodeFile(it)
                            } catch (e: Exception) {
                                if (AppContext.isDebugMode()) {
                                    LogUtils.e(Log.getStackTraceString(e))
                                }
                                null
                            } ?: return@let
                            if (i > 0) {
                                // From the step masks on, DARKEN keeps the darker value per
                                // channel, so dark marks from all steps add up instead of covering
                                // each other.
                                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)
                            }
                            canvas.drawBitmap(mask, 0f, 0f, paint)

                        } ?: continue
                    }
                }

                // The merged mask is written under the fixed name TEMP_PICTURE_FILE_NAME, so
                // successive calls reuse that name. The result is null if no file is given.
                AppContext.peekContext().getPictureFile(ProcessConstants.TEMP_PICTURE_FILE_NAME)?.also {
                    bitmap.compress(it)
                }?.path

            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
                null
            }
        }
    }

    @Synchronized
    fun getNextBitmap(): Bitmap? {
        curPosition++
        return try {
            bitmapsForShow.getOrNull(curPosition)?.let {
                BitmapFactory.decodeFile(it)
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            return null
        }
    }

    @Synchronized
    fun getPreBitmap(): Bitmap? {
        curPosition--
        return try {
            bitmapsForShow.getOrNull(curPosition)?.let {
                BitmapFactory.decodeFile(it)
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            null
        }
    }

    fun isEmpty(): Boolean {
        // True with zero or one entry, meaning no edit has been added beyond the starting image.
        return bitmapsForShow.size <= 1
    }

    fun nextEnabled(): Boolean {
        return curPosition < bitmapsForShow.size - 1
    }

    fun preEnabled(): Boolean {
        return curPosition > 0
    }

    fun recycle() {
        // Runs in GlobalScope, so deletion continues after the caller is gone. The lists and
        // cursor are left unchanged, so the history still names the deleted files.
        GlobalScope.launch(Dispatchers.IO) {
            bitmapsForShow.forEachIndexed{ i, it ->
                if (i > 0) {
                    try {
                        val file = File(it)
                        if (file.exists()) {
                            file.safeDelete()
                        }
                    } catch (e: Exception) {
                        if (AppContext.isDebugMode()) {
                            LogUtils.e(Log.getStackTraceString(e))
                        }
                    }
                }
            }
            bitmapsForMask.forEach{
                try {
                    val file = File(it)
                    if (file.exists()) {
                        file.safeDelete()
                    }
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
        }
    }

    fun setLastMaskInfo(lastMaskInfo: CoreViewModel.CleanupMaskInfo?) {
        this.lastMaskInfo = lastMaskInfo
    }

    fun setCurRotate(rotate: Float) {
        curRotate = rotate
    }
}
