/*
 * Base activity that gives subclasses a Glide loader bound to the activity. On destroy it cancels
 * that loader's loads and clears Glide's memory cache.
 */
package com.zaldanor.android.picturexx.process.base

import android.util.Log

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.process.util.GlideSyncLoader
import com.zaldanor.base.activity.XBaseActivity
import com.zaldanor.utils.stability.LogUtils

abstract class GlideActivity<T : ViewDataBinding> : XBaseActivity<T>() {

    open val glideSyncLoader = object : GlideSyncLoader() {
        override fun getGlideRequestManager(): RequestManager {
            return Glide.with(this@GlideActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; failures are swallowed and logged only in debug builds.
        try {
            glideSyncLoader.cancelAll()
            Glide.get(this@GlideActivity).clearMemory()
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }
}
