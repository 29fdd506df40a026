/*
 * Base fragment that gives subclasses a Glide loader bound to the fragment and tears down Glide
 * work when the fragment is destroyed. It forwards back and finish requests to a hosting
 * CoreActivity. It also prefixes analytics event names according to the page stored in
 * CoreActivity.ARG_ORI_PAGE.
 */
package com.zaldanor.android.picturexx.process.base

import android.os.Bundle
import android.util.Log

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.GlobalLiveBus
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.process.util.GlideSyncLoader
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.utils.stability.LogUtils

abstract class CoreFragment<VB : ViewBinding> : BaseFragment<VB>() {

    open val glideSyncLoader = object : GlideSyncLoader() {
        override fun getGlideRequestManager(): RequestManager {
            return Glide.with(this@CoreFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Cancels pending loads and empties Glide's memory cache; any exception is swallowed
            // and only logged in debug builds.
            glideSyncLoader.cancelAll()
            context?.let {
                Glide.get(it).clearMemory()
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    fun pressBack() {
        // Does nothing when the host is not a CoreActivity or the fragment is detached.
        when (val activity = activity) {
            is CoreActivity -> {
                activity.onBackPressed()
            }
        }
    }

    fun finishCoreActivity(info: GlobalLiveBus.BackHomeInfo) {
        when (val activity = activity) {
            is CoreActivity -> {
                activity.finishCore(info)
            }
        }
    }

    /**
     * The name is appended without a separator: with ARG_ORI_PAGE "process",
     * processLogEvent("_save") logs "imageedit_save"; any other value gives "paperdetail_save".
     */
    private fun getEventNamePrefix() = when (CoreActivity.ARG_ORI_PAGE) {
        "process" -> "imageedit"
        else -> "paperdetail"
    }

    fun processLogEvent(name: String, bundle: Bundle? = null) {
        logEvent(getEventNamePrefix() + name, bundle)
    }
}
