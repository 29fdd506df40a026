/*
 * Wraps a native imaging engine in one singleton object. Callers pass bitmaps or camera YUV frames
 * and get back filtered bitmaps, corner points, classification arrays or rectangles. Engine
 * objects are built lazily on first use. Each lazy builder and most public methods first check a
 * volatile flag and call initEngine, which calls Initiator.InitEngine under a lock until it
 * succeeds once. Model-backed objects take a file path, so their .tflite asset is first copied
 * into the cache directory. Depending on the method, failure shows up as null, zeroed points,
 * false or a thrown exception.
 */
package com.component.base

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.RectF
import android.os.Bundle
import com.component.LogEvents.engineLogEvent
import com.component.imgproc.EdgePoint
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.sparrowengine.BeautifyFilter
import com.zaldanor.sparrowengine.BrightnessFilter
import com.zaldanor.sparrowengine.DocumentClassifier
import com.zaldanor.sparrowengine.EdgeFinder
import com.zaldanor.sparrowengine.ForegroundEraseFilter
import com.zaldanor.sparrowengine.HDClearFilter
import com.zaldanor.sparrowengine.HDPrintFilter
import com.zaldanor.sparrowengine.ImageProcess
import com.zaldanor.sparrowengine.Initiator
import com.zaldanor.sparrowengine.ObjectCounter
import com.zaldanor.sparrowengine.PageDewarping
import com.zaldanor.sparrowengine.PrintFilter
import com.zaldanor.sparrowengine.UltraClearFilter
import com.zaldanor.utils.stability.LogUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object EngineUtils {

    private const val CLASSIFY_ENGINE_DEFAULT_RESULT = 4000

    const val ClassifyInputSize = 224

    /**
     * Volatile so the unlocked checks in other methods see the value written inside initEngine's
     * synchronized block; initEngine still re-checks it under the lock.
     */
    @Volatile
    private var isInitEngine = false

    /**
     * Copies a named asset into the cache directory with a 1 KB buffer, overwrites any file of
     * that name and returns the cache file's absolute path. An IOException is only printed, so the
     * path is returned even when the copy did not finish. A null name throws from the !! because
     * only IOException is caught.
     */
    fun getAssetsCacheFile(context: Context, fileName: String?): String {
        val file = File(context.cacheDir, fileName)
        try {
            context.assets.open(fileName!!).use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(1024)
                    var byteCount: Int
                    // read returns -1 at end of stream, which ends the loop; also stores each
                    // count in byteCount before the test.
                    while (input.read(buffer).also { byteCount = it } > 0) {
                        output.write(buffer, 0, byteCount)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file.absolutePath
    }

    private fun QRCodeProcessCallback(): Boolean {
        return true
    }

    /**
     * The flag check and the engine call run inside synchronized(this), so threads racing past the
     * unlocked checks still start the engine once. A Context that is not an Activity leaves the
     * flag false with nothing logged, so the next caller tries again.
     */
    private fun initEngine(activity: Context) {

        synchronized(this) {
            if (isInitEngine) return
            try {
                // the engine can only be initialised from an Activity context
                if (activity is Activity) {
                    // Two INIT_MS_ENGINE events bracket the call under different keys;
                    // before_init_ms 1000 and after_init_ms 1350 would mean init took 350 ms.
                    val bundle = Bundle()
                    bundle.putLong("before_init_ms", System.currentTimeMillis())
                    engineLogEvent("INIT_MS_ENGINE", bundle)
                    Initiator.InitEngine(activity)
                    isInitEngine = true
                    val bundle0 = Bundle()
                    bundle0.putLong("after_init_ms", System.currentTimeMillis())
                    engineLogEvent("INIT_MS_ENGINE", bundle0)
                }
            } catch (e: Throwable) {
                // Catching Throwable also covers errors from native loading; resetting the flag
                // means later calls retry instead of treating the engine as ready.
                isInitEngine = false
                LogUtils.e("initEngine err ---> $e")
                return
            }
        }
    }

    /**
     * Same copy as getAssetsCacheFile, but a null name returns null instead of throwing; the lazy
     * model builders use this variant.
     */
    fun assetsCacheFile(context: Context, fileName: String?): String? {
        if (fileName != null) {
            val file =
                File(context.cacheDir, fileName)
            try {
                context.assets.open(fileName).use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(1024)
                        var byteCount: Int
                        while (input.read(buffer).also { byteCount = it } > 0) {
                            output.write(buffer, 0, byteCount)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return file.absolutePath
        }
        return null
    }

    /**
     * Ensures init, builds a fresh BeautifyFilter for each call and returns its output; exceptions
     * from Process reach the caller.
     */
    fun beautifyFilter(bitmap: Bitmap): Bitmap {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        return BeautifyFilter().Process(bitmap)
    }

    /**
     * Builds a new PrintFilter per call, while lessInkFilter reuses one lazy PrintFilter.
     */
    fun blackWhiteFiler(bitmap: Bitmap): Bitmap {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        return PrintFilter().Process(bitmap)
    }

    /**
     * Any Exception from blending becomes null with nothing logged.
     */
    fun blend(background: Bitmap, foreground: Bitmap, mask: Bitmap): Bitmap? {
        return try {
            imageProcess?.Blend(background, foreground, mask)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the classifier's IntArray as it comes; on Exception it logs and returns null. First
     * use copies DocumentClassification.tflite and builds the classifier.
     */
    fun documentClassifier(bitmap: Bitmap?): IntArray? {
        return try {
            documentClassifier?.Classify(bitmap)
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            null
        }
    }

    /**
     * Returns the finder's flat coordinate array unchanged; a null result is turned into
     * NullPointerException, so callers must catch it.
     */
    fun findEdgeCrossPoint(bitmap: Bitmap, flag: Boolean): FloatArray {
        val floatArray: FloatArray? = edgeFinder?.FindEdgeCrossPoint(bitmap)
        if (floatArray == null)
            throw NullPointerException()
        return floatArray
    }

    /**
     * Takes a camera frame as YUV bytes with its width and height. Always returns four points,
     * which stay at (0,0) when the finder returns null or throws.
     */
    fun findEdgeCrossPoint(width: Int, height: Int, yuv: ByteArray): Array<EdgePoint> {
        val points = Array(4) { EdgePoint(0f, 0f) }
        try {
            val floatArray = edgeFinder?.FindEdgeCrossPoint(width, height, yuv)
            // Values alternate x and y: even n fills points[n/2].x, odd n fills .y.
            // [10,20,30,40,50,60,70,80] gives (10,20), (30,40), (50,60), (70,80). More than eight
            // values overrun the four points; that exception is caught below and the points filled
            // so far are returned.
            floatArray?.let {
                var n = 0
                while (n < floatArray.size) {
                    if (n % 2 == 0) {
                        points[n / 2].x = floatArray[n]
                    } else {
                        points[n / 2].y = floatArray[n]
                    }
                    n++
                }
            }
            return points
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            return points
        }
    }


    /**
     * Same unpacking and fallback as the YUV overload, taking a Bitmap instead.
     */
    fun findEdgeCrossPoint(bitmap: Bitmap): Array<EdgePoint> {
        val points = Array(4) { EdgePoint(0f, 0f) }
        try {
            val floatArray = edgeFinder?.FindEdgeCrossPoint(bitmap)
            floatArray?.let {
                var n = 0
                while (n < floatArray.size) {
                    if (n % 2 == 0) {
                        points[n / 2].x = floatArray[n]
                    } else {
                        points[n / 2].y = floatArray[n]
                    }
                    n++
                }
            }
            return points
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            return points
        }
    }

    /**
     * Reuses the lazy HDClearFilter; exceptions from Process reach the caller.
     */
    fun hdClearFilter(bitmap: Bitmap): Bitmap {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        return hdClearFilter.Process(bitmap)
    }

    /**
     * No flag check here; the lazy builder runs initEngine on first access. Any Exception gives
     * null.
     */
    fun hdPrintProcess(bitmap: Bitmap): Bitmap? {
        return try {
            hdPrintFilter.Process(bitmap)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Exceptions are logged and turned into null.
     */
    fun imageEraser(bitmap: Bitmap): Bitmap? {
        return try {
            eraserProcess?.Process(bitmap)
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            null
        }
    }

    /**
     * Applies a perspective transform from corner coordinates in x,y order, such as
     * point2FloatArray produces; failures are logged and give null.
     */
    fun imageProcess(bitmap: Bitmap, floatArray: FloatArray): Bitmap? {
        return try {
            imageProcess?.Perspective(bitmap, floatArray)
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            null
        }
    }

    /**
     * Public entry that takes an Activity, the only Context type for which the private overload
     * initialises; once it succeeds, the flag checks in other methods skip init.
     */
    fun initEngine(activity: Activity) {
        initEngine(activity as Context)

    }

    fun isTooDark(bitmap: Bitmap): Boolean {
        // The elvis fallback gives false when the safe call yields null.
        return imageProcess?.IsTooDark(bitmap) ?: false
    }

    fun isWholeWhite(bitmap: Bitmap): Boolean {
        return imageProcess?.IsWholeWhite(bitmap) ?: false
    }

    /**
     * Shares one lazy PrintFilter across calls.
     */
    fun lessInkFilter(bitmap: Bitmap): Bitmap? {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        return lessInkFilter?.Process(bitmap)
    }

    fun lightenFilter(bitmap: Bitmap): Bitmap? {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        return lightenFilter?.Process(bitmap)
    }

    /**
     * Returns the RectF list from ObjectCounter.Detect; exceptions reach the caller.
     */
    fun objectCount(bitmap: Bitmap): ArrayList<RectF> {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        return objectCounter.Detect(bitmap)
    }

    /**
     * Returns the dewarped bitmap; exceptions reach the caller.
     */
    fun pageDewarping(bitmap: Bitmap): Bitmap {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        return pageDewarping.Dewarp(bitmap)
    }

    /**
     * Flattens points into x,y float pairs; index k writes slots k shl 1 = 2k and 2k+1.
     * [(3,4),(5,6)] becomes [3.0,4.0,5.0,6.0].
     */
    fun point2FloatArray(pointArray: Array<Point>): FloatArray {
        val fArray = FloatArray(pointArray.size * 2)
        for (kIndex in pointArray.indices) {
            fArray[kIndex shl 1] = pointArray[kIndex].x * 1.0f
            fArray[(kIndex shl 1) + 1] = pointArray[kIndex].y * 1.0f
        }
        return fArray
    }

    /**
     * Relies on the lazy imageProcess builder for init; no exception is caught here.
     */
    fun rotate(bitmap: Bitmap, angle: Float): Bitmap? {
        return imageProcess?.Rotate(bitmap, angle)
    }

    /**
     * The mask defaults to null and is passed to Process unchanged.
     */
    fun ultraClearFilter(bitmap: Bitmap, mask: Bitmap? = null): Bitmap? {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        return ultraClearFilter?.Process(bitmap, mask)
    }

    private const val initializationVectorGUID = "YOUR_INITIALIZATION_VECTOR"

    private const val decryptGUID = "YOUR_DECRYPT_KEY"

    /*************************** ENGINE INSTANCE  */


    private val edgeFinder: EdgeFinder? by lazy {
        // Kotlin lazy is synchronized by default, so each engine object is built once, on first
        // access, after the init check.
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        // Copies EdgePoint.tflite into the cache and passes its path with the key and IV strings
        // to the constructor; the other model builders below follow the same steps with their own
        // asset.
        EdgeFinder(
            assetsCacheFile(
                AppContext.peekContext(), "EdgePoint.tflite"
            ), "YOUR_EDGE_POINT_MODEL_KEY", "YOUR_EDGE_POINT_MODEL_IV"
        )
    }

    private val documentClassifier: DocumentClassifier? by lazy {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        DocumentClassifier(
            assetsCacheFile(
                AppContext.peekContext(),
                "DocumentClassification.tflite"
            ),
            "YOUR_DOCUMENT_CLASSIFICATION_MODEL_KEY",
            "YOUR_DOCUMENT_CLASSIFICATION_MODEL_IV"
        )
    }

    private val hdPrintFilter: HDPrintFilter by lazy {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        HDPrintFilter(
            assetsCacheFile(
                AppContext.peekContext(), "HDPrint.tflite"
            ), "YOUR_HD_PRINT_MODEL_KEY", "YOUR_HD_PRINT_MODEL_IV"
        )
    }

    private val hdClearFilter: HDClearFilter by lazy {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        HDClearFilter(
            assetsCacheFile(
                AppContext.peekContext(), "HDClear.tflite"
            ), "YOUR_HD_CLEAR_MODEL_KEY", "YOUR_HD_CLEAR_MODEL_IV"
        )
    }

    private val objectCounter: ObjectCounter by lazy {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        ObjectCounter(
            assetsCacheFile(
                AppContext.peekContext(),
                "ObjectCount.tflite"
            ),
            "YOUR_OBJECT_COUNT_MODEL_KEY",
            "YOUR_OBJECT_COUNT_MODEL_IV"
        )
    }

    /**
     * The objects from here on take no model file, so no asset copy happens.
     */
    private val pageDewarping: PageDewarping by lazy {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        PageDewarping()
    }

    private val imageProcess: ImageProcess by lazy {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        ImageProcess()
    }

    private val eraserProcess: ForegroundEraseFilter by lazy {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        ForegroundEraseFilter()
    }

    private val lightenFilter: BrightnessFilter by lazy {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        BrightnessFilter()
    }

    private val lessInkFilter: PrintFilter by lazy {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        PrintFilter()
    }

    private val ultraClearFilter: UltraClearFilter by lazy {
        if (!isInitEngine) {
            initEngine(AppContext.peekContext())
        }
        UltraClearFilter()
    }
}
