/*
 * File helpers that decode orientation-corrected bitmaps, open checked streams, and read or write
 * raw bytes and serialized objects. The decoders first read only the image bounds and swap width
 * and height for 90 or 270 degree EXIF orientations. decodeBitmap then samples, decodes the pixels
 * and rotates them through the Bitmap extensions. Reads and writes go through inputStream and
 * outputStream, which return null for missing, unreadable or unwritable targets. Every function
 * catches exceptions, logs only in debug mode, and returns null, false, 0 or Unit.
 */
package com.zaldanor.android.picturexx.process.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

fun File.decodeBitmap(
    width: Int = -1,
    height: Int = -1
) = try {
    val option = BitmapFactory.Options()
    // The bounds-only pass fills outWidth and outHeight without allocating pixel memory.
    option.inJustDecodeBounds = true
    BitmapFactory.decodeFile(this.path, option)

    // Swap bounds so sampling is computed against the upright image
    val orientation: Int = this.getExifOrientation()
    if (orientation == 90 || orientation == 270) {
        val tempWidth = option.outWidth
        option.outWidth = option.outHeight
        option.outHeight = tempWidth
    }

    // Sampling applies only when both targets are positive, so the default of -1 decodes at full
    // size. A -1 from calculateInSampleSize falls back to 1.
    if (width > 0 && height > 0) {
        val sampleSize = option.calculateInSampleSize(width, height)
        option.inSampleSize = if (sampleSize > 0) sampleSize else 1
    }

    option.inJustDecodeBounds = false
    val bitmap = BitmapFactory.decodeFile(this.path, option)
    // Rotating by the EXIF degrees makes the returned bitmap upright, which matches the swapped
    // bounds used for sampling.
    bitmap.rotate(orientation)
} catch (e: Exception) {
    if (AppContext.isDebugMode()) {
        LogUtils.e(Log.getStackTraceString(e))
    }
    null
}

/**
 * Only the bounds go into the caller's options, and inJustDecodeBounds stays true. A caller must
 * reset it before decoding pixels with the same options.
 */
fun File.decodeBitmapBounds(
    option: BitmapFactory.Options
) = try {
    option.inJustDecodeBounds = true
    BitmapFactory.decodeFile(this.path, option)
    val orientation: Int = this.getExifOrientation()
    if (orientation == 90 || orientation == 270) {
        val tempWidth = option.outWidth
        option.outWidth = option.outHeight
        option.outHeight = tempWidth
    } else Unit
} catch (e: Exception) {
    if (AppContext.isDebugMode()) {
        LogUtils.e(Log.getStackTraceString(e))
    }
    null
} ?: Unit

/**
 * Maps the EXIF tag to clockwise degrees. Flipped, transposed and undefined values, and read
 * failures, all give 0.
 */
fun File.getExifOrientation() = try {
    when (ExifInterface(this.path).getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED
    )) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
} catch (e: Exception) {
    if (AppContext.isDebugMode()) {
        LogUtils.e(Log.getStackTraceString(e))
    }
    null
} ?: 0

fun File.inputStream(): FileInputStream? {
    return try {
        // Each guard returns null instead of letting FileInputStream throw for a missing path, a
        // directory or an unreadable file.
        if (!this.exists()) {
            null
        } else if (this.isDirectory) {
            null
        } else if (!this.canRead()) {
            null
        } else {
            FileInputStream(this)
        }
    } catch (e: Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        null
    }
}

fun File.outputStream(
    append: Boolean = false
): FileOutputStream? {
    return try {
        if (this.exists()) {
            if (this.isDirectory) {
                null
            } else if (!this.canWrite()) {
                null
            } else {
                FileOutputStream(this, append)
            }
        } else {
            // For a new file, missing parent directories are created. mkdirs returns false when
            // they already exist, so the isDirectory check tells that case apart from a real
            // failure.
            val parent = this.parentFile
            if (parent != null && !parent.mkdirs() && !parent.isDirectory) {
                null
            } else {
                FileOutputStream(this, append)
            }
        }
    } catch (e : Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        null
    }
}

fun File.readByteArray(): ByteArray? {
    return try {
        this.inputStream()?.use {
            it.readBytes()
        }
    } catch (e: Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        null
    }
}

fun File.readObject(): Any? {
    return try {
        // When inputStream returns null, the ObjectInputStream constructor throws on the null
        // stream, and the catch returns null.
        this.inputStream().use { ins ->
            ObjectInputStream(ins).use {
                it.readObject()
            }
        }
    } catch (e: Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        null
    }
}

/**
 * delete returns false when nothing was removed, and the elvis operator also maps a caught
 * exception to false.
 */
fun File.safeDelete() = try {
    this.delete()
} catch (e: Exception) {
    if (AppContext.isDebugMode()) {
        LogUtils.e(Log.getStackTraceString(e))
    }
    null
} ?: false

fun File.writeByteArray(
    bytes: ByteArray?
) {
    try {
        // A null array writes nothing and leaves the file untouched. Otherwise the contents are
        // replaced, because append defaults to false.
        if (bytes == null) return
        this.outputStream()?.use {
            it.write(bytes)
        }
    } catch (e: Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        null
    }
}

fun File.writeObject(
    obj: Any?
) {
    try {
        // A null stream or a non-serializable obj throws inside this block, and the exception is
        // logged and swallowed, so callers get no signal of failure.
        this.outputStream().use {
            ObjectOutputStream(it).use {
                it.writeObject(obj)
            }
        }
    } catch (e: Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        null
    }
}
